// Stand-in for the ad SDK's ad request: carries nothing.
package com;

public class AdRequest2 {

    public static class Builder {
        public AdRequest2 build() {
            return new AdRequest2();
        }
    }
}
