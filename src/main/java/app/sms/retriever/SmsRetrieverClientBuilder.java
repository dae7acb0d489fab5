/*
 * Creates the connection client for the SMS retriever Api. The Play services framework calls
 * buildClient, and everything except the options is handed on to SmsRetrieverApiClient.
 */
package app.sms.retriever;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;

import smsclient.SmsRetrieverApiClient;

public final class SmsRetrieverClientBuilder extends Api.AbstractClientBuilder {


    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // The cast requires NoOptions, which matches the NO_OPTIONS that SmsRetrieverClient
        // passes; any other options type throws ClassCastException.
        Api.ApiOptions.NoOptions apiOptions = (Api.ApiOptions.NoOptions) options;
        return new SmsRetrieverApiClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }

}
