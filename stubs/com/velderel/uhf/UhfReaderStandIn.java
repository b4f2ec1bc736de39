// Stand-in for the UHF reader device and its system service (published as UhfAdapter.SERVICE_NAME):
// it reads the 6C tags it is given, one inventory pass at a time. While the MDM switch
// "uhf_mdm_enable" is on it records each pass's tag count in the MDM database, as the reader
// service does. Tag memory, 6B tags and radio commands are not modelled: they answer -1.
package com.velderel.uhf;

import android.content.Context;
import android.os.RemoteException;
import android.provider.Settings;

import com.velderel.mdm.uhf.DatabaseHelper;
import com.velderel.uhf.tech.IUhf6BCallback;
import com.velderel.uhf.tech.IUhfCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UhfReaderStandIn extends IUhfAdapter.Stub {
    private final Context mContext;
    private final List<String> mTags = new ArrayList<>();
    private DatabaseHelper mCounts;
    private boolean mOpen;
    private boolean mEnabled = true;
    private int mQuery;
    private int mPower = 30;
    private int mChannel;

    /** Tags are codes as the reader reports them: 2 header characters, PC, then EPC (hex). */
    public UhfReaderStandIn(Context context, String... tags) {
        mContext = context;
        setTags(tags);
    }

    /** The tags now in the reader's field; a tag given twice answers twice in a pass. */
    public synchronized void setTags(String... tags) {
        mTags.clear();
        mTags.addAll(Arrays.asList(tags));
    }

    @Override
    public synchronized boolean open() {
        mOpen = mEnabled;
        return mOpen;
    }

    @Override
    public synchronized void close() {
        mOpen = false;
    }

    @Override
    public void reset() {
    }

    @Override
    public synchronized void enable(boolean enable) {
        mEnabled = enable;
        mOpen &= enable;
    }

    @Override
    public synchronized int getStatus() {
        return mOpen ? 0 : -1;
    }

    @Override
    public synchronized String getStatusDescribe() {
        return mOpen ? "open" : "closed";
    }

    @Override
    public synchronized int query() {
        return mQuery;
    }

    @Override
    public synchronized int setQuery(int q) {
        mQuery = q;
        return 0;
    }

    @Override
    public int setFrequency(byte freq) {
        return 0;
    }

    @Override
    public synchronized int setChannel(byte ch) {
        mChannel = ch;
        return 0;
    }

    @Override
    public synchronized int getChannel() {
        return mChannel;
    }

    @Override
    public int setAutoFrequencyHopping(byte mode) {
        return 0;
    }

    @Override
    public synchronized int getTransmissionPower() {
        return mPower;
    }

    @Override
    public synchronized int setTransmissionPower(int power) {
        if (power < 18 || power > 33) {
            return -1;
        }
        mPower = power;
        return 0;
    }

    @Override
    public int setContinuousCarrier(byte mode) {
        return -1;
    }

    @Override
    public int getParameter(byte[] value) {
        return -1;
    }

    @Override
    public int setParameter(byte tari, byte lfData, int miller) {
        return -1;
    }

    @Override
    public int scanJammer(byte[] value) {
        return -1;
    }

    @Override
    public int testRssi(byte[] value) {
        return -1;
    }

    @Override
    public int setIOParameter(byte ionum, byte inout, byte iddata, byte[] ioreturn) {
        return -1;
    }

    @Override
    public void inventory_6B(IUhf6BCallback callback) {
    }

    @Override
    public int read_6B(byte[] uid, int pswdLen, int startAddr, byte[] buffer, int bufferOffset, int len) {
        return -1;
    }

    @Override
    public int write_6B(byte[] uid, int pswdLen, int startAddr, byte[] buffer, int bufferOffset, int len) {
        return -1;
    }

    @Override
    public int lock_6B(byte[] uid, int startAddr, int len, byte[] pswd) {
        return -1;
    }

    @Override
    public int queryLock_6B(byte[] uid, int startAddr, int len, byte[] lockFlag) {
        return -1;
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public String getErrorDescription(int error) {
        return "error " + error;
    }

    @Override
    public int read_6C(byte[] accessPassword, int accessPasswordLen, byte[] epc, byte mb, int startAddr, int len, byte[] data, int dataOffset, int dataLen) {
        return -1;
    }

    @Override
    public int writeEx_6C(byte[] accessPassword, int accessPasswordLen, byte[] epc, byte mb, int startAddr, int len, byte[] data, int dataOffset, int dataLen) {
        return -1;
    }

    @Override
    public int writeNoSelect_6C(byte[] accessPassword, int accessPasswordLen, byte[] epc, byte mb, int startAddr, int len, byte[] data, int dataOffset, int dataLen) {
        return -1;
    }

    @Override
    public int write_6C(byte[] accessPassword, int accessPasswordLen, byte[] epc, byte mb, int startAddr, int dLen, byte[] data) {
        return -1;
    }

    /** One pass: every tag in the field, in order, if the reader is open. */
    @Override
    public void inventory_6C(IUhfCallback callback) throws RemoteException {
        List<String> read;
        synchronized (this) {
            if (!mOpen) {
                return;
            }
            read = new ArrayList<>(mTags);
            if (Settings.System.getInt(mContext.getContentResolver(), "uhf_mdm_enable", 0) == 1) {
                if (mCounts == null) {
                    mCounts = new DatabaseHelper(mContext);
                }
                mCounts.insertOneInventory(read.size());
            }
        }
        callback.doInventory(read);
    }

    @Override
    public void multiInventory_6C(IUhfCallback callback, int qValue) throws RemoteException {
        inventory_6C(callback);
    }

    @Override
    public int stopMultiInventory_6C() {
        return 0;
    }

    @Override
    public void readTID_6C(IUhfCallback callback, int qValue) {
    }

    @Override
    public int select_6C(byte target, int action, byte memBank, byte startAddr, byte[] mask) {
        return -1;
    }

    @Override
    public int setSelect_6C(byte selectAddr) {
        return -1;
    }

    @Override
    public int getLockPayLoad_6C(byte mask, byte action) {
        return -1;
    }

    @Override
    public int kill_6C(byte[] accessPassword, int accessPasswordLen, byte[] epc) {
        return -1;
    }

    @Override
    public int lock_6C(byte[] accessPassword, int accessPasswordLen, byte[] epc, int lockPayLoad) {
        return -1;
    }

    @Override
    public int readDriver(byte[] recv, int offset, int len) {
        return -1;
    }

    @Override
    public int writeDriver(byte[] cmd, int offset, int len) {
        return -1;
    }
}
