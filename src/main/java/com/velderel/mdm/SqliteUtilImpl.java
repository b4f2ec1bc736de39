package com.velderel.mdm;

import android.content.Context;

import com.velderel.sqlite.SqliteUtilAbstract;

import java.util.List;

/**
 * The MDM database: a file in the app's database folder. Its one table is created from
 * rfidCountTable by DatabaseHelper, so no SQL lists are given here.
 */
public class SqliteUtilImpl extends SqliteUtilAbstract {
    public SqliteUtilImpl(Context context) {
        super(context);
    }

    @Override
    public String getDataBasePath() {
        // Null path, so the database named below lives in the app's database folder, as the class
        // notes.
        return null;
    }

    @Override
    public String getDataBaseName() {
        // File name of the database. A different name opens a different file.
        return "uhf_mdm.db";
    }

    @Override
    public int getDataBaseVersion() {
        return 1;
    }

    @Override
    public List<String> getViewNames() {
        // Every list here is null: no views, tables or statements are given, and the one table
        // comes from rfidCountTable.
        return null;
    }

    @Override
    public List<String> getTableNames() {
        return null;
    }

    @Override
    public String[][] getTablesColumns() {
        return null;
    }

    @Override
    public List<Class<?>> getCreateTablesByClazz() {
        return null;
    }

    @Override
    public List<String> getCreateTables() {
        return null;
    }

    @Override
    public List<String> getAlterTables() {
        return null;
    }

    @Override
    public List<String> getCreateViews() {
        return null;
    }

    @Override
    public List<Class<?>> getDropTablesByClazz() {
        return null;
    }
}
