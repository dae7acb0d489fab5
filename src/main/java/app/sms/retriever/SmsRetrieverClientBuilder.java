package app.sms.retriever;

import android.content.Context;
import android.os.Looper;

import api.Api;

import connection.ConnectionCallbacks;
import connection.ConnectionFailedListener;

import settings.ClientSettings;

import smsclient.SmsRetrieverApiClient;

public final class SmsRetrieverClientBuilder extends Api.ClientBuilder {


    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        // Options other than NoOptions throw ClassCastException here. The client is built without
        // them.
        Api.ApiOptions.NoOptions apiOptions = (Api.ApiOptions.NoOptions) options;
        return new SmsRetrieverApiClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }

}
