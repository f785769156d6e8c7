package com.renneza.cmai.mine.bean;

/**
 * One teleconsultation room of videoDiag/listVideoDiagRoom. Only the type of the list is named
 * here; nothing in this package reads a room's fields.
 */
public class TeleconsultationBean {

}
