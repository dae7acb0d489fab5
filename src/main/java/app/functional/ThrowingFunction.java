/*
 * One-argument function that may throw IOException, used as Repeater's step.
 */
package app.functional;

import java.io.IOException;

public interface ThrowingFunction {
    Object apply(Object data) throws IOException;
}
