/*
 * Holds one prescription entry, a name with an Integer quantity and a Boolean flag, and makes it
 * Parcelable so lists of it can travel inside other Parcelable beans such as TrainResultBean.
 */
package com.renneza.cmai.train.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class KaiFangBean implements Parcelable {
    private String name;
    /**
     * num starts at 0 and right at false only through the no-argument constructor; the
     * two-argument constructor overwrites num, even with null, and leaves right false.
     */
    private Integer num = 0;
    private Boolean right = false;

    public KaiFangBean(String name, Integer num) {
        this.name = name;
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Boolean getRight() {
        return right;
    }

    public void setRight(Boolean right) {
        this.right = right;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed fields so that a null num or right is written and read
        // back as null; the reads in readFromParcel and in the Parcel constructor must keep this
        // order: name, num, right.
        dest.writeString(this.name);
        dest.writeValue(this.num);
        dest.writeValue(this.right);
    }

    public void readFromParcel(Parcel source) {
        this.name = source.readString();
        this.num = (Integer) source.readValue(Integer.class.getClassLoader());
        this.right = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public KaiFangBean() {
    }

    protected KaiFangBean(Parcel in) {
        this.name = in.readString();
        this.num = (Integer) in.readValue(Integer.class.getClassLoader());
        this.right = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<KaiFangBean> CREATOR = new Parcelable.Creator<KaiFangBean>() {
        @Override
        public KaiFangBean createFromParcel(Parcel source) {
            return new KaiFangBean(source);
        }

        @Override
        public KaiFangBean[] newArray(int size) {
            return new KaiFangBean[size];
        }
    };
}
