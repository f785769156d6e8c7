package com.renneza.cmai.baselib.greendao;

import android.content.Context;

/**
 * The knowledge search history database, "knowledge_search.db", shared by the app. init(context)
 * opens it, or opens it again when a different application runs or the connection was closed;
 * otherwise it does nothing. getDaoSession() is null until the first init.
 */
public class SearchDaoManager {

    private static volatile SearchDaoManager instance;

    private final String mDbName;
    private DaoSession mDaoSession;
    private Context mAppContext;

    /**
     * A manager of the search history kept in the database file dbName.
     */
    protected SearchDaoManager(String dbName) {
        mDbName = dbName;
    }

    public static SearchDaoManager getInstance() {
        if (instance == null) {
            synchronized (SearchDaoManager.class) {
                if (instance == null) {
                    instance = new SearchDaoManager("knowledge_search.db");
                }
            }
        }
        return instance;
    }

    public synchronized void init(Context context) {
        Context appContext = context.getApplicationContext();
        if (mDaoSession == null || mAppContext != appContext || !mDaoSession.getDatabase().isOpen()) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(appContext, mDbName);
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
            mAppContext = appContext;
        }
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
