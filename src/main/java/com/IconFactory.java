/*
 * Turns an IBinder into an Icon the way AIDL stubs do.
 */
package com;

import android.os.IBinder;
import android.os.IInterface;

public final class IconFactory {
    /** Null for null, the local object in-process, else a proxy. */
    public static Icon asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(Icon.DESCRIPTOR);
        if (local instanceof Icon) {
            return (Icon) local;
        }
        return new Proxy(binder);
    }

    /**
     * Proxy only wraps the remote binder under Icon's descriptor; Icon declares no calls for it to
     * forward.
     */
    static final class Proxy extends RemoteProxyBase implements Icon {
        Proxy(IBinder remote) {
            super(remote, Icon.DESCRIPTOR);
        }
    }
}
