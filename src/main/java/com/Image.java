package com;

import android.os.IInterface;

/** A remote ad asset; ImageFactory wraps its binder. */
public interface Image extends IInterface {
    String DESCRIPTOR = "com.Image";
}
