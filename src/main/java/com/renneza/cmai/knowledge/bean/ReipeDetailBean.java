/*
 * Holds one detail record of nineteen text fields and a nullable star flag, and lets Android pass
 * it between components as a Parcelable. The getters and setters only read and write the fields.
 * writeToParcel flattens the fields in one fixed order. The Parcel constructor, reached through
 * CREATOR, and readFromParcel both read them back in that same order. That order is the only
 * format the three methods share, so adding, removing or reordering a field means changing all
 * three together, or later values land in the wrong fields.
 */
package com.renneza.cmai.knowledge.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReipeDetailBean implements Parcelable {

    /**
     * Any of the string fields may be null, and Parcel.writeString and readString carry a null
     * through unchanged.
     */
    private String id;
    private String beizhu;
    private String bieming;
    private String chufang;
    private String gejialunshu;
    private String gongnengzhuzhi;
    private String guige;
    private String laiyuan;
    private String linchuangyingyong;
    private String name;
    private String paozhi;
    private String pinyin;
    private String xingzhuang;
    private String yaolizuoyong;
    private String yongfayongliang;
    private String zhailu;
    private String zhifa;
    private String zhuyi;
    private String zhuzang;
    /**
     * Boxed Boolean rather than boolean, so it has three states: true, false, and null when never
     * set; the no-argument constructor leaves it null.
     */
    private Boolean isStar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getBieming() {
        return bieming;
    }

    public void setBieming(String bieming) {
        this.bieming = bieming;
    }

    public String getChufang() {
        return chufang;
    }

    public void setChufang(String chufang) {
        this.chufang = chufang;
    }

    public String getGejialunshu() {
        return gejialunshu;
    }

    public void setGejialunshu(String gejialunshu) {
        this.gejialunshu = gejialunshu;
    }

    public String getGongnengzhuzhi() {
        return gongnengzhuzhi;
    }

    public void setGongnengzhuzhi(String gongnengzhuzhi) {
        this.gongnengzhuzhi = gongnengzhuzhi;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public String getLaiyuan() {
        return laiyuan;
    }

    public void setLaiyuan(String laiyuan) {
        this.laiyuan = laiyuan;
    }

    public String getLinchuangyingyong() {
        return linchuangyingyong;
    }

    public void setLinchuangyingyong(String linchuangyingyong) {
        this.linchuangyingyong = linchuangyingyong;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPaozhi() {
        return paozhi;
    }

    public void setPaozhi(String paozhi) {
        this.paozhi = paozhi;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getXingzhuang() {
        return xingzhuang;
    }

    public void setXingzhuang(String xingzhuang) {
        this.xingzhuang = xingzhuang;
    }

    public String getYaolizuoyong() {
        return yaolizuoyong;
    }

    public void setYaolizuoyong(String yaolizuoyong) {
        this.yaolizuoyong = yaolizuoyong;
    }

    public String getYongfayongliang() {
        return yongfayongliang;
    }

    public void setYongfayongliang(String yongfayongliang) {
        this.yongfayongliang = yongfayongliang;
    }

    public String getZhailu() {
        return zhailu;
    }

    public void setZhailu(String zhailu) {
        this.zhailu = zhailu;
    }

    public String getZhifa() {
        return zhifa;
    }

    public void setZhifa(String zhifa) {
        this.zhifa = zhifa;
    }

    public String getZhuyi() {
        return zhuyi;
    }

    public void setZhuyi(String zhuyi) {
        this.zhuyi = zhuyi;
    }

    public String getZhuzang() {
        return zhuzang;
    }

    public void setZhuzang(String zhuzang) {
        this.zhuzang = zhuzang;
    }

    /**
     * Returns the boxed value, which is null when unset or when null was parcelled; unboxing it
     * straight into a boolean throws NullPointerException.
     */
    public Boolean getIsStar() {
        return isStar;
    }

    public void setIsStar(Boolean isStar) {
        this.isStar = isStar;
    }



    /**
     * Returns 0 because no field holds a file descriptor, so the parcel needs no special-contents
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nineteen strings first and the star flag last. isStar goes through writeValue,
     * which writes a type tag before the value and so can also encode null. The flags argument is
     * not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.beizhu);
        dest.writeString(this.bieming);
        dest.writeString(this.chufang);
        dest.writeString(this.gejialunshu);
        dest.writeString(this.gongnengzhuzhi);
        dest.writeString(this.guige);
        dest.writeString(this.laiyuan);
        dest.writeString(this.linchuangyingyong);
        dest.writeString(this.name);
        dest.writeString(this.paozhi);
        dest.writeString(this.pinyin);
        dest.writeString(this.xingzhuang);
        dest.writeString(this.yaolizuoyong);
        dest.writeString(this.yongfayongliang);
        dest.writeString(this.zhailu);
        dest.writeString(this.zhifa);
        dest.writeString(this.zhuyi);
        dest.writeString(this.zhuzang);
        dest.writeValue(this.isStar);
    }

    /**
     * Overwrites every field of an existing instance, in the order writeToParcel used. The parcel
     * must be positioned at the start of this record's data, or every field after the offset is
     * misread.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.beizhu = source.readString();
        this.bieming = source.readString();
        this.chufang = source.readString();
        this.gejialunshu = source.readString();
        this.gongnengzhuzhi = source.readString();
        this.guige = source.readString();
        this.laiyuan = source.readString();
        this.linchuangyingyong = source.readString();
        this.name = source.readString();
        this.paozhi = source.readString();
        this.pinyin = source.readString();
        this.xingzhuang = source.readString();
        this.yaolizuoyong = source.readString();
        this.yongfayongliang = source.readString();
        this.zhailu = source.readString();
        this.zhifa = source.readString();
        this.zhuyi = source.readString();
        this.zhuzang = source.readString();
        // readValue returns Object, so the cast restores the Boolean; a null that was written
        // comes back as null.
        this.isStar = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument one; every
     * field starts as null.
     */
    public ReipeDetailBean() {
    }

    /**
     * Used by CREATOR to rebuild an instance, and mirrors readFromParcel line for line, so both
     * must stay in step with writeToParcel.
     */
    protected ReipeDetailBean(Parcel in) {
        this.id = in.readString();
        this.beizhu = in.readString();
        this.bieming = in.readString();
        this.chufang = in.readString();
        this.gejialunshu = in.readString();
        this.gongnengzhuzhi = in.readString();
        this.guige = in.readString();
        this.laiyuan = in.readString();
        this.linchuangyingyong = in.readString();
        this.name = in.readString();
        this.paozhi = in.readString();
        this.pinyin = in.readString();
        this.xingzhuang = in.readString();
        this.yaolizuoyong = in.readString();
        this.yongfayongliang = in.readString();
        this.zhailu = in.readString();
        this.zhifa = in.readString();
        this.zhuyi = in.readString();
        this.zhuzang = in.readString();
        this.isStar = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android finds this public static field by name to unmarshal the type. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * filled with nulls.
     */
    public static final Parcelable.Creator<ReipeDetailBean> CREATOR = new Parcelable.Creator<ReipeDetailBean>() {
        @Override
        public ReipeDetailBean createFromParcel(Parcel source) {
            return new ReipeDetailBean(source);
        }

        @Override
        public ReipeDetailBean[] newArray(int size) {
            return new ReipeDetailBean[size];
        }
    };
}
