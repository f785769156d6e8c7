/*
 * Holds one case record as a flat set of nullable fields and moves it between Android components
 * through Parcel. writeToParcel emits an Integer, forty-one strings, a Boolean and a nested
 * OtherJsonObject in a fixed sequence. The Parcel constructor, reached through CREATOR, and
 * readFromParcel read that same sequence back, so the three methods together define one positional
 * format and must change together. The nested OtherJsonObject follows the same pattern for its own
 * field and is embedded as the last entry. Getters and setters store and return references as
 * given, with no validation or copying.
 */
package com.renneza.cmai.knowledge.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CaseDetailBean implements Parcelable {

    /**
     * Boxed rather than int, so a missing id can stay null; this is why it is parcelled through
     * writeValue and readValue instead of writeInt and readInt.
     */
    private Integer id;
    private String diseaseNameInitials;
    private String diseaseName;
    private String zhuankejiancha;
    private String gerenshi;
    private String zhongyizhenghou;
    private String zhongyizhenduan;
    private String zhusu;
    private String tiwen;
    private String qita;
    private String kexiazheng;
    private String yizhu;
    private String yishengInitials;
    private String yisheng;
    private String huxi;
    private String xingming;
    private String hunyushi;
    private String jiazushi;
    private String jiuzhenshijian;
    private String xingbie;
    private String anyu;
    private String zhaiyao;
    private String fangjizucheng;
    private String fangming;
    private String jiwangshi;
    private String zhizezhifa;
    private String xianbingshi;
    private String yongfa;
    private String bingqingbianhua;
    private String keshi;
    private String maixiang;
    private String shetai;
    private String shezhi;
    private String xueya;
    private String xiyizhenduan;
    private String fuzhujiancha;
    private String bianzhengfenxi;
    private String guominshi;
    private String yuhou;
    private String other;
    /**
     * sequence and title are declared near the end but are parcelled straight after diseaseName.
     * The parcel order comes from writeToParcel and the two readers, never from this declaration
     * order, so moving fields here changes nothing on the wire.
     */
    private String sequence;
    private String title;
    /**
     * A boxed Boolean, so it has three states: null, true and false. Its accessors are getStar and
     * setStar, and a caller that unboxes getStar() into a primitive boolean gets a
     * NullPointerException while the field is still null.
     */
    private Boolean isStar;

    /**
     * Declared above its field. It returns the held object itself, so changes made through the
     * returned reference show up in this bean and in anything later written from it.
     */
    public OtherJsonObject getOtherJSONObject() {
        return otherJSONObject;
    }

    public void setOtherJSONObject(OtherJsonObject otherJSONObject) {
        this.otherJSONObject = otherJSONObject;
    }

    /**
     * An optional nested object that is written last through writeParcelable. Null is allowed: it
     * is written as a null marker and read back as null.
     */
    private OtherJsonObject otherJSONObject;

    /**
     * Static nested class, so Parcel finds its CREATOR when it reads one back. Its parcel form is a
     * single string.
     */
    public static class OtherJsonObject implements Parcelable {

        /**
         * The nested object's only state. It may be null, since writeString and readString carry
         * null through unchanged.
         */
        private String mingyileian;

        public String getMingyileian() {
            return mingyileian;
        }

        public void setMingyileian(String mingyileian) {
            this.mingyileian = mingyileian;
        }

        /**
         * Parcel finds this field by its name when readParcelable rebuilds the outer bean's
         * otherJSONObject, so it must stay public, static, final and named CREATOR.
         */
        public static final Creator<OtherJsonObject> CREATOR = new Creator<OtherJsonObject>() {
            @Override
            public OtherJsonObject createFromParcel(Parcel in) {
                return new OtherJsonObject(in);
            }

            @Override
            public OtherJsonObject[] newArray(int size) {
                return new OtherJsonObject[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mingyileian);
        }

        /**
         * Refills an existing instance instead of creating one. It reads the same single entry as
         * the Parcel constructor, so the caller must have the parcel positioned at exactly that
         * entry.
         */
        public void readFromParcel(Parcel source) {
            this.mingyileian = source.readString();
        }

        public OtherJsonObject() {
        }

        /**
         * Protected, so outside code gets instances from a parcel through CREATOR rather than by
         * calling this directly.
         */
        protected OtherJsonObject(Parcel in) {
            this.mingyileian = in.readString();
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDiseaseNameInitials() {
        return diseaseNameInitials;
    }

    public void setDiseaseNameInitials(String diseaseNameInitials) {
        this.diseaseNameInitials = diseaseNameInitials;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getZhuankejiancha() {
        return zhuankejiancha;
    }

    public void setZhuankejiancha(String zhuankejiancha) {
        this.zhuankejiancha = zhuankejiancha;
    }

    public String getGerenshi() {
        return gerenshi;
    }

    public void setGerenshi(String gerenshi) {
        this.gerenshi = gerenshi;
    }

    public String getZhongyizhenghou() {
        return zhongyizhenghou;
    }

    public void setZhongyizhenghou(String zhongyizhenghou) {
        this.zhongyizhenghou = zhongyizhenghou;
    }

    public String getZhongyizhenduan() {
        return zhongyizhenduan;
    }

    public void setZhongyizhenduan(String zhongyizhenduan) {
        this.zhongyizhenduan = zhongyizhenduan;
    }

    public String getZhusu() {
        return zhusu;
    }

    public void setZhusu(String zhusu) {
        this.zhusu = zhusu;
    }

    public String getTiwen() {
        return tiwen;
    }

    public void setTiwen(String tiwen) {
        this.tiwen = tiwen;
    }

    public String getQita() {
        return qita;
    }

    public void setQita(String qita) {
        this.qita = qita;
    }

    public String getKexiazheng() {
        return kexiazheng;
    }

    public void setKexiazheng(String kexiazheng) {
        this.kexiazheng = kexiazheng;
    }

    public String getYizhu() {
        return yizhu;
    }

    public void setYizhu(String yizhu) {
        this.yizhu = yizhu;
    }

    public String getYishengInitials() {
        return yishengInitials;
    }

    public void setYishengInitials(String yishengInitials) {
        this.yishengInitials = yishengInitials;
    }

    public String getYisheng() {
        return yisheng;
    }

    public void setYisheng(String yisheng) {
        this.yisheng = yisheng;
    }

    public String getHuxi() {
        return huxi;
    }

    public void setHuxi(String huxi) {
        this.huxi = huxi;
    }

    public String getXingming() {
        return xingming;
    }

    public void setXingming(String xingming) {
        this.xingming = xingming;
    }

    public String getHunyushi() {
        return hunyushi;
    }

    public void setHunyushi(String hunyushi) {
        this.hunyushi = hunyushi;
    }

    public String getJiazushi() {
        return jiazushi;
    }

    public void setJiazushi(String jiazushi) {
        this.jiazushi = jiazushi;
    }

    public String getJiuzhenshijian() {
        return jiuzhenshijian;
    }

    public void setJiuzhenshijian(String jiuzhenshijian) {
        this.jiuzhenshijian = jiuzhenshijian;
    }

    public String getXingbie() {
        return xingbie;
    }

    public void setXingbie(String xingbie) {
        this.xingbie = xingbie;
    }

    public String getAnyu() {
        return anyu;
    }

    public void setAnyu(String anyu) {
        this.anyu = anyu;
    }

    public String getZhaiyao() {
        return zhaiyao;
    }

    public void setZhaiyao(String zhaiyao) {
        this.zhaiyao = zhaiyao;
    }

    public String getFangjizucheng() {
        return fangjizucheng;
    }

    public void setFangjizucheng(String fangjizucheng) {
        this.fangjizucheng = fangjizucheng;
    }

    public String getFangming() {
        return fangming;
    }

    public void setFangming(String fangming) {
        this.fangming = fangming;
    }

    public String getJiwangshi() {
        return jiwangshi;
    }

    public void setJiwangshi(String jiwangshi) {
        this.jiwangshi = jiwangshi;
    }

    public String getZhizezhifa() {
        return zhizezhifa;
    }

    public void setZhizezhifa(String zhizezhifa) {
        this.zhizezhifa = zhizezhifa;
    }

    public String getXianbingshi() {
        return xianbingshi;
    }

    public void setXianbingshi(String xianbingshi) {
        this.xianbingshi = xianbingshi;
    }

    public String getYongfa() {
        return yongfa;
    }

    public void setYongfa(String yongfa) {
        this.yongfa = yongfa;
    }

    public String getBingqingbianhua() {
        return bingqingbianhua;
    }

    public void setBingqingbianhua(String bingqingbianhua) {
        this.bingqingbianhua = bingqingbianhua;
    }

    public String getKeshi() {
        return keshi;
    }

    public void setKeshi(String keshi) {
        this.keshi = keshi;
    }

    public String getMaixiang() {
        return maixiang;
    }

    public void setMaixiang(String maixiang) {
        this.maixiang = maixiang;
    }

    public String getShetai() {
        return shetai;
    }

    public void setShetai(String shetai) {
        this.shetai = shetai;
    }

    public String getShezhi() {
        return shezhi;
    }

    public void setShezhi(String shezhi) {
        this.shezhi = shezhi;
    }

    public String getXueya() {
        return xueya;
    }

    public void setXueya(String xueya) {
        this.xueya = xueya;
    }

    public String getXiyizhenduan() {
        return xiyizhenduan;
    }

    public void setXiyizhenduan(String xiyizhenduan) {
        this.xiyizhenduan = xiyizhenduan;
    }

    public String getFuzhujiancha() {
        return fuzhujiancha;
    }

    public void setFuzhujiancha(String fuzhujiancha) {
        this.fuzhujiancha = fuzhujiancha;
    }

    public String getBianzhengfenxi() {
        return bianzhengfenxi;
    }

    public void setBianzhengfenxi(String bianzhengfenxi) {
        this.bianzhengfenxi = bianzhengfenxi;
    }

    public String getGuominshi() {
        return guominshi;
    }

    public void setGuominshi(String guominshi) {
        this.guominshi = guominshi;
    }

    public String getYuhou() {
        return yuhou;
    }

    public void setYuhou(String yuhou) {
        this.yuhou = yuhou;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * The accessor name drops the "is" of the field isStar. It returns the boxed value as stored,
     * null included.
     */
    public Boolean getStar() {
        return isStar;
    }

    public void setStar(Boolean star) {
        isStar = star;
    }

    /**
     * 0 declares that none of the written values is a file descriptor; nothing in writeToParcel
     * writes one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel stores values by position only, with no field names, so this sequence is the format.
     * For example, if a new string were written after title but not read in the same place, the
     * constructor would put it into zhuankejiancha, zhuankejiancha's value into gerenshi, and so
     * on down to other. The isStar and otherJSONObject reads at the end would then decode the
     * wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null id is recorded as a null tag
        // and read back as null, which writeInt cannot express.
        dest.writeValue(this.id);
        dest.writeString(this.diseaseNameInitials);
        dest.writeString(this.diseaseName);
        dest.writeString(this.sequence);
        dest.writeString(this.title);
        dest.writeString(this.zhuankejiancha);
        dest.writeString(this.gerenshi);
        dest.writeString(this.zhongyizhenghou);
        dest.writeString(this.zhongyizhenduan);
        dest.writeString(this.zhusu);
        dest.writeString(this.tiwen);
        dest.writeString(this.qita);
        dest.writeString(this.kexiazheng);
        dest.writeString(this.yizhu);
        dest.writeString(this.yishengInitials);
        dest.writeString(this.yisheng);
        dest.writeString(this.huxi);
        dest.writeString(this.xingming);
        dest.writeString(this.hunyushi);
        dest.writeString(this.jiazushi);
        dest.writeString(this.jiuzhenshijian);
        dest.writeString(this.xingbie);
        dest.writeString(this.anyu);
        dest.writeString(this.zhaiyao);
        dest.writeString(this.fangjizucheng);
        dest.writeString(this.fangming);
        dest.writeString(this.jiwangshi);
        dest.writeString(this.zhizezhifa);
        dest.writeString(this.xianbingshi);
        dest.writeString(this.yongfa);
        dest.writeString(this.bingqingbianhua);
        dest.writeString(this.keshi);
        dest.writeString(this.maixiang);
        dest.writeString(this.shetai);
        dest.writeString(this.shezhi);
        dest.writeString(this.xueya);
        dest.writeString(this.xiyizhenduan);
        dest.writeString(this.fuzhujiancha);
        dest.writeString(this.bianzhengfenxi);
        dest.writeString(this.guominshi);
        dest.writeString(this.yuhou);
        dest.writeString(this.other);
        // Written with writeValue for the same reason as id: the tag lets a null Boolean survive
        // the round trip.
        dest.writeValue(this.isStar);
        // writeParcelable records the nested object's class name before its contents and passes
        // flags on to its writeToParcel; a null reference is written as a null marker instead.
        dest.writeParcelable(this.otherJSONObject, flags);
    }

    /**
     * Overwrites every field of this instance, starting at the parcel's current position, in the
     * same read sequence as the Parcel constructor. It is not part of the Parcelable interface, so
     * only code that calls it explicitly uses it. Any edit to writeToParcel has to be made here
     * and in the constructor alike.
     */
    public void readFromParcel(Parcel source) {
        // readValue returns Object. The cast holds because writeValue stored either an Integer or
        // null at this position.
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.diseaseNameInitials = source.readString();
        this.diseaseName = source.readString();
        this.sequence = source.readString();
        this.title = source.readString();
        this.zhuankejiancha = source.readString();
        this.gerenshi = source.readString();
        this.zhongyizhenghou = source.readString();
        this.zhongyizhenduan = source.readString();
        this.zhusu = source.readString();
        this.tiwen = source.readString();
        this.qita = source.readString();
        this.kexiazheng = source.readString();
        this.yizhu = source.readString();
        this.yishengInitials = source.readString();
        this.yisheng = source.readString();
        this.huxi = source.readString();
        this.xingming = source.readString();
        this.hunyushi = source.readString();
        this.jiazushi = source.readString();
        this.jiuzhenshijian = source.readString();
        this.xingbie = source.readString();
        this.anyu = source.readString();
        this.zhaiyao = source.readString();
        this.fangjizucheng = source.readString();
        this.fangming = source.readString();
        this.jiwangshi = source.readString();
        this.zhizezhifa = source.readString();
        this.xianbingshi = source.readString();
        this.yongfa = source.readString();
        this.bingqingbianhua = source.readString();
        this.keshi = source.readString();
        this.maixiang = source.readString();
        this.shetai = source.readString();
        this.shezhi = source.readString();
        this.xueya = source.readString();
        this.xiyizhenduan = source.readString();
        this.fuzhujiancha = source.readString();
        this.bianzhengfenxi = source.readString();
        this.guominshi = source.readString();
        this.yuhou = source.readString();
        this.other = source.readString();
        // The cast to Boolean relies on writeValue having stored a Boolean or null at this
        // position; a shifted string section above would break that.
        this.isStar = (Boolean) source.readValue(Boolean.class.getClassLoader());
        // The class loader resolves the class name stored by writeParcelable, and that class's
        // CREATOR then rebuilds the object, or null comes back if null was written.
        this.otherJSONObject = source.readParcelable(OtherJsonObject.class.getClassLoader());
    }

    /**
     * Leaves every field null, for callers that fill the bean through setters.
     */
    public CaseDetailBean() {
    }

    /**
     * Reads fields in writeToParcel's order. A mismatch in the string section raises no error
     * here; it silently moves values into neighbouring fields.
     */
    protected CaseDetailBean(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.diseaseNameInitials = in.readString();
        this.diseaseName = in.readString();
        this.sequence = in.readString();
        this.title = in.readString();
        this.zhuankejiancha = in.readString();
        this.gerenshi = in.readString();
        this.zhongyizhenghou = in.readString();
        this.zhongyizhenduan = in.readString();
        this.zhusu = in.readString();
        this.tiwen = in.readString();
        this.qita = in.readString();
        this.kexiazheng = in.readString();
        this.yizhu = in.readString();
        this.yishengInitials = in.readString();
        this.yisheng = in.readString();
        this.huxi = in.readString();
        this.xingming = in.readString();
        this.hunyushi = in.readString();
        this.jiazushi = in.readString();
        this.jiuzhenshijian = in.readString();
        this.xingbie = in.readString();
        this.anyu = in.readString();
        this.zhaiyao = in.readString();
        this.fangjizucheng = in.readString();
        this.fangming = in.readString();
        this.jiwangshi = in.readString();
        this.zhizezhifa = in.readString();
        this.xianbingshi = in.readString();
        this.yongfa = in.readString();
        this.bingqingbianhua = in.readString();
        this.keshi = in.readString();
        this.maixiang = in.readString();
        this.shetai = in.readString();
        this.shezhi = in.readString();
        this.xueya = in.readString();
        this.xiyizhenduan = in.readString();
        this.fuzhujiancha = in.readString();
        this.bianzhengfenxi = in.readString();
        this.guominshi = in.readString();
        this.yuhou = in.readString();
        this.other = in.readString();
        this.isStar = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.otherJSONObject = in.readParcelable(OtherJsonObject.class.getClassLoader());
    }

    /**
     * Parcel and Bundle find this field by name to rebuild beans, so it must remain public,
     * static, final and named CREATOR; it delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CaseDetailBean> CREATOR = new Parcelable.Creator<CaseDetailBean>() {
        @Override
        public CaseDetailBean createFromParcel(Parcel source) {
            return new CaseDetailBean(source);
        }

        // Only allocates the array; every slot starts as null until filled.
        @Override
        public CaseDetailBean[] newArray(int size) {
            return new CaseDetailBean[size];
        }
    };
}
