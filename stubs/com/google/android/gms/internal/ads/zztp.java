// Stand-in for the ad SDK's ad request parcel: keeps each argument in a public field.
package com.google.android.gms.internal.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.List;

public final class zztp {
    public final int version;
    public final long birthday;
    public final Bundle networkExtras;
    public final int gender;
    public final List<String> keywords;
    public final boolean isTestDevice;
    public final int width;
    public final boolean designedForFamilies;
    public final String requestAgent;
    public final zzxy nativeAdOptions;
    public final Location location;
    public final String contentUrl;
    public final String customTemplateId;
    public final Bundle customTargeting;
    public final List<String> searchTerms;
    public final Bundle requestConfiguration;
    public final String stack;
    public final boolean manualImpressions;
    public final Object extra19;
    public final int height;
    public final String adUnitId;

    public zztp(int version, long birthday, Bundle networkExtras, int gender, List<String> keywords,
            boolean isTestDevice, int width, boolean designedForFamilies, String requestAgent,
            zzxy nativeAdOptions, Location location, String contentUrl, String customTemplateId,
            Bundle customTargeting, List<String> searchTerms, Bundle requestConfiguration,
            String stack, boolean manualImpressions, Object extra19, int height, String adUnitId) {
        this.version = version;
        this.birthday = birthday;
        this.networkExtras = networkExtras;
        this.gender = gender;
        this.keywords = keywords;
        this.isTestDevice = isTestDevice;
        this.width = width;
        this.designedForFamilies = designedForFamilies;
        this.requestAgent = requestAgent;
        this.nativeAdOptions = nativeAdOptions;
        this.location = location;
        this.contentUrl = contentUrl;
        this.customTemplateId = customTemplateId;
        this.customTargeting = customTargeting;
        this.searchTerms = searchTerms;
        this.requestConfiguration = requestConfiguration;
        this.stack = stack;
        this.manualImpressions = manualImpressions;
        this.extra19 = extra19;
        this.height = height;
        this.adUnitId = adUnitId;
    }
}
