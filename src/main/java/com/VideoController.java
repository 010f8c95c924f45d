package com;

import android.os.IInterface;

/** A remote ad asset; VideoControllerFactory wraps its binder. */
public interface VideoController extends IInterface {
    String DESCRIPTOR = "com.VideoController";
}
