/*
 * Holds the payload that MineService.getCollectList gets from know/list for a page, limit and
 * type: one page of RecordsBean entries plus counts, each entry carrying a nested JsonObjBean with
 * its content. The three classes only store and return values, with no checks. Every field starts
 * null, and every number and flag is boxed, so callers must check for null before unboxing. Fields
 * typed Object accept any value and need an instanceof check before use.
 */
package com.renneza.cmai.mine.bean;

import java.util.List;

//收藏今日医案 数据
public class CollectBean {

    /**
     * This is null until set, and unboxing a null into an int throws a NullPointerException.
     */
    private Integer size;
    private Integer total;
    /**
     * The page's entries; this is null rather than empty when never set, so guard it before
     * iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Returns the boxed value unchanged, which is null when it was never set.
     */
    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    /**
     * One collected entry in a page; its own isStar is a Boolean, separate from the Object-typed
     * isStar inside jsonObj.
     */
    public static class RecordsBean {

        private Boolean isStar;
        /**
         * This Integer id is distinct from the String id in JsonObjBean; nothing here links the
         * two.
         */
        private Integer id;
        private String type;
        private Integer userId;
        private String esId;
        /**
         * Declared Object, so any value can be stored; callers must check its runtime type before
         * casting.
         */
        private Object view;
        private String modifyTime;
        /**
         * The nested content object; it is null until set, so reading its fields needs a null
         * check first.
         */
        private JsonObjBean jsonObj;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public String getEsId() {
            return esId;
        }

        public void setEsId(String esId) {
            this.esId = esId;
        }

        public Object getView() {
            return view;
        }

        public void setView(Object view) {
            this.view = view;
        }

        /**
         * Returns the boxed flag as is; a test such as if (getIsStar()) throws when it is null.
         */
        public Boolean getIsStar() {
            return isStar;
        }

        public void setIsStar(Boolean isStar) {
            this.isStar = isStar;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public JsonObjBean getJsonObj() {
            return jsonObj;
        }

        public void setJsonObj(JsonObjBean jsonObj) {
            this.jsonObj = jsonObj;
        }

        /**
         * A static nested holder, so it can be created without a RecordsBean instance; its fields
         * mix String and Object types.
         */
        public static class JsonObjBean {

            private String chufang;
            private String name;
            private String tupian;
            private String gongnengzhuzhi;
            private String title;
            private String zhusu;
            private String xianbingshi;
            /**
             * A String id, unlike the Integer ids of RecordsBean, so comparing the two needs a
             * conversion.
             */
            private String id;
            private String jingluo;
            private String xuewei;
            /**
             * Object rather than String, so a type check is needed before using it as text.
             */
            private Object videoUrl;
            private String thumbUrl;
            private String diseaseName;
            private String dingwei;
            /**
             * quxue and the five Object fields declared after it hold untyped values that need a
             * type check before use.
             */
            private Object quxue;
            private String zhuzhibingzheng;
            private Object jingyanyingyong;
            private Object zhenci;
            private Object anmo;
            private Object aijiu;
            /**
             * Untyped, unlike RecordsBean's Boolean isStar; an instanceof Boolean check is needed
             * before reading it as a flag.
             */
            private Object isStar;

            public String getChufang() {
                return chufang;
            }

            public void setChufang(String chufang) {
                this.chufang = chufang;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTupian() {
                return tupian;
            }

            public void setTupian(String tupian) {
                this.tupian = tupian;
            }

            public String getGongnengzhuzhi() {
                return gongnengzhuzhi;
            }

            public void setGongnengzhuzhi(String gongnengzhuzhi) {
                this.gongnengzhuzhi = gongnengzhuzhi;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getZhusu() {
                return zhusu;
            }

            public void setZhusu(String zhusu) {
                this.zhusu = zhusu;
            }

            public String getXianbingshi() {
                return xianbingshi;
            }

            public void setXianbingshi(String xianbingshi) {
                this.xianbingshi = xianbingshi;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJingluo() {
                return jingluo;
            }

            public void setJingluo(String jingluo) {
                this.jingluo = jingluo;
            }

            public String getXuewei() {
                return xuewei;
            }

            public void setXuewei(String xuewei) {
                this.xuewei = xuewei;
            }

            /**
             * Returns whatever was stored, possibly null or a value that is not a String.
             */
            public Object getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(Object videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getThumbUrl() {
                return thumbUrl;
            }

            public void setThumbUrl(String thumbUrl) {
                this.thumbUrl = thumbUrl;
            }

            public String getDiseaseName() {
                return diseaseName;
            }

            public void setDiseaseName(String diseaseName) {
                this.diseaseName = diseaseName;
            }

            public String getDingwei() {
                return dingwei;
            }

            public void setDingwei(String dingwei) {
                this.dingwei = dingwei;
            }

            public Object getQuxue() {
                return quxue;
            }

            public void setQuxue(Object quxue) {
                this.quxue = quxue;
            }

            public String getZhuzhibingzheng() {
                return zhuzhibingzheng;
            }

            public void setZhuzhibingzheng(String zhuzhibingzheng) {
                this.zhuzhibingzheng = zhuzhibingzheng;
            }

            public Object getJingyanyingyong() {
                return jingyanyingyong;
            }

            public void setJingyanyingyong(Object jingyanyingyong) {
                this.jingyanyingyong = jingyanyingyong;
            }

            public Object getAijiu() {
                return aijiu;
            }

            public void setAijiu(Object aijiu) {
                this.aijiu = aijiu;
            }

            public Object getAnmo() {
                return anmo;
            }

            public void setAnmo(Object anmo) {
                this.anmo = anmo;
            }

            public Object getZhenci() {
                return zhenci;
            }

            public void setZhenci(Object zhenci) {
                this.zhenci = zhenci;
            }

            public Object getIsStar() {
                return isStar;
            }

            public void setIsStar(Object isStar) {
                this.isStar = isStar;
            }
        }
    }
}
