package com;

import java.nio.ByteBuffer;

/**
 * A tag frame whose bytes are kept as read and parsed only when first needed.
 */
public abstract class TagBase {
    public final String tagId;
    protected byte[] data;
    public boolean parsed;

    public TagBase(String tagId) {
        this.tagId = tagId;
    }

    /** Keeps the frame's bytes for a later parse(). */
    public void setData(byte[] data) {
        this.data = data;
    }

    /** Hands the frame's bytes to the subclass and marks the frame parsed. */
    public final void parse() {
        parseFrame(ByteBuffer.wrap(data));
        parsed = true;
    }

    protected abstract void parseFrame(ByteBuffer content);
}
