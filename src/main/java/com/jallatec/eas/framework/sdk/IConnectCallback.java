/*
 * Binder interface with two calls, onConnected and onDisconnected, for reporting a device's
 * connection changes across processes. Stub is the receiving side: it unpacks each transaction by
 * code and calls the method a subclass implements. Proxy is the sending side that asInterface
 * hands out for a remote binder. It writes the interface token and arguments into a Parcel, waits
 * for the reply and rethrows any remote exception, so both sides must agree on codes and argument
 * order.
 */
package com.jallatec.eas.framework.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IConnectCallback extends IInterface {
    void onConnected(String deviceId) throws RemoteException;

    void onDisconnected(String deviceId, int reason) throws RemoteException;

    public static abstract class Stub extends Binder implements IConnectCallback {
        private static final String DESCRIPTOR = "com.jallatec.eas.framework.sdk.IConnectCallback";
        static final int TRANSACTION_onConnected = 1;
        static final int TRANSACTION_onDisconnected = 2;

        public Stub() {
            // Registers this object under DESCRIPTOR so queryLocalInterface in the same process
            // finds it.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IConnectCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // A binder from this process yields the Stub itself and skips parcelling; any
                // other binder is wrapped in a new Proxy.
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof IConnectCallback ? (IConnectCallback) iin : new IConnectCallback.Stub.Proxy(obj));
            }
        }

        public static IConnectCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Can be set only once: a second call throws even with null, and a null first call returns
         * false and leaves it unset.
         */
        public static boolean setDefaultImpl(IConnectCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case TRANSACTION_onConnected:
                    // Data whose interface token differs from DESCRIPTOR is rejected with a
                    // SecurityException.
                    data.enforceInterface(descriptor);
                    this.onConnected(data.readString());
                    // Marks success so the caller's readException finds nothing to throw.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onDisconnected:
                    data.enforceInterface(descriptor);
                    // Reads the string, then the int, the same order Proxy.onDisconnected writes
                    // them.
                    this.onDisconnected(data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                // Answered with the descriptor.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                default:
                    // Other codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IConnectCallback {
            private IBinder mRemote;
            public static IConnectCallback sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IConnectCallback.Stub.DESCRIPTOR;
            }

            public void onConnected(String deviceId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IConnectCallback.Stub.DESCRIPTOR);
                    _data.writeString(deviceId);
                    // Flags 0 makes this a blocking call that waits for the reply.
                    boolean _status = this.mRemote.transact(IConnectCallback.Stub.TRANSACTION_onConnected, _data, _reply, 0);
                    // When the remote reports it did not handle the code, a set default
                    // implementation takes the call and the reply is not read.
                    if (!_status && IConnectCallback.Stub.getDefaultImpl() != null) {
                        IConnectCallback.Stub.getDefaultImpl().onConnected(deviceId);
                        return;
                    }

                    _reply.readException();
                } finally {
                    // Both parcels go back to the pool on every path, including the early return
                    // and exceptions.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            public void onDisconnected(String deviceId, int code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IConnectCallback.Stub.DESCRIPTOR);
                    _data.writeString(deviceId);
                    _data.writeInt(code);
                    boolean _status = this.mRemote.transact(IConnectCallback.Stub.TRANSACTION_onDisconnected, _data, _reply, 0);
                    if (!_status && IConnectCallback.Stub.getDefaultImpl() != null) {
                        IConnectCallback.Stub.getDefaultImpl().onDisconnected(deviceId, code);
                        return;
                    }

                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }

    /**
     * As an interface member this class is implicitly public and static; asBinder returns null
     * since no binder backs it.
     */
    class Default implements IConnectCallback {
        @Override
        public void onConnected(String deviceId) {

        }

        @Override
        public void onDisconnected(String deviceId, int code) {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
