// Stand-in for the SMS Retriever connection client hidden inside play-services-auth-api-phone.
package smsclient;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import binder.BaseProxy;

/**
 * Connection client that binds to the Play services SMS Retriever service.
 */
public final class SmsRetrieverApiClient extends GmsClient<IInterface> {

    public SmsRetrieverApiClient(Context context, Looper looper, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 126, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    /**
     * Unlike the Play services client, which first reuses an in-process service from
     * queryLocalInterface, this stub always wraps the binder in BaseProxy.
     */
    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return new BaseProxy(binder, getServiceDescriptor());
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }
}
