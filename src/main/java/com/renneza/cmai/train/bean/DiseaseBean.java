package com.renneza.cmai.train.bean;

/**
 * One hit of the disease search (appStudy/searchJiBingNames): the disease name.
 */
public class DiseaseBean {
    private String name;

    public String getName() {
        return name;
    }
}
