/*
 * Checks Repeater.iterate(n, seed, step, combiner). The step is fed its own output up to n times,
 * and a null from the combiner ends the loop early. An n below one still runs the step once.
 */
package app.functional;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RepeaterTest {

    @Test
    public void iteratesUntilTheCombinerReturnsNull() throws Exception {
        List<Object> inputs = new ArrayList<>();
        // Trace: 1 becomes 10 and the combiner keeps it since 10 < 100. Then 10 becomes 100, the
        // combiner returns null, and iterate returns that last output, 100.
        Object result = Repeater.iterate(5, 1, data -> {
            inputs.add(data);
            return (Integer) data * 10;
        }, (input, output) -> (Integer) output < 100 ? output : null);

        assertEquals(List.of(1, 10), inputs);
        assertEquals(100, result);
    }

    @Test
    public void stopsAfterNTriesAndAppliesOnceWhenNIsBelowOne() throws Exception {
        List<Object> inputs = new ArrayList<>();
        ThrowingFunction next = data -> {
            inputs.add(data);
            return (Integer) data + 1;
        };

        // 1, 2, 3 are fed in turn, giving 4 after three tries. With n = 0 the seed 7 is fed once,
        // giving 8.
        assertEquals(4, Repeater.iterate(3, 1, next, (input, output) -> output));
        assertEquals(8, Repeater.iterate(0, 7, next, (input, output) -> output));
        assertEquals(List.of(1, 2, 3, 7), inputs);
    }
}
