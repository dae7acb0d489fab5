package app.sms.retriever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsRetrieverClientsTest {

    @Test
    public void startSmsRetrieverReportsThroughTheTaskThatPlayServicesIsMissing() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Exception[] failure = new Exception[1];

        Task task = SmsRetrieverClients.create(activity).startSmsRetriever();
        task.addOnSuccessListener(unused -> failure[0] = new IllegalStateException("succeeded"));
        task.addOnFailureListener(e -> failure[0] = e);
        for (int i = 0; i < 100 && failure[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertTrue(String.valueOf(failure[0]), failure[0] instanceof ApiException);
        assertEquals(CommonStatusCodes.API_NOT_CONNECTED, ((ApiException) failure[0]).getStatusCode());
    }
}
