// Stand-in for Google Play services' internal binder stub base class (hidden in play-services-basement).
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder stub base: attaches the stub under its descriptor, so queryLocalInterface finds it in
 * this process.
 */
public abstract class BaseStub extends Binder implements IInterface {

    public BaseStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
