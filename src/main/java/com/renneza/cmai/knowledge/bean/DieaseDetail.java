/*
 * Holds one disease entry as seven nullable strings plus a list of nested ZhenjiuBean rows, and
 * carries both through Parcel. The outer writeToParcel writes the strings and then the list with
 * writeTypedList, which calls each row's own writeToParcel. On the way back, the Parcel
 * constructor and readFromParcel pass ZhenjiuBean.CREATOR to recreate the rows. In each class, the
 * write method and both read paths share one positional order that has to be kept in step.
 */
package com.renneza.cmai.knowledge.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DieaseDetail implements Parcelable {

    private String id;
    private String name;
    private String gaishu;
    private String zhengzhuang;
    private String content;
    private String anli;
    private String aijiutihui;
    /**
     * Parcelled as a typed list: a count, then each element without its class name, so the reader
     * must be given the element type's CREATOR. A null list is written as -1 and comes back null.
     * An empty list comes back as an empty ArrayList.
     */
    private List<ZhenjiuBean> zhenjiuList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGaishu() {
        return gaishu;
    }

    public void setGaishu(String gaishu) {
        this.gaishu = gaishu;
    }

    public String getZhengzhuang() {
        return zhengzhuang;
    }

    public void setZhengzhuang(String zhengzhuang) {
        this.zhengzhuang = zhengzhuang;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAnli() {
        return anli;
    }

    public void setAnli(String anli) {
        this.anli = anli;
    }

    public String getAijiutihui() {
        return aijiutihui;
    }

    public void setAijiutihui(String aijiutihui) {
        this.aijiutihui = aijiutihui;
    }

    /**
     * Returns the held list itself, not a copy, so edits through it change this bean.
     */
    public List<ZhenjiuBean> getZhenjiuList() {
        return zhenjiuList;
    }

    public void setZhenjiuList(List<ZhenjiuBean> zhenjiuList) {
        this.zhenjiuList = zhenjiuList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.gaishu);
        dest.writeString(this.zhengzhuang);
        dest.writeString(this.content);
        dest.writeString(this.anli);
        dest.writeString(this.aijiutihui);
        // Each element is written through its own writeToParcel; a null element is written as a
        // marker and comes back as a null entry.
        dest.writeTypedList(this.zhenjiuList);
    }

    /**
     * Replaces every field from the current parcel position. The list is replaced by a freshly
     * created one, so any list held before is dropped rather than refilled.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.name = source.readString();
        this.gaishu = source.readString();
        this.zhengzhuang = source.readString();
        this.content = source.readString();
        this.anli = source.readString();
        this.aijiutihui = source.readString();
        this.zhenjiuList = source.createTypedArrayList(ZhenjiuBean.CREATOR);
    }

    public DieaseDetail() {
    }

    protected DieaseDetail(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.gaishu = in.readString();
        this.zhengzhuang = in.readString();
        this.content = in.readString();
        this.anli = in.readString();
        this.aijiutihui = in.readString();
        // The result is always a new ArrayList, or null, whatever List implementation was set
        // before writing.
        this.zhenjiuList = in.createTypedArrayList(ZhenjiuBean.CREATOR);
    }

    /**
     * Found by name when a DieaseDetail is read back; it delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<DieaseDetail> CREATOR = new Parcelable.Creator<DieaseDetail>() {
        @Override
        public DieaseDetail createFromParcel(Parcel source) {
            return new DieaseDetail(source);
        }

        @Override
        public DieaseDetail[] newArray(int size) {
            return new DieaseDetail[size];
        }
    };

    /**
     * Row type of zhenjiuList. Its CREATOR is what the outer class's readers pass to
     * createTypedArrayList, so removing or renaming it breaks DieaseDetail's parcel reads.
     */
    public static class ZhenjiuBean implements Parcelable {

        private String id;
        private String jiuxu;
        private String xuewei;
        private String wendu;
        private String time;
        private String remark;
        private String diseaseName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getJiuxu() {
            return jiuxu;
        }

        public void setJiuxu(String jiuxu) {
            this.jiuxu = jiuxu;
        }

        public String getXuewei() {
            return xuewei;
        }

        public void setXuewei(String xuewei) {
            this.xuewei = xuewei;
        }

        public String getWendu() {
            return wendu;
        }

        public void setWendu(String wendu) {
            this.wendu = wendu;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This order must match the constructor and readFromParcel below. Rows sit back to back
         * inside the outer parcel, so a row that writes more or less than it reads also corrupts
         * every later row and the rest of the outer record.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.jiuxu);
            dest.writeString(this.xuewei);
            dest.writeString(this.wendu);
            dest.writeString(this.time);
            dest.writeString(this.remark);
            dest.writeString(this.diseaseName);
        }

        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.jiuxu = source.readString();
            this.xuewei = source.readString();
            this.wendu = source.readString();
            this.time = source.readString();
            this.remark = source.readString();
            this.diseaseName = source.readString();
        }

        public ZhenjiuBean() {
        }

        protected ZhenjiuBean(Parcel in) {
            this.id = in.readString();
            this.jiuxu = in.readString();
            this.xuewei = in.readString();
            this.wendu = in.readString();
            this.time = in.readString();
            this.remark = in.readString();
            this.diseaseName = in.readString();
        }

        /**
         * Also used directly by DieaseDetail to rebuild list rows, besides Parcel's lookup by
         * name.
         */
        public static final Parcelable.Creator<ZhenjiuBean> CREATOR = new Parcelable.Creator<ZhenjiuBean>() {
            @Override
            public ZhenjiuBean createFromParcel(Parcel source) {
                return new ZhenjiuBean(source);
            }

            @Override
            public ZhenjiuBean[] newArray(int size) {
                return new ZhenjiuBean[size];
            }
        };
    }
}
