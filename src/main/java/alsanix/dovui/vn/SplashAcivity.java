/*
 * Shows a splash layout and records the device's short and long screen sides in Config for later
 * layout scaling. It sizes the greeting text and progress spinner from the short side and creates
 * the shared ad object. A background thread then opens MainActivity after a short pause.
 * ListUserAdapter reads Config.screenWidth, so this activity (or dailog) has to run first, or
 * those sizes come out as zero.
 */
package alsanix.dovui.vn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import alsanix.dovui.adcolony.Ads_Colony;
import alsanix.dovui.vn.common.Config;

public class SplashAcivity extends Activity {
	int i = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before setContentView, otherwise the framework
		// rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Stores the shorter side as width and the longer as height whatever the current
		// orientation, so a 1920x1080 landscape reading gives width 1080 and height 1920.
		if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
			Config.screenHeight = displayMetrics.widthPixels;
			Config.screenWidth = displayMetrics.heightPixels;
		} else {
			Config.screenWidth = displayMetrics.widthPixels;
			Config.screenHeight = displayMetrics.heightPixels;
		}
		// Sizes scale with the short side: at 720 px the text is round(720*0.0375)=27 px and the
		// spinner is round(720*0.140625)=101 px square.
		int width_16 = (int) Math.round(Config.screenWidth * 0.0375);
		int width_54 = (int) Math.round(Config.screenWidth * 0.140625);

		TextView tvHello = (TextView) findViewById(R.id.tvHello);
		tvHello.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_16);
		ProgressBar bar = (ProgressBar) findViewById(R.id.progressBar1);
		bar.getLayoutParams().width = width_54;
		bar.getLayoutParams().height = width_54;

		// Kept in Config so other screens can reach the ad object created with this activity as
		// its context.
		Config.ads_Colony = new Ads_Colony(this);

		// Waits 1200 ms off the UI thread, then finishes so Back does not return here. If
		// interrupted, or if the player has left the splash with Back, no navigation happens.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1200);
					if (SplashAcivity.this.isFinishing()) {
						return;
					}
					Intent i = new Intent(SplashAcivity.this, MainActivity.class);
					SplashAcivity.this.startActivity(i);
					SplashAcivity.this.finish();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	void bodau(String pamram) {
		String str = "B\u00c1O C\u00c1O";
		String[] VietnameseSigns = new String[] {
				"aAeEoOuUiIdDyY",
				"\u00e1\u00e0\u1ea1\u1ea3\u00e3\u00e2\u1ea5\u1ea7\u1ead\u1ea9\u1eab\u0103\u1eaf\u1eb1\u1eb7\u1eb3\u1eb5",
				"\u00c1\u00c0\u1ea0\u1ea2\u00c3\u00c2\u1ea4\u1ea6\u1eac\u1ea8\u1eaa\u0102\u1eae\u1eb0\u1eb6\u1eb2\u1eb4",
				"\u00e9\u00e8\u1eb9\u1ebb\u1ebd\u00ea\u1ebf\u1ec1\u1ec7\u1ec3\u1ec5",
				"\u00c9\u00c8\u1eb8\u1eba\u1ebc\u00ca\u1ebe\u1ec0\u1ec6\u1ec2\u1ec4",
				"\u00f3\u00f2\u1ecd\u1ecf\u00f5\u00f4\u1ed1\u1ed3\u1ed9\u1ed5\u1ed7\u01a1\u1edb\u1edd\u1ee3\u1edf\u1ee1",
				"\u00d3\u00d2\u1ecc\u1ece\u00d5\u00d4\u1ed0\u1ed2\u1ed8\u1ed4\u1ed6\u01a0\u1eda\u1edc\u1ee2\u1ede\u1ee0",
				"\u00fa\u00f9\u1ee5\u1ee7\u0169\u01b0\u1ee9\u1eeb\u1ef1\u1eed\u1eef",
				"\u00da\u00d9\u1ee4\u1ee6\u0168\u01af\u1ee8\u1eea\u1ef0\u1eec\u1eee", "\u00ed\u00ec\u1ecb\u1ec9\u0129",
				"\u00cd\u00cc\u1eca\u1ec8\u0128", "\u0111", "\u0110", "\u00fd\u1ef3\u1ef5\u1ef7\u1ef9",
				"\u00dd\u1ef2\u1ef4\u1ef6\u1ef8" };

		char[] data_new = VietnameseSigns[0].toCharArray();
		for (int i = 1; i < VietnameseSigns.length; i++) {
			char[] data_old = VietnameseSigns[i].toCharArray();
			for (int j = 0; j < data_old.length; j++) {
				str = str.replace(data_old[j], data_new[i - 1]);
			}
		}

		char[] s = str.toCharArray();
		String sa = String.valueOf(s[0]);
		for (int i = 1; i < str.toCharArray().length; i++) {
			if (!String.valueOf(s[i]).equals(" ")) {
				sa += "-" + s[i];
			}
		}
	}

}
