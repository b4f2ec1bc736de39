/*
 * Declares the reader service's operations as a Binder interface; Stub supplies the descriptor and
 * local lookup, and a concrete service must subclass it and implement every call. Because
 * asInterface returns only an object living in the same process, the declared methods run as
 * direct Java calls rather than parcelled transactions.
 */
package com.velderel.uhf;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.velderel.uhf.tech.IUhf6BCallback;
import com.velderel.uhf.tech.IUhfCallback;

/**
 * Binder interface of the UHF reader service; UhfAdapter looks the service up by name and wraps it
 * in a UhfManager.
 */
public interface IUhfAdapter extends IInterface {
    /**
     * Stub registers itself under DESCRIPTOR in its constructor so that queryLocalInterface on the
     * same binder finds it.
     */
    abstract class Stub extends Binder implements IUhfAdapter {
        private static final String DESCRIPTOR = "com.velderel.uhf.IUhfAdapter";

        public Stub() {
            // attachInterface is what lets asInterface succeed for this object.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the service object registered in this process under DESCRIPTOR, or null. A
         * binder from another process is not wrapped: the reader service's transaction codes are
         * its own.
         */
        public static IUhfAdapter asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check turns both a null lookup and an object of another type into
            // null.
            return iin instanceof IUhfAdapter ? (IUhfAdapter) iin : null;
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder.
            return this;
        }
    }

    /**
     * Every method declares RemoteException as Binder calls do, even though asInterface yields
     * only local objects.
     */
    boolean open() throws RemoteException;

    void close() throws RemoteException;

    void reset() throws RemoteException;

    void enable(boolean enable) throws RemoteException;

    int getStatus() throws RemoteException;

    String getStatusDescribe() throws RemoteException;

    int query() throws RemoteException;

    int setQuery(int q) throws RemoteException;

    int setFrequency(byte freq) throws RemoteException;

    int setChannel(byte ch) throws RemoteException;

    int getChannel() throws RemoteException;

    int setAutoFrequencyHopping(byte mode) throws RemoteException;

    int getTransmissionPower() throws RemoteException;

    int setTransmissionPower(int power) throws RemoteException;

    int setContinuousCarrier(byte mode) throws RemoteException;

    int getParameter(byte[] value) throws RemoteException;

    int setParameter(byte tari, byte lfData, int miller) throws RemoteException;

    int scanJammer(byte[] value) throws RemoteException;

    int testRssi(byte[] value) throws RemoteException;

    int setIOParameter(byte ionum, byte inout, byte iddata, byte[] ioreturn) throws RemoteException;

    /**
     * inventory_6B, inventory_6C, multiInventory_6C and readTID_6C return void and take a callback
     * object, the only channel they declare for results.
     */
    void inventory_6B(IUhf6BCallback callback) throws RemoteException;

    int read_6B(byte[] uid, int pswdLen, int startAddr, byte[] buffer, int bufferOffset, int len) throws RemoteException;

    int write_6B(byte[] uid, int pswdLen, int startAddr, byte[] buffer, int bufferOffset, int len) throws RemoteException;

    int lock_6B(byte[] uid, int startAddr, int len, byte[] pswd) throws RemoteException;

    int queryLock_6B(byte[] uid, int startAddr, int len, byte[] lockFlag) throws RemoteException;

    String getVersion() throws RemoteException;

    String getErrorDescription(int error) throws RemoteException;

    int read_6C(byte[] accessPassword, int accessPasswordLen, byte[] epc, byte mb, int startAddr, int len, byte[] data, int dataOffset, int dataLen) throws RemoteException;

    int writeEx_6C(byte[] accessPassword, int accessPasswordLen, byte[] epc, byte mb, int startAddr, int len, byte[] data, int dataOffset, int dataLen) throws RemoteException;

    int writeNoSelect_6C(byte[] accessPassword, int accessPasswordLen, byte[] epc, byte mb, int startAddr, int len, byte[] data, int dataOffset, int dataLen) throws RemoteException;

    int write_6C(byte[] accessPassword, int accessPasswordLen, byte[] epc, byte mb, int startAddr, int dLen, byte[] data) throws RemoteException;

    void inventory_6C(IUhfCallback callback) throws RemoteException;

    void multiInventory_6C(IUhfCallback callback, int qValue) throws RemoteException;

    int stopMultiInventory_6C() throws RemoteException;

    void readTID_6C(IUhfCallback callback, int qValue) throws RemoteException;

    int select_6C(byte target, int action, byte memBank, byte startAddr, byte[] mask) throws RemoteException;

    int setSelect_6C(byte selectAddr) throws RemoteException;

    int getLockPayLoad_6C(byte mask, byte action) throws RemoteException;

    int kill_6C(byte[] accessPassword, int accessPasswordLen, byte[] epc) throws RemoteException;

    int lock_6C(byte[] accessPassword, int accessPasswordLen, byte[] epc, int lockPayLoad) throws RemoteException;

    int readDriver(byte[] recv, int offset, int len) throws RemoteException;

    int writeDriver(byte[] cmd, int offset, int len) throws RemoteException;
}
