package alsanix.dovui.vn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import alsanix.dovui.vn.common.Config;
import alsanix.dovui.vn.database.CurrentWorkTable;
import alsanix.dovui.vn.model.CurrentWork;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The host set up as a device would be, and a player's way through the screens.
 */
class Game {

	/** Fresh app statics, a device's audio decoder, and AsyncTasks run inline. */
	static void reset() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		Config.player = new MediaPlayer();
		Config.question = null;
		Config.currentWork = new CurrentWork();
		Config.ads_Colony = null;
		Config.STARE_GAME = 0;
		Config.NumberPass = 0;
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Presses a mode's button on the level picker and opens the play screen it starts. */
	static PlayGameActivity play(int modeButton) {
		OptionPlayActivity option = open(OptionPlayActivity.class, null);
		option.findViewById(modeButton).performClick();
		return open(PlayGameActivity.class, next(option));
	}

	/** For each letter of "A_B_C", taps a visible letter button that shows it. */
	static void tap(Activity play, String letters) {
		for (String letter : letters.split("_")) {
			for (int i = 1; i <= 16; i++) {
				TextView button = view(play, "btnAnswer" + i);
				if (button.getVisibility() == View.VISIBLE && button.getText().toString().equals(letter)) {
					button.performClick();
					break;
				}
			}
		}
	}

	static TextView view(Activity activity, String id) {
		return (TextView) activity.findViewById(activity.getResources().getIdentifier(id, "id",
				activity.getPackageName()));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for a screen's own timer or thread, then runs what it posted. */
	static void waitFor(Activity activity) throws InterruptedException {
		for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
			Thread.sleep(100);
		}
		idle();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message() {
		return shadowOf(dialog()).getMessage().toString();
	}

	static void press(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	static CurrentWork work() {
		return new CurrentWorkTable(context()).getCurrentWork();
	}

	static SharedPreferences preferences() {
		return context().getSharedPreferences(Config.KEYPREFER, Context.MODE_PRIVATE);
	}
}
