package com;

import android.os.IInterface;

/** A remote ad asset; IconFactory wraps its binder. */
public interface Icon extends IInterface {
    String DESCRIPTOR = "com.Icon";
}
