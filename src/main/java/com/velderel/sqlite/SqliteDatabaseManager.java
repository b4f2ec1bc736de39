/*
 * Maps annotated entity classes to SQLite tables on Android and runs caller-built SQL against one
 * database. The database's name, version, location and schema lists come from a
 * SqliteUtilAbstract. The constructor sets up the schema once through initDatabase: it runs the
 * SQL lists inside a transaction, then creates and drops tables for annotated classes. Entity
 * methods share one field list from joinFields, with Key fields first, and convert through
 * setContentValues on the way in and getListFromCursor on the way out, matching fields to columns
 * by annotation name. The query and write methods fetch their connection through getSQLiteDatabase
 * into the shared db field, and all public methods are synchronized on the instance, so calls on
 * one manager run one at a time.
 */
package com.velderel.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velderel.sqlite.annotation.Column;
import com.velderel.sqlite.annotation.Key;
import com.velderel.sqlite.annotation.Table;
import com.velderel.sqlite.util.Logger;

import java.lang.reflect.Field;
import java.sql.Blob;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Most public methods catch and log their own exceptions instead of throwing, so failure shows
 * only in return values: an empty list, a null cursor, a count of 0, an insert result of 0, or ""
 * instead of "SUCCEED". The void methods give no sign at all.
 */
public class SqliteDatabaseManager {

    private static final String TAG = SqliteDatabaseManager.class.getSimpleName();

    /**
     * Source of every setting: context, database name, version, optional directory path, and the
     * lists of SQL and entity classes. The getters are called again each time a value is needed,
     * and nothing is cached.
     */
    private SqliteUtilAbstract sqliteUtilImpl;
    /**
     * Both fields belong to this instance, so each manager keeps its own connection slot. Most
     * public methods overwrite it on entry and close it on exit.
     */
    private SQLHelper helper;
    private SQLiteDatabase db;

    /**
     * Construction runs the whole schema setup on the calling thread, so building a manager opens
     * the database and may execute DDL. A bad name or version only logs, and the manager is still
     * built with its setup skipped.
     */
    public SqliteDatabaseManager(SqliteUtilAbstract sqliteUtilImpl) {
        this.sqliteUtilImpl = sqliteUtilImpl;
        initDatabase();
    }

    private SQLiteDatabase getSQLiteDatabase() {
        // A null or empty path takes the SQLiteOpenHelper route, which keeps the file in the app's
        // default database directory and runs onCreate or onUpgrade as the version requires. A
        // non-empty path opens the file directly, and no version callbacks run there.
        if (sqliteUtilImpl.getDataBasePath() == null || "".equals(sqliteUtilImpl.getDataBasePath())) {
            // A new helper is built on every call. This manager's connection is reused only while
            // it is still open.
            helper = new SQLHelper(sqliteUtilImpl.getContext(), sqliteUtilImpl.getDataBaseName(), null, sqliteUtilImpl.getDataBaseVersion());
            if (db == null || !db.isOpen()) {
                // getReadableDatabase is the call that can trigger onCreate or onUpgrade on the
                // helper.
                db = helper.getReadableDatabase();
            }
            if (!db.isOpen()) {
                helper.onOpen(db);
            }
        } else {
            // Example: path "/data/app/db" and name "a.db" give "/data/app/db/a.db"; a path
            // already ending in "/" gets no second slash. An empty path never reaches this branch,
            // so reading the last character always has one to read.
            StringBuffer path = new StringBuffer(sqliteUtilImpl.getDataBasePath());
            if (!"/".equals(path.subSequence(path.length() - 1, path.length()))) {
                path.append("/");
            }
            path.append(sqliteUtilImpl.getDataBaseName());
            // This branch always opens a fresh connection and replaces this manager's one.
            db = sqliteUtilImpl.getContext().openOrCreateDatabase(path.toString(), Context.MODE_PRIVATE, null);
        }
        return db;
    }

    /**数据库初始化*/
    private void initDatabase() {
        // Both guards only log and return, so a missing name or a version of 0 or below skips all
        // table creation while the constructor still finishes normally.
        if (sqliteUtilImpl.getDataBaseName() == null || "".equals(sqliteUtilImpl.getDataBaseName())) {
            Logger.e(TAG, "getDataBaseName() == null or \"\" = getDataBaseName()");
            return;
        }
        if (sqliteUtilImpl.getDataBaseVersion() <= 0) {
            Logger.e(TAG, "getDataBaseVersion() must be greater than 0");
            return;
        }
        // Order matters: SQL-list tables and views come first, then entity tables, then entity
        // drops, so a class listed for both creating and dropping ends with its table removed. On
        // the helper route, opening the connection may already have run this same SQL-list step
        // from onCreate or onUpgrade; the existence checks make this second run skip those tables.
        createTablesBySql(getSQLiteDatabase());
        createTablesByClazz(sqliteUtilImpl.getCreateTablesByClazz());
        dropTablesByClazz(sqliteUtilImpl.getDropTablesByClazz());
    }

    /**
     * Both callbacks run the same SQL-list setup, so a version bump never drops or rewrites a
     * table. It creates missing tables, rebuilds every view and adds missing columns.
     */
    class SQLHelper extends SQLiteOpenHelper {

        public SQLHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTablesBySql(db);
        }

