package com.renneza.cmai.knowledge.bean;

import java.util.List;

/**
 * A book's catalogue (know/shuji/bookmark): chapters, each with an id "a-b-c" when it has text of
 * its own, its title (directory) and its sections (childs, with hi at the second level and titles
 * only at the third); isStar tells whether the user starred the book.
 */
public class BookCatalogueBean {
    private List<RecordsBean> records;
    private boolean isStar;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public boolean isStar() {
        return isStar;
    }

    public static class RecordsBean {
        private String id;
        private String directory;
        private String hi;
        private List<RecordsBean> childs;

        public String getId() {
            return id;
        }

        public String getDirectory() {
            return directory;
        }

        public String getHi() {
            return hi;
        }

        public List<RecordsBean> getChilds() {
            return childs;
        }
    }
}
