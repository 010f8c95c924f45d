package com;

public final class TextNormalizer {
    /**
     * Null or blank text gives null; any other text is returned as it is.
     */
    public static String normalize(String text) {
        return text == null || text.trim().isEmpty() ? null : text;
    }
}
