package com;

import java.nio.ByteBuffer;

public interface HeaderReader {
    /** Reads the header at the buffer's position and returns the number of bytes it took. */
    long readHeader(ByteBuffer data);
}
