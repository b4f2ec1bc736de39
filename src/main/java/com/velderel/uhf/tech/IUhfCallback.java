/*
 * Defines a Binder callback with two methods, doInventory and doTIDAndEPC, each carrying a list of
 * strings. Stub receives calls and dispatches them by transaction code, and Proxy sends them to a
 * binder in another process. asInterface returns the local object when one is registered under
 * DESCRIPTOR, and a Proxy otherwise. The Proxy and onTransact must agree on which code maps to
 * which method.
 */
package com.velderel.uhf.tech;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IUhfCallback extends IInterface {
    abstract class Stub extends Binder implements IUhfCallback{
        /**
         * Each request carries this string through writeInterfaceToken, and enforceInterface
         * rejects any request that carries a different value.
         */
        private static final String DESCRIPTOR = "com.velderel.uhf.tech.IUhfCallback";
        public Stub(){
            this.attachInterface(this,DESCRIPTOR);
        }
        public static IUhfCallback asInterface(IBinder obj)
        {
            if ((obj==null)) {
                return null;
            }
            // A result only comes back for a binder on which attachInterface was called with this
            // descriptor, that is a Stub in this process, while a remote binder yields null and
            // gets wrapped in a Proxy.
            IInterface iin = (IInterface)obj.queryLocalInterface(DESCRIPTOR);
            if (((iin!=null)&&(iin instanceof IUhfCallback))) {
                return ((IUhfCallback)iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }
        /**
         * Codes follow declaration order, with doInventory at FIRST_CALL_TRANSACTION + 0 and
         * doTIDAndEPC at + 1, so adding or reordering methods changes the numbers that both sides
         * rely on.
         */
        static final int TRANSACTION_doInventory = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_doTIDAndEPC = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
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
                    // Reads back what writeStringList wrote, so a null list sent by the Proxy
                    // arrives here as null.
                    _arg0 = data.createStringArrayList();
                    this.doInventory(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Follows the same steps as doInventory and differs only in the code matched and
                // the method called.
                case TRANSACTION_doTIDAndEPC:
                {
                    data.enforceInterface(DESCRIPTOR);
                    List<String> _arg0;
                    _arg0 = data.createStringArrayList();
                    this.doTIDAndEPC(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Unknown codes fall through to Binder.onTransact, which returns false for any
                    // code it does not handle.
                    return super.onTransact(code, data, reply, flags);
            }
        }
        private static class Proxy implements IUhfCallback
        {
            private IBinder mRemote;
            Proxy(IBinder remote)
            {
                mRemote = remote;
            }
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
                    mRemote.transact(TRANSACTION_doInventory, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void doTIDAndEPC(List<String> arg0) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(arg0);
                    // Blocking two-way call, because flags is 0, and readException rethrows any
                    // exception that the receiver reported.
                    mRemote.transact(TRANSACTION_doTIDAndEPC, _data, _reply, 0);
                    _reply.readException();
                }
                finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
    void doInventory(List<String> EPCList) throws RemoteException;
    void doTIDAndEPC(List<String> EPCList) throws RemoteException;
}
