package com;

import java.util.ArrayList;
import java.util.List;

/**
 * The configured ad size and fallback ad unit id.
 */
public final class AdConfig {
    /** Ad unit ids from lowest to highest priority; ids not listed rank below all. */
    public static final List<String> PRIORITY_ORDER = new ArrayList<>();

    public final int width;
    public final int height;
    public final String fallbackAdUnitId;

    public AdConfig(int width, int height, String fallbackAdUnitId) {
        this.width = width;
        this.height = height;
        this.fallbackAdUnitId = fallbackAdUnitId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getFallbackAdUnitId() {
        return fallbackAdUnitId;
    }
}
