/*
 * Binder contract for three calls. Stub runs on the service side: it checks the interface token,
 * unmarshals each call's argument and dispatches to the abstract methods. Proxy runs on the
 * caller's side: it marshals arguments in the same order and transacts synchronously, rethrowing
 * any exception the remote side reports. asInterface chooses between the in-process object and a
 * Proxy.
 */
package ru.soldalia.mobile;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Binder interface of the library update service; STMobile binds it by this interface's name.
 */
public interface IUpdate extends android.os.IInterface {
    void registerCallback(IUpdateCallback callback) throws RemoteException;

    void checkUpdate(Bundle parameters) throws RemoteException;

    void update() throws RemoteException;

    abstract class Stub extends android.os.Binder implements ru.soldalia.mobile.IUpdate {
        /**
         * Proxy writes this token first on every call, and Stub checks it before reading; a
         * mismatch makes enforceInterface throw SecurityException.
         */
        private static final java.lang.String DESCRIPTOR = "ru.soldalia.mobile.IUpdate";

        /**
         * Both Stub and Proxy use these codes. FIRST_CALL_TRANSACTION is 1, so the three calls are
         * 1, 2 and 3; changing one side alone would dispatch to the wrong method.
         */
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_checkUpdate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_update = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface finds
            // it when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ru.soldalia.mobile.IUpdate asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the Stub itself is returned and calls are plain Java calls with
            // no parceling.
            if (iin instanceof ru.soldalia.mobile.IUpdate) {
                return (ru.soldalia.mobile.IUpdate) iin;
            }
            return new Proxy(obj);
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers with the descriptor and returns at once, without enforcing the token
                    // or writing writeNoException.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerCallback:
                    data.enforceInterface(DESCRIPTOR);
                    this.registerCallback(IUpdateCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_checkUpdate:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the flag Proxy.checkUpdate writes: 0 means the Bundle was null,
                    // anything else means a Bundle follows.
                    this.checkUpdate(0 != data.readInt() ? Bundle.CREATOR.createFromParcel(data) : null);
                    break;
                case TRANSACTION_update:
                    data.enforceInterface(DESCRIPTOR);
                    this.update();
                    break;
                default:
                    // Codes other than these go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
            // Written only when the method returns normally; Proxy's readException then returns
            // without throwing.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IUpdate {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public void registerCallback(IUpdateCallback callback) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                // The token must come first because Stub enforces it before reading any argument.
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_registerCallback, data);
            }

            public void checkUpdate(Bundle parameters) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                // The 1 or 0 flag before the Bundle lets Stub rebuild a null argument as null.
                if (parameters != null) {
                    data.writeInt(1);
                    parameters.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(TRANSACTION_checkUpdate, data);
            }

            public void update() throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(TRANSACTION_update, data);
            }

            /**
             * Flags 0 make transact wait for the reply. readException rethrows an exception
             * written by the remote side. finally recycles both parcels on success or failure, so
             * callers must not touch data after handing it here.
             */
            private void call(int code, android.os.Parcel data) throws RemoteException {
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
