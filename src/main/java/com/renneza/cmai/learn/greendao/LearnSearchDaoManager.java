package com.renneza.cmai.learn.greendao;

import android.content.Context;

import com.renneza.cmai.baselib.greendao.DaoMaster;
import com.renneza.cmai.baselib.greendao.DaoSession;

/**
 * The clinical-learning search history: the same SearchBean table as the knowledge base's, in a
 * database file of its own ("learn_search.db"), so the two histories stay apart. init(context)
 * opens it, or opens it again when a different application runs or the connection was closed;
 * otherwise it does nothing. getDaoSession() is null until the first init.
 */
public class LearnSearchDaoManager {

    private static final String DB_NAME = "learn_search.db";

    private static volatile LearnSearchDaoManager instance;

    private DaoSession mDaoSession;
    private Context mAppContext;

    private LearnSearchDaoManager() {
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

    public synchronized void init(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (mDaoSession == null || mAppContext != appContext || !mDaoSession.getDatabase().isOpen()) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(appContext, DB_NAME);
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
            mAppContext = appContext;
        }
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
