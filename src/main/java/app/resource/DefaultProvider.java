/*
 * Stateless Provider whose constructor discards the Source argument it is given.
 */
package app.resource;

public final class DefaultProvider implements Provider {
    public DefaultProvider(Source provider) {
    }
}
