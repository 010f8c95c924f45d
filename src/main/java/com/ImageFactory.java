/*
 * Turns an IBinder into an Image: when the binder lives in this process the local object
 * registered under Image.DESCRIPTOR comes back as is, otherwise a Proxy wraps it.
 */
package com;

import android.os.IBinder;
import android.os.IInterface;

public final class ImageFactory {
    /** Null for null, the local object in-process, else a proxy. */
    public static Image asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(Image.DESCRIPTOR);
        if (local instanceof Image) {
            return (Image) local;
        }
        return new Proxy(binder);
    }

    /**
     * Adds no calls of its own; asBinder and the descriptor come from RemoteProxyBase.
     */
    static final class Proxy extends RemoteProxyBase implements Image {
        Proxy(IBinder remote) {
            super(remote, Image.DESCRIPTOR);
        }
    }
}
