package com.jallatec.eas.framework.sdk.common.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Subclasses implement onCall to receive the service name lists pushed by the framework. This
 * class unpacks the incoming transaction.
 */
public abstract class EASGosServiceCallback extends Binder implements IEASGosServiceCallback
{
  public EASGosServiceCallback()
  {
    attachInterface(this, "com.jallatec.eas.framework.sdk.IEASGosServiceCallback");
  }
  
  public static IEASGosServiceCallback asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface localInterface = binder.queryLocalInterface("com.jallatec.eas.framework.sdk.IEASGosServiceCallback");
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
    // Codes other than 1 and the descriptor query fall through to Binder's default handling.
    if (code != 1)
    {
      // 1598968902 is the interface-descriptor query transaction
      if (code != 1598968902)
      {
        return super.onTransact(code, data, reply, flags);
      }
      reply.writeString("com.jallatec.eas.framework.sdk.IEASGosServiceCallback");
      return true;
    }
    // Throws when the caller's interface token differs from this descriptor, so onCall is never
    // reached.
    data.enforceInterface("com.jallatec.eas.framework.sdk.IEASGosServiceCallback");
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
      return "com.jallatec.eas.framework.sdk.IEASGosServiceCallback";
    }
    
    @Override
    public void onCall(List<String> services)
      throws RemoteException
    {
      // Flag 1 makes the transaction one-way, so the caller does not wait and remote exceptions
      // are not reported back.
      Parcel data = Parcel.obtain();
      try
      {
        data.writeInterfaceToken("com.jallatec.eas.framework.sdk.IEASGosServiceCallback");
        // Must stay a string list so that the receiver's createStringArrayList reads the same
        // format.
        data.writeStringList(services);
        // one-way call, no reply parcel
        this.mRemote.transact(1, data, null, 1);
        return;
      }
      finally
      {
        data.recycle();
      }
    }
  }
  
  static final String DESCRIPTOR = "com.jallatec.eas.framework.sdk.IEASGosServiceCallback";
  static final int TRANSACTION_onCall = 1;
}
