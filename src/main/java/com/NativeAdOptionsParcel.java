package com;

/** Native ad options of a request. */
public class NativeAdOptionsParcel {
}
