// Stand-in for the StartApp SDK: no ad network is reachable here, so it has nothing to show.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
