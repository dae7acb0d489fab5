/*
 * Base client for the Play services SMS retriever API. A static block creates one shared client
 * key, builder and Api before any instance exists; each instance binds an activity to that Api
 * with no options. Subclasses supply startSmsUserConsent and startSmsRetriever.
 */
package app.sms.retriever;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import com.google.android.gms.tasks.Task;

public abstract class SmsRetrieverClient extends GoogleApi {


    public static final Api.ClientKey clientKey;

    public static final Api.AbstractClientBuilder clientBuilder;

    public static final Api smsApi;

    public SmsRetrieverClient(Activity activity) {
        super(activity, smsApi, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public abstract Task startSmsUserConsent(String senderTxt);
    public abstract Task startSmsRetriever();

    static {
        clientKey = new Api.ClientKey();
        clientBuilder = new SmsRetrieverClientBuilder();
        smsApi = new Api("SmsRetriever.API", clientBuilder, clientKey);
    }
}
