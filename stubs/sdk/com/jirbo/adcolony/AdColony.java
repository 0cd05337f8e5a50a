// Stand-in for the AdColony SDK: no ad network is reachable here. Each configured zone holds a few
// rewarded videos with a fixed reward; a video "plays" until the main thread next runs its queue.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public class AdColony {
	static final int VIDEOS_PER_ZONE = 3;
	static final int REWARD_PER_VIDEO = 10;

	static Activity activity;
	static Handler handler;
	static final ArrayList<String> zones = new ArrayList<String>();
	static final HashMap<String, Integer> remaining = new HashMap<String, Integer>();
	static final ArrayList<AdColonyV4VCListener> v4vcListeners = new ArrayList<AdColonyV4VCListener>();
	static final ArrayList<AdColonyAdAvailabilityListener> availabilityListeners = new ArrayList<AdColonyAdAvailabilityListener>();
	static boolean playing;

	/**
	 * Starts the SDK afresh: each zone gets its videos, and earlier listeners are dropped.
	 */
	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		AdColony.activity = activity;
		handler = new Handler(Looper.getMainLooper());
		zones.clear();
		remaining.clear();
		v4vcListeners.clear();
		availabilityListeners.clear();
		playing = false;
		for (String zone : zoneIds) {
			zones.add(zone);
			remaining.put(zone, VIDEOS_PER_ZONE);
		}
	}

	public static boolean isTablet() {
		return activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	public static void addV4VCListener(AdColonyV4VCListener listener) {
		v4vcListeners.add(listener);
	}

	/**
	 * The listener hears each zone's availability once the main thread runs, not inside this call.
	 */
	public static void addAdAvailabilityListener(final AdColonyAdAvailabilityListener listener) {
		availabilityListeners.add(listener);
		for (final String zone : zones) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onAdColonyAdAvailabilityChange(getRemainingV4VCForZone(zone) > 0, zone);
				}
			});
		}
	}

	public static void pause() {
	}

	public static void resume(Activity activity) {
		AdColony.activity = activity;
	}

	public static int getRemainingV4VCForZone(String zone) {
		Integer left = remaining.get(zone);
		return left == null ? 0 : left;
	}

	public static String statusForZone(String zone) {
		return getRemainingV4VCForZone(zone) > 0 ? "active" : "off";
	}

	/**
	 * One video at a time: while one plays, or with none left, the attempt only finishes.
	 */
	static void play(final AdColonyV4VCAd ad) {
		final String zone = zones.get(0);
		if (playing || getRemainingV4VCForZone(zone) == 0) {
			ad.listener.onAdColonyAdAttemptFinished(ad);
			return;
		}
		playing = true;
		ad.listener.onAdColonyAdStarted(ad);
		handler.post(new Runnable() {
			@Override
			public void run() {
				playing = false;
				int left = getRemainingV4VCForZone(zone) - 1;
				remaining.put(zone, left);
				AdColonyV4VCReward reward = new AdColonyV4VCReward(true, REWARD_PER_VIDEO);
				for (AdColonyV4VCListener listener : v4vcListeners) {
					listener.onAdColonyV4VCReward(reward);
				}
				if (left == 0) {
					for (AdColonyAdAvailabilityListener listener : availabilityListeners) {
						listener.onAdColonyAdAvailabilityChange(false, zone);
					}
				}
				ad.listener.onAdColonyAdAttemptFinished(ad);
			}
		});
	}
}
