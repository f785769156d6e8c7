package com.renneza.cmai.learn.bean;

/**
 * One disease of the hot list or the search (appStudy/searchHotTopic, appStudy/searchJiBingNames).
 * id goes to HomeDiseaseActivity as the diseaseId extra, name as diseaseName.
 */
public class DiseaseBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
