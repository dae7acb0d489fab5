package cache;

/** Stand-in for the Cashfree PG SDK's image cache; nothing here reads it back, so nothing is kept. */
public class BitmapCache {
    private static final BitmapCache instance = new BitmapCache();

    public static BitmapCache getInstance() {
        return instance;
    }

    public void put(String key, byte[] data) {
    }
}
