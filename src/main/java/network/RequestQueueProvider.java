/*
 * Lazily builds a single Volley request queue from the application context and gives that same
 * queue to every caller of getInstance.
 */
package network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley queue every request handler sends through.
 */
public class RequestQueueProvider {

    public static RequestQueueProvider instance;
    public RequestQueue requestQueue;

    public RequestQueueProvider(Context context) {
        // The application context keeps the queue from holding on to whichever activity first
        // asked for it.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized RequestQueueProvider getInstance(Context context) {
        // Only the first caller's context is used. Contexts passed later are ignored.
        if (instance == null) {
            instance = new RequestQueueProvider(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
