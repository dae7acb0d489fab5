package clients;

import com.cashfree.pg.network.h_2;
import com.cashfree.pg.network.p_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import senders.SessionSender;

/**
 * Stand-in for the Cashfree PG SDK's network client: a GET of the sender's URL with the given
 * headers on the executor thread, its life reported to the listener.
 */
public class ServiceClient {
    public final ExecutorService executor;

    public ServiceClient(ExecutorService executor) {
        this.executor = executor;
    }

    public void send(SessionSender sender, Map<String, String> headers, p_2 listener, h_2 networkCheck) {
        executor.execute(() -> {
            listener.onStart();
            if (!networkCheck.a()) {
                listener.onNetworkNotConnected();
            } else {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(sender.url).openConnection();
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    int code = connection.getResponseCode();
                    if (code < 400) {
                        listener.onResponse(read(connection.getInputStream()));
                    } else {
                        listener.onError(read(connection.getErrorStream()));
                    }
                } catch (IOException e) {
                    listener.onErrorAfterRetry();
                }
            }
            listener.onFinish();
        });
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in == null) return out.toByteArray();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }
}
