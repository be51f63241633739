/*
 * Specialises the base framework client for the EAS framework service. It names the intent action
 * used to start the service, wraps the bound IBinder through EASFrameworkServiceImpl.asInterface,
 * and registers a callback binder with the service. Connect and disconnect reports from the remote
 * side, as well as binding events, are passed on to the notifier mNotifity.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.jallatec.eas.framework.sdk.common.wrappers.PackageManagerWrapper;

/**
 * This class provides a basic framework clients' connection services
 *
 * @hide
 */
final class EASFrameworkClient extends BaseEASFrameworkClient<IEASFrameworkService> {
    /**
     * One callback object lives as long as the client, so the same binder is handed to the service
     * each time it is registered. Remote notifications are dropped while mNotifity is null.
     */
    private ConnectCallback mCallback = new ConnectCallback() {

        @Override
        public void onConnected(String version) {
            if (mNotifity == null) {
                return;
            }
            mNotifity.onServiceConnected(version);
        }

        @Override
        public void onDisconnected(String reason, int code) {
            if (mNotifity == null) {
                return;
            }
            mNotifity.onServiceDisconnected(reason, code);
        }
    };

    public EASFrameworkClient(Context context, PackageManagerWrapper wrapper, EASFrameworkApiClient.IServiceConnectNotifity connectNotifity) {
        super(context, wrapper, connectNotifity);
    }

    @Override
    protected void addRemoteCallback() {
        try {
            // Failures here, including a dead remote service, are printed and swallowed, so the
            // client carries on without remote callbacks.
            getService().addRemoteServiceCallback(mCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected IEASFrameworkService createServiceInterface(
            IBinder iBinder) {
        return EASFrameworkServiceImpl.asInterface(iBinder);
    }

    @Override
    public ClientType getClientType() {
        return ClientType.EASFramework;
    }

    @Override
    protected String getServiceDescriptor() {
        return "EAS Framework Service";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.jallatec.easframework.intent.action.EASFRAMEWORK";
    }

    @Override
    protected void onBindingDied() {
        if (mNotifity != null) {
            mNotifity.onBindingDied();
        }
    }

    @Override
    protected void onServiceConnected() {
        mNotifity.onServiceConnected();
    }

    @Override
    protected void onServiceDisconnected() {
        mNotifity.onServiceDisconnected();
    }
}
