// Stand-in for Google Play services' internal binder proxy base class (hidden in play-services-basement).
package binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder proxy base: holds the remote binder (no calls are made to it here, so the descriptor they
 * would carry is not kept).
 */
public class BaseProxy implements IInterface {
    public final IBinder remote;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
