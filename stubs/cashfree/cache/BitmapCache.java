package cache;

import android.util.LruCache;

/** Stand-in for the Cashfree PG SDK's image cache: encoded images by key, up to 2 MB. */
public class BitmapCache {
    private static final BitmapCache instance = new BitmapCache();
    public final LruCache<String, byte[]> images = new LruCache<String, byte[]>(2 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            return value.length;
        }
    };

    public static BitmapCache getInstance() {
        return instance;
    }

    public void put(String key, byte[] data) {
        images.put(key, data);
    }
}
