// Stand-in for the SMS Retriever client implementation hidden inside play-services-auth-api-phone.
package smsclient;

import android.app.Activity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

import app.sms.retriever.SmsRetrieverClient;

/**
 * Each call hands on to the served Play services SMS Retriever client for the same activity.
 */
public final class SmsRetrieverClientImpl extends SmsRetrieverClient {
    public final com.google.android.gms.auth.api.phone.SmsRetrieverClient client;

    public SmsRetrieverClientImpl(Activity activity) {
        super(activity);
        client = SmsRetriever.getClient(activity);
    }

    @Override
    public Task startSmsRetriever() {
        return client.startSmsRetriever();
    }

    @Override
    public Task startSmsUserConsent(String senderTxt) {
        return client.startSmsUserConsent(senderTxt);
    }
}
