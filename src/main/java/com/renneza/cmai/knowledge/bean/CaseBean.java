/*
 * Holds the case list result that KnowledgeService.getCaseList delivers inside BaseBeanResult: a
 * total count and RecordsBean rows with one field per case attribute. Of the 43 row fields, 8 are
 * Strings and the other 35 are declared Object, so those carry whatever value was stored and
 * callers must check the type before use. Accessors only store and return values, with no
 * validation.
 */
package com.renneza.cmai.knowledge.bean;

import java.util.List;

public class CaseBean {

    /**
     * An int, so it reads 0 when never set; it is kept apart from records and need not equal
     * records.size().
     */
    private int total;
    /**
     * null until setRecords runs, and the setter keeps the passed list itself, so an empty list
     * and a missing one are distinct states that callers should both handle.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Hands back the stored list itself, not a copy, so editing the result edits this bean's data.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Non-static inner class, so code that builds a row needs an enclosing CaseBean, as in
     * outer.new RecordsBean().
     */
    public class RecordsBean {
        /**
         * A String, the same type as the id parameter of KnowledgeService.yaStar.
         */
        private String id;
        /**
         * Declared Object, so the getter may return null or any type. Test with instanceof before
         * casting, or use String.valueOf, which turns null into the text "null".
         */
        private Object diseaseNameInitials;
        /**
         * diseaseName and title are Strings, matching the two query parameters of
         * KnowledgeService.getCaseDetail.
         */
        private String diseaseName;
        /**
         * Object as well, so no numeric value is guaranteed; sorting by it needs a caller-side
         * type check and conversion.
         */
        private Object sequence;
        private String title;
        /**
         * From here on every field follows the same Object rule as diseaseNameInitials, except the
         * eight String fields.
         */
        private Object zhuankejiancha;
        private Object gerenshi;
        private Object zhongyizhenghou;
        /**
         * One of the eight String fields; it can still be null when never set.
         */
        private String zhongyizhenduan;
        private String zhusu;
        private Object tiwen;
        private Object qita;
        private Object kexiazheng;
        private Object yizhu;
        private Object yishengInitials;
        /**
         * A String, while its companion yishengInitials just above is Object, so the two need
         * different handling.
         */
        private String yisheng;
        private Object huxi;
        private Object xingming;
        private Object hunyushi;
        private Object jiazushi;
        private Object jiuzhenshijian;
        private Object xingbie;
        private Object anyu;
        private Object zhaiyao;
        private Object fangjizucheng;
        private Object fangming;
        private Object jiwangshi;
        private Object zhizezhifa;
        /**
         * Another String field; like the others it is stored exactly as set, with no trimming or
         * empty check.
         */
        private String xianbingshi;
        private Object yongfa;
        private Object bingqingbianhua;
        private Object keshi;
        private Object maixiang;
        private Object shetai;
        private Object shezhi;
        private Object xueya;
        /**
         * The last String field; every field after it in this class is Object.
         */
        private String xiyizhenduan;
        private Object fuzhujiancha;
        private Object bianzhengfenxi;
        private Object guominshi;
        private Object yuhou;
        private Object other;
        /**
         * Object here, whereas AcupunctureBean.RecordsBean uses a String and AcupunctureDetailBean
         * a Boolean for the same name. Code that reads star state cannot be shared across the
         * three without per-type handling.
         */
        private Object isStar;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the stored reference untyped; a cast such as (String) getDiseaseNameInitials()
         * throws ClassCastException if a different type was stored.
         */
        public Object getDiseaseNameInitials() {
            return diseaseNameInitials;
        }

