/*
 * Turns an IBinder into a mute-this-ad listener. A null binder gives null. An in-process object
 * registered under the descriptor is returned as is, and any other binder is wrapped in a proxy.
 */
package com;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MuteThisAdListenerStub extends RemoteStubBase implements MuteThisAdListener {
    public static MuteThisAdListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
        if (localInterface instanceof MuteThisAdListener) {
            return (MuteThisAdListener) localInterface;
        }
        return new MuteThisAdListenerProxy(iBinder);
    }

    protected MuteThisAdListenerStub() {
        // This is the same descriptor string that asInterface looks up.
        super("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }
}
