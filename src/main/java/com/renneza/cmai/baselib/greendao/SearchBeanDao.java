package com.renneza.cmai.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Void because the table has no primary key. getKey is always null and hasKey
 * always false, so rows cannot be found by key.
 */
public class SearchBeanDao extends AbstractDao<SearchBean,Void>{


    public static final String TABLENAME = "SEARCH_BEAN";


    public static class Properties{
        public final static Property Name = new Property(0,String.class,"name",false,"NAME");
    }

    public SearchBeanDao(DaoConfig config){
        super(config);
    }

    public SearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config,daoSession);
    }


    public static void createTable(Database db,boolean ifNotExists){
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NAME is NOT NULL. bindString also rejects a null name, so inserting one fails.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_BEAN\" (" +
                "\"NAME\" TEXT NOT NULL );");
    }


    public static void dropTable(Database db,boolean ifExists){
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "")+"\"SEARCH_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binding index 1 must match NAME, the single column created in createTable.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt,SearchBean entity){
        stmt.clearBindings();
        stmt.bindString(1, entity.getName());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchBean entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getName());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public SearchBean readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset; name is at offset + 0.
        SearchBean entity = new SearchBean(
                cursor.getString(offset + 0) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchBean entity, int offset) {
        entity.setName(cursor.getString(offset + 0));
    }

    @Override
    protected final Void updateKeyAfterInsert(SearchBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    @Override
    public Void getKey(SearchBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(SearchBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
