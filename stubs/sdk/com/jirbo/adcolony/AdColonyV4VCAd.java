// Stand-in for the AdColony SDK (no ad network is reachable here): see AdColony.
package com.jirbo.adcolony;

/**
 * A rewarded video of the first configured zone.
 */
public class AdColonyV4VCAd extends AdColonyAd {
	AdColonyAdListener listener;

	public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
		this.listener = listener;
		return this;
	}

	public void show() {
		AdColony.play(this);
	}
}
