/*
 * Stores string preferences in an EncryptedSharedPreferences file, with keys encrypted by
 * AES256-SIV and values by AES256-GCM under a master key that MasterKeys fetches or creates.
 * Removals write synchronously with commit, while putString queues an asynchronous write with
 * apply.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class EncryptedPreferenceStore implements PreferenceStore {
    public final SharedPreferences prefs;

    /**
     * Throws when the master key or the encrypted file cannot be set up; StoreSelector catches
     * this and falls back to a plain store with the same name.
     */
    public EncryptedPreferenceStore(Context context, @NonNull String name) throws IOException, GeneralSecurityException {
        this.prefs = EncryptedSharedPreferences.create(name, MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
    }

    private SharedPreferences.Editor openEditor() {
        return prefs.edit();
    }

    @Override
    public void removeAll(@NonNull String[] key) {
        SharedPreferences.Editor editor = openEditor();
        for (String k : key) {
            editor.remove(k);
        }
        editor.commit();
    }

    @Override
    public String getString(@NonNull String key) {
        // A key that is not stored reads back as an empty string, not null.
        return prefs.getString(key, "");
    }

    @Override
    public void remove(@NonNull String key) {
        SharedPreferences.Editor editor = openEditor();
        editor.remove(key);
        editor.commit();
    }

    @Override
    public void putString(@NonNull String key, @NonNull String value) {
        SharedPreferences.Editor editor = openEditor();
        editor.putString(key, value);
        editor.apply();
    }

}
