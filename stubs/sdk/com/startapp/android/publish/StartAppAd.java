// Stand-in for the StartApp SDK: no ad network is reachable here, so it has nothing to show.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void showAd() {
		Log.i("StartAppAd", "no ad to show");
	}

	public void loadAd() {
	}
}
