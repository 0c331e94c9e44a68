// Stand-in for the AdMob ads SDK: a request for an ad.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode { NO_FILL }

	public void addTestDevice(String device) {
	}
}
