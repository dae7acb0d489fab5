/*
 * Closeable whose close() does nothing, shared through one static instance.
 */
package app.resource;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable, AutoCloseable {
    public static final NoOpCloseable INSTANCE = new NoOpCloseable(false, null);

    public NoOpCloseable(boolean enabled, Listener listener) {
    }

    /**
     * Ignores both arguments and always returns the shared INSTANCE.
     */
    public static NoOpCloseable of(boolean value, Config config) {
        return INSTANCE;
    }

    @Override
    final public void close() {
    }
}
