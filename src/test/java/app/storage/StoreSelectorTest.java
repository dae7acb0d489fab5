package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreSelectorTest {

    @Test
    public void aStoredPreferenceReadsBackAndIsNotKeptInPlainText() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore store = new StoreSelector(context, "cf_prefs").getStore();
        store.putString("payment_session_id", "session_1");
        store.putString("order_id", "order_1");

        assertEquals("session_1", store.getString("payment_session_id"));
        assertFalse(context.getSharedPreferences("cf_prefs", Context.MODE_PRIVATE).getAll().toString().contains("session_1"));
        store.removeAll(new String[]{"payment_session_id", "order_id"});
        assertEquals("", store.getString("order_id"));
    }
}
