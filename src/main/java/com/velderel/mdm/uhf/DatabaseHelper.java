/*
 * Keeps a running record of RFID inventory counts in SQLite through SqliteDatabaseManager. The
 * constructor creates the table from the rfidCountTable class. insertOneInventory adds one row per
 * call, stamped with the current local time. The range sum and range delete pick rows whose date
 * text falls between two bounds, with both ends included.
 */
package com.velderel.mdm.uhf;

import android.content.Context;

import com.velderel.mdm.SqliteUtilImpl;
import com.velderel.mdm.uhf.table.rfidCountTable;
import com.velderel.sqlite.SqliteDatabaseManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DatabaseHelper {
    private final Context mContext;
    private SqliteDatabaseManager db;
    
    public DatabaseHelper(Context context) {
        mContext=context;
        db=new SqliteDatabaseManager(new SqliteUtilImpl(context));
        db.createTableByClazz(rfidCountTable.class);
    }

    public void insertOneInventory(int num) {
        if (db != null) {
            // This pattern sorts as text in time order, and the BETWEEN queries below depend on
            // that, so bounds passed to them must use the same pattern.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = format.format(new Date());

            rfidCountTable table = new rfidCountTable();
            table.setIcount(num);
            table.setDate(date);
            db.insert(rfidCountTable.class, table);
        }
    }

    public int getCardCountByDate(String startTime, String endTime) {
        // Stays -1 only when there is no database manager.
        int totalCount = -1;
        if (db != null) {
            String sql = "select sum(icount) from UHF_rfidCountTable "
                    + " where date between '" + escapeSql(startTime) + "' and '"
                    + escapeSql(endTime) + "'";
            totalCount = (int) db.findTableRowSum(sql);
        }
        return totalCount;
    }

    public void deleteAll() {
        if (db != null) {
            String sql="delete from UHF_rfidCountTable";
            db.deleteBySql(sql);
        }
    }

    public void delete(String startTime, String endTime) {
        if (db != null) {
            // Uses the same inclusive text range as getCardCountByDate, so equal bounds sum and
            // delete the same rows.
            String sql="delete from UHF_rfidCountTable where date between '" + escapeSql(startTime) + "' and '" + escapeSql(endTime) + "'";
            db.deleteBySql(sql);
        }
    }

    // Doubles single quotes so a value cannot leave its SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
