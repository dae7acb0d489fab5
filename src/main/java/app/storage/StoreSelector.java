/*
 * Chooses the PreferenceStore implementation for a preference file from a boolean manifest
 * meta-data flag on the app. The encrypted store is chosen when the flag is true or absent, when
 * there is no meta-data bundle, or when the package lookup fails.
 */
package app.storage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

public final class StoreSelector {

    public PreferenceStore store;

    public StoreSelector(Context context, String prefKey) {
        boolean isEncrypt;

        try {
            final ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            final Bundle meta = ai.metaData;
            isEncrypt = meta == null || meta.getBoolean("cashfree_pg_core_encrypt_pref_enabled", true);
        } catch (final PackageManager.NameNotFoundException e) {
            isEncrypt = true;
        }

        try {
            store = (isEncrypt)
                    ? new EncryptedPreferenceStore(context, prefKey)
                    : new PlainPreferenceStore(context, prefKey);
        } catch (final Exception e) {

            // Any failure while building a store, including one from the encrypted store, falls
            // back to a plain store with the same name.
            store = new PlainPreferenceStore(context, prefKey);
        }
    }

    @NonNull
    public PreferenceStore getStore() {
        return store;
    }
}
