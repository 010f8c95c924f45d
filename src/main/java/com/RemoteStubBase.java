package com;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of the local binder objects: attaches itself under its descriptor, so
 * queryLocalInterface(descriptor) returns it in the same process.
 */
public class RemoteStubBase extends Binder implements IInterface {
    public RemoteStubBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
