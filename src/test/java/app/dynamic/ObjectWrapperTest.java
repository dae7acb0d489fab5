/*
 * Checks ObjectWrapper.Stub.asInterface in three cases. A stub's own binder gives back the stub
 * itself, and null gives null. Any other Binder comes back wrapped in an ObjectWrapperProxy whose
 * asBinder returns that same Binder.
 */
package app.dynamic;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {

    @Test
    public void asInterfaceHandsBackTheLocalStub() {
        ObjectWrapper.Stub stub = new ObjectWrapper.Stub() {};

        assertSame(stub, ObjectWrapper.Stub.asInterface(stub.asBinder()));
        assertNull(ObjectWrapper.Stub.asInterface(null));
    }

    @Test
    public void asInterfaceWrapsAnotherBinderInAProxy() {
        Binder remote = new Binder();

        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(remote);

        assertTrue(wrapper instanceof ObjectWrapperProxy);
        assertSame(remote, wrapper.asBinder());
    }
}
