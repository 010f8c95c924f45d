package com;

import android.os.IBinder;

/** Sends onAdMuted() to a remote listener as transaction 1. */
public final class MuteThisAdListenerProxy extends RemoteProxyBase implements MuteThisAdListener {
    public MuteThisAdListenerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }

    @Override
    public void onAdMuted() {
        transact(1, obtainParcel());
    }
}
