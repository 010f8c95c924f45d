// Stand-in for the ad SDK's ad listener base: the stand-in ads never call it.
package com;

public class AdListener2 {
    public void onAdClosed() {
    }
}
