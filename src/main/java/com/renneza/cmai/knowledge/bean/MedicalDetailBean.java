/*
 * Carries one record's thirty-two String fields plus a nullable Boolean between Android components
 * by implementing Parcelable. writeToParcel flattens every field into a Parcel in a fixed order,
 * and the Parcel constructor (reached through CREATOR) or readFromParcel reads them back in that
 * same order. The Parcel keeps no field names, so the three field sequences must stay identical,
 * and a new field must be added at the same position in all three. Ordinary getters and setters
 * expose each field without checks.
 */
package com.renneza.cmai.knowledge.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Same field names as MedicalBean.RecordsBean, but every value here is a String except the Boolean
 * flag, so nothing needs a cast after reading.
 */
public class MedicalDetailBean implements Parcelable {
    private String id;
    private String name;
    private String beizhu;
    private String bieming;
    private String chuchu;
    private String duxing;
    private String fufang;
    private String gejialunshu;
    private String gongnengzhuzhi;
    private String guige;
    private String guijing;
    private String hanliangceding;
    private String huaxuechengfen;
    private String jianbie;
    private String laiyuan;
    private String linchuangyingyong;
    private String paozhi;
    private String pinyin;
    private String shengjingfenbu;
    private String tupian;
    private String xingwei;
    private String xingzhuang;
    private String yaolizuoyong;
    private String yingwenming;
    private String yongfayongliang;
    private String yuanxingtai;
    private String zaipei;
    private String zhailu;
    private String zhifa;
    private String zhiji;
    private String zhuyi;
    private String zhuzang;
    /**
     * Boxed Boolean rather than boolean, so it has three states: true, false and null, with null
     * as the default.
     */
    private Boolean isStar;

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

    public String getChuchu() {
        return chuchu;
    }

    public void setChuchu(String chuchu) {
        this.chuchu = chuchu;
    }

    public String getDuxing() {
        return duxing;
    }

    public void setDuxing(String duxing) {
        this.duxing = duxing;
    }

    public String getFufang() {
        return fufang;
    }

