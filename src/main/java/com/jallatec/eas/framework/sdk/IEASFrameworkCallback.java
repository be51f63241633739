/*
 * Binder interface with a single one-way call, onCall, that carries an EASFrameworkCallbackMessage
 * to another process. Proxy writes the interface token, a presence flag and the message, then
 * sends without waiting for a reply. Stub reads them back in that order and calls its subclass's
 * onCall. asInterface returns a same-process Stub directly and wraps other binders in Proxy. A
 * default implementation, set once, serves calls the remote did not handle.
 */
package com.jallatec.eas.framework.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.jallatec.sdk.openapi.msg.EASFrameworkCallbackMessage;

public interface IEASFrameworkCallback extends IInterface {
    void onCall(EASFrameworkCallbackMessage message) throws RemoteException;

    public static abstract class Stub extends Binder implements IEASFrameworkCallback {
        private static final String DESCRIPTOR = "com.jallatec.eas.framework.sdk.IEASFrameworkCallback";
        static final int TRANSACTION_onCall = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IEASFrameworkCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (IEASFrameworkCallback) (iin != null && iin instanceof IEASFrameworkCallback ? (IEASFrameworkCallback) iin : new Proxy(obj));
            }
        }

        public static IEASFrameworkCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Same once-only rule as the other stub: a second call throws, and a null argument returns
         * false.
         */
        public static boolean setDefaultImpl(IEASFrameworkCallback impl) {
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
                // Code 1 is TRANSACTION_onCall.
                case 1:
                    data.enforceInterface(descriptor);
                    EASFrameworkCallbackMessage _arg0;
                    // A leading 0 means the sender passed null; otherwise the message follows and
                    // CREATOR rebuilds it.
                    if (data.readInt() != 0) {
                        _arg0 = EASFrameworkCallbackMessage.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    this.onCall(_arg0);
                    // No reply is written, because the sender calls one-way and passes no reply
                    // parcel.
                    return true;
                // For this code the stub answers with its descriptor string.
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IEASFrameworkCallback {
            private IBinder mRemote;
            public static IEASFrameworkCallback sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return IEASFrameworkCallback.Stub.DESCRIPTOR;
            }

            public void onCall(EASFrameworkCallbackMessage message) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken(IEASFrameworkCallback.Stub.DESCRIPTOR);
                    // The 1 or 0 flag must come before the message to match the read in
                    // onTransact.
                    if (message != null) {
                        _data.writeInt(1);
                        message.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // Flag 1 makes the call one-way: transact does not wait for the remote method,
                    // so no result or remote exception comes back.
                    boolean _status = this.mRemote.transact(IEASFrameworkCallback.Stub.TRANSACTION_onCall, _data, (Parcel) null, 1);
                    if (!_status && IEASFrameworkCallback.Stub.getDefaultImpl() != null) {
                        IEASFrameworkCallback.Stub.getDefaultImpl().onCall(message);
                    }
                } finally {
                    // Only a data parcel is obtained, since no reply is expected.
                    _data.recycle();
                }

            }
        }
    }

    /**
     * Empty implementation; asBinder returns null since no binder backs it.
     */
    class Default implements IEASFrameworkCallback {
        @Override
        public void onCall(EASFrameworkCallbackMessage message) {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }

    }
}
