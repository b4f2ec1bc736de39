/*
 * Defines a Binder callback with one method, doInventory, which carries a list of strings. Stub is
 * the receiving side and Proxy the sending side. asInterface returns the Stub itself when the
 * binder is local to this process, and otherwise wraps it in a Proxy. The Proxy packs the list
 * into a Parcel under TRANSACTION_doInventory, and Stub.onTransact unpacks it and calls
 * doInventory.
 */
package com.velderel.uhf.tech;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IUhf6BCallback extends IInterface {
    abstract class Stub extends Binder implements IUhf6BCallback{
        /**
         * Written at the head of every request and checked by enforceInterface when a request
         * arrives, so both sides must use exactly this string.
         */
        private static final String DESCRIPTOR = "com.velderel.uhf.tech.IUhf6BCallback";
        public Stub(){
            // Registering here makes queryLocalInterface on this binder return this object, which
            // is how asInterface skips creating a Proxy within one process.
            this.attachInterface(this,DESCRIPTOR);
        }
        public static IUhf6BCallback asInterface(IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IUhf6BCallback))) {
                return ((IUhf6BCallback)iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }
        static final int TRANSACTION_doInventory = (IBinder.FIRST_CALL_TRANSACTION + 0);
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_doInventory:
                {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> _arg0;
                    _arg0 = data.createStringArrayList();
                    this.doInventory(_arg0);
                    // Reached only if doInventory returns normally, so the sender's readException
                    // reports success only then.
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IUhf6BCallback
        {
            private IBinder mRemote;
            Proxy(IBinder remote)
            {
                mRemote = remote;
            }
            @Override
            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
            @Override
            public void doInventory(List<String> arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(arg0);
                    // With flags 0 this is a blocking two-way call, and readException then
                    // rethrows any exception that the receiving side wrote into the reply.
                    mRemote.transact(TRANSACTION_doInventory, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    // Parcels come from a pool, so both are recycled in finally even when transact
                    // or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
    void doInventory(List<String> EPCList) throws RemoteException;
}
