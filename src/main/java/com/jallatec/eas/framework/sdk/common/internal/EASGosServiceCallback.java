/*
 * Binder stub and proxy for a callback that receives a list of service names. A concrete subclass
 * implements onCall. onTransact unpacks incoming code 1 into that call, while asInterface gives
 * callers either the local object or a Proxy whose onCall sends the list one-way. Both sides use
 * DESCRIPTOR as the token. The list is written with writeStringList and read with
 * createStringArrayList, which share one format.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public abstract class EASGosServiceCallback extends Binder implements IEASGosServiceCallback
{
  public EASGosServiceCallback()
  {
    attachInterface(this, DESCRIPTOR);
  }
  
  /**
   * Returns null for null, the in-process object when its attached interface implements
   * IEASGosServiceCallback, and otherwise a new Proxy.
   */
  public static IEASGosServiceCallback asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
    if ((localInterface != null) && ((localInterface instanceof IEASGosServiceCallback))) {
      return (IEASGosServiceCallback)localInterface;
    }
    return new Proxy(binder);
  }
  
  @Override
  public IBinder asBinder()
  {
    return this;
  }
  
  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    // Codes other than onCall and the descriptor query fall through to Binder's default handling.
    if (code != TRANSACTION_onCall)
    {
      if (code != IBinder.INTERFACE_TRANSACTION)
      {
        return super.onTransact(code, data, reply, flags);
      }
      // Answers the descriptor query so the platform can learn which interface this binder serves.
      reply.writeString(DESCRIPTOR);
      return true;
    }
    // Throws if the request's leading token isn't DESCRIPTOR, so the list is only read from a
    // correctly framed request; nothing is written to the reply.
    data.enforceInterface(DESCRIPTOR);
    onCall(data.createStringArrayList());
    return true;
  }
  
  private static class Proxy
    implements IEASGosServiceCallback
  {
    private IBinder mRemote;
    
    Proxy(IBinder remote)
    {
      this.mRemote = remote;
    }
    
    @Override
    public IBinder asBinder()
    {
      return this.mRemote;
    }
    
    public String getInterfaceDescriptor()
    {
      return DESCRIPTOR;
    }
    
    @Override
    public void onCall(List<String> services)
      throws RemoteException
    {
      // FLAG_ONEWAY makes the transaction one-way, so the caller does not wait and remote exceptions
      // are not reported back.
      Parcel data = Parcel.obtain();
      try
      {
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeStringList(services);
        // one-way call, no reply parcel
        this.mRemote.transact(TRANSACTION_onCall, data, null, IBinder.FLAG_ONEWAY);
        return;
      }
      finally
      {
        data.recycle();
      }
    }
  }
  
  /**
   * Used by the stub's attachInterface and enforceInterface and by Proxy's token, so one value
   * keeps both ends in step.
   */
  static final String DESCRIPTOR = "com.jallatec.eas.framework.sdk.IEASGosServiceCallback";
  static final int TRANSACTION_onCall = 1;
}
