/*
 * Defines the callback binder that the emergency search service uses to reach its listeners. The
 * service holds Proxies to them and calls handleEmergencySearchUpdate when a new answer arrives,
 * and getCode travels over the same channel. A listener extends the Stub; asInterface returns it
 * directly in the same process and wraps any other binder in a Proxy. Each call is a blocking
 * transaction whose reply starts with the no-exception marker, which is read before any return
 * value.
 */
package com.callador.momentum.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Listener of the emergency search service (as aidl would generate it from
 * interface EmergencySearchListener { void handleEmergencySearchUpdate(); int getCode(); }).
 */
public interface EmergencySearchListener extends IInterface {

    /** The search has a new answer. */
    void handleEmergencySearchUpdate() throws RemoteException;

    /** Identifies the listener to the service. */
    int getCode() throws RemoteException;

    abstract class Stub extends Binder implements EmergencySearchListener {
        private static final String DESCRIPTOR = "com.callador.momentum.service.EmergencySearchListener";
        static final int TRANSACTION_handleEmergencySearchUpdate = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getCode = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Lets queryLocalInterface in this process return this object instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static EmergencySearchListener asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof EmergencySearchListener) return (EmergencySearchListener) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the framework's descriptor query.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_handleEmergencySearchUpdate) {
                // Rejects a caller whose interface token differs, before the method runs.
                data.enforceInterface(DESCRIPTOR);
                handleEmergencySearchUpdate();
                reply.writeNoException();
                return true;
            }
            if (code == TRANSACTION_getCode) {
                data.enforceInterface(DESCRIPTOR);
                int result = getCode();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            // Any other code falls to Binder, which returns false for codes it does not know.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements EmergencySearchListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void handleEmergencySearchUpdate() throws RemoteException {
                transact(TRANSACTION_handleEmergencySearchUpdate);
            }

            @Override
            public int getCode() throws RemoteException {
                return transact(TRANSACTION_getCode);
            }

            private int transact(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 waits for the listener to finish, and a listener whose process is
                    // gone makes this throw.
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    // The update returns nothing, so 0 is returned and ignored; both parcels can
                    // be recycled in finally because the int has already been read.
                    return code == TRANSACTION_getCode ? reply.readInt() : 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
