/*
 * Checks that BaseTagFrame parses lazily: the first getEncoding() on an unparsed frame runs parse,
 * which fills the fields and sets parsed.
 */
package com;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;

import org.junit.Test;

public class BaseTagFrameTest {
    static class Frame extends BaseTagFrame {
        long headerSize;

        Frame(byte[] data) {
            super("TEST");
            setData(data);
        }

        @Override
        protected void parseFrame(ByteBuffer content) {
            headerSize = readHeader(content);
        }
    }

    @Test
    public void firstGetEncodingParsesHeader() {
        Frame frame = new Frame(new byte[] {1, 0, 2, 3});
        assertFalse(frame.parsed);
        assertEquals(1, frame.getEncoding());
        // Bytes 0,2,3 read big-endian give 0x000203 = 515, and readHeader reports 4 bytes. The
        // second frame shows the byte and the 24-bit value are both read unsigned.
        assertEquals(515, frame.value);
        assertEquals(4L, frame.headerSize);
        assertTrue(frame.parsed);

        Frame high = new Frame(new byte[] {-1, -1, -1, -2});
        assertEquals(255, high.getEncoding());
        assertEquals(0xFFFFFE, high.value);
    }
}
