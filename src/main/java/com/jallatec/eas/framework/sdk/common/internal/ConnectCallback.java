/*
 * Receives binder transactions from the remote framework service and turns them into calls on the
 * IConnectCallback methods, which subclasses implement. Each transaction code reads its arguments
 * from the parcel in the order the sender wrote them, then writes an empty exception header so the
 * caller sees success.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub that receives connect and disconnect notifications
 * from the remote EAS framework service.
 *
 */

abstract class ConnectCallback extends Binder implements IConnectCallback {

    /**
     * Both sides must use this same interface token, because enforceInterface rejects a parcel
     * that carries a different one.
     */
    static final String DESCRIPTOR = "com.jallatec.eas.framework.sdk.IConnectCallback";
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
                onConnected(data.readString());
                reply.writeNoException();
                return true;
            case TRANSACTION_onDisconnected:
                data.enforceInterface(DESCRIPTOR);
                // The reason string is read before the int code; swapping the reads would misread
                // the parcel.
                onDisconnected(data.readString(), data.readInt());
                reply.writeNoException();
                return true;
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
