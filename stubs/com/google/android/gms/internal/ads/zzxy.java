// Stand-in for the ad SDK's parcel of native ad options: takes the options and does nothing.
package com.google.android.gms.internal.ads;

import com.NativeAdOptionsParcel;

public final class zzxy {
    public zzxy(NativeAdOptionsParcel options) {
    }
}
