package app.resource;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class NoOpCloseableTest {

    @Test
    public void ofReturnsTheSharedInstance() {
        assertSame(NoOpCloseable.INSTANCE, NoOpCloseable.of(true, null));
        assertSame(NoOpCloseable.INSTANCE, NoOpCloseable.of(false, new Config() {}));
    }
}
