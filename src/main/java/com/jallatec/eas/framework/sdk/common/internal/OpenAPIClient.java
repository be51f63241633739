/*
 * Client for the open API service. It supplies its base client with an intent action, a descriptor
 * text and a conversion from binder to IServicePool, and it relays connection events to the
 * notifier mNotifity. Per-service events arrive through mCallback once addRemoteCallback has
 * registered it with the service.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.jallatec.eas.framework.sdk.common.wrappers.PackageManagerWrapper;

class OpenAPIClient
  extends BaseEASFrameworkClient<IServicePool>
{
  /**
   * Forwards per-service connect and disconnect events to mNotifity by name, dropping the IBinder
   * argument; while mNotifity is null, events are ignored.
   */
  private ConnectionCallback mCallback = new ConnectionCallback()
  {
    @Override
    public void onConnected(String serviceName, IBinder service)
    {
      if (OpenAPIClient.this.mNotifity == null) {
        return;
      }
      OpenAPIClient.this.mNotifity.onServiceConnected(serviceName);
    }
    
    @Override
    public void onDisconnected(String serviceName, int reason)
    {
      if (OpenAPIClient.this.mNotifity == null) {
        return;
      }
      OpenAPIClient.this.mNotifity.onServiceDisconnected(serviceName, reason);
    }
  };
  
  public OpenAPIClient(Context context, PackageManagerWrapper packageManagerWrapper, EASFrameworkApiClient.IServiceConnectNotifity notifity)
  {
    super(context, packageManagerWrapper, notifity);
  }
  
  @Override
  protected void addRemoteCallback()
  {
    try
    {
      // Registers mCallback through the service proxy. A RemoteException or any other exception is
      // only printed, so callers never see a failed registration.
      getService().addRemoteServiceCallback(this.mCallback);
      return;
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  @Override
  protected IServicePool createServiceInterface(IBinder binder)
  {
    // Turns the bound binder into IServicePool, the type this client's base class is parameterized
    // with.
    return ServicePoolImpl.asInterface(binder);
  }
  
  @Override
  public ClientType getClientType()
  {
    return ClientType.OpenAPI;
  }
  
  @Override
  protected String getServiceDescriptor()
  {
    return "open api service.";
  }
  
  @Override
  protected String getStartServiceAction()
  {
    // Action string that identifies the service to start or bind for this client.
    return "jallatec.intent.action.OpenAPIService";
  }
  
  @Override
  protected void onBindingDied()
  {
    this.mNotifity.onBindingDied();
  }
  
  @Override
  protected void onServiceConnected()
  {
    this.mNotifity.onServiceConnected();
  }
  
  @Override
  protected void onServiceDisconnected()
  {
    this.mNotifity.onServiceDisconnected();
  }
}
