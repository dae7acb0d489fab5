package clients;

import java.util.concurrent.ExecutorService;

/** Stand-in for the Cashfree PG SDK's fallback network client; nothing is sent through it. */
public class FallbackClient {
    public FallbackClient(ExecutorService executor) {
    }
}
