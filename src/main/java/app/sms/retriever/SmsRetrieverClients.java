/*
 * Static entry point that returns a SmsRetrieverClient implementation bound to the given activity.
 */
package app.sms.retriever;

import android.app.Activity;

import smsclient.SmsRetrieverClientImpl;

public abstract class SmsRetrieverClients {

    public static SmsRetrieverClient create(Activity activityContext) {
        return new SmsRetrieverClientImpl(activityContext);
    }


}
