// Stand-in for the AdMob ads SDK: a banner's size.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
