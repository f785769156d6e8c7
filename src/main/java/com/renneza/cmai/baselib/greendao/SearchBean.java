package com.renneza.cmai.baselib.greendao;

/**
 * One row of SEARCH_BEAN: its rowid, null until the row is stored, and name, the only column, which
 * must not be null.
 */
public class SearchBean {
    private Long id;
    private String name;

    public SearchBean(String name){
        this.name = name;
    }

    public SearchBean(){

    }


    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
}
