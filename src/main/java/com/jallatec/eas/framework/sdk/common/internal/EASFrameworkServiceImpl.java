/*
 * Client-side Binder plumbing for the EAS framework service interface named by DESCRIPTOR.
 * asInterface turns an IBinder into an IEASFrameworkService. It returns the in-process object when
 * the binder's attached local interface implements that type, and otherwise wraps the binder in
 * Proxy. Each Proxy method writes the interface token and its arguments into a pooled Parcel,
 * makes a synchronous transact with a fixed code, rethrows any remote exception, then reads the
 * result. Parcel data is read back by position, so the layout for each code must match the
 * receiving side exactly.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.jallatec.sdk.openapi.msg.EASFrameworkMessage;
import com.jallatec.sdk.openapi.msg.EASFrameworkRetMessage;

import java.util.List;

public class EASFrameworkServiceImpl extends Binder implements IInterface
{
  /**
   * Serves as the key for attachInterface and queryLocalInterface, and is written as the token at
   * the head of every Proxy request, so it must stay identical to the string the receiver expects.
   */
  static String DESCRIPTOR = "com.jallatec.eas.framework.sdk.IEASFrameworkService";
  
  public EASFrameworkServiceImpl()
  {
    // Registers this object under DESCRIPTOR, so queryLocalInterface on it within the same process
    // returns it directly instead of going through a proxy.
    attachInterface(this, DESCRIPTOR);
  }
  
  /**
   * A null binder yields null. queryLocalInterface is non-null only for a binder in this process
   * with a matching attached descriptor, and then no marshalling happens. Any other binder gets a
   * new Proxy on each call.
   */
  public static IEASFrameworkService asInterface(IBinder binder)
  {
    if (binder == null) {
      return null;
    }
    IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
    if ((localInterface != null) && ((localInterface instanceof IEASFrameworkService))) {
      return (IEASFrameworkService)localInterface;
    }
    return new Proxy(binder);
  }
  
  @Override
  public IBinder asBinder()
  {
    return this;
  }
  
  /**
   * Holds nothing but the remote binder, so any number of instances may wrap the same binder.
   */
  private static class Proxy
    implements IEASFrameworkService
  {
    private IBinder mRemote;
    
    public Proxy(IBinder remote)
    {
      this.mRemote = remote;
    }
    
    @Override
    public boolean addRemoteServiceCallback(IConnectCallback callback)
      throws RemoteException
    {
      // Both parcels come from the platform pool and are recycled in finally, so results must be
      // fully read out of the reply before the method returns.
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try
      {
        data.writeInterfaceToken(EASFrameworkServiceImpl.DESCRIPTOR);
        // A null callback is written as a null binder rather than rejected here.
        IBinder callbackBinder;
        if (callback != null) {
          callbackBinder = callback.asBinder();
        } else {
          callbackBinder = null;
        }
        data.writeStrongBinder(callbackBinder);
        // Flag 0 makes the call synchronous: the thread blocks until the receiver has written the
        // reply.
        this.mRemote.transact(2, data, reply, 0);
        // Must be the first read from the reply. It throws, in this process, any exception the
        // receiver recorded, before the result is touched.
        reply.readException();
        boolean result = false;
        // The boolean travels as an int; any non-zero value means true, e.g. 1 gives true and 0
        // gives false.
        if (reply.readInt() != 0) {
          result = true;
        }
        return result;
      }
      finally
      {
        reply.recycle();
        data.recycle();
      }
    }
    
    @Override
    public IBinder asBinder()
    {
      // Returns the wrapped remote binder, so handing this proxy back across Binder sends the
      // original reference rather than the wrapper.
      return this.mRemote;
    }
    
    @Override
    public EASFrameworkRetMessage asyncBinderCall(EASFrameworkMessage message, IBinder binder)
      throws RemoteException
    {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try
      {
        data.writeInterfaceToken(EASFrameworkServiceImpl.DESCRIPTOR);
        // Nullable Parcelable convention: a leading int 1 followed by the message's fields, or
        // just 0 for null, so the receiver knows whether to unparcel.
        if (message != null)
        {
          data.writeInt(1);
          message.writeToParcel(data, 0);
        }
        else
        {
          data.writeInt(0);
        }
        // The raw binder is passed as given, without an interface wrapper; code 6 is what
        // distinguishes this from asyncCall's code 5.
        data.writeStrongBinder(binder);
        this.mRemote.transact(6, data, reply, 0);
        reply.readException();
        // The same presence flag applies on the way back: 0 gives null; otherwise the message is
        // rebuilt from the reply before finally recycles it.
        if (reply.readInt() != 0)
        {
          return EASFrameworkRetMessage.CREATOR.createFromParcel(reply);
        }
        return null;
      }
      finally
      {
        reply.recycle();
        data.recycle();
      }
    }
    
    @Override
    public EASFrameworkRetMessage asyncCall(EASFrameworkMessage message, IEASFrameworkCallback callback)
      throws RemoteException
    {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try
      {
        data.writeInterfaceToken(EASFrameworkServiceImpl.DESCRIPTOR);
        if (message != null)
        {
          data.writeInt(1);
          message.writeToParcel(data, 0);
        }
        else
        {
          data.writeInt(0);
        }
        IBinder callbackBinder = null;
        if (callback != null) {
          callbackBinder = callback.asBinder();
        }
        data.writeStrongBinder(callbackBinder);
        this.mRemote.transact(5, data, reply, 0);
        reply.readException();
        if (reply.readInt() != 0)
        {
          return EASFrameworkRetMessage.CREATOR.createFromParcel(reply);
        }
        return null;
      }
      finally
      {
        reply.recycle();
        data.recycle();
      }
    }
    
    @Override
    public EASFrameworkRetMessage call(EASFrameworkMessage message)
      throws RemoteException
    {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try
      {
        data.writeInterfaceToken(EASFrameworkServiceImpl.DESCRIPTOR);
        if (message != null)
        {
          data.writeInt(1);
          message.writeToParcel(data, 0);
        }
        else
        {
          data.writeInt(0);
        }
        // Code 4 carries only the message and no callback; the reply holds the result in the same
        // presence-flagged form.
        this.mRemote.transact(4, data, reply, 0);
        reply.readException();
        if (reply.readInt() != 0)
        {
          return EASFrameworkRetMessage.CREATOR.createFromParcel(reply);
        }
        return null;
      }
      finally
      {
        reply.recycle();
        data.recycle();
      }
    }
    
    @Override
    public List<String> getAvailableEASServices()
      throws RemoteException
    {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try
      {
        data.writeInterfaceToken(EASFrameworkServiceImpl.DESCRIPTOR);
        this.mRemote.transact(9, data, reply, 0);
        reply.readException();
        // Reads a length-prefixed string list; a list written as null on the far side comes back
        // as null, not as an empty list.
        List<String> services = reply.createStringArrayList();
        return services;
      }
      finally
      {
        reply.recycle();
        data.recycle();
      }
    }
    
    @Override
    public List<String> getAvailableServices()
      throws RemoteException
    {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try
      {
        data.writeInterfaceToken(EASFrameworkServiceImpl.DESCRIPTOR);
        // Identical to getAvailableEASServices except for transaction code 7 instead of 9.
        this.mRemote.transact(7, data, reply, 0);
        reply.readException();
        List<String> services = reply.createStringArrayList();
        return services;
      }
      finally
      {
        reply.recycle();
        data.recycle();
      }
    }
    
    /**
     * Returns the same token that is written at the head of each request.
     */
    public String getInterfaceDescriptor()
    {
      return EASFrameworkServiceImpl.DESCRIPTOR;
    }
    
    @Override
    public void getRemoteAvailableEASServices(IEASGosServiceCallback callback)
      throws RemoteException
    {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try
      {
        data.writeInterfaceToken(EASFrameworkServiceImpl.DESCRIPTOR);
        IBinder callbackBinder;
        if (callback != null) {
          callbackBinder = callback.asBinder();
        } else {
          callbackBinder = null;
        }
        data.writeStrongBinder(callbackBinder);
        // Nothing but the exception status is read from the reply; the method returns no data.
        this.mRemote.transact(10, data, reply, 0);
        reply.readException();
        return;
      }
      finally
      {
        reply.recycle();
        data.recycle();
      }
    }
    
    @Override
    public IBinder getService(int type, int id, String name, String extra)
      throws RemoteException
    {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try
      {
        // The wire order is type, id, name, extra, and the receiver must read them in that order;
        // null strings are accepted by writeString.
        data.writeInterfaceToken(EASFrameworkServiceImpl.DESCRIPTOR);
        data.writeInt(type);
        data.writeInt(id);
        data.writeString(name);
        data.writeString(extra);
        this.mRemote.transact(8, data, reply, 0);
        reply.readException();
        // May return null if the receiver wrote a null binder.
        IBinder service = reply.readStrongBinder();
        return service;
      }
      finally
      {
        reply.recycle();
        data.recycle();
      }
    }
    
    @Override
    public void init(String[] args)
      throws RemoteException
    {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try
      {
        data.writeInterfaceToken(EASFrameworkServiceImpl.DESCRIPTOR);
        // A null array is accepted and encoded as length -1.
        data.writeStringArray(args);
        this.mRemote.transact(1, data, reply, 0);
        reply.readException();
        return;
      }
      finally
      {
        reply.recycle();
        data.recycle();
      }
    }
    
    @Override
    public boolean removeRemoteServiceCallback(IConnectCallback callback)
      throws RemoteException
    {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try
      {
        data.writeInterfaceToken(EASFrameworkServiceImpl.DESCRIPTOR);
        IBinder callbackBinder;
        if (callback != null) {
          callbackBinder = callback.asBinder();
        } else {
          callbackBinder = null;
        }
        data.writeStrongBinder(callbackBinder);
        // Same layout as addRemoteServiceCallback; only the code differs, 3 instead of 2.
        this.mRemote.transact(3, data, reply, 0);
        reply.readException();
        boolean result = false;
        if (reply.readInt() != 0) {
          result = true;
        }
        return result;
      }
      finally
      {
        reply.recycle();
        data.recycle();
      }
    }
  }
  
  /**
   * Named values for the literal codes used in Proxy, from init 1 to getRemoteAvailableEASServices
   * 10; each must equal the number the receiving side dispatches on.
   */
  static final int TRANSACTION_addRemoteServiceCallback = 2;
  static final int TRANSACTION_asyncBinderCall = 6;
  static final int TRANSACTION_asyncCall = 5;
  static final int TRANSACTION_call = 4;
  static final int TRANSACTION_getAvailableEASServices = 9;
  static final int TRANSACTION_getAvailableServices = 7;
  static final int TRANSACTION_getRemoteAvailableEASServices = 10;
  static final int TRANSACTION_getService = 8;
  static final int TRANSACTION_init = 1;
  static final int TRANSACTION_removeRemoteServiceCallback = 3;
}
