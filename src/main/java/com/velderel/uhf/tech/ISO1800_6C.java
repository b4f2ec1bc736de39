/*
 * Wraps a UHF adapter for ISO 18000-6C tag work: inventory, select, read, write, lock, kill and
 * raw driver I/O. Each method passes its arguments unchanged to the adapter. If the remote call
 * throws RemoteException, the method logs it under TAG and returns a fallback: "" for getVersion,
 * "unknow" for getErrorDescription, -1 for the int methods and nothing for the callback methods.
 * Inventory and TID results are not returned; they arrive later through the IUhfCallback that is
 * passed in.
 */
package com.velderel.uhf.tech;

import android.os.RemoteException;
import android.util.Log;

import com.velderel.uhf.IUhfAdapter;

public class ISO1800_6C {
    String TAG = "ISO1800_6C";
    /**
     * Assigned once in the constructor after a null check, so every method can call it directly.
     */
    private IUhfAdapter mAdapter;

    public ISO1800_6C(IUhfAdapter mAdapter) {
        if (mAdapter == null) throw new IllegalArgumentException("context not associated with any application (using a mock context?)");
        this.mAdapter = mAdapter;
    }
    /**
     * @return 版本号
     */
    public String getVersion(){
        try {
            return mAdapter.getVersion();
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in getVersion",e);
        }
        // Reached only after a RemoteException, so an empty string is what a caller sees when the
        // remote service cannot be reached.
        return "";
    }

    /**
     * 获取错误描述
     */
    public String getErrorDescription(int error){
        try {
            return mAdapter.getErrorDescription(error);
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in getErrorDescription",e);
        }
        // This text is returned only when the remote call fails, not for an error code the adapter
        // does not know; decoding codes is left entirely to the adapter.
        return "unknow";
    }
    /**
     * 读数据
     * @param accessPassword  访问密码
     * @param accessPasswordLen  访问密码长度
     * @param EPC  EPC号码
     * @param mb   标签区域
     * @param startAddr   开始地址
     * @param Len  长度
     * @param Data  接收数据
     * @param DataOffset  返回数据偏移
     * @param dataLen 数据长度
     */
    public int read(byte[] accessPassword, int accessPasswordLen, byte[] EPC, byte mb, int startAddr, int Len, byte[] Data, int DataOffset, int dataLen){
        try {
            return mAdapter.read_6C(accessPassword, accessPasswordLen, EPC, mb, startAddr, Len, Data, DataOffset, dataLen);
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in read",e);
        }
        // -1 here means only that the remote call failed, and any other value is returned from
        // read_6C unchanged.
        return -1;
    }
    /**
     * 盘点
     * @param callback 获取回调
     */
    public void inventory(IUhfCallback callback) {
        try {
            mAdapter.inventory_6C(callback);
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in inventory",e);
        }
    }
    /**
     * 盘点
     * @param callback 获取回调
     */
    public void multiInventory(IUhfCallback callback,int qValue) {
        try {
             // qValue is passed through as given, with no range check on this side.
             mAdapter.multiInventory_6C(callback, qValue);
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in MultiInventory",e);
        }
    }
    /**
     * 停止盘点
     */
    public int stopMultiInventory() {
        try {
            // As in the other int methods, -1 stands for a failed remote call, not a result from
            // the adapter.
            return mAdapter.stopMultiInventory_6C();
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in stopMultiInventory",e);
        }
        return -1;
    }
    /**
     * 根据标签选择
     */
    public int select(byte target, int action, byte memBank, byte startAddr, byte[] mask) {
        try {
            return mAdapter.select_6C(target, action, memBank, startAddr, mask);
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in select",e);
        }
        return -1;
    }
    /**
     * 获取锁标签的数值
     */
    public int getLockPayLoad(byte mask, byte action){
        try {
            // Because -1 is also the failure result, a caller should check for it before passing
            // the value to lock as LockPayLoad.
            return mAdapter.getLockPayLoad_6C(mask,action);
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in getLockPayLoad",e);
        }
        return -1;
    }
    /**
     * 销毁标签
     */
    public int kill(byte[] accessPassword, int accessPasswordLen, byte[] EPC){
        try {
            return mAdapter.kill_6C(accessPassword, accessPasswordLen, EPC);
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in kill",e);
        }
        return -1;
    }
    /**
     * 锁标签
     */
    public int lock(byte[] accessPassword, int accessPasswordLen, byte[] EPC, int LockPayLoad){
        try {
            return mAdapter.lock_6C(accessPassword, accessPasswordLen, EPC, LockPayLoad);
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in lock",e);
        }
        return -1;
    }

