package app.storage;

import androidx.annotation.NonNull;

/**
 * A string key/value store of the checkout SDK; a missing key reads as "".
 */
public interface PreferenceStore {
    void putString(@NonNull String key, @NonNull String value);

    /**
     * A missing key and a key stored as "" read the same.
     */
    String getString(@NonNull String key);

    void remove(@NonNull String key);

    void removeAll(@NonNull String[] key);
}