        /**
         * oldVersion and newVersion are not read, so every version step gets the same
         * existence-checked handling.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            createTablesBySql(db);
        }
    }

    /**
     * 1.getCreateTables(String create_table)创建表
     * 2.getTablesColumns(String[][] tables_columns)用于给表创建新的字段
     * 3.getTableNames(String table_names) [create] 表名
     * 4.getAlterTables(String alter_table) altter 字段语法
     * 5.getCreateViews 视图创建语句
     * 6.getViewNames 返回创建视图名
     */
    private synchronized void createTablesBySql(SQLiteDatabase db) {

        // getCreateTables() and getTableNames() are paired by index: the i-th name must be the
        // table the i-th statement creates, because only the name is checked. Example: statement 0
        // "CREATE TABLE user (...)" needs name 0 "user". With name 0 "users", the statement runs
        // against the existing user table, throws, and the catch rolls back the whole setup.
        if (sqliteUtilImpl.getCreateTables() == null || sqliteUtilImpl.getCreateTables().size() <= 0) {
            Logger.e(TAG, "getCreateTables() == null");
            return;
        }
        try {
            // Table creation, view rebuilding and column additions share this one transaction. An
            // exception anywhere lands in the catch, setTransactionSuccessful is skipped, and
            // endTransaction in finally undoes every step.
            db.beginTransaction();
            List<String> initCreateTables = sqliteUtilImpl.getCreateTables();
            // This return still passes through finally, which ends the transaction unmarked; no
            // statement has run yet, so nothing is lost.
            if (sqliteUtilImpl.getTableNames() == null) {
                Logger.e(TAG, "getTableNames() == null");
                return;
            }
            String tableInfo = "table is exsit";
            // The loop is bounded by the statement list, so the name list must be at least as
            // long. A shorter one throws IndexOutOfBoundsException, which the catch logs before
            // the rollback.
            for (int i = 0; i < initCreateTables.size(); i++) {
                String createTableName = sqliteUtilImpl.getTableNames().get(i);
                if (tableIsExist(db, createTableName)) {
                    Logger.d(TAG, tableInfo + i + "=" + createTableName);
                } else {
                    String createTable = initCreateTables.get(i);
                    db.execSQL(createTable);
                    Logger.d(TAG, createTable + "");
                }
            }
            // When views or view names are null, the early return also skips addColumn but keeps
            // the tables created above.
            if (sqliteUtilImpl.getCreateViews() == null) {
                Logger.e(TAG, "getCreateViews() == null");
                db.setTransactionSuccessful();
                return;
            }
            List<String> initCreateViews = sqliteUtilImpl.getCreateViews();
            if (sqliteUtilImpl.getViewNames() == null) {
                Logger.e(TAG, "getViewNames() == null");
                db.setTransactionSuccessful();
                return;
            }
            // Views are paired with getViewNames() by index, like tables, but are never skipped.
            // Each is dropped if present and created again, so edited view SQL takes effect on
            // every run without a version change.
            for (int i = 0; i < initCreateViews.size(); i++) {
                String viewName = sqliteUtilImpl.getViewNames().get(i);
                String ddl = initCreateViews.get(i);
                // CREATE VIEW fails on a view that already exists, so the drop must come first.
                db.execSQL("Drop View If Exists " + viewName);
                db.execSQL(ddl);
                Logger.d(TAG, ddl + "");
            }
            // Runs only after every table exists and inside the same transaction, so a failing
            // ALTER TABLE also rolls back the tables and views created above.
            addColumn(db);

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            // SQLiteOpenHelper calls onCreate and onUpgrade inside its own transaction, so
            // inTransaction() is still true there and the helper's connection stays open. Only the
            // direct call from initDatabase closes the connection. The next getSQLiteDatabase call
            // then opens a new one, because db is closed.
            if (!db.inTransaction()) {
                db.close();
            }
        }
    }

    /**
     * 给表创建新的字段
     * getTablesColumns() 每项为 {表名, 字段名}
     * getAlterTables() 为对应的添加字段语句
     */
    private synchronized void addColumn(SQLiteDatabase db) {
        // Entry i of getTablesColumns() is {table, column}, and entry i of getAlterTables() is the
        // statement that adds that column, e.g. {"user", "age"} with "ALTER TABLE user ADD COLUMN
        // age INTEGER". The statement runs only when columnIsExist finds no match. ALTER TABLE
        // rewrites the CREATE text in sqlite_master, so a later run sees the column and skips it.
        if (sqliteUtilImpl.getTablesColumns() == null) {
            Logger.e(TAG, "getTablesColumns() == null");
            return;
        }
        String[][] tablesColumnsInfo = sqliteUtilImpl.getTablesColumns();
        if (sqliteUtilImpl.getAlterTables() == null) {
            Logger.e(TAG, "getAlterTables() == null");
            return;
        }
        List<String> alterTableStatements = sqliteUtilImpl.getAlterTables();
        // The loop is bounded by the pair array. A shorter statement list throws
        // IndexOutOfBoundsException, which reaches the catch in createTablesBySql and rolls back
        // the whole setup.
        for (int i = 0; i < tablesColumnsInfo.length; i++) {
            String[] tableAndColumn = tablesColumnsInfo[i];
            String tableName = tableAndColumn[0];
            String columnName = tableAndColumn[1];
            if (!columnIsExist(db, tableName, columnName)) {
                db.execSQL(alterTableStatements.get(i));
                Logger.d(TAG, tableName + " add field " + columnName);
            }
        }
    }

    /* -----<|ORM Methods|>---------------------------------------------------------------------------*/

    /**
     * 根据实体创建表
     */
    public synchronized void createTablesByClazz(List<Class<?>> classList) {
        // A null or empty list only logs. Each class is handled on its own, so a table that
        // already exists does not stop the classes after it.
        if (classList == null || classList.size() <= 0) {
            Logger.e(TAG, "getCreateTablesByClazz() == null");
            return;
        }
        for (Class t : classList) {
            createTableByClazz(t);
        }
    }

