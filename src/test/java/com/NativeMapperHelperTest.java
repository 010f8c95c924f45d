/*
 * Checks NativeMapperHelper.createNativeData, which flattens NativeAdRequestParams into a zztp.
 * The params come from a dynamic proxy that answers named getters from a name/value list and gives
 * zero, false, an empty set or null for the rest. setUp resets static state: an AdConfig of 320x50
 * with ad unit "fallback", and a priority order of low, fallback, high.
 */
package com;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.gms.internal.ads.zztp;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeMapperHelperTest {
    Context app = context(true);

    /**
     * pairs alternate getter name and value, so indexOf finds the name and the element after it is
     * the answer.
     */
    static zztp create(Context context, Object... pairs) {
        List<Object> v = asList(pairs);
        return NativeMapperHelper.createNativeData(context, (NativeAdRequestParams) Proxy.newProxyInstance(
                NativeAdRequestParams.class.getClassLoader(), new Class<?>[] {NativeAdRequestParams.class},
                (p, m, a) -> {
                    Class<?> type = m.getReturnType();
                    int i = v.indexOf(m.getName());
                    return i >= 0 ? v.get(i + 1) : type == int.class ? 0
                            : type == boolean.class ? false : type == Set.class ? Set.of() : null;
                }));
    }

    /**
     * hasApp decides whether getApplicationContext returns the wrapper itself or null. The base
     * context is null, so only the two overridden methods answer without reaching it.
     */
    static Context context(boolean hasApp) {
        return new ContextWrapper(null) {
            @Override
            public Context getApplicationContext() {
                return hasApp ? this : null;
            }

            @Override
            public String getPackageName() {
                return "com";
            }
        };
    }

    @Before
    public void setUp() {
        SettingsManager.getInstance().setAdConfig(new AdConfig(320, 50, "fallback"));
        // PRIORITY_ORDER is static and shared across tests, so it is rebuilt before each one.
        AdConfig.PRIORITY_ORDER.clear();
        AdConfig.PRIORITY_ORDER.addAll(asList("low", "fallback", "high"));
    }

    @Test
    public void createNativeDataFlattensParams() {
        NativeAdOptionsParcel options = new NativeAdOptionsParcel();
        zztp data = create(app, "getBirthday", new Date(1000), "getKeywords", Set.of("photo"),
                "getWidth", 300, "getHeight", 250, "getNativeAdOptions", options);
        assertSame(options, data.nativeAdOptions.options);
        assertEquals(1000, data.birthday);
        assertEquals(asList("photo"), data.keywords);
        // Width comes out as the config's 320 rather than the params' 300, while height keeps the
        // params' 250.
        assertEquals(320, data.width);
        assertEquals(250, data.height);
        assertEquals("fallback", data.adUnitId);
        // stack holds call-stack text whose first frame is createNativeData itself. It is printed
        // if this assertion fails.
        assertTrue(data.stack, data.stack.startsWith("com.NativeMapperHelper.createNativeData"));

        zztp empty = create(app, "getNativeAdOptions", options);
        assertSame(options, empty.nativeAdOptions.options);
        // With no birthday the field is -1, and with no keywords the list is null rather than
        // empty.
        assertEquals(-1, empty.birthday);
        assertNull(empty.keywords);
        // With no application context and no options given, both stack and nativeAdOptions stay
        // null.
        zztp noOptions = create(context(false));
        assertNull(noOptions.stack);
        assertNull(noOptions.nativeAdOptions);
    }

    @Test
    public void adUnitIdFollowsPriorityOrder() {
        // The primary id "high" is chosen over the configured "fallback" under this order. With
        // the order emptied, the primary "primary" is used as well.
        assertEquals("high", create(app, "getPrimaryAdUnitId", "high").adUnitId);
        AdConfig.PRIORITY_ORDER.clear();
        assertEquals("primary", create(app, "getPrimaryAdUnitId", "primary").adUnitId);
    }
}
