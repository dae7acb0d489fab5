package app.resource;

/**
 * What a DefaultProvider is built from; DefaultProvider ignores it.
 */
public interface Source {
}
