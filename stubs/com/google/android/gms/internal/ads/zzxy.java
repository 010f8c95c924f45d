// Stand-in for the ad SDK's parcel of native ad options: keeps the options it is made from.
package com.google.android.gms.internal.ads;

import com.NativeAdOptionsParcel;

public final class zzxy {
    public final NativeAdOptionsParcel options;

    public zzxy(NativeAdOptionsParcel options) {
        this.options = options;
    }
}
