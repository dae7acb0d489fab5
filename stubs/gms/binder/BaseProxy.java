// Stand-in for Google Play services' internal binder proxy base class (hidden in play-services-basement).
package binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder proxy base: holds the remote binder and the descriptor that calls to it are made under.
 */
public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
