/*
 * Gives SearchBean rows insert, batch upsert, update, delete and query calls over a greenDAO
 * session. The constructor gets the manager and calls its init with a context. Every method then
 * reaches the database through that manager's getDaoSession, so init must run before any other
 * call. The write methods other than insertSearch catch any exception, print it and return false.
 * insertSearch and the three queries let exceptions reach the caller.
 */
package com.renneza.cmai.learn.greendao;

import android.content.Context;
import android.util.Log;

import com.renneza.cmai.baselib.greendao.SearchBean;

import java.util.List;

public class LearnSearchDaoUtils {

    private static final String TAG = LearnSearchDaoUtils.class.getSimpleName();
    /**
     * Set once in the constructor; each method asks it for the session again rather than keeping
     * one.
     */
    private LearnSearchDaoManager mManager;

    /**
     * 初始化数据库
     *
     * @param context 上下文
     */
    public LearnSearchDaoUtils(Context context) {
        // getInstance comes before init, and other methods need init to have run, so this order
        // matters.
        mManager = LearnSearchDaoManager.getInstance();
        mManager.init(context);
    }

    /*增加数据*/
    public boolean insertSearch(SearchBean searchBean) {
        // This call has no try block, so a failing insert throws rather than returning false. The
        // returned value is the row id of the new record.
        long result = mManager.getDaoSession().getSearchBeanDao().insert(searchBean);

        // Only -1 counts as failure; any other id, such as 5, gives true.
        boolean flag = result != -1; // true添加成功
        Log.i(TAG, "insert SearchBean :" + flag + "-->" + searchBean.toString());
        return flag;
    }

    /*插入多条数据*/
    public boolean insertMultSearch(final List<SearchBean> searchBeanList) {
        // Stays false unless runInTx returns normally.
        boolean flag = false;
        try {
            // runInTx runs all the upserts in one transaction. If any bean throws, the transaction
            // ends without committing and the exception is rethrown into the catch below. An empty
            // list commits nothing and still returns true.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (SearchBean searchBean : searchBeanList) {
                        // insertOrReplace overwrites a row with the same key instead of failing.
                        // If the list holds duplicate keys, the last one wins.
                        mManager.getDaoSession().insertOrReplace(searchBean);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /*修改一条数据*/
    public boolean updateSearch(SearchBean searchBean) {
        boolean flag = false;
        try {
            // greenDAO finds the row to update by the bean's key, so the bean must carry one.
            mManager.getDaoSession().update(searchBean);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /*删除单条记录*/
    public boolean deleteSearch(SearchBean searchBean) {
        boolean flag = false;
        try {
            //按照id删除
            mManager.getDaoSession().delete(searchBean);
            // Reached only when delete did not throw.
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /*删除全部记录*/
    public boolean deleteAll() {
        boolean flag = false;
        try {
            // Clears the whole SearchBean table in one call.
            mManager.getDaoSession().deleteAll(SearchBean.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /*查询全部记录*/
    public List<SearchBean> queryAllSearchBean() {

        // Returns an empty list when the table has no rows.
        return mManager.getDaoSession().loadAll(SearchBean.class);
    }

    /*根据主键id查询记录*/
    public SearchBean querySearchBeanById(long key) {
        // load returns null when no row has this key.
        return mManager.getDaoSession().load(SearchBean.class, key);

    }

    /*使用native sql进行查询操作*/
    public List<SearchBean> querySearchBeanByNativeSql(String sql, String[] conditions) {
        // greenDAO appends sql to its own select of all SearchBean columns, so sql is the WHERE
        // part. Its ? placeholders are filled from conditions in order.
        return mManager.getDaoSession().queryRaw(SearchBean.class, sql, conditions);
    }
}
