/*
 * Same contract as IConnectCallback, except that onConnected also hands over the connected
 * service's IBinder.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.os.IBinder;
import android.os.IInterface;

interface IConnectionCallback
  extends IInterface
{
  public abstract void onConnected(String serviceName, IBinder service);
  
  public abstract void onDisconnected(String serviceName, int reason);
}
