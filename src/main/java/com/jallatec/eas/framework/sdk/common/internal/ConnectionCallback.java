/*
 * Binder stub like the connect callback, but with its own interface token, and its connect
 * notification also carries a binder object from the remote side. Incoming transaction codes 1 and
 * 2 are unpacked into onConnected and onDisconnected calls on IConnectionCallback, and interface
 * queries answer with the token.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * This class is used to monitor whether the OpenApi service is valid and used for Openapi to detect client disconnects.
 * Or communication exceptions occur
 *
 * @hide
 */
abstract class ConnectionCallback extends Binder implements IConnectionCallback {
    static final String DESCRIPTOR = "com.jallatec.sdk.openapi.RemoteConnectionCallback";
    static final int TRANSACTION_onConnected = 1;
    static final int TRANSACTION_onDisconnected = 2;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case TRANSACTION_onConnected:
                data.enforceInterface(DESCRIPTOR);
                // The string must be read before the binder, because a parcel is read in the same
                // order it was written.
                onConnected(data.readString(), data.readStrongBinder());
                reply.writeNoException();
                return true;
            case TRANSACTION_onDisconnected:
                data.enforceInterface(DESCRIPTOR);
                onDisconnected(data.readString(), data.readInt());
                reply.writeNoException();
                return true;
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            default:
                // Codes not handled here fall through to Binder's default handling, which returns
                // false for codes it does not recognise.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
