/*
 * Binder interface for an object wrapper; its Stub turns an IBinder into an ObjectWrapper, local
 * or proxied, under one descriptor string.
 */
package app.dynamic;

import binder.BaseStub;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

    public static abstract class Stub extends BaseStub implements ObjectWrapper {

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Returns null for a null binder. A binder that holds a local ObjectWrapper under the
         * descriptor returns that object, and any other binder is wrapped in an
         * ObjectWrapperProxy.
         */
        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface u = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (u instanceof ObjectWrapper) {
                return (ObjectWrapper) u;
            }
            return new ObjectWrapperProxy(iBinder);
        }
    }

}
