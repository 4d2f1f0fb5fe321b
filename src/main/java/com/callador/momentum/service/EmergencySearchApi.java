/*
 * Defines the binder interface through which clients drive the emergency search service and read
 * its last result. It also holds the Stub that the service extends and the Proxy that clients in
 * other processes call. A client turns the bound IBinder into an EmergencySearchApi with
 * Stub.asInterface, and each Proxy method makes a blocking transaction. Stub.onTransact checks the
 * interface token, dispatches on the transaction code, and writes the no-exception marker before
 * any return value, which is the order in which the Proxy reads the reply back. Both sides must
 * use the same five codes in the same order.
 */
package com.callador.momentum.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The emergency search service's interface (as aidl would generate it from interface
 * EmergencySearchApi { void performSearch(); void addListener(EmergencySearchListener l);
 * void removeListener(EmergencySearchListener l); int getEmergencySearchCount();
 * String getEmergencySearchResponse(); }).
 */
public interface EmergencySearchApi extends IInterface {

    void performSearch() throws RemoteException;

    void addListener(EmergencySearchListener listener) throws RemoteException;

    void removeListener(EmergencySearchListener listener) throws RemoteException;

    /** How many emergencies the last search found. */
    int getEmergencySearchCount() throws RemoteException;

    /** The last search's answer (JSON), null before the first one. */
    String getEmergencySearchResponse() throws RemoteException;

    abstract class Stub extends Binder implements EmergencySearchApi {
        private static final String DESCRIPTOR = "com.callador.momentum.service.EmergencySearchApi";
        /**
         * The five codes are consecutive from FIRST_CALL_TRANSACTION, and the range check and the
         * default branch of onTransact rely on that, so a new method needs the next code and a
         * matching case.
         */
        static final int TRANSACTION_performSearch = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_addListener = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_removeListener = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getEmergencySearchCount = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getEmergencySearchResponse = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process finds it.
            attachInterface(this, DESCRIPTOR);
        }

        public static EmergencySearchApi asInterface(IBinder obj) {
            if (obj == null) return null;
            // In the service's own process the binder is the Stub itself and is returned as it is,
            // so calls run directly without parcels; only a binder from another process is wrapped
            // in a Proxy.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof EmergencySearchApi) return (EmergencySearchApi) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the framework's descriptor query with DESCRIPTOR.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the five are left to Binder, which handles its own system codes and
            // returns false for unknown ones.
            if (code < TRANSACTION_performSearch || code > TRANSACTION_getEmergencySearchResponse) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws a SecurityException before any method runs when the caller wrote a different
            // interface token.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_performSearch:
                    performSearch();
                    reply.writeNoException();
                    break;
                case TRANSACTION_addListener:
                    // A null binder sent by the Proxy becomes a null listener here.
                    addListener(EmergencySearchListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_removeListener:
                    removeListener(EmergencySearchListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_getEmergencySearchCount:
                    int count = getEmergencySearchCount();
                    reply.writeNoException();
                    reply.writeInt(count);
                    break;
                // After the range check, only the response code is left for this branch.
                default:
                    String response = getEmergencySearchResponse();
                    reply.writeNoException();
                    reply.writeString(response);
            }
            return true;
        }

        private static class Proxy implements EmergencySearchApi {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void performSearch() throws RemoteException {
                transact(TRANSACTION_performSearch, null).recycle();
            }

            @Override
            public void addListener(EmergencySearchListener listener) throws RemoteException {
                transact(TRANSACTION_addListener, listener).recycle();
            }

            @Override
            public void removeListener(EmergencySearchListener listener) throws RemoteException {
                transact(TRANSACTION_removeListener, listener).recycle();
            }

            @Override
            public int getEmergencySearchCount() throws RemoteException {
                Parcel reply = transact(TRANSACTION_getEmergencySearchCount, null);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getEmergencySearchResponse() throws RemoteException {
                Parcel reply = transact(TRANSACTION_getEmergencySearchResponse, null);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            /** Runs the call; the caller reads and recycles the reply. */
            private Parcel transact(int code, EmergencySearchListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (code == TRANSACTION_addListener || code == TRANSACTION_removeListener) {
                        // Only the listener calls carry an argument, and a null listener travels
                        // as a null binder.
                        data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    }
                    // Flags 0 makes the call synchronous, so the caller waits for the reply.
                    remote.transact(code, data, reply, 0);
                    // Rethrows here any exception that the service side wrote into the reply.
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    // On failure the caller never receives the reply, so it is recycled here; data
                    // is recycled in every case.
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
