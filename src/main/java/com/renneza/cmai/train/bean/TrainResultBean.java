/*
 * Holds the graded result of one training answer and makes it Parcelable so it can be passed
 * between Android components. writeToParcel flattens the fields in a fixed order, and
 * readFromParcel and the Parcel constructor both read them back in that same order. The
 * prescription list is nested through KaiFangBean's own CREATOR. Any added field must be written
 * and read at the same position in all three places.
 */
package com.renneza.cmai.train.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrainResultBean implements Parcelable {


    private String medicalNotes;
    private String jiBing;
    private String liuJing;
    private String bianZheng;
    /**
     * The two correctness flags are boxed Booleans, so besides true and false they can be null,
     * and writeValue and readValue carry that null through a parcel.
     */
    private Boolean bianBingAnswer;
    private Boolean bianZhengAnswer;
    /**
     * The submitted prescription; each KaiFangBean's right flag travels with its entry through the
     * parcel.
     */
    private List<KaiFangBean> fangJi;
    private String yongFa;
    private String yiZhu;
    /**
     * Kept as a String rather than a number, so parsing is left to the caller.
     */
    private String percentage;

    public String getMedicalNotes() {
        return medicalNotes;
    }

    public void setMedicalNotes(String medicalNotes) {
        this.medicalNotes = medicalNotes;
    }

    public String getJiBing() {
        return jiBing;
    }

    public void setJiBing(String jiBing) {
        this.jiBing = jiBing;
    }

    public String getLiuJing() {
        return liuJing;
    }

    public void setLiuJing(String liuJing) {
        this.liuJing = liuJing;
    }

    public String getBianZheng() {
        return bianZheng;
    }

    public void setBianZheng(String bianZheng) {
        this.bianZheng = bianZheng;
    }

    public Boolean getBianBingAnswer() {
        return bianBingAnswer;
    }

    public void setBianBingAnswer(Boolean bianBingAnswer) {
        this.bianBingAnswer = bianBingAnswer;
    }

    public Boolean getBianZhengAnswer() {
        return bianZhengAnswer;
    }

    public void setBianZhengAnswer(Boolean bianZhengAnswer) {
        this.bianZhengAnswer = bianZhengAnswer;
    }

    public List<KaiFangBean> getFangJi() {
        return fangJi;
    }

    public void setFangJi(List<KaiFangBean> fangJi) {
        this.fangJi = fangJi;
    }

    public String getYongFa() {
        return yongFa;
    }

    public void setYongFa(String yongFa) {
        this.yongFa = yongFa;
    }

    public String getYiZhu() {
        return yiZhu;
    }

    public void setYiZhu(String yiZhu) {
        this.yiZhu = yiZhu;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: four strings, two Booleans, the list, then three
        // strings.
        dest.writeString(this.medicalNotes);
        dest.writeString(this.jiBing);
        dest.writeString(this.liuJing);
        dest.writeString(this.bianZheng);
        dest.writeValue(this.bianBingAnswer);
        dest.writeValue(this.bianZhengAnswer);
        // writeTypedList writes a length before the items, with -1 for a null list, and
        // createTypedArrayList turns -1 back into null, so a null fangJi survives the round trip.
        dest.writeTypedList(this.fangJi);
        dest.writeString(this.yongFa);
        dest.writeString(this.yiZhu);
        dest.writeString(this.percentage);
    }

    /**
     * Repeats the Parcel constructor's reads field for field to refill an existing instance;
     * changing one without the other makes the two read a parcel differently.
     */
    public void readFromParcel(Parcel source) {
        this.medicalNotes = source.readString();
        this.jiBing = source.readString();
        this.liuJing = source.readString();
        this.bianZheng = source.readString();
        this.bianBingAnswer = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.bianZhengAnswer = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.fangJi = source.createTypedArrayList(KaiFangBean.CREATOR);
        this.yongFa = source.readString();
        this.yiZhu = source.readString();
        this.percentage = source.readString();
    }

    public TrainResultBean() {
    }

    protected TrainResultBean(Parcel in) {
        this.medicalNotes = in.readString();
        this.jiBing = in.readString();
        this.liuJing = in.readString();
        this.bianZheng = in.readString();
        this.bianBingAnswer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.bianZhengAnswer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.fangJi = in.createTypedArrayList(KaiFangBean.CREATOR);
        this.yongFa = in.readString();
        this.yiZhu = in.readString();
        this.percentage = in.readString();
    }

    /**
     * Required by Parcelable; createFromParcel hands the parcel to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TrainResultBean> CREATOR = new Parcelable.Creator<TrainResultBean>() {
        @Override
        public TrainResultBean createFromParcel(Parcel source) {
            return new TrainResultBean(source);
        }

        @Override
        public TrainResultBean[] newArray(int size) {
            return new TrainResultBean[size];
        }
    };
}