    public void setFufang(String fufang) {
        this.fufang = fufang;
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

    public String getGuijing() {
        return guijing;
    }

    public void setGuijing(String guijing) {
        this.guijing = guijing;
    }

    public String getHanliangceding() {
        return hanliangceding;
    }

    public void setHanliangceding(String hanliangceding) {
        this.hanliangceding = hanliangceding;
    }

    public String getHuaxuechengfen() {
        return huaxuechengfen;
    }

    public void setHuaxuechengfen(String huaxuechengfen) {
        this.huaxuechengfen = huaxuechengfen;
    }

    public String getJianbie() {
        return jianbie;
    }

    public void setJianbie(String jianbie) {
        this.jianbie = jianbie;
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

    public String getShengjingfenbu() {
        return shengjingfenbu;
    }

    public void setShengjingfenbu(String shengjingfenbu) {
        this.shengjingfenbu = shengjingfenbu;
    }

    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }

    public String getXingwei() {
        return xingwei;
    }

    public void setXingwei(String xingwei) {
        this.xingwei = xingwei;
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

    public String getYingwenming() {
        return yingwenming;
    }

    public void setYingwenming(String yingwenming) {
        this.yingwenming = yingwenming;
    }

    public String getYongfayongliang() {
        return yongfayongliang;
    }

    public void setYongfayongliang(String yongfayongliang) {
        this.yongfayongliang = yongfayongliang;
    }

    public String getYuanxingtai() {
        return yuanxingtai;
    }

    public void setYuanxingtai(String yuanxingtai) {
        this.yuanxingtai = yuanxingtai;
    }

    public String getZaipei() {
        return zaipei;
    }

    public void setZaipei(String zaipei) {
        this.zaipei = zaipei;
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

    public String getZhiji() {
        return zhiji;
    }

    public void setZhiji(String zhiji) {
        this.zhiji = zhiji;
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
     * Returns the boxed value; assigning a null result to a primitive boolean throws
     * NullPointerException during unboxing, so test for null first.
     */
    public Boolean getStar() {
        return isStar;
    }

    /**
     * Accessor pair is named getStar/setStar, not getIsStar/setIsStar.
     */
    public void setStar(Boolean star) {
        isStar = star;
    }

    /**
     * Zero signals that the flattened form contains no file descriptors, which holds because only
     * strings and a Boolean are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, and readString returns null for it, so unset string
        // fields round-trip as null.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.beizhu);
        dest.writeString(this.bieming);
        dest.writeString(this.chuchu);
        dest.writeString(this.duxing);
        dest.writeString(this.fufang);
        dest.writeString(this.gejialunshu);
        dest.writeString(this.gongnengzhuzhi);
        dest.writeString(this.guige);
        dest.writeString(this.guijing);
        dest.writeString(this.hanliangceding);
        dest.writeString(this.huaxuechengfen);
        dest.writeString(this.jianbie);
        dest.writeString(this.laiyuan);
        dest.writeString(this.linchuangyingyong);
        dest.writeString(this.paozhi);
        dest.writeString(this.pinyin);
        dest.writeString(this.shengjingfenbu);
        dest.writeString(this.tupian);
        dest.writeString(this.xingwei);
        dest.writeString(this.xingzhuang);
        dest.writeString(this.yaolizuoyong);
        dest.writeString(this.yingwenming);
        dest.writeString(this.yongfayongliang);
        dest.writeString(this.yuanxingtai);
        dest.writeString(this.zaipei);
        dest.writeString(this.zhailu);
        dest.writeString(this.zhifa);
        dest.writeString(this.zhiji);
        dest.writeString(this.zhuyi);
        dest.writeString(this.zhuzang);
        // writeValue stores a type tag before the value, which lets a null flag round-trip; the
        // flag is written last and must be read last.
        dest.writeValue(this.isStar);
    }

    /**
     * Refills an existing instance from a Parcel using the same order as the constructor below,
     * overwriting every field; CREATOR does not call it, so it runs only when a caller invokes it
     * directly.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.name = source.readString();
        this.beizhu = source.readString();
        this.bieming = source.readString();
        this.chuchu = source.readString();
        this.duxing = source.readString();
        this.fufang = source.readString();
        this.gejialunshu = source.readString();
        this.gongnengzhuzhi = source.readString();
        this.guige = source.readString();
        this.guijing = source.readString();
        this.hanliangceding = source.readString();
        this.huaxuechengfen = source.readString();
        this.jianbie = source.readString();
        this.laiyuan = source.readString();
        this.linchuangyingyong = source.readString();
        this.paozhi = source.readString();
        this.pinyin = source.readString();
        this.shengjingfenbu = source.readString();
        this.tupian = source.readString();
        this.xingwei = source.readString();
        this.xingzhuang = source.readString();
        this.yaolizuoyong = source.readString();
        this.yingwenming = source.readString();
        this.yongfayongliang = source.readString();
        this.yuanxingtai = source.readString();
        this.zaipei = source.readString();
        this.zhailu = source.readString();
        this.zhifa = source.readString();
        this.zhiji = source.readString();
        this.zhuyi = source.readString();
        this.zhuzang = source.readString();
        // readValue returns Object, hence the cast; the class loader argument is what Parcel uses
        // to resolve the stored type, and a stored null comes back as null.
        this.isStar = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Declared explicitly because the Parcel constructor below would otherwise remove Java's
     * implicit no-argument constructor; all fields start as null.
     */
    public MedicalDetailBean() {
    }

    /**
     * Mirrors writeToParcel line for line, so the first readString yields id and the final
     * readValue yields the flag.
     */
    protected MedicalDetailBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.beizhu = in.readString();
        this.bieming = in.readString();
        this.chuchu = in.readString();
        this.duxing = in.readString();
        this.fufang = in.readString();
        this.gejialunshu = in.readString();
        this.gongnengzhuzhi = in.readString();
        this.guige = in.readString();
        this.guijing = in.readString();
        this.hanliangceding = in.readString();
        this.huaxuechengfen = in.readString();
        this.jianbie = in.readString();
        this.laiyuan = in.readString();
        this.linchuangyingyong = in.readString();
        this.paozhi = in.readString();
        this.pinyin = in.readString();
        this.shengjingfenbu = in.readString();
        this.tupian = in.readString();
        this.xingwei = in.readString();
        this.xingzhuang = in.readString();
        this.yaolizuoyong = in.readString();
        this.yingwenming = in.readString();
        this.yongfayongliang = in.readString();
        this.yuanxingtai = in.readString();
        this.zaipei = in.readString();
        this.zhailu = in.readString();
        this.zhifa = in.readString();
        this.zhiji = in.readString();
        this.zhuyi = in.readString();
        this.zhuzang = in.readString();
        // Last read, matching the last write; reading it earlier would misalign every later value.
        this.isStar = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android locates this public static final field by the name CREATOR to rebuild instances when
     * unparcelling, so renaming it breaks transfer of this type.
     */
    public static final Parcelable.Creator<MedicalDetailBean> CREATOR = new Parcelable.Creator<MedicalDetailBean>() {
        @Override
        public MedicalDetailBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which performs the ordered reads.
            return new MedicalDetailBean(source);
        }

        @Override
        public MedicalDetailBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; callers fill it
            // themselves.
            return new MedicalDetailBean[size];
        }
    };
}
