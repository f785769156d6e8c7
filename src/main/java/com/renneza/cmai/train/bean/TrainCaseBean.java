package com.renneza.cmai.train.bean;

/**
 * The random training case (appStudy/randomStudy): its id, sent back as medicalNotesId on submit,
 * and the case text.
 */
public class TrainCaseBean {
    private String id;
    private String medicalNotes;

    public String getId() {
        return id;
    }

    public String getMedicalNotes() {
        return medicalNotes;
    }
}
