package app.resource;

/**
 * What ProviderHolder holds; DefaultProvider is the default one.
 */
public interface Provider {
}
