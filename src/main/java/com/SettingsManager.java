/*
 * One shared instance, created when the class loads, holds the AdConfig in force; it starts as
 * AdConfig(0, 0, null) until setAdConfig replaces it.
 */
package com;

/** Holds the AdConfig in force. */
public final class SettingsManager {
    private static final SettingsManager instance = new SettingsManager();

    public AdConfig adConfig = new AdConfig(0, 0, null);

    public static SettingsManager getInstance() {
        return instance;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }
}
