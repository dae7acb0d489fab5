/*
 * Global, reassignable Provider slot that starts as DEFAULT.
 */
package app.resource;

public abstract class ProviderHolder {
    public static final Provider DEFAULT = new DefaultProvider(null);

    /**
     * Volatile, so replacements become visible across threads.
     */
    public static volatile Provider provider = DEFAULT;

    public static Provider getProvider() {
        return provider;
    }
}
