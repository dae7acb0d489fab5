/*
 * Each test opens the gateway screen with an intent built here and drives it as its WebView would.
 * The screen posts an encrypted form to the stage URL, then times out, is redirected back with an
 * answer, or, when started without a config, gives up at once. Because the test holds the same key
 * and IV as the config, it can decrypt the posted payload and encrypt an answer the screen
 * decodes. Each case checks that the screen finishes and which result code it leaves for its
 * caller.
 */
package com.renterio.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.sabpaisapaymentgateway.Encryptor;
import com.example.sabpaisapaymentgateway.PaymentGatewayActivity;
import com.example.sabpaisapaymentgateway.PaymentResponse;
import com.example.sabpaisapaymentgateway.R;
import com.example.sabpaisapaymentgateway.SabPaisaPaymentGateway;
import com.renterio.TestSupport;

import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The SabPaisa gateway screen, started with its payment config as UsingSabPaisaPGActivity starts
 * it, in the stage environment, which skips the device check: the payment page it posts, and
 * what it hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentGatewayActivityTest {

    /**
     * Both strings go into the config and into the test's own Encryptor calls; they must match for
     * the decrypt and encrypt checks to agree with the screen.
     */
    private static final String KEY = "0123456789abcdef";
    private static final String IV = "fedcba9876543210";

    private static PaymentGatewayActivity open() throws Exception {
        SabPaisaPaymentGateway config = new SabPaisaPaymentGateway();
        config.setPayerName("Ravi Kumar");
        config.setClientTxnId("ORD000001");
        config.setAmount("500.00");
        config.setClientCode("RENTERIOPG");
        // "stage" selects the stage page URL asserted below and makes the screen skip its device
        // check.
        config.setEnv("stage");
        config.setAuthKey(KEY);
        config.setAuthIV(IV);
        // The config travels as an extra under the screen's own key; missingConfigIsCancelled
        // leaves that extra out.
        return TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), PaymentGatewayActivity.class)
                .putExtra(PaymentGatewayActivity.EXTRA_PAYMENT_CONFIG, config));
    }

    /**
     * The gateway's redirect back to the app, as the WebView would report it.
     */
    private static boolean redirect(PaymentGatewayActivity gateway, String url) {
        WebView webView = gateway.findViewById(R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The proxy answers every method called on it with the same Uri, so only getUrl gets a
        // fitting answer.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
        // A true result means the client took the URL itself instead of letting the WebView load
        // it.
        return client.shouldOverrideUrlLoading(webView, request);
    }

    @Test
    public void pagePostsTheEncryptedPaymentAndTimesOutAsCancelled() throws Exception {
        PaymentGatewayActivity gateway = open();
        assertEquals(View.VISIBLE, gateway.findViewById(R.id.paymentContainer).getVisibility());
        assertEquals(View.VISIBLE, gateway.findViewById(R.id.loader).getVisibility());
        // The form is loaded as HTML data rather than from a URL, so its markup is read from the
        // last loadDataWithBaseURL call.
        String page = shadowOf((WebView) gateway.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("action='https://stage-securepay.sabpaisa.in/SabPaisa/sabPaisaInit?v=1'"));
        // (?s) lets the dot cross line breaks, so the whole page is replaced by the captured
        // encData value; with no match the page comes back unchanged and the decrypt check below
        // fails.
        String encData = page.replaceFirst("(?s).*name='encData' value='([^']*)'.*", "$1");
        // payerEmail and payerMobile are empty because open sets neither; the fields must appear
        // in this order, and anything after them is not checked.
        assertTrue(Encryptor.decrypt(KEY, IV, encData).startsWith("payerName=Ravi Kumar&payerEmail=&payerMobile=&clientTxnId=ORD000001&amount=500.00&clientCode=RENTERIOPG&"));

        // Fifteen seconds of main-looper time, with no redirect, let the page's timeout fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("Payment page timed out", ShadowToast.getTextOfLatestToast());
        assertTrue(gateway.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).getResultCode());
    }

    @Test
    public void redirectHandsBackTheDecryptedResponse() throws Exception {
        PaymentGatewayActivity gateway = open();
        String answer = Encryptor.encrypt(KEY, IV, "clientTxnId=ORD000001&amount=500.00&status=SUCCESS&statusCode=0000&sabpaisaTxnId=SP778");
        // The encrypted answer is URL-encoded so it survives as one query parameter, which the
        // screen must decode before decrypting.
        assertTrue(redirect(gateway, "http://localhost:8080/response.html?encResponse=" + URLEncoder.encode(answer, "UTF-8")));
        assertEquals(Activity.RESULT_OK, shadowOf(gateway).getResultCode());
        PaymentResponse response = shadowOf(gateway).getResultIntent().getParcelableExtra(PaymentGatewayActivity.EXTRA_PAYMENT_RESPONSE);
        // The four fields are joined into one string so a single assertion shows them all when it
        // fails.
        assertEquals("ORD000001 SUCCESS 0000 SP778", response.getClientTxnId() + " " + response.getStatus() + " "
                + response.getStatusCode() + " " + response.getSabpaisaTxnId());
        assertTrue(gateway.isFinishing());
    }

    @Test
    public void redirectWithoutAnEncryptedAnswerIsCancelled() throws Exception {
        PaymentGatewayActivity gateway = open();
        // The client still takes this redirect, but with no encResponse parameter the screen
        // treats the answer as invalid.
        assertTrue(redirect(gateway, "http://localhost:8080/response.html?status=SUCCESS"));
        assertEquals("Payment response invalid", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).getResultCode());
        assertTrue(gateway.isFinishing());
    }

    @Test
    public void missingConfigIsCancelled() throws Exception {
        // The intent carries no config extra at all.
        PaymentGatewayActivity gateway = TestSupport.open(new Intent(RuntimeEnvironment.getApplication(), PaymentGatewayActivity.class));
        assertEquals("Payment configuration is missing", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gateway).getResultCode());
        assertTrue(gateway.isFinishing());
    }
}
