// Stand-in for the AdColony SDK (no ad network is reachable here): see AdColony.
package com.jirbo.adcolony;

public interface AdColonyV4VCListener {
	void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
