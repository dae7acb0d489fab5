/*
 * Merges an input and its result into Repeater's next input.
 */
package app.functional;

public interface Combiner {
    Object combine(Object first, Object second);
}
