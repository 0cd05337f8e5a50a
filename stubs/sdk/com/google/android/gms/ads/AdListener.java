// Stand-in for the AdMob SDK (Google Mobile Ads): no ad network is reachable here, so no ad ever fills.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
