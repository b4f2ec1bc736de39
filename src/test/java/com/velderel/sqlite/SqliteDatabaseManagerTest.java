/*
 * Checks SqliteDatabaseManager on Robolectric's SQLite. Tables built from annotated classes
 * (rfidCountTable and the nested Read) take inserts with keys numbered by the database and read
 * back in insert order. insertTransaction applies all of its statements or none of them. A
 * database defined only by a custom SqliteUtilImpl's name, table list and CREATE statements
 * accepts writes.
 */
package com.velderel.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velderel.mdm.SqliteUtilImpl;
import com.velderel.mdm.uhf.table.rfidCountTable;
import com.velderel.sqlite.annotation.Column;
import com.velderel.sqlite.annotation.Key;
import com.velderel.sqlite.annotation.Table;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqliteDatabaseManagerTest {
    @Test
    public void rowsStoredFromAnnotatedClassReadBack() {
        SqliteDatabaseManager db = new SqliteDatabaseManager(new SqliteUtilImpl(RuntimeEnvironment.getApplication()));
        db.createTableByClazz(rfidCountTable.class);
        rfidCountTable first = new rfidCountTable();
        first.setIcount(3);
        first.setDate("2024-05-01 10:00:00");
        rfidCountTable second = new rfidCountTable();
        second.setIcount(7);
        second.setDate("2024-05-02 11:30:00");

        // The autoincrement key is left to the database, so both rows get their own id.
        assertEquals(1, db.insert(rfidCountTable.class, first));
        assertEquals(2, db.insert(rfidCountTable.class, second));

        List<rfidCountTable> rows = db.findAll(rfidCountTable.class);
        assertEquals(2, rows.size());
        assertEquals(3, rows.get(0).getIcount());
        assertEquals("2024-05-01 10:00:00", rows.get(0).getDate());
        assertEquals(7, rows.get(1).getIcount());
        // findTableRowSum runs the raw query and returns its single value, here 3 + 7 = 10. The
        // table name carries a UHF_ prefix that the class name lacks.
        assertEquals(10, db.findTableRowSum("select sum(icount) from UHF_rfidCountTable"));

        // A list with a failing statement is refused whole.
        String failing = db.insertTransaction(Arrays.asList("INSERT INTO UHF_rfidCountTable (icount,date) VALUES (5,'2024-05-03 09:00:00')",
                "INSERT INTO missing VALUES (1)"));
        // A failed transaction returns an empty string. The sum staying at 10 instead of 15 shows
        // that the first INSERT of 5 was rolled back with it.
        assertTrue(failing.isEmpty());
        assertEquals(10, db.findTableRowSum("select sum(icount) from UHF_rfidCountTable"));
    }

    @Table(name = "reads")
    public static class Read {
        @Key(name = "id", isAutoincrement = true)
        private long id;
        @Column(name = "epc")
        private String epc = "E200";
    }

    @Test
    public void longAutoincrementKeyIsNumberedByTheDatabase() {
        SqliteDatabaseManager db = new SqliteDatabaseManager(new SqliteUtilImpl(RuntimeEnvironment.getApplication()));
        db.createTableByClazz(Read.class);
        db.insert(Read.class, new Read());
        db.insert(Read.class, new Read());
        List<Read> rows = db.findAll(Read.class);
        // Both objects were inserted with id left at 0, so the 1 and 2 read back were assigned by
        // the database.
        assertEquals(1, rows.get(0).id);
        assertEquals(2, rows.get(1).id);
    }

    @Test
    public void databaseCreatedFromSqlWithoutViewsKeepsItsTables() {
        // The anonymous subclass overrides only the database name, the table list and the create
        // statements, giving a database with the single table counts.
        SqliteUtilImpl config = new SqliteUtilImpl(RuntimeEnvironment.getApplication()) {
            @Override
            public String getDataBaseName() {
                return "sql.db";
            }

            @Override
            public List<String> getTableNames() {
                return Arrays.asList("counts");
            }

            @Override
            public List<String> getCreateTables() {
                return Arrays.asList("CREATE TABLE counts (icount INTEGER)");
            }
        };
        SqliteDatabaseManager db = new SqliteDatabaseManager(config);
        // A successful transaction returns the string SUCCEED, unlike the empty string of a failed
        // one.
        assertEquals("SUCCEED", db.insertTransaction(Arrays.asList("INSERT INTO counts VALUES (4)")));
        assertEquals(4, db.findTableRowSum("select sum(icount) from counts"));
    }
}
