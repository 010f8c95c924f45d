package com;

public final class StackTraceUtil {
    /**
     * The first frame whose class is in the given package (or below it), as a string; null if none.
     */
    public static String extractStack(StackTraceElement[] frames, String packageName) {
        for (StackTraceElement frame : frames) {
            if (frame.getClassName().startsWith(packageName + ".")) {
                return frame.toString();
            }
        }
        return null;
    }
}
