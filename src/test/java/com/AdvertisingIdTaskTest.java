/*
 * Checks how AdvertisingIdTask fills an AdSignals.Builder, either from an AdIdProvider or from a
 * static method found by reflection on a named class. The table shows three cases: a provider
 * decides alone even when reflection is on, a null, blank or failing provider leaves the id and
 * both flags unset, and a missing method gives no id.
 */
package com;

import static org.junit.Assert.*;

import android.content.Context;

import java.io.IOException;

import org.junit.Test;

public class AdvertisingIdTaskTest {
    /**
     * This is the reflection target: the task is given this class's name and the method name "id",
     * and the method takes a Context.
     */
    public static String id(Context context) {
        return "reflected";
    }

    static AdSignals.Builder run(boolean reflection, String methodName, AdIdProvider provider) {
        AdSignals.Builder builder = new AdSignals.Builder();
        new AdvertisingIdTask(new RequestContext(null, reflection, provider),
                "com.AdvertisingIdTaskTest", methodName, builder, 1, 2).call();
        return builder;
    }

    static AdIdProvider provider(String id) {
        return () -> new AdIdProvider.AdIdInfo(id, true);
    }

    @Test
    public void callSetsIdFromReflectedMethod() {
        assertEquals("reflected", run(true, "id", null).advertisingId);
    }

    @Test
    public void providerFirstAndFlagsOnlyWithId() {
        AdIdProvider failing = () -> {
            throw new IOException();
        };
        // Each row holds the reflection flag, the provider and the expected id. limitAdTracking
        // and identifierType are expected to be set exactly when an id comes back. Row four shows
        // that a provider answering null does not fall back to the reflected "reflected".
        Object[][] rows = {{true, provider("p"), "p"}, {false, provider("p"), "p"}, {false, null, null},
                {true, provider(null), null}, {false, provider("  "), null}, {false, failing, null}};
        for (Object[] row : rows) {
            AdSignals.Builder b = run((Boolean) row[0], "id", (AdIdProvider) row[1]);
            assertEquals(row[2], b.advertisingId);
            assertEquals(row[2] != null, b.limitAdTracking);
            assertEquals(row[2] != null, b.identifierType != null);
        }
        // With no provider and a method that does not exist, call() still returns normally and
        // sets no id.
        assertNull(run(true, "missing", null).advertisingId);
    }
}
