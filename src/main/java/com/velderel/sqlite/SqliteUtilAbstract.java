/*
 * Describes what a SQLite helper must supply: the database path, name and version, the tables,
 * views and columns to manage, and the SQL strings or entity classes used to create, alter and
 * drop them. The base class itself only stores the Android Context given to the constructor, and
 * setContext may later replace it.
 */
package com.velderel.sqlite;

import android.content.Context;

import java.util.List;

public abstract class SqliteUtilAbstract {
    private Context context;

    public SqliteUtilAbstract(Context context) {
        setContext(context);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    // 得到存放数据库的路径
    public abstract String getDataBasePath();

    // 得到存放数据库的名称
    public abstract String getDataBaseName();

    // 得到数据库版本号
    public abstract int getDataBaseVersion();

    public abstract List<String> getViewNames();

    public abstract List<String> getTableNames();

    public abstract String[][] getTablesColumns();

    public abstract List<Class<?>> getCreateTablesByClazz();

    public abstract List<String> getCreateTables();

    public abstract List<String> getAlterTables();

    public abstract List<String> getCreateViews();

    public abstract List<Class<?>> getDropTablesByClazz();
}
