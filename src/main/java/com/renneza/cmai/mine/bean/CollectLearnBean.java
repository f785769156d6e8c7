/*
 * Holds one item of the list that MineService.getCollectLearnList returns for a keyword: three
 * text fields and a list of MedicalNotes entries. Both classes only store and return values, with
 * no checks.
 */
package com.renneza.cmai.mine.bean;

import java.util.List;

//经验收藏列表 数据
public class CollectLearnBean {

    private String jibing;
    private String liujing;
    private String jingfang;
    /**
     * This is null until set, so callers iterating it need a null guard.
     */
    private List<MedicalNotes> medicalNotesList;

    public String getJibing() {
        return jibing;
    }

    public void setJibing(String jibing) {
        this.jibing = jibing;
    }

    public String getLiujing() {
        return liujing;
    }

    public void setLiujing(String liujing) {
        this.liujing = liujing;
    }

    public String getJingfang() {
        return jingfang;
    }

    public void setJingfang(String jingfang) {
        this.jingfang = jingfang;
    }

    public List<MedicalNotes> getMedicalNotesList() {
        return medicalNotesList;
    }

    public void setMedicalNotesList(List<MedicalNotes> medicalNotesList) {
        this.medicalNotesList = medicalNotesList;
    }

    /**
     * Declared as an inner, non-static class, so each instance keeps a hidden reference to a
     * CollectLearnBean and can only be created through one, as outer.new MedicalNotes().
     */
    public class MedicalNotes {

        private String id;
        private String medicalNotes;
        private String jibingId;
        private String jingfangId;
        private String name;
        /**
         * A boxed Boolean has three states, true, false and null, and unboxing null throws.
         */
        private Boolean sex;
        /**
         * Kept as a String, so a numeric comparison needs parsing first.
         */
        private String age;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMedicalNotes() {
            return medicalNotes;
        }

        public void setMedicalNotes(String medicalNotes) {
            this.medicalNotes = medicalNotes;
        }

        public String getJibingId() {
            return jibingId;
        }

        public void setJibingId(String jibingId) {
            this.jibingId = jibingId;
        }

        public String getJingfangId() {
            return jingfangId;
        }

        public void setJingfangId(String jingfangId) {
            this.jingfangId = jingfangId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Boolean getSex() {
            return sex;
        }

        public void setSex(Boolean sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
    }
}
