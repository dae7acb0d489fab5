package app.resource;

/**
 * Configuration passed to NoOpCloseable.of; of ignores it.
 */
public interface Config {
}
