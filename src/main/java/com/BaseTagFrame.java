/*
 * Header base for tag frames: readHeader takes a one-byte encoding and a 24-bit value from the
 * buffer, and getEncoding parses first when parsed is false.
 */
package com;

import java.nio.ByteBuffer;

public abstract class BaseTagFrame extends TagBase
        implements HeaderReader {
    public int encoding;
    public int value;

    public BaseTagFrame(String tagId) {
        super(tagId);
    }

    public final int getEncoding() {
        if (!parsed) {
            parse();
        }
        return encoding;
    }

    // Reads one unsigned byte followed by a 24-bit unsigned value
    public final long readHeader(final ByteBuffer data) {
        encoding = ByteUtils.toUnsigned(data.get());

        value = (ByteUtils.readUInt16(data) << 8) + ByteUtils.toUnsigned(data.get());

        // Four bytes consumed: one for the encoding and three for the value.
        return 4L;
    }
}
