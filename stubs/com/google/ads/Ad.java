// Stand-in for the AdMob ads SDK: an ad.
package com.google.ads;

public interface Ad {
}