        public void setDiseaseNameInitials(Object diseaseNameInitials) {
            this.diseaseNameInitials = diseaseNameInitials;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        public Object getSequence() {
            return sequence;
        }

        /**
         * Accepts any Object, so the compiler cannot stop a value of an unexpected type from being
         * stored.
         */
        public void setSequence(Object sequence) {
            this.sequence = sequence;
        }

        /**
         * Returns the title as stored; when it is passed to getCaseDetail, Retrofit leaves a null
         * title out of the request.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getZhuankejiancha() {
            return zhuankejiancha;
        }

        public void setZhuankejiancha(Object zhuankejiancha) {
            this.zhuankejiancha = zhuankejiancha;
        }

        public Object getGerenshi() {
            return gerenshi;
        }

        public void setGerenshi(Object gerenshi) {
            this.gerenshi = gerenshi;
        }

        public Object getZhongyizhenghou() {
            return zhongyizhenghou;
        }

        public void setZhongyizhenghou(Object zhongyizhenghou) {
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

        public Object getTiwen() {
            return tiwen;
        }

        public void setTiwen(Object tiwen) {
            this.tiwen = tiwen;
        }

        public Object getQita() {
            return qita;
        }

        public void setQita(Object qita) {
            this.qita = qita;
        }

        public Object getKexiazheng() {
            return kexiazheng;
        }

        public void setKexiazheng(Object kexiazheng) {
            this.kexiazheng = kexiazheng;
        }

        public Object getYizhu() {
            return yizhu;
        }

        public void setYizhu(Object yizhu) {
            this.yizhu = yizhu;
        }

        public Object getYishengInitials() {
            return yishengInitials;
        }

        public void setYishengInitials(Object yishengInitials) {
            this.yishengInitials = yishengInitials;
        }

        public String getYisheng() {
            return yisheng;
        }

        public void setYisheng(String yisheng) {
            this.yisheng = yisheng;
        }

        public Object getHuxi() {
            return huxi;
        }

        public void setHuxi(Object huxi) {
            this.huxi = huxi;
        }

        public Object getXingming() {
            return xingming;
        }

        public void setXingming(Object xingming) {
            this.xingming = xingming;
        }

        public Object getHunyushi() {
            return hunyushi;
        }

        public void setHunyushi(Object hunyushi) {
            this.hunyushi = hunyushi;
        }

        public Object getJiazushi() {
            return jiazushi;
        }

        public void setJiazushi(Object jiazushi) {
            this.jiazushi = jiazushi;
        }

        public Object getJiuzhenshijian() {
            return jiuzhenshijian;
        }

        public void setJiuzhenshijian(Object jiuzhenshijian) {
            this.jiuzhenshijian = jiuzhenshijian;
        }

        public Object getXingbie() {
            return xingbie;
        }

        public void setXingbie(Object xingbie) {
            this.xingbie = xingbie;
        }

        public Object getAnyu() {
            return anyu;
        }

        public void setAnyu(Object anyu) {
            this.anyu = anyu;
        }

        public Object getZhaiyao() {
            return zhaiyao;
        }

        public void setZhaiyao(Object zhaiyao) {
            this.zhaiyao = zhaiyao;
        }

        public Object getFangjizucheng() {
            return fangjizucheng;
        }

        public void setFangjizucheng(Object fangjizucheng) {
            this.fangjizucheng = fangjizucheng;
        }

        public Object getFangming() {
            return fangming;
        }

        public void setFangming(Object fangming) {
            this.fangming = fangming;
        }

        public Object getJiwangshi() {
            return jiwangshi;
        }

        public void setJiwangshi(Object jiwangshi) {
            this.jiwangshi = jiwangshi;
        }

        public Object getZhizezhifa() {
            return zhizezhifa;
        }

        public void setZhizezhifa(Object zhizezhifa) {
            this.zhizezhifa = zhizezhifa;
        }

        public String getXianbingshi() {
            return xianbingshi;
        }

        public void setXianbingshi(String xianbingshi) {
            this.xianbingshi = xianbingshi;
        }

        public Object getYongfa() {
            return yongfa;
        }

        public void setYongfa(Object yongfa) {
            this.yongfa = yongfa;
        }

        public Object getBingqingbianhua() {
            return bingqingbianhua;
        }

        public void setBingqingbianhua(Object bingqingbianhua) {
            this.bingqingbianhua = bingqingbianhua;
        }

        public Object getKeshi() {
            return keshi;
        }

        public void setKeshi(Object keshi) {
            this.keshi = keshi;
        }

        public Object getMaixiang() {
            return maixiang;
        }

        public void setMaixiang(Object maixiang) {
            this.maixiang = maixiang;
        }

        public Object getShetai() {
            return shetai;
        }

        public void setShetai(Object shetai) {
            this.shetai = shetai;
        }

        public Object getShezhi() {
            return shezhi;
        }

        public void setShezhi(Object shezhi) {
            this.shezhi = shezhi;
        }

        public Object getXueya() {
            return xueya;
        }

        public void setXueya(Object xueya) {
            this.xueya = xueya;
        }

        public String getXiyizhenduan() {
            return xiyizhenduan;
        }

        public void setXiyizhenduan(String xiyizhenduan) {
            this.xiyizhenduan = xiyizhenduan;
        }

        public Object getFuzhujiancha() {
            return fuzhujiancha;
        }

        public void setFuzhujiancha(Object fuzhujiancha) {
            this.fuzhujiancha = fuzhujiancha;
        }

        public Object getBianzhengfenxi() {
            return bianzhengfenxi;
        }

        public void setBianzhengfenxi(Object bianzhengfenxi) {
            this.bianzhengfenxi = bianzhengfenxi;
        }

        public Object getGuominshi() {
            return guominshi;
        }

        public void setGuominshi(Object guominshi) {
            this.guominshi = guominshi;
        }

        public Object getYuhou() {
            return yuhou;
        }

        public void setYuhou(Object yuhou) {
            this.yuhou = yuhou;
        }

        public Object getOther() {
            return other;
        }

        public void setOther(Object other) {
            this.other = other;
        }

        /**
         * Returns Object, so a condition on star state must compare against a specific value
         * rather than test it as a boolean.
         */
        public Object getIsStar() {
            return isStar;
        }

        /**
         * Stores any Object, null included, with no check.
         */
        public void setIsStar(Object isStar) {
            this.isStar = isStar;
        }
    }
}
