/*
 * Wraps the session of the SearchDaoManager singleton with simple insert, update, delete and query
 * calls on SearchBean rows. The constructor gets the singleton and calls init with the context
 * before any method uses getDaoSession. Update, delete, deleteAll and the batch insert catch any
 * exception, print it and return false. insertSearch and the queries let exceptions reach the
 * caller.
 */
package com.renneza.cmai.baselib.greendao;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class SearchDaoUtils {

    private static final String TAG = SearchDaoUtils.class.getSimpleName();

    private SearchDaoManager mManager;

    public SearchDaoUtils(Context context){
        mManager = SearchDaoManager.getInstance();
        mManager.init(context);
    }


    /**
     * 完成 searchBean 记录的插入
     */
    public boolean insertSearch(SearchBean searchBean) {
        boolean flag = false;

        // insert returns the new rowid and also stores it in searchBean's id, so flag is true for
        // any rowid other than -1.
        flag = mManager.getDaoSession().getSearchBeanDao().insert(searchBean) != -1;
        // SearchBean does not override toString, so this logs the class and hash, not the name.
        Log.i(TAG, "insert SearchBean :" + flag + "-->" + searchBean.toString());
        return flag;
    }

    public boolean insertMultSearch(final List<SearchBean> searchBeanList) {
        boolean flag = false;
        try {
            // All rows commit together; an exception rolls the batch back and leaves flag false,
            // while an empty list returns true.
            mManager.getDaoSession().runInTx(new Runnable() {

                @Override
                public void run() {
                    for (SearchBean searchBean : searchBeanList) {
                        // Only the rowid can conflict: a record without one adds a new row, one
                        // read from the table replaces its row.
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

    /**
     * 修改一条数据
     */
    public boolean updateSearch(SearchBean searchBean) {
        boolean flag = false;
        try {
            // The row is found by the bean's rowid, so the bean needs an id from an insert or a
            // query.
            mManager.getDaoSession().update(searchBean);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除单条记录
     */
    public boolean deleteSearch(SearchBean searchBean) {
        boolean flag = false;
        try {
            mManager.getDaoSession().delete(searchBean);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除所有记录
     */
    public boolean deleteAll() {
        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(SearchBean.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 查询所有记录
     */
    public List<SearchBean> queryAllSearchBean() {
        return mManager.getDaoSession().loadAll(SearchBean.class);
    }

    /**
     * 根据主键id查询记录
     */
    public SearchBean querySearchBeanById(long key) {
        // Returns null when no row has this rowid.
        return mManager.getDaoSession().load(SearchBean.class, key);
    }

    /**
     * 使用native sql进行查询操作
     */
    public List<SearchBean> querySearchBeanByNativeSql(String sql, String[] conditions) {
        // sql is appended after greenDAO's generated SELECT for the table, so it holds the WHERE
        // part, with each ? filled in order from conditions.
        return mManager.getDaoSession().queryRaw(SearchBean.class, sql, conditions);
    }



}
