package com;

import android.os.IInterface;

/** Told when the user mutes an ad. */
public interface MuteThisAdListener extends IInterface {
    void onAdMuted();
}