    /**
     * 根据实体创建表
     */
    public synchronized <T> void createTableByClazz(Class<T> clazz) {
        //获取表名
        String tableName = "";
        // Without @Table, or with an empty name, nothing is created.
        if (clazz.isAnnotationPresent(Table.class)) {
            Table table = clazz.getAnnotation(Table.class);
            tableName = table.name();
        }
        if ("".equals(tableName)) {
            Logger.e(TAG, "Database table name cannot be empty.");
            return;
        }
        // An existing table is left exactly as it is. Fields added to the class later get no new
        // column here; only the addColumn lists add columns.
        db = getSQLiteDatabase();
        //表是否已存在
        boolean exist = tableIsExist(db, tableName);
        if (exist) {
            Logger.i(TAG, "Database table-->" + tableName + " Already exist.");
            return;
        }
        //获取字段
        List<Field> list = joinFields(clazz.getDeclaredFields(), clazz.getSuperclass().getDeclaredFields());
        if (list.size() <= 0) {
            Logger.e(TAG, "Create a database table column name does not exist, please create.");
            return;
        }
        //拼造SQL建表语句
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE ");
        sql.append(tableName);
        sql.append(" (");
        //循环主键
        for (Field field : list) {
            if (!field.isAnnotationPresent(Key.class)) {
                continue;
            }
            Key key = field.getAnnotation(Key.class);
            // A long key left to the database must be an INTEGER column: SQLite numbers only that.
            boolean longAutoincrement = key.isAutoincrement() && (field.getType() == long.class || field.getType() == Long.class);
            // An explicit Key type wins; otherwise a long or Long autoincrement key gets INTEGER
            // and every other key gets the mapped type. Example: a Long id with isAutoincrement
            // true and no type yields "id INTEGER primary key autoincrement". The same field with
            // isAutoincrement false yields "id BIGINT primary key".
            String type = key.type().equals("") ? (longAutoincrement ? "INTEGER" : getColumnType(field.getType())) : key.type();
            sql.append(key.name() + " " + type);
            // An int key always gets autoincrement, whatever isAutoincrement says. An Integer, long
            // or Long key gets it only when isAutoincrement is true. Any other key is a plain
            // primary key.
            if ((field.isAnnotationPresent(Key.class) && field.getType() == int.class) || (field.getType() == Integer.class && key.isAutoincrement()) || longAutoincrement) {
                sql.append(" primary key autoincrement");
            } else if (field.isAnnotationPresent(Key.class)) {
                sql.append(" primary key");
            }
            sql.append(", ");
        }
        //循环其他字段
        for (Field field : list) {
            if (!field.isAnnotationPresent(Column.class)) {
                continue;
            }
            Column column = field.getAnnotation(Column.class);
            String type = column.type().equals("") ? getColumnType(field.getType()) : column.type();
            sql.append(column.name() + " " + type);
            if (column.length() != 0) {
                sql.append("(" + column.length() + ")");
            }
            sql.append(", ");
        }
        //去标点
        sql.delete(sql.length() - 2, sql.length() - 1).append(")");
        Logger.d(TAG, "crate table [" + tableName + "]: " + sql.toString());
        db = getSQLiteDatabase();
        // The connection is not closed after the CREATE, so it stays open for the next call, such
        // as the next class in createTablesByClazz.
        db.execSQL(sql.toString());
    }

    /**
     * 根据实体删除表
     */
    public synchronized void dropTablesByClazz(List<Class<?>> classList) {
        // A null or empty list only logs; otherwise each class is dropped in list order.
        if (classList == null || classList.size() <= 0) {
            Logger.e(TAG, "getDropTablesByClazz() == null");
            return;
        }
        for (Class t : classList) {
            dropTableByClazz(t);
        }
    }

    /**
     * 根据实体删除表
     */
    public synchronized <T> void dropTableByClazz(Class<T> clazz) {
        // With no @Table the name stays "", tableIsExist finds nothing, and no statement runs.
        // Neither connection opened here is closed by this method.
        String tableName = "";
        if (clazz.isAnnotationPresent(Table.class)) {
            Table table = clazz.getAnnotation(Table.class);
            tableName = table.name();
        }
        //表是否存在
        if (tableIsExist(getSQLiteDatabase(), tableName)) {
            StringBuilder sql = new StringBuilder();
            sql.append("DROP TABLE IF EXISTS ").append(tableName);
            Logger.d(TAG, "dropTable[" + tableName + "]:" + sql.toString());
            db = getSQLiteDatabase();
            db.execSQL(sql.toString());
        }
    }

