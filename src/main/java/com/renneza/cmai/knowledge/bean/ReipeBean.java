/*
 * Holds one page of results: a total count plus a list of record objects whose twenty fields are
 * all Strings, each with a getter and setter. A caller fills it through setTotal and setRecords
 * and reads records field by field. No checks, copying or conversions happen here, so any field,
 * the list included, can be null.
 */
package com.renneza.cmai.knowledge.bean;

import java.util.List;

public class ReipeBean {


    /**
     * Stored separately from records, so it may differ from the list size; it is 0 until setTotal
     * is called.
     */
    private int total;
    /**
     * Null until set; getRecords returns the stored list itself, so changes to it alter this bean.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Declared without static, so every instance keeps a hidden reference to an enclosing
     * ReipeBean and outside code must create one as outer.new RecordsBean().
     */
    public class RecordsBean {

        private String id;
        private String beizhu;
        private String bieming;
        /**
         * Declared only in this record type; the two medical record classes have no field of this
         * name.
         */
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
         * Typed String here, unlike the Object field in MedicalBean.RecordsBean and the Boolean in
         * MedicalDetailBean, so code that checks it must compare text.
         */
        private String isStar;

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
         * Returns the raw text with no parsing; a null or unexpected value passes through
         * unchanged.
         */
        public String getIsStar() {
            return isStar;
        }

        public void setIsStar(String isStar) {
            this.isStar = isStar;
        }
    }
}
