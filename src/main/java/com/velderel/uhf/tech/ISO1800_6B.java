/*
 * Wraps a UHF adapter for ISO 18000-6B tag operations. Each method forwards its arguments
 * unchanged to the matching adapter call. If the call throws RemoteException, the method prints
 * the stack trace and returns -1, or returns nothing for inventory.
 */
package com.velderel.uhf.tech;

import android.os.RemoteException;

import com.velderel.uhf.IUhfAdapter;

public class ISO1800_6B {
    /**
     * Set only in the constructor, which rejects null, so the methods use it without checking.
     */
    private IUhfAdapter mAdapter;

    public ISO1800_6B(IUhfAdapter mAdapter) {
        if (mAdapter == null) throw new IllegalArgumentException("context not associated with any application (using a mock context?)");
        this.mAdapter = mAdapter;
    }

    /**
     * Results come back later through the callback's doInventory as a list of strings, and a
     * failed remote call here gives the caller no signal at all.
     */
    public void inventory(IUhf6BCallback callback) {
        try {
            mAdapter.inventory_6B(callback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int read(byte[] uid,int pswdLen, int startAddr, byte[] buffer, int bufferOffset,int len) {
        try {
            return mAdapter.read_6B(uid,pswdLen,startAddr,buffer,bufferOffset,len);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
    public int write(byte[] uid,int pswdLen, int startAddr, byte[] buffer, int bufferOffset,int len) {
        try {
            return mAdapter.write_6B(uid,pswdLen,startAddr,buffer,bufferOffset,len);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
    public int lock(byte[] uid, int startAddr, int len, byte[] pswd) {
        try {
            return mAdapter.lock_6B(uid,startAddr,len,pswd);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
    public int queryLock(byte[] uid, int startAddr, int len, byte[] lockFlag) {
        try {
            return mAdapter.queryLock_6B(uid,startAddr,len,lockFlag);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