    /**
     * 获取TID号
     * @param callback 获取回调
     */
    public void readTID(IUhfCallback callback,int qValue) {
        try {
            // Like multiInventory, this takes a callback and qValue and returns nothing, so on a
            // RemoteException the caller gets neither results nor an error.
            mAdapter.readTID_6C(callback, qValue);
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in inventory",e);
        }
    }

    /**
     * 设置盘点EPC还是TID
     */
    public int setSelect(byte selectAddr) {
        try {
            return mAdapter.setSelect_6C(selectAddr);
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in setSelect",e);
        }
        return -1;
    }
    /**
     * 根据标签写
     */
    public int write(byte[] accessPassword, int accessPasswordLen, byte[] EPC, byte mb, int startAddr, int dLen, byte[] Data){
        try {
            // Unlike writeEx, this passes the whole Data array with only dLen, while writeEx adds
            // DataOffset and a separate dataLen so a slice of a larger buffer can be written.
            return mAdapter.write_6C(accessPassword, accessPasswordLen, EPC, mb, startAddr, dLen, Data);
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in write",e);
        }
        return -1;
    }

    /**
     * 根据标签写
     * @param accessPassword 访问密码
     * @param accessPasswordLen 访问密码长度
     * @param EPC EPC
     * @param mb 写的Bank
     * @param startAddr 写的起始地址
     * @param Len 长度
     * @param Data 数据
     * @param DataOffset 数据偏移量
     * @param dataLen 数据长度
     */
    public int writeEx(byte[] accessPassword, int accessPasswordLen, byte[] EPC, byte mb, int startAddr, int Len, byte[] Data, int DataOffset, int dataLen){
        try {
            return mAdapter.writeEx_6C(accessPassword, accessPasswordLen, EPC, mb, startAddr, Len, Data, DataOffset, dataLen);
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in writeEx",e);
        }
        return -1;
    }

    /**
     * 直接读取驱动
     * @param recv 接收
     * @param offset 偏移
     * @param Len 长度
     */
    public int readDriver(byte[] recv, int offset, int Len){
        try {
            // Skips tag-level commands: recv, offset and Len go to the adapter as given, with no
            // bounds check against the array here.
            return mAdapter.readDriver(recv, offset, Len);
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in readDriver",e);
        }
        return -1;
    }

    /**
     * 直接写入驱动
     * @param cmd 写入
     * @param offset 偏移
     * @param Len 长度
     */
    public int writeDriver(byte[] cmd, int offset, int Len){
        try {
            // Sends raw bytes from cmd starting at offset, with the same lack of bounds checking
            // as readDriver.
            return mAdapter.writeDriver(cmd, offset, Len);
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in writeDriver",e);
        }
        return -1;
    }

    /**
     * 无需Select写入
     */
    public int writeNoSelect(byte[] accessPassword, int accessPasswordLen, byte[] EPC, byte mb, int startAddr, int Len, byte[] Data, int DataOffset, int dataLen){
        try {
            // Takes the same parameters as writeEx but routes to writeNoSelect_6C instead.
            return mAdapter.writeNoSelect_6C(accessPassword, accessPasswordLen, EPC, mb, startAddr, Len, Data, DataOffset, dataLen);
        } catch (RemoteException e) {
            Log.e(TAG,"RemoteException in writeNoSelect",e);
        }
        return -1;
    }

}
