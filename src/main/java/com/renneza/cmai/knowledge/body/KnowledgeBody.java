package com.renneza.cmai.knowledge.body;

/**
 * JSON body of the knowledge list requests (know/.../list): the page (from 1), its size, the search
 * keyword and, for acupuncture points, keyword2, the meridian picked in the filter ("" for all).
 * A null keyword is left out of the JSON.
 */
public class KnowledgeBody {
    private int page;
    private int limit;
    private String keyword;
    private String keyword2;

    public KnowledgeBody(int page, int limit, String keyword) {
        this.page = page;
        this.limit = limit;
        this.keyword = keyword;
    }

    public KnowledgeBody(int page, int limit, String keyword, String keyword2) {
        this(page, limit, keyword);
        this.keyword2 = keyword2;
    }

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getKeyword2() {
        return keyword2;
    }
}
