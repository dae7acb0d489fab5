package app.resource;

/**
 * Listener given to a NoOpCloseable; NoOpCloseable ignores it.
 */
public interface Listener {
}
