/*
 * Defines a cross-process callback for update progress with three one-way calls: started, progress
 * and finished. Each carries a version string, and the last two also carry an optional Bundle.
 * Stub is the receiving side: onTransact decodes each incoming Parcel and calls the matching
 * method on the subclass. Proxy is the sending side: it writes the same fields in the same order
 * and sends them with FLAG_ONEWAY, so callers do not wait for the receiver. Default is an
 * implementation that does nothing.
 */
package ru.soldalia.mobile;

import android.os.Bundle;
import android.os.RemoteException;

public interface IUpdateCallback extends android.os.IInterface {
    void started(java.lang.String version) throws RemoteException;

    /**
     * progress and finished can receive a null Bundle when the sender passed none.
     */
    void progress(java.lang.String version, Bundle data) throws RemoteException;

    void finished(java.lang.String version, Bundle data) throws RemoteException;

    abstract class Stub extends android.os.Binder implements ru.soldalia.mobile.IUpdateCallback {
        private static final java.lang.String DESCRIPTOR = "ru.soldalia.mobile.IUpdateCallback";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, so
            // asInterface skips the proxy when caller and callee share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ru.soldalia.mobile.IUpdateCallback interface,
         * generating a proxy if needed.
         */
        public static ru.soldalia.mobile.IUpdateCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder from the same process returns the Stub itself; otherwise calls go through a
            // Proxy that packs them into Parcels.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ru.soldalia.mobile.IUpdateCallback))) {
                return ((ru.soldalia.mobile.IUpdateCallback) iin);
            }
            return new ru.soldalia.mobile.IUpdateCallback.Stub.Proxy(obj);
        }

        /**
         * Only the first non-null implementation is kept; later calls return false and leave it
         * unchanged.
         */
        public static boolean setDefaultImpl(ru.soldalia.mobile.IUpdateCallback impl) {
            if (ru.soldalia.mobile.IUpdateCallback.Stub.Proxy.sDefaultImpl == null && impl != null) {
                ru.soldalia.mobile.IUpdateCallback.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ru.soldalia.mobile.IUpdateCallback getDefaultImpl() {
            return ru.soldalia.mobile.IUpdateCallback.Stub.Proxy.sDefaultImpl;
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers descriptor queries without checking the interface token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_started: {
                    // Rejects a Parcel whose interface token, written by the Proxy's
                    // writeInterfaceToken, does not match DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.started(_arg0);
                    return true;
                }
                case TRANSACTION_progress: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    Bundle _arg1;
                    // The Proxy writes 1 before a Bundle and 0 for null, so this flag decides
                    // whether a Bundle follows.
                    if ((0 != data.readInt())) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.progress(_arg0, _arg1);
                    return true;
                }
                case TRANSACTION_finished: {
                    data.enforceInterface(descriptor);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    Bundle _arg1;
                    if ((0 != data.readInt())) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.finished(_arg0, _arg1);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IUpdateCallback {
            /**
             * Shared fallback used when transact reports failure; it is set only through
             * setDefaultImpl.
             */
            public static ru.soldalia.mobile.IUpdateCallback sDefaultImpl;
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void started(java.lang.String version) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(version);
                    // One-way call: no reply Parcel is passed, and the call returns without
                    // waiting for the receiver.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_started, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    // When transact returns false and a default implementation is set, the call
                    // goes to that local object instead.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().started(version);
                        return;
                    }
                } finally {
                    // Recycling returns the Parcel to the pool on both the normal and the
                    // exception path.
                    _data.recycle();
                }
            }

            public void progress(java.lang.String version, Bundle data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(version);
                    // Must mirror the flag read in Stub.onTransact; changing the order of fields
                    // breaks decoding on the other side.
                    if ((data != null)) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(ru.soldalia.mobile.IUpdateCallback.Stub.TRANSACTION_progress, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().progress(version, data);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }

            public void finished(java.lang.String version, Bundle data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(version);
                    if ((data != null)) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(ru.soldalia.mobile.IUpdateCallback.Stub.TRANSACTION_finished, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().finished(version, data);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION and must be identical on both ends;
         * reordering them sends calls to the wrong method.
         */
        static final int TRANSACTION_started = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_progress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_finished = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    /**
     * All three callbacks ignore their arguments, and asBinder returns null.
     */
    class Default implements ru.soldalia.mobile.IUpdateCallback {
        public void started(java.lang.String version) throws android.os.RemoteException {
        }

        public void progress(java.lang.String version, Bundle data) throws android.os.RemoteException {
        }

        public void finished(java.lang.String version, Bundle data) throws android.os.RemoteException {
        }

        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
