/*
 * Maps SearchBean objects to and from the SEARCH_BEAN table through the hooks greenDAO's
 * AbstractDao calls. createTable and dropTable manage the schema. The other methods bind the
 * entity's fields into insert and update statements, read them back from cursors and track the
 * rowid key. That key is written back to the entity after each insert.
 */
package com.renneza.cmai.baselib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The table declares no primary key, so the key is SQLite's own rowid, which every row has.
 */
public class SearchBeanDao extends AbstractDao<SearchBean,Long>{


    public static final String TABLENAME = "SEARCH_BEAN";


    public static class Properties{
        /**
         * The ordinals 0 and 1 match the cursor offsets +0 and +1 used in readEntity.
         */
        public final static Property Id = new Property(0,Long.class,"id",true,"rowid");
        public final static Property Name = new Property(1,String.class,"name",false,"NAME");
    }

    public SearchBeanDao(DaoConfig config){
        super(config);
    }

    public SearchBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config,daoSession);
    }


    public static void createTable(Database db,boolean ifNotExists){
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only NAME is created, and NOT NULL means a SearchBean with a null name cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_BEAN\" (" +
                "\"NAME\" TEXT NOT NULL );");
    }


    public static void dropTable(Database db,boolean ifExists){
        // With ifExists false and no such table, SQLite raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "")+"\"SEARCH_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binding index 1 is the rowid, left unbound for a new row so SQLite picks it; 2 is NAME, the
     * single column created in createTable.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt,SearchBean entity){
        // Clearing first stops a rowid bound for an earlier entity from staying on index 1 when
        // this entity has none.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        stmt.bindString(2, entity.getName());
    }

    /**
     * Same bindings as the DatabaseStatement overload above, for the platform statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchBean entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        stmt.bindString(2, entity.getName());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A null rowid column gives a null key, the same marker hasKey treats as not stored.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchBean readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset; the rowid is at offset + 0, name at offset + 1.
        SearchBean entity = new SearchBean(
                cursor.getString(offset + 1) // name
        );
        entity.setId(readKey(cursor, offset));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchBean entity, int offset) {
        // Refreshes an existing object in place, overwriting both of its fields.
        entity.setId(readKey(cursor, offset));
        entity.setName(cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchBean entity, long rowId) {
        // Storing the new rowid lets later update or delete calls find this row, and hasKey then
        // returns true.
        entity.setId(rowId);
        return rowId;
    }
    @Override
    public Long getKey(SearchBean entity) {
        return entity.getId();
    }

    @Override
    public boolean hasKey(SearchBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets update rewrite a row found by its rowid.
        return true;
    }

}
