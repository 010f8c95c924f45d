/*
 * Reads unsigned values from a ByteBuffer, masking off Java's sign extension.
 */
package com;

import java.nio.ByteBuffer;

public final class ByteUtils {
    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }

    /** Two bytes, big-endian, unsigned. */
    public static int readUInt16(ByteBuffer data) {
        // Consumes two bytes; 0x01 then 0xFF gives 256 + 255 = 511.
        return (toUnsigned(data.get()) << 8) + toUnsigned(data.get());
    }
}
