/*
 * Exercises the ruby screen, opened from a level-1 play screen. It covers the once-a-day share
 * reward, the network check on its three buttons, and video rewards until none remain. It also
 * covers a video requested before Config.ads_Colony reports one ready, and the rate button. Ruby
 * changes are checked both in the work table and on the labels.
 */
package alsanix.dovui.vn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;

import alsanix.dovui.adcolony.Ads_Colony;
import alsanix.dovui.vn.common.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RubyActivityTest {
	RubyActivity ruby;

	@Before
	public void setUp() throws Exception {
		Game.reset();
		// A device with an app that takes a text/plain share.
		ComponentName chat = new ComponentName("vn.chat", "vn.chat.ShareActivity");
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addDataType("text/plain");
		shadowOf(Game.context().getPackageManager()).addActivityIfNotPresent(chat);
		shadowOf(Game.context().getPackageManager()).addIntentFilterForActivity(chat, filter);
	}

	void openFromPlay() {
		PlayGameActivity play = Game.play(R.id.btnDanGiangLv1);
		play.findViewById(R.id.imgRuby).performClick();
		// The ruby icon starts the ruby screen; opening it with that intent and idling lets its
		// posted start-up work run.
		ruby = Game.open(RubyActivity.class, Game.next(play));
		Game.idle();
	}

	Intent share() {
		ruby.findViewById(R.id.btnShareApp).performClick();
		// Returns null when the click started nothing, as when today's share has already been
		// used.
		return Game.next(ruby);
	}

	@Test
	public void aShareCreditsFiftyOnceAndOnlyOnceADay() throws Exception {
		openFromPlay();
		Intent started = share();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// Reporting RESULT_OK for the started intent is what credits the 50 ruby.
		shadowOf(ruby).receiveResult(started, Activity.RESULT_OK, null);
		assertEquals(50, Game.work().Ruby);
		assertEquals("50", Game.view(ruby, "tvRuby").getText().toString());
		// The play screen's static ruby label is updated too, so the new total shows on return.
		assertEquals("50", PlayGameActivity.tvRuby.getText().toString());
		assertEquals("Bạn đã được cộng 50 ruby", ShadowToast.getTextOfLatestToast());

		// The date of the credited share is stored, so a second share on the same day starts
		// nothing.
		assertNull(share());
		assertEquals("Chỉ cho phép một lần trong ngày", Game.message());
	}

	@Test
	public void aCancelledShareCreditsNothing() {
		openFromPlay();
		shadowOf(ruby).receiveResult(share(), Activity.RESULT_CANCELED, null);
		assertEquals(0, Game.work().Ruby);
	}

	@Test
	public void aShareIsAllowedAgainOnALaterDay() {
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		// Stores yesterday's day, month and year in the package-named preferences; Calendar.add
		// rolls back across month and year ends, so this also holds on the first of a month.
		Game.context().getSharedPreferences(Game.context().getPackageName(), Context.MODE_PRIVATE).edit()
				.putInt("DAY", yesterday.get(Calendar.DAY_OF_MONTH)).putInt("MONTH", yesterday.get(Calendar.MONTH))
				.putInt("YEAR", yesterday.get(Calendar.YEAR)).commit();
		openFromPlay();
		assertEquals(Intent.ACTION_VIEW, share().getAction());
	}

	@Test
	public void withoutANetworkEachButtonShowsTheAlert() {
		openFromPlay();
		shadowOf((ConnectivityManager) ruby.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Each alert is dismissed before the next button is tried.
		for (int button : new int[] { R.id.btnShareApp, R.id.btnWatchAds, R.id.btnRate }) {
			ruby.findViewById(button).performClick();
			assertEquals("Không có kết nối Internet. Xin kiểm tra lại mạng!", Game.message());
			Game.dialog().dismiss();
		}
		assertNull(Game.next(ruby));
	}

	@Test
	public void aWatchedVideoRewardReachesTheTableAndTheLabelUntilNoneIsLeft() {
		openFromPlay();
		assertEquals(1, Config.ads_Colony.staturAdAvailability());
		ruby.findViewById(R.id.btnWatchAds).performClick();
		// The reward reaches the table and the label after the main looper is idled.
		Game.idle();
		assertEquals(10, Game.work().Ruby);
		assertEquals("10", Game.view(ruby, "tvRuby").getText().toString());

		// Watches until none remain: three videos at 10 ruby each make 30.
		while (Config.ads_Colony.numberRemaingAds() > 0) {
			ruby.findViewById(R.id.btnWatchAds).performClick();
			Game.idle();
		}
		assertEquals(30, Game.work().Ruby);
		// Once the videos are used up, the availability check returns -1, and the button then
		// shows a no-video message.
		assertEquals(-1, Config.ads_Colony.staturAdAvailability());
		ruby.findViewById(R.id.btnWatchAds).performClick();
		assertEquals("Video Quảng Cáo Đã Hết. Xin Thử Lại Sau!", Game.message());
	}

	@Test
	public void aVideoAskedForBeforeItIsReadyIsShownOnceWhenItIs() throws Exception {
		openFromPlay();
		// A real thread pool replaces the inline executor, so the background work and the waiting
		// dialog overlap as they would on a device.
		ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		// The SDK starts afresh, as at the splash, and has not yet said whether a video is ready.
		Config.ads_Colony = new Ads_Colony(ruby);
		ruby.findViewById(R.id.btnWatchAds).performClick();
		// Polls up to 50 times, 100 ms apart, until the waiting dialog closes.
		for (int i = 0; i < 50 && Game.dialog().isShowing(); i++) {
			Thread.sleep(100);
			Game.idle();
		}
		Game.idle();
		assertEquals(10, Game.work().Ruby);
		// One video was shown and one reward given: 10 ruby, with 2 videos left afterwards.
		assertEquals(2, Config.ads_Colony.numberRemaingAds());
	}

	@Test
	public void rateOpensTheStorePage() {
		openFromPlay();
		ruby.findViewById(R.id.btnRate).performClick();
		Intent rate = Game.next(ruby);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		// The rate button opens the app's store page by its package id.
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=alsanix.dovui.vn"), rate.getData());
	}
}
