/*
 * Wraps one SQLite database opened from a path. exec runs statements and reports success as a
 * boolean; execForResult turns query rows into a list of column-to-string maps. All exceptions are
 * logged and swallowed, so callers only see false or a short or empty list.
 */
package ru.soldalia.mobile;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class SQLiteProvider
{
    private static final String TAG = "SQLiteProvider";
    private String _dataBasePathName;
    private SQLiteDatabase _dataBase = null;

    /**
     * If opening fails, _dataBase stays null. Every later exec then returns false and every
     * execForResult returns an empty list.
     */
    public SQLiteProvider(String dataBasePathName, Context context)
    {
        try
        {
            _dataBase = context.openOrCreateDatabase(dataBasePathName, Context.MODE_PRIVATE, null);
            _dataBasePathName = dataBasePathName;
        }
        catch(Exception e)
        {
            Log.e(TAG, e.getMessage());
        }
    }

    public boolean exec(String request)
    {
        boolean ok;
        try
        {
            _dataBase.execSQL(request);
            ok = true;
        }
        catch(Exception e)
        {
            Log.e(TAG, e.getMessage());
            ok = false;
        }
        return ok;
    }

    /**
     * selectionArgs are the names of the columns to read, not SQL bind values; the query runs with
     * no bind arguments. Columns {"value"} and one row give a list with one map {"value": "3"}. An
     * empty result leaves the cursor after the last row, so the list is empty. An error part-way
     * through returns the rows read so far, and the cursor is always closed.
     */
    public DataMapList execForResult(String request, String[] selectionArgs)
    {
        DataMapList dataList = new DataMapList();
        Cursor cursor = null;
        try
        {
            cursor = _dataBase.rawQuery( request, null );
            cursor.moveToFirst();
            while (!cursor.isAfterLast())
            {
                DataMap data = new DataMap();
                for (String selectionArg : selectionArgs)
                {
                    data.put(selectionArg, cursor.getString(cursor.getColumnIndex(selectionArg)));
                }
                dataList.add( data );
                cursor.moveToNext();
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, e.getMessage());
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
        return dataList;
    }
}