    /**
     * Returns the rows mapped onto new instances of clazz. On any failure the exception is logged
     * and the caller gets an empty list, the same result as a query with no rows.
     */
    public synchronized <T> List<T> findAllBySql(Class<T> clazz, String sql) {
        Logger.d(TAG, "[findAllBySql]: " + sql);
        List<T> list = new ArrayList<T>();
        Cursor cursor = null;
        try {
            db = getSQLiteDatabase();
            cursor = db.rawQuery(sql, null);
            // Result columns are matched to fields by annotation name. Columns with no matching
            // field are ignored, and fields with no matching column keep their constructed value.
            list = getListFromCursor(clazz, cursor);
        } catch (Exception e) {
            Logger.e(TAG, "findAllBySql", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return list;
    }

    public synchronized <T> List<T> findAll(Class<T> clazz) {
        List<T> list = new ArrayList<T>();
        // Without @Table the statement stays "select * from ", rawQuery throws, and the catch
        // yields the empty list.
        String sql = "select * from ";
        Cursor cursor = null;
        try {
            if (clazz.isAnnotationPresent(Table.class)) {
                Table table = clazz.getAnnotation(Table.class);
                sql = "select * from " + table.name();
            }
            db = getSQLiteDatabase();
            cursor = db.rawQuery(sql, null);
            list = getListFromCursor(clazz, cursor);
        } catch (Exception e) {
            Logger.e(TAG, "findAll", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return list;
    }

    /**
     * Neither the cursor nor the connection is closed here. The caller owns the cursor and
     * receives null if the query threw. clazz only supplies the table name.
     */
    public synchronized <T> Cursor findAllCursor(Class<T> clazz) {
        String sql = "select * from ";
        Cursor cursor = null;
        try {
            if (clazz.isAnnotationPresent(Table.class)) {
                Table table = clazz.getAnnotation(Table.class);
                sql = "select * from " + table.name();
            }
            db = getSQLiteDatabase();
            cursor = db.rawQuery(sql, null);
        } catch (Exception e) {
            Logger.e(TAG, "findAllCursor", e);
        }
        return cursor;
    }

    /**
     * clazz is not read; the SQL alone decides the result. As with findAllCursor, closing the
     * cursor is the caller's job.
     */
    public synchronized <T> Cursor findAllCursorBySql(Class<T> clazz, String sql) {
        Logger.d(TAG, "[findAllCursorBySql]: " + sql);
        Cursor cursor = null;
        try {
            db = getSQLiteDatabase();
            cursor = db.rawQuery(sql, null);
        } catch (Exception e) {
            Logger.e(TAG, "findAllCursorBySql", e);
        }
        return cursor;
    }

    /**
     * Each row becomes one string: the values of the mapped fields, in joinFields order, joined
     * with commas.
     */
    public synchronized <T> List<String> findAllListStringBySql(Class<T> clazz, String sql) {
        Logger.d(TAG, "[findAllListStringBySql]: " + sql);
        List<String> list = new ArrayList<String>();
        Cursor cursor = null;
        try {
            db = getSQLiteDatabase();
            cursor = db.rawQuery(sql, null);
            list = getListStringFromCursor(clazz, cursor);
        } catch (Exception e) {
            Logger.e(TAG, "findAllListStringBySql", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return list;
    }

    public synchronized <T> List<String> findAllListString(Class<T> clazz) {
        List<String> list = new ArrayList<String>();
        String sql = "select * from ";
        Cursor cursor = null;
        try {
            if (clazz.isAnnotationPresent(Table.class)) {
                Table table = clazz.getAnnotation(Table.class);
                sql = "select * from " + table.name();
            }
            db = getSQLiteDatabase();
            cursor = db.rawQuery(sql, null);
            list = getListStringFromCursor(clazz, cursor);
        } catch (Exception e) {
            Logger.e(TAG, "findAllListString", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return list;
    }

    public synchronized <T> long findTableRowCount(Class<T> clazz) {
        String sql = "select count(*) from ";
        long count = 0;
        Cursor cursor = null;
        try {
            if (clazz.isAnnotationPresent(Table.class)) {
                Table table = clazz.getAnnotation(Table.class);
                sql = "select count(*) from " + table.name();
            }
            db = getSQLiteDatabase();
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getLong(0);
            }
        } catch (Exception e) {
            Logger.e(TAG, "findTableRowCount", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return count;
    }

    /**
     * The caller's SQL must put the wanted number in the first column of the first row. A failure
     * and an empty result both return 0.
     */
    public synchronized long findTableRowCount(String sql) {
        long count = 0;
        Cursor cursor = null;
        try {
            db = getSQLiteDatabase();
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getLong(0);
            }
        } catch (Exception e) {
            Logger.e(TAG, "findTableRowCount", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return count;
    }

    /**
     * Same reading as findTableRowCount(String): the first column of the first row as a long, or 0
     * on failure or when there are no rows.
     */
    public synchronized long findTableRowSum(String sql) {
        long count = 0;
        Cursor cursor = null;
        try {
            db = getSQLiteDatabase();
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getLong(0);
            }
        } catch (Exception e) {
            Logger.e(TAG, "findTableRowCount", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return count;
    }

    /**
     * Reads the first cell of the first row as a long, as findTableRowSum does. For "select
     * max(id) from user" it returns the largest id, or 0 if the query fails.
     */
    public synchronized long findTableMaxColumnValue(String sql) {
        long count = 0;
        Cursor cursor = null;
        try {
            db = getSQLiteDatabase();
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getLong(0);
            }
        } catch (Exception e) {
            Logger.e(TAG, "findTableMaxColumnValue", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return count;
    }

    public synchronized <T> String insertTransaction(Class<T> clazz, List<T> list) {
        try {
            String tableName = "";
            db = getSQLiteDatabase();
            db.beginTransaction();
            if (clazz.isAnnotationPresent(Table.class)) {
                Table table = clazz.getAnnotation(Table.class);
                tableName = table.name();

                for (T t : list) {
                    try {
                        Logger.d(TAG, "[insertTransaction]: inset into " + tableName + " " + t.toString());
                        ContentValues values = new ContentValues();
                        // In "create" mode an autoincrement key is left out, so SQLite assigns it.
                        setContentValues(clazz, t, values, "create");
                        // SQLiteDatabase.insert reports a failed row by returning -1 rather than
                        // throwing. Such a row is skipped without notice and the loop goes on.
                        db.insert(tableName, null, values);
                    } catch (Exception e) {
                        Logger.e(TAG, "insertTransaction", e);
                        return "";
                    }
                }
            }
            db.setTransactionSuccessful();
            return "SUCCEED";
        } catch (Exception e) {
            Logger.e(TAG, "insertTransaction : ", e);
            return "";
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public synchronized <T> long insert(Class<T> clazz, T t) {
        long insert_num = 0;
        try {
            String tableName = "";
            if (clazz.isAnnotationPresent(Table.class)) {
                Table table = clazz.getAnnotation(Table.class);
                tableName = table.name();
                Logger.d(TAG, "[insert]: inset into " + tableName + " " + t.toString());
                ContentValues values = new ContentValues();
                setContentValues(clazz, t, values, "create");
                db = getSQLiteDatabase();
                insert_num = db.insert(tableName, null, values);
            }
        } catch (Exception e) {
            Logger.e(TAG, "insert", e);
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return insert_num;
    }

    /**
     * Runs one statement as given, outside any transaction; a failure is only logged.
     */
    public synchronized void insert(String sql) {
        try {
            Logger.d(TAG, "" + sql);
            db = getSQLiteDatabase();
            db.execSQL(sql);
        } catch (Exception e) {
            Logger.e(TAG, "insert", e);
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Returns "SUCCEED" only after every statement has run and the transaction has been marked
     * successful.
     */
    public synchronized String insertTransaction(List<String> sqlList) {
        try {
            db = getSQLiteDatabase();
            db.beginTransaction();
            // The inner catch logs the first failing statement and returns "", so the statements
            // before it roll back; the ones after it are not run.
            try {
                for (String sql : sqlList) {
                    db.execSQL(sql);
                }
            } catch (Exception e) {
                Logger.e(TAG, "insertTransaction", e);
                return "";
            }
            db.setTransactionSuccessful();
            return "SUCCEED";
        } catch (Exception e) {
            Logger.e(TAG, "insertTransaction : ", e);
            return "";
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    public synchronized <T> void deleteByClazz(Class<T> clazz) {
        String tableName = "";
        if (clazz.isAnnotationPresent(Table.class)) {
            Table table = clazz.getAnnotation(Table.class);
            tableName = table.name();
        }
        try {
            db = getSQLiteDatabase();
            db.delete(tableName, null, null);
            Logger.d(TAG, "[delete]: delelte from " + tableName);
        } catch (Exception e) {
            Logger.e(TAG, "deleteByClazz", e);
        } finally {
            db.close();
        }
    }

    public synchronized void deleteByClazzs(List<Class<?>> clazzs) {
        if (clazzs != null && clazzs.size() > 0) {
            try {
                db = getSQLiteDatabase();
                for (Class t : clazzs) {
                    String tableName = "";
                    if (t.isAnnotationPresent(Table.class)) {
                        Table table = (Table) t.getAnnotation(Table.class);
                        tableName = table.name();
                        Logger.d(TAG, "[delete]: delelte from " + tableName);
                        db.delete(tableName, null, null);
                    }
                }

            } catch (Exception e) {
                Logger.e(TAG, "deleteByClazzs", e);
            } finally {
                db.close();
            }
        }
    }

    /**
     * The key column is the first Key field in joinFields order. The id is bound, not inserted
     * into the text: id 7 with key "id" runs delete with "id = ?" and {"7"}, and the log shows "id
     * = 7". With no Key field the clause is " = ?", the delete fails, and the error is only
     * logged.
     */
    public synchronized <T> void deleteById(Class<T> clazz, int id) {
        String tableName = "";
        String keyName = "";
        if (clazz.isAnnotationPresent(Table.class)) {
            Table table = clazz.getAnnotation(Table.class);
            tableName = table.name();
        }
        List<Field> list = joinFields(clazz.getDeclaredFields(), clazz.getSuperclass().getDeclaredFields());
        for (Field field : list) {
            if (!field.isAnnotationPresent(Key.class)) {
                continue;
            }
            keyName = field.getAnnotation(Key.class).name();
            break;
        }
        try {
            String whereClause = keyName + " = ?";
            String[] whereArgs = new String[]{Integer.toString(id)};
            db = getSQLiteDatabase();
            db.delete(tableName, whereClause, whereArgs);
            Logger.d(TAG, "[delete]: delelte from " + tableName + " where " + whereClause.replace("?", String.valueOf(id)));
        } catch (Exception e) {
            Logger.e(TAG, "deleteById", e);
        } finally {
            db.close();
        }
    }

    /**
     * Same as the int overload, with the string bound as given.
     */
    public synchronized <T> void deleteById(Class<T> clazz, String id) {
        String tableName = "";
        String keyName = "";
        if (clazz.isAnnotationPresent(Table.class)) {
            Table table = clazz.getAnnotation(Table.class);
            tableName = table.name();
        }
        List<Field> list = joinFields(clazz.getDeclaredFields(), clazz.getSuperclass().getDeclaredFields());
        for (Field field : list) {
            if (!field.isAnnotationPresent(Key.class)) {
                continue;
            }
            keyName = field.getAnnotation(Key.class).name();
            break;
        }
        try {
            String whereClause = keyName + " = ?";
            String[] whereArgs = new String[]{id};
            db = getSQLiteDatabase();
            db.delete(tableName, whereClause, whereArgs);
            Logger.d(TAG, "[delete]: delelte from " + tableName + " where " + whereClause.replace("?", String.valueOf(id)));
        } catch (Exception e) {
            Logger.e(TAG, "deleteById", e);
        } finally {
            db.close();
        }
    }

    /**
     * One caller-built statement, no transaction. The log line is written only after it succeeds,
     * and a failure is only logged.
     */
    public synchronized void deleteBySql(String sql) {
        try {
            db = getSQLiteDatabase();
            db.execSQL(sql);
            Logger.d(TAG, "[delete]: " + sql);
        } catch (Exception e) {
            Logger.e(TAG, "deleteBySql", e);
        } finally {
            db.close();
        }
    }

    /**
     * All statements commit together or not at all: an exception skips setTransactionSuccessful,
     * so endTransaction rolls back every earlier one. The method returns nothing, so the caller
     * cannot tell which outcome happened.
     */
    public synchronized void deleteBySqls(List<String> sqls) {
        try {
            db = getSQLiteDatabase();
            db.beginTransaction();
            for (String sql : sqls) {
                db.execSQL(sql);
                Logger.d(TAG, "[deleteBySqls]: " + sql);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.e(TAG, "deleteBySqls", e);
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * Writes every non-null field except the key and matches the row by key value. Example: id 5,
     * name "a" and note null give values {id: "5", name: "a"}. The key is then removed, so the
     * call becomes SET name = 'a' WHERE id = '5'. Null fields are never written, so this cannot
     * set a column to NULL.
     */
    public synchronized <T> void update(Class<T> clazz, T t) {
        try {
            String tableName = "";
            String keyName = "";
            if (clazz.isAnnotationPresent(Table.class)) {
                Table table = clazz.getAnnotation(Table.class);
                tableName = table.name();
            }
            List<Field> list = joinFields(clazz.getDeclaredFields(), clazz.getSuperclass().getDeclaredFields());
            for (Field field : list) {
                if (!field.isAnnotationPresent(Key.class)) {
                    continue;
                }
                keyName = field.getAnnotation(Key.class).name();
                break;
            }
            ContentValues values = new ContentValues();
            // "update" mode keeps even autoincrement keys, which is what lets the key value be
            // read back from values below.
            setContentValues(clazz, t, values, "update");
            // A missing or empty key value logs a stack trace and skips the write.
            if (values.get(keyName) == null || "".equals(values.get(keyName).toString())) {
                Logger.e(TAG, "update keyvalue is null or \"\"", new Exception());
                return;
            }
            String keyValue = values.get(keyName).toString();
            String whereClause = keyName + " = ?";
            // Removing the key keeps it out of the SET list, so the key column itself is never
            // changed.
            values.remove(keyName);
            Logger.d(TAG, "[update]: update " + tableName + " where " + whereClause.replace("?", String.valueOf(keyValue)));
            String[] whereArgs = new String[]{keyValue};
            db = getSQLiteDatabase();
            db.update(tableName, values, whereClause, whereArgs);
        } catch (Exception e) {
            Logger.e(TAG, "update", e);
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * One caller-built statement, no transaction; a failure is only logged.
     */
    public synchronized void update(String sql) {
        try {
            Logger.d(TAG, "[update]: " + sql);
            db = getSQLiteDatabase();
            db.execSQL(sql);
        } catch (Exception e) {
            Logger.e(TAG, "update", e);
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public synchronized String updateTransaction(List<String> sqlList) {
        try {
            db = getSQLiteDatabase();
            db.beginTransaction();
            // Same as insertTransaction(List): a failure stops the loop, rolls back earlier
            // statements and returns "".
            try {
                for (String sql : sqlList) {
                    db.execSQL(sql);
                }
            } catch (Exception e) {
                Logger.e(TAG, "updateTransaction", e);
                return "";
            }
            db.setTransactionSuccessful();
            return "SUCCEED";
        } catch (Exception e) {
            Logger.e(TAG, "updateTransaction : ", e);
            return "";
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * With null bindArgs the statement runs as is; otherwise each element fills one ? placeholder,
     * in order.
     */
    public synchronized void execSql(String sql, Object[] bindArgs) {
        Logger.d(TAG, "[execSql]: " + sql);
        try {
            db = getSQLiteDatabase();
            if (bindArgs == null) {
                db.execSQL(sql);
            } else {
                db.execSQL(sql, bindArgs);
            }
        } catch (Exception e) {
            Logger.e(TAG, "execSql", e);
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }


    /**
     * All or nothing, like updateTransaction, but each statement is logged before it runs and one
     * catch covers the whole method.
     */
    public synchronized String execSqlTransaction(List<String> sqlList) {
        try {
            db = getSQLiteDatabase();
            db.beginTransaction();
            for (String sql : sqlList) {
                Logger.d(TAG, "[execSqlTransaction]: " + sql);
                db.execSQL(sql);
            }
            db.setTransactionSuccessful();
            return "SUCCEED";
        } catch (Exception e) {
            Logger.e(TAG, "execSqlTransaction : ", e);
            return "";
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /* -----<|Private Methods|>---------------------------------------------------------------------------*/

    /**
     * 游标对象集合转换
     */
    private <T> List<T> getListFromCursor(Class<T> clazz, Cursor cursor) throws IllegalAccessException, InstantiationException {
        // Builds one object per row with the class's no-argument constructor. Fields are found by
        // annotation name and filled by the branch that matches their declared type. A boolean is
        // true only for the text "true" in any case, which matches the "true"/"false" strings
        // setContentValues stores. A field whose type has no branch keeps its constructed value.
        List<Field> list = joinFields(clazz.getDeclaredFields(), clazz.getSuperclass().getDeclaredFields());
        List<T> ts = new ArrayList<T>();
        while (cursor.moveToNext()) {
            T t = clazz.newInstance();
            for (Field field : list) {
                String columnName = "";
                if (field.isAnnotationPresent(Key.class)) {
                    columnName = field.getAnnotation(Key.class).name();
                } else if (field.isAnnotationPresent(Column.class)) {
                    columnName = field.getAnnotation(Column.class).name();
                }
                // Lets private fields be written through reflection.
                field.setAccessible(true);
                Class<?> fieldType = field.getType();
                // -1 means the result has no such column, e.g. a query that selects only some
                // columns, and the field is left untouched.
                final int index = cursor.getColumnIndex(columnName);
                if (index < 0) {
                    continue;
                }
                if (int.class == fieldType || Integer.class == fieldType) {
                    field.set(t, cursor.getInt(index));
                } else if (String.class == fieldType) {
                    field.set(t, cursor.getString(index));
                } else if (long.class == fieldType || Long.class == fieldType) {
                    field.set(t, cursor.getLong(index));
                } else if (float.class == fieldType || Float.class == fieldType) {
                    field.set(t, cursor.getFloat(index));
                } else if (short.class == fieldType || Short.class == fieldType) {
                    field.set(t, cursor.getShort(index));
                } else if (double.class == fieldType || Double.class == fieldType) {
                    field.set(t, cursor.getDouble(index));
                } else if (Blob.class == fieldType) {
                    field.set(t, cursor.getBlob(index));
                } else if (Boolean.class == fieldType || boolean.class == fieldType) {
                    String value = cursor.getString(index);
                    if ("true".equalsIgnoreCase(value)) {
                        field.set(t, true);
                    } else {
                        field.set(t, false);
                    }
                } else if (char.class == fieldType) {
                    String value = cursor.getString(index);
                    if (value != null && value.length() > 0) {
                        field.set(t, Character.valueOf(value.charAt(0)));
                    }
                }
            }
            ts.add(t);
        }
        return ts;
    }

    /**
     * 游标对象集合转换
     */
    private <T> List<String> getListStringFromCursor(Class<T> clazz, Cursor cursor) throws IllegalAccessException, InstantiationException {
        // Builds one comma-joined string per row from the same field list and type branches as
        // getListFromCursor. Example: id 5, name "bob" and active "true" give "5,bob,true". A NULL
        // text column is appended as the word null by StringBuffer.
        List<String> ts = new ArrayList<String>();
        List<Field> list = joinFields(clazz.getDeclaredFields(), clazz.getSuperclass().getDeclaredFields());
        while (cursor.moveToNext()) {
            T t = clazz.newInstance();
            StringBuffer sb = new StringBuffer();
            // split becomes empty only at the last field, so no comma follows the final value when
            // that field is in the result.
            String split = ",";
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    split = "";
                }
                Field field = list.get(i);
                String columnName = "";
                if (field.isAnnotationPresent(Key.class)) {
                    columnName = field.getAnnotation(Key.class).name();
                } else if (field.isAnnotationPresent(Column.class)) {
                    columnName = field.getAnnotation(Column.class).name();
                }
                field.setAccessible(true);
                Class<?> fieldType = field.getType();
                final int index = cursor.getColumnIndex(columnName);
                if (index < 0) {
                    continue;
                }
                if (int.class == fieldType || Integer.class == fieldType) {
                    sb.append(cursor.getInt(index));
                    sb.append(split);
                } else if (String.class == fieldType) {
                    sb.append(cursor.getString(index));
                    sb.append(split);
                } else if (long.class == fieldType || Long.class == fieldType) {
                    sb.append(cursor.getLong(index));
                    sb.append(split);
                } else if (float.class == fieldType || Float.class == fieldType) {
                    sb.append(cursor.getFloat(index));
                    sb.append(split);
                } else if (short.class == fieldType || Short.class == fieldType) {
                    sb.append(cursor.getShort(index));
                    sb.append(split);
                } else if (double.class == fieldType || Double.class == fieldType) {
                    sb.append(cursor.getDouble(index));
                    sb.append(split);
                } else if (Blob.class == fieldType) {
                    sb.append(cursor.getBlob(index));
                    sb.append(split);
                } else if (Boolean.class == fieldType || boolean.class == fieldType) {
                    String value = cursor.getString(index);
                    if ("true".equalsIgnoreCase(value)) {
                        field.set(t, true);
                        sb.append("true");
                        sb.append(split);
                    } else {
                        sb.append("false");
                        sb.append(split);
                    }
                } else if (char.class == fieldType) {
                    String value = cursor.getString(index);
                    if (value != null && value.length() > 0) {
                        field.set(t, Character.valueOf(value.charAt(0)));
                        sb.append(value.charAt(0));
                        sb.append(split);
                    }
                }
            }
            ts.add(sb.toString());
        }
        return ts;
    }

    /**
     * 将实体字段值放入ContentValues
     */
    private void setContentValues(Class<?> clazz, Object t, ContentValues values, String mode) throws IllegalAccessException {
        // Every value is stored as its toString() text, and SQLite's column affinity turns "5"
        // into 5 in a numeric column. Null fields are left out in both modes. Example: an Integer
        // key "id" with isAutoincrement true holding 3, plus a name "a", gives {name: "a"} in
        // "create" mode and {id: "3", name: "a"} in any other mode.
        List<Field> list = joinFields(clazz.getDeclaredFields(), clazz.getSuperclass().getDeclaredFields());
        for (Field field : list) {
            boolean isAutoincrement = false;
            String columnName = "";
            if (field.isAnnotationPresent(Key.class)) {
                Key key = field.getAnnotation(Key.class);
                columnName = key.name();
                // Only numeric key types count as autoincrement here. An int key with
                // isAutoincrement false is still declared autoincrement by createTableByClazz but
                // is written here, so its field value becomes the row id.
                isAutoincrement = key.isAutoincrement() && (field.getType() == int.class || field.getType() == long.class || field.getType() == Integer.class || field.getType() == Long.class);
            } else if (field.isAnnotationPresent(Column.class)) {
                columnName = field.getAnnotation(Column.class).name();
            }
            field.setAccessible(true);
            Object value = field.get(t);
            if (value != null) {
                if ("create".equals(mode)) {
                    if (!isAutoincrement) {
                        values.put(columnName, value.toString());
                    }
                } else {
                    values.put(columnName, value.toString());
                }
            }
        }
    }

    /**
     * 实体对象字段集合转换并排序
     */
    private List<Field> joinFields(Field[] declaredFields, Field[] superClassFields) {
        // Fields are keyed by column name in a LinkedHashMap: own Key fields first, then own
        // Column fields, then superclass Column fields whose name is not yet taken. The subclass
        // therefore wins on a name clash. Superclass Key fields and anything above the direct
        // superclass are not read, and unannotated fields never enter the list.
        Map<String, Field> map = new LinkedHashMap<String, Field>();
        for (Field field : declaredFields) {
            if (!field.isAnnotationPresent(Key.class)) {
                continue;
            }
            Key key = field.getAnnotation(Key.class);
            map.put(key.name(), field);
        }
        for (Field field : declaredFields) {
            if (!field.isAnnotationPresent(Column.class)) {
                continue;
            }
            Column column = field.getAnnotation(Column.class);
            map.put(column.name(), field);
        }
        for (Field field : superClassFields) {
            if (!field.isAnnotationPresent(Column.class)) {
                continue;
            }
            Column column = field.getAnnotation(Column.class);
            if (!map.containsKey(column.name())) {
                map.put(column.name(), field);
            }
        }

        List<Field> list = new ArrayList<Field>();
        for (String key : map.keySet()) {
            Field field = map.get(key);
            if (field.isAnnotationPresent(Key.class)) {
                // Each Key field is inserted at index 0, putting keys before columns; with two
                // keys a then b, the list starts b, a.
                list.add(0, field);
            } else {
                list.add(field);
            }
        }
        return list;
    }

    /**
     * 根据Class字段数据类型得到SQL数据类型
     */
    private String getColumnType(Class<?> fieldType) {
        // Types with no branch, such as boolean or char, fall back to TEXT, which holds the
        // "true"/"false" and one-letter strings the read side expects. short maps to INT and long
        // to BIGINT.
        String value = "";
        if (String.class == fieldType) {
            value = "TEXT";
        } else if (int.class == fieldType || Integer.class == fieldType) {
            value = "INTEGER";
        } else if (long.class == fieldType || Long.class == fieldType) {
            value = "BIGINT";
        } else if (float.class == fieldType || Float.class == fieldType) {
            value = "FLOAT";
        } else if (short.class == fieldType || Short.class == fieldType) {
            value = "INT";
        } else if (double.class == fieldType || Double.class == fieldType) {
            value = "DOUBLE";
        } else if (Blob.class == fieldType) {
            value = "BLOB";
        } else {
            value = "TEXT";
        }
        return value;
    }

    /**
     * 检查表是否存在
     *
     * @param db
     * @param table_nama
     * @return ture/flase
     */
    public synchronized boolean tableIsExist(SQLiteDatabase db, String table_nama) {
        // Looks for an exact name among the sqlite_master rows of type 'table'. Any exception is
        // logged and answered with false. The connection passed in is not closed.
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) AS c FROM sqlite_master WHERE type ='table' AND name ='" + table_nama + "' ", null);
            if (cursor != null && cursor.moveToNext()) {
                count = cursor.getInt(0);
                if (count > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "tableIsExist", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * 检查视图是否存在
     *
     * @param db
     * @param view_nama
     * @return ture/flase
     */
    public synchronized boolean viewIsExist(SQLiteDatabase db, String view_nama) {
        // Same check as tableIsExist, but for rows of type 'view'.
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = db.rawQuery("SELECT COUNT(*) AS c FROM sqlite_master WHERE type ='view' AND name ='" + view_nama + "' ", null);
            if (cursor != null && cursor.moveToNext()) {
                count = cursor.getInt(0);
                if (count > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "viewIsExist", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * 检查表中的字段是否存在
     *
     * @param db
     * @param table_nama,column_name
     * @return ture/flase
     */
    private synchronized boolean columnIsExist(SQLiteDatabase db, String table_nama, String column_name) {
        // Matches the column name anywhere in the stored CREATE text of the named object, and
        // SQLite's LIKE ignores ASCII case. Example: column "age" counts as present in "CREATE
        // TABLE user (page TEXT)" because "page" contains it. Any exception yields false.
        Cursor cursor = null;
        int count = 0;
        column_name = "%" + column_name + "%";
        try {
            cursor = db.rawQuery("SELECT COUNT(*) AS c FROM sqlite_master WHERE name ='" + table_nama + "' AND sql LIKE '" + column_name + "' ", null);
            if (cursor != null && cursor.moveToNext()) {
                count = cursor.getInt(0);
                if (count > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "columnIsExist", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }
}
