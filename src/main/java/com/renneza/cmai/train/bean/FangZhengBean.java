package com.renneza.cmai.train.bean;

/**
 * One formula pattern (方证) of the picker list (appStudy/queryFangZheng): its name.
 */
public class FangZhengBean {
    private String name;

    public String getName() {
        return name;
    }
}
