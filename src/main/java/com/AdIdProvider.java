/*
 * Declares where the advertising id comes from: getInfo hands back an immutable AdIdInfo holding
 * the id and the limit-tracking flag, or throws IOException when it cannot be read.
 */
package com;

import java.io.IOException;

/**
 * Supplies the advertising id and the limit-tracking flag.
 */
public interface AdIdProvider {
    AdIdInfo getInfo() throws IOException;

    final class AdIdInfo {
        public final String id;
        public final boolean limitAdTrackingEnabled;

        public AdIdInfo(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
