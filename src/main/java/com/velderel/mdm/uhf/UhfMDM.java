/*
 * Exposes RFID count reporting and UHF switching to callers. Count sums and removals pass straight
 * to a DatabaseHelper created in the constructor. start, stop and enable write 1 or 0 into system
 * settings, and enable also forwards the state to the UHF manager obtained from UhfAdapter.
 */
package com.velderel.mdm.uhf;

import android.content.Context;
import android.provider.Settings;

import com.velderel.uhf.UhfAdapter;

public class UhfMDM {
    private final Context mContext;
    DatabaseHelper helper;

    public UhfMDM(Context context) {
        mContext = context;
        helper = new DatabaseHelper(context);

    }

    public int getInventoryCount(){
        return -1;
    }

    public int getMultiInventoryCount(){
        return -1;
    }

    public int getReadCount(){
        return -1;
    }

    public int getWriteCount(){
        return -1;
    }

    public int getReadTIDCount(){
        return -1;
    }

    public int getReadTIDFunctionCount(){
        return -1;
    }

    public int getRFIDCount(String startDate, String endDate){
        return helper.getCardCountByDate(startDate,endDate);
    }

    public void removeAll(){
         helper.deleteAll();
    }

    public void remove(String startDate, String endDate){
        helper.delete(startDate,endDate);
    }

    public void start() {
        // Writing Settings.System values requires the app to be allowed to modify system settings;
        // otherwise putInt throws a SecurityException.
        Settings.System.putInt(mContext.getContentResolver(),
                "uhf_mdm_enable", 1);
    }

    public void stop() {
        Settings.System.putInt(mContext.getContentResolver(),
                "uhf_mdm_enable", 0);
    }

    public void enable(boolean enable) {
        Settings.System.putInt(mContext.getContentResolver(),
                "uhf_enable", enable ? 1 : 0);
        UhfAdapter.getUhfManager(mContext).enable(enable);
    }
}
