/*
 * Read-only view of a native ad request: targeting data such as birthday, gender, keywords and
 * location, flags such as test device and manual impressions, the requested width and height, ad
 * unit and template ids, and extras bundles. Implementations answer each query; nothing here
 * stores state.
 */
package com;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.Set;

/**
 * The caller's native ad request, as NativeMapperHelper reads it.
 */
public interface NativeAdRequestParams {
    Date getBirthday();

    String getContentUrl();

    int getGender();

    Set<String> getKeywords();

    boolean isTestDevice(Context context);

    Location getLocation();

    Bundle getNetworkExtras(Class<?> adapterClass);

    boolean isDesignedForFamilies();

    String getRequestAgent();

    NativeAdOptionsParcel getNativeAdOptions();

    boolean isManualImpressionsEnabled();

    int getWidth();

    int getHeight();

    String getPrimaryAdUnitId();

    String getCustomTemplateId();

    Bundle getCustomTargeting();

    Set<String> getSearchTerms();

    Bundle getRequestConfiguration();
}
