/*
 * Holds one page of query results: a total count plus a list of record objects, each a flat set of
 * fields with getters and setters. A caller fills a MedicalBean through setTotal and setRecords,
 * then reads each RecordsBean field by field. Nothing here validates, copies or derives values, so
 * total and the list can disagree and any field can be null. Twenty-seven of the thirty-three
 * record fields are typed Object, so whatever was stored comes back unchanged and the reader must
 * check its runtime type.
 */
package com.renneza.cmai.knowledge.bean;

import java.util.List;

public class MedicalBean {


    /**
     * Set independently of records and never computed from it, so a total of 120 can sit beside a
     * list of 20 records; as an int it reads 0 until setTotal is called.
     */
    private int total;
    /**
     * Null until setRecords runs, so callers that iterate it must handle null as well as an empty
     * list.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this bean's contents.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through getRecords.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static nested type, so records can be created with new MedicalBean.RecordsBean() without any
     * enclosing MedicalBean; it declares the same thirty-three field names as MedicalDetailBean,
     * but with mixed types.
     */
    public static class RecordsBean {

        /**
         * Only id, name, bieming, gongnengzhuzhi, pinyin and xingwei are typed String; every other
         * field in this class is typed Object.
         */
        private String id;
        private String name;
        /**
         * Typed Object, so it may hold a String, a number or any other object, and no conversion
         * happens on set or get.
         */
        private Object beizhu;
        private String bieming;
        private Object chuchu;
        private Object duxing;
        private Object fufang;
        private Object gejialunshu;
        private String gongnengzhuzhi;
        private Object guige;
        private Object guijing;
        private Object hanliangceding;
        private Object huaxuechengfen;
        private Object jianbie;
        private Object laiyuan;
        private Object linchuangyingyong;
        private Object paozhi;
        private String pinyin;
        private Object shengjingfenbu;
        private Object tupian;
        private String xingwei;
        private Object xingzhuang;
        private Object yaolizuoyong;
        private Object yingwenming;
        private Object yongfayongliang;
        private Object yuanxingtai;
        private Object zaipei;
        private Object zhailu;
        private Object zhifa;
        private Object zhiji;
        private Object zhuyi;
        private Object zhuzang;
        /**
         * Typed Object here, while MedicalDetailBean keeps the same name as a Boolean and
         * ReipeBean.RecordsBean keeps it as a String, so values are not interchangeable without
         * conversion.
         */
        private Object isStar;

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

        /**
         * Returns exactly what was stored, possibly null; check with instanceof before casting,
         * since a direct (String) cast of a non-String value throws ClassCastException.
         */
        public Object getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(Object beizhu) {
            this.beizhu = beizhu;
        }

        public String getBieming() {
            return bieming;
        }

        public void setBieming(String bieming) {
            this.bieming = bieming;
        }

        public Object getChuchu() {
            return chuchu;
        }

        public void setChuchu(Object chuchu) {
            this.chuchu = chuchu;
        }

        public Object getDuxing() {
            return duxing;
        }

        public void setDuxing(Object duxing) {
            this.duxing = duxing;
        }

        public Object getFufang() {
            return fufang;
        }

        public void setFufang(Object fufang) {
            this.fufang = fufang;
        }

        public Object getGejialunshu() {
            return gejialunshu;
        }

        public void setGejialunshu(Object gejialunshu) {
            this.gejialunshu = gejialunshu;
        }

        /**
         * One of the few String getters here, so no cast is needed before use.
         */
        public String getGongnengzhuzhi() {
            return gongnengzhuzhi;
        }

        public void setGongnengzhuzhi(String gongnengzhuzhi) {
            this.gongnengzhuzhi = gongnengzhuzhi;
        }

        public Object getGuige() {
            return guige;
        }

        public void setGuige(Object guige) {
            this.guige = guige;
        }

        public Object getGuijing() {
            return guijing;
        }

        public void setGuijing(Object guijing) {
            this.guijing = guijing;
        }

        public Object getHanliangceding() {
            return hanliangceding;
        }

        public void setHanliangceding(Object hanliangceding) {
            this.hanliangceding = hanliangceding;
        }

        public Object getHuaxuechengfen() {
            return huaxuechengfen;
        }

        public void setHuaxuechengfen(Object huaxuechengfen) {
            this.huaxuechengfen = huaxuechengfen;
        }

        public Object getJianbie() {
            return jianbie;
        }

        public void setJianbie(Object jianbie) {
            this.jianbie = jianbie;
        }

        public Object getLaiyuan() {
            return laiyuan;
        }

        public void setLaiyuan(Object laiyuan) {
            this.laiyuan = laiyuan;
        }

        public Object getLinchuangyingyong() {
            return linchuangyingyong;
        }

        public void setLinchuangyingyong(Object linchuangyingyong) {
            this.linchuangyingyong = linchuangyingyong;
        }

        public Object getPaozhi() {
            return paozhi;
        }

        public void setPaozhi(Object paozhi) {
            this.paozhi = paozhi;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public Object getShengjingfenbu() {
            return shengjingfenbu;
        }

        public void setShengjingfenbu(Object shengjingfenbu) {
            this.shengjingfenbu = shengjingfenbu;
        }

        public Object getTupian() {
            return tupian;
        }

        public void setTupian(Object tupian) {
            this.tupian = tupian;
        }

        public String getXingwei() {
            return xingwei;
        }

        public void setXingwei(String xingwei) {
            this.xingwei = xingwei;
        }

        public Object getXingzhuang() {
            return xingzhuang;
        }

        public void setXingzhuang(Object xingzhuang) {
            this.xingzhuang = xingzhuang;
        }

        public Object getYaolizuoyong() {
            return yaolizuoyong;
        }

        public void setYaolizuoyong(Object yaolizuoyong) {
            this.yaolizuoyong = yaolizuoyong;
        }

        public Object getYingwenming() {
            return yingwenming;
        }

        public void setYingwenming(Object yingwenming) {
            this.yingwenming = yingwenming;
        }

        public Object getYongfayongliang() {
            return yongfayongliang;
        }

        public void setYongfayongliang(Object yongfayongliang) {
            this.yongfayongliang = yongfayongliang;
        }

        public Object getYuanxingtai() {
            return yuanxingtai;
        }

        public void setYuanxingtai(Object yuanxingtai) {
            this.yuanxingtai = yuanxingtai;
        }

        public Object getZaipei() {
            return zaipei;
        }

        public void setZaipei(Object zaipei) {
            this.zaipei = zaipei;
        }

        public Object getZhailu() {
            return zhailu;
        }

        public void setZhailu(Object zhailu) {
            this.zhailu = zhailu;
        }

        public Object getZhifa() {
            return zhifa;
        }

        public void setZhifa(Object zhifa) {
            this.zhifa = zhifa;
        }

        public Object getZhiji() {
            return zhiji;
        }

        public void setZhiji(Object zhiji) {
            this.zhiji = zhiji;
        }

        public Object getZhuyi() {
            return zhuyi;
        }

        public void setZhuyi(Object zhuyi) {
            this.zhuyi = zhuyi;
        }

        public Object getZhuzang() {
            return zhuzang;
        }

        public void setZhuzang(Object zhuzang) {
            this.zhuzang = zhuzang;
        }

        /**
         * Accessor names follow the field literally as getIsStar/setIsStar, unlike the
         * getStar/setStar pair in MedicalDetailBean.
         */
        public Object getIsStar() {
            return isStar;
        }

        /**
         * Accepts any object, including null, with no check on its type.
         */
        public void setIsStar(Object isStar) {
            this.isStar = isStar;
        }
    }
}
