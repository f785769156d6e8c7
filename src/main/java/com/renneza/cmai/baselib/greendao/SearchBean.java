package com.renneza.cmai.baselib.greendao;

/**
 * One row of SEARCH_BEAN. name is the only column and must not be null.
 */
public class SearchBean {
    private String name;

    public SearchBean(String name){
        this.name = name;
    }

    public SearchBean(){

    }


    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
}
