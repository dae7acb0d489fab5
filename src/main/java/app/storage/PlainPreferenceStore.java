/*
 * Stores string preferences in a private SharedPreferences file. Every key and value passes
 * through encrypt before it is written, and every value read passes through decrypt. Because
 * lookups use the encoded key, a key is found only when this class wrote it. getString returns an
 * empty string when nothing is stored. Removals use commit and putString uses apply.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PlainPreferenceStore implements PreferenceStore {

    public final SharedPreferences prefs;

    public PlainPreferenceStore(Context context, @NonNull String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final SharedPreferences.Editor openEditor() {
        return prefs.edit();
    }

    
    @Override
    public void removeAll(@NonNull final String[] key) {
        SharedPreferences.Editor editor = openEditor();
        for (final String k : key) {
            editor.remove(encrypt(k));
        }
        editor.commit();
    }

    
    @Override
    public String getString(@NonNull final String key) {
        return decrypt(prefs.getString(encrypt(key), null));
    }

    
    @Override
    public void remove(@NonNull final String key) {
        SharedPreferences.Editor editor = openEditor();
        editor.remove(encrypt(key));
        editor.commit();
    }

    
    @Override
    public void putString(@NonNull final String key, @NonNull final String value) {
        SharedPreferences.Editor editor = openEditor();
        editor.putString(encrypt(key), encrypt(value));
        editor.apply();
    }

    /**
     * Undoes encrypt. For input of three or more characters it moves the last two characters back
     * to the front and reverses the rest again, then Base64-decodes the result. Example: stored
     * EDCAB becomes AB plus CDE, giving ABCDE, which is then decoded.
     */
    @NonNull
    public final String decrypt(@Nullable String value) {
        if (value == null) {
            return "";
        }

        if (value.length() < 3) {
            return new String(Base64.decode(value, Base64.URL_SAFE));
        }

        value = value.substring(value.length() - 2) + new StringBuilder(
                value.substring(0, value.length() - 2)).reverse();
        return new String(Base64.decode(value, Base64.URL_SAFE));
    }

    // Base64 text with the tail reversed and the first two characters moved to the end
    @NonNull
    public final String encrypt(@NonNull String value) {
        value = Base64.encodeToString(
                value.getBytes(), Base64.URL_SAFE);
        if (value.length() < 3) {
            return value;
        }

        return new StringBuilder(value.substring(2)).reverse() + value.substring(0, 2);
    }
}
