/*
 * Callback contract for connect and disconnect events keyed by service name, with the disconnect
 * carrying an int reason.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.os.IInterface;

interface IConnectCallback
  extends IInterface
{
  public abstract void onConnected(String serviceName);
  
  public abstract void onDisconnected(String serviceName, int reason);
}
