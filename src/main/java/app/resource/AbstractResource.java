/*
 * Abstract base with no members; subclasses must supply close() themselves.
 */
package app.resource;

import java.io.Closeable;

public abstract class AbstractResource implements Closeable, AutoCloseable {}
