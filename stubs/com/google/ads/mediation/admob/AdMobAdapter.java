// Stand-in for the ad SDK's AdMob adapter class: only its name is used, as the key of network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
