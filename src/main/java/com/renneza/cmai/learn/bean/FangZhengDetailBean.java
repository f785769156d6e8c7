/*
 * Models one element of the list that getFangZhengDesc returns: a yaoFang string and a list of
 * MedicalBean records. MedicalBean is also the whole payload of getAnLiDetail. It implements
 * Parcelable so Android can write it into a Parcel and rebuild it. writeToParcel, the Parcel
 * constructor and readFromParcel must read and write the same fields in the same order.
 */
package com.renneza.cmai.learn.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FangZhengDetailBean {

    private String yaoFang;
    /**
     * Null when the response has no list; callers iterating it must check first.
     */
    private List<MedicalBean> medicalNotesVoList;

    public String getYaoFang() {
        return yaoFang;
    }

    public void setYaoFang(String yaoFang) {
        this.yaoFang = yaoFang;
    }

    public List<MedicalBean> getMedicalNotesVoList() {
        return medicalNotesVoList;
    }

    public void setMedicalNotesVoList(List<MedicalBean> medicalNotesVoList) {
        this.medicalNotesVoList = medicalNotesVoList;
    }

    public static class MedicalBean implements Parcelable{

        /**
         * Android finds this static CREATOR field to rebuild instances from a Parcel;
         * createFromParcel hands off to the protected Parcel constructor.
         */
        public static final Creator<MedicalBean> CREATOR = new Creator<MedicalBean>() {
            @Override
            public MedicalBean createFromParcel(Parcel source) {
                return new MedicalBean(source);
            }

            @Override
            public MedicalBean[] newArray(int size) {
                // Returns an array of the given size whose slots are all null.
                return new MedicalBean[size];
            }
        };
        private String id;
        /**
         * A boxed Boolean, so sex can be true, false or null. It is written with writeValue, which
         * tags the type, so null survives the Parcel round trip.
         */
        private Boolean sex;
        private String medicalNotes;
        /**
         * The accessors are isStar() and setStar(); setStar writes this field directly.
         */
        private boolean isStar;
        private String name;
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

        public Boolean getSex() {
            return sex;
        }

        public void setSex(Boolean sex) {
            this.sex = sex;
        }

        public boolean isStar() {
            return isStar;
        }

        public void setStar(boolean star) {
            isStar = star;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the Parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is id, medicalNotes, sex, isStar, name, age, not the declaration
            // order. Both readers rely on this exact sequence, and any new field must be added at
            // the same position in all three methods.
            dest.writeString(this.id);
            dest.writeString(this.medicalNotes);
            dest.writeValue(this.sex);
            // A boolean becomes one byte, 1 or 0. Readers treat any nonzero byte as true.
            dest.writeByte(this.isStar ? (byte) 1 : (byte) 0);
            dest.writeString(this.name);
            dest.writeString(this.age);
        }

        /**
         * Refills an existing instance with the same reads, in the same order, as the Parcel
         * constructor.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.medicalNotes = source.readString();
            this.sex = (Boolean) source.readValue(Boolean.class.getClassLoader());
            this.isStar = source.readByte() != 0;
            this.name = source.readString();
            this.age = source.readString();
        }

        /**
         * No-argument constructor, leaving every field at its default, for code that builds an
         * instance and then calls the setters.
         */
        public MedicalBean() {
        }

        /**
         * Protected so that CREATOR in this class can call it. It consumes the Parcel's values in
         * write order, e.g. the third value read goes to sex.
         */
        protected MedicalBean(Parcel in) {
            this.id = in.readString();
            this.medicalNotes = in.readString();
            this.sex = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.isStar = in.readByte() != 0;
            this.name = in.readString();
            this.age = in.readString();
        }

    }
}
