/*
 * Callback contract that receives a list of service names; EASGosServiceCallback provides its
 * Binder stub and one-way proxy.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public abstract interface IEASGosServiceCallback
  extends IInterface
{
  public abstract void onCall(List<String> services)
    throws RemoteException;
}
