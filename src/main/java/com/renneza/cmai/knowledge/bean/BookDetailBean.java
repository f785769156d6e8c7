package com.renneza.cmai.knowledge.bean;

/**
 * One section of a book (know/shuji/bookContent): its text (HTML) and the ids of the sections
 * before and after it in the catalogue, "" at either end.
 */
public class BookDetailBean {
    private String sectionNote;
    private String lastSection;
    private String nextSection;

    public String getSectionNote() {
        return sectionNote;
    }

    public String getLastSection() {
        return lastSection;
    }

    public String getNextSection() {
        return nextSection;
    }
}
