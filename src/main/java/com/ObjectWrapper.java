package com;

import android.os.IBinder;
import android.os.IInterface;

/** An object (e.g. a view) passed across the binder by reference. */
public interface ObjectWrapper extends IInterface {
    String DESCRIPTOR = "com.ObjectWrapper";

    /** The local side; subclasses hold the wrapped object. */
    abstract class Stub extends RemoteStubBase implements ObjectWrapper {
        public Stub() {
            super(DESCRIPTOR);
        }

        /** Null for null, the local object in-process, else a proxy. */
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ObjectWrapper) {
                return (ObjectWrapper) local;
            }
            return new Proxy(binder);
        }
    }

    final class Proxy extends RemoteProxyBase implements ObjectWrapper {
        public Proxy(IBinder remote) {
            super(remote, DESCRIPTOR);
        }
    }
}
