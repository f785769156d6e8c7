package com.renneza.cmai.knowledge.bean;

import java.util.List;

/**
 * A page of know/shuji/list: the books and how many match in all.
 */
public class BookBean {
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String name;
        /**
         * The book's key: the esId of its catalogue and of its star.
         */
        private String routingId;

        public String getName() {
            return name;
        }

        public String getRoutingId() {
            return routingId;
        }
    }
}
