/*
 * Turns a binder into a VideoController. A null binder gives null, an in-process object registered
 * under the descriptor is returned as it is, and any other binder is wrapped in a Proxy built on
 * RemoteProxyBase.
 */
package com;

import android.os.IBinder;
import android.os.IInterface;

public final class VideoControllerFactory {
    /** Null for null, the local object in-process, else a proxy. */
    public static VideoController asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // This is non-null only when the binder lives in this process and was attached under this
        // descriptor.
        IInterface local = binder.queryLocalInterface(VideoController.DESCRIPTOR);
        if (local instanceof VideoController) {
            return (VideoController) local;
        }
        return new Proxy(binder);
    }

    static final class Proxy extends RemoteProxyBase implements VideoController {
        Proxy(IBinder remote) {
            super(remote, VideoController.DESCRIPTOR);
        }
    }
}
