/*
 * Applies a function repeatedly, feeding each combined input and result back in as the next input.
 */
package app.functional;

import java.io.IOException;

public abstract class Repeater {
    public static Object iterate(int n, Object data, ThrowingFunction map, Combiner nameGenerator) throws IOException {

        Object result;

        if(n < 1) {
            return map.apply(data);
        }

        // With n=3, map runs three times unless combine returns null first. Only the last map
        // result is returned.
        do {
            result = map.apply(data);
            data = nameGenerator.combine(data, result);
            if(data == null)
                break;
        } while(--n >= 1);

        return result;
    }
}
