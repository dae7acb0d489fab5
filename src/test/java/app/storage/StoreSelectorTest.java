/*
 * Checks which store StoreSelector picks: EncryptedPreferenceStore when an AndroidKeyStore
 * provider is installed, and PlainPreferenceStore when none is. Either store must read values
 * back, while the raw SharedPreferences file shows neither a stored value nor a key name. After
 * removeAll, a removed key is expected to read back as "".
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.security.Security;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreSelectorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void assertReadsBack(PreferenceStore store, String prefName) {
        store.putString("payment_session_id", "session_1");
        store.putString("order_id", "order_1");
        assertEquals("session_1", store.getString("payment_session_id"));
        // getAll().toString() lists every raw key and value in the file, so one string covers
        // both.
        String raw = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getAll().toString();
        // The check looks for a value ("session_1") and a key name ("order_id"), so both values
        // and key names must be stored in encoded form.
        assertFalse(raw.contains("session_1") || raw.contains("order_id"));
        store.removeAll(new String[]{"payment_session_id", "order_id"});
        assertEquals("", store.getString("order_id"));
    }

    @Test
    public void aStoredPreferenceReadsBackFromTheEncryptedStore() {
        FakeAndroidKeyStore.install();
        try {
            PreferenceStore store = new StoreSelector(context, "cf_secure").getStore();
            assertTrue(store instanceof EncryptedPreferenceStore);
            assertReadsBack(store, "cf_secure");
        } finally {
            // Removed in finally so that the plain-store test, which needs no AndroidKeyStore
            // provider, still sees none even when an assertion here fails.
            Security.removeProvider("AndroidKeyStore");
        }
    }

    @Test
    public void withoutAKeystoreThePlainStoreKeepsTheValuesEncoded() {
        PreferenceStore store = new StoreSelector(context, "cf_plain").getStore();
        assertTrue(store instanceof PlainPreferenceStore);
        assertReadsBack(store, "cf_plain");
    }
}
