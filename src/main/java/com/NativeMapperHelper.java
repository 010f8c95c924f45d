/*
 * Builds the native ad request parcel from a request's parameters, normalizing absent values and
 * merging in the global ad config. Width and height take the larger of the request and config
 * values, and the ad unit id is chosen by its rank in a priority list.
 */
package com;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.zztp;
import com.google.android.gms.internal.ads.zzxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public final class NativeMapperHelper {
    public static final NativeMapperHelper instance = new NativeMapperHelper();

    public static zztp createNativeData(Context context, NativeAdRequestParams requestParams) {
        long time;
        List<String> keywordsList = null;
        Date birthday = requestParams.getBirthday();
        // A missing birthday is sent as -1 rather than null.
        if (birthday != null) {
            time = birthday.getTime();
        } else {
            time = -1;
        }
        String contentUrl = requestParams.getContentUrl();
        int gender = requestParams.getGender();
        Set<String> keywords = requestParams.getKeywords();
        // An empty keyword set is sent as null, and a non-empty one as an unmodifiable copy.
        // getKeywords must not return null, or isEmpty throws.
        if (!keywords.isEmpty()) {
            keywordsList = Collections.unmodifiableList(new ArrayList<>(keywords));
        }
        boolean isTestDevice = requestParams.isTestDevice(context);
        Location location = requestParams.getLocation();
        Bundle networkExtras = requestParams.getNetworkExtras(AdMobAdapter.class);
        boolean isDesignedForFamilies = requestParams.isDesignedForFamilies();
        String requestAgent = requestParams.getRequestAgent();
        NativeAdOptionsParcel nativeAdOptions = requestParams.getNativeAdOptions();
        zzxy nativeAdOptionsParcel = nativeAdOptions != null ? new zzxy(nativeAdOptions) : null;
        String stack = null;
        Context applicationContext = context.getApplicationContext();
        // The stack is extracted only when an application context exists; otherwise it stays null.
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            AdLogger.logDebug();
            stack = StackTraceUtil.extractStack(Thread.currentThread().getStackTrace(), packageName);
        }
        boolean isManualImpressionsEnabled = requestParams.isManualImpressionsEnabled();
        AdConfig adConfig = SettingsManager.getInstance().getAdConfig();
        // For example, a request width of 300 and a config width of 320 give 320, so the config
        // sets a floor the request cannot go below.
        int width = Math.max(requestParams.getWidth(),  adConfig.getWidth());
        int height = Math.max(requestParams.getHeight(),adConfig.getHeight());
        // Compares the two ids by their index in PRIORITY_ORDER, so the one listed later wins. An
        // id that is not listed gets -1 and loses to any listed one. On a tie Collections.max
        // keeps the first element, the primary id, as happens when neither id is listed.
        String selectedAdUnitId = Collections.max(Arrays.asList(requestParams.getPrimaryAdUnitId(), adConfig.getFallbackAdUnitId()), (a, b)
                -> AdConfig.PRIORITY_ORDER.indexOf(a) - AdConfig.PRIORITY_ORDER.indexOf(b));
        // Unlike keywords, search terms are always sent as a list, which is empty when there are
        // none.
        return new zztp(8, time, networkExtras, gender, keywordsList, isTestDevice, width, isDesignedForFamilies, requestAgent, nativeAdOptionsParcel, location, contentUrl, requestParams.getCustomTemplateId(), requestParams.getCustomTargeting(), Collections.unmodifiableList(new ArrayList<>(requestParams.getSearchTerms())), requestParams.getRequestConfiguration(), stack, isManualImpressionsEnabled, null, height, selectedAdUnitId);
    }
}
