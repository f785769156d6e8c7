package com.renneza.cmai.learn.greendao;

import com.renneza.cmai.baselib.greendao.SearchDaoManager;

/**
 * The clinical-learning search history: the same SearchBean table as the knowledge base's, in a
 * database file of its own ("learn_search.db"), so the two histories stay apart.
 */
public class LearnSearchDaoManager extends SearchDaoManager {

    private static volatile LearnSearchDaoManager instance;

    private LearnSearchDaoManager() {
        super("learn_search.db");
    }

    public static LearnSearchDaoManager getInstance() {
        if (instance == null) {
            synchronized (LearnSearchDaoManager.class) {
                if (instance == null) {
                    instance = new LearnSearchDaoManager();
                }
            }
        }
        return instance;
    }
}
