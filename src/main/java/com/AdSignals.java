package com;

/**
 * Signals sent with an ad request; the info tasks fill them through the Builder.
 */
public final class AdSignals {
    public enum IdentifierSource {
        DEVICE_IDENTIFIER_ANDROID_AD_ID
    }

    public static final class Builder {
        public String advertisingId;
        public boolean limitAdTracking;
        public IdentifierSource identifierType;

        public void setAdvertisingId(String advertisingId) {
            this.advertisingId = advertisingId;
        }

        public void setLimitAdTracking(boolean limitAdTracking) {
            this.limitAdTracking = limitAdTracking;
        }

        public void setIdentifierType(IdentifierSource identifierType) {
            this.identifierType = identifierType;
        }
    }
}
