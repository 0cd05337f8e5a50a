/*
 * Shows the mode menu: three buttons, each sized in pixels from Config.screenWidth and
 * Config.screenHeight and shown with a progress number beside it. onCreate lays out and fills the
 * screen, starts the banner ad and starts the shared background music. onClick picks a question
 * source, stores the mode and question in Config, and either opens PlayGameActivity or shows a
 * notice when no question comes back. The lifecycle callbacks pause and resume both the shared
 * Config.player and the ad view, so the music player itself is owned by Config rather than by this
 * activity.
 */
package alsanix.dovui.vn;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alsanix.dovui.vn.common.Config;
import alsanix.dovui.vn.database.CurrentWorkTable;
import alsanix.dovui.vn.database.QuestionTable;
import alsanix.dovui.vn.database.QuestionTableTroll;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

public class OptionPlayActivity extends Activity implements View.OnClickListener {
	/**
	 * Opened in onCreate from Config.KEYPREFER and read again in onClick for the saved question
	 * numbers, so onClick relies on onCreate having run.
	 */
	SharedPreferences preferences;
	AdView ad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_option_play);

		// Each size is a fixed fraction of the screen in pixels, rounded to the nearest int; for a
		// 320 by 480 screen sizeW30_h = round(480 * 0.0625) = 30 and sizeW200 = round(320 * 0.625)
		// = 200, while 640 wide gives sizeW200 = 400.
		int sizeW30_h = (int) Math.round(Config.screenHeight * 0.0625);
		int sizeW175 = (int) Math.round(Config.screenWidth * 0.875);
		int sizeW200 = (int) Math.round(Config.screenWidth * 0.625);
		int sizelW55 = (int) Math.round(Config.screenWidth * 0.15625);
		int sizeW23 = (int) Math.round(Config.screenWidth * 0.053125);
		int sizeH45 = (int) Math.round(Config.screenHeight * 0.09375);
		int sizeW80 = (int) Math.round(Config.screenWidth * 0.25);
		int sizeW25 = (int) Math.round(Config.screenWidth * 0.078125);
		int sizeW18 = (int) Math.round(Config.screenWidth * 0.05625);
		int sizeW12 = (int) Math.round(Config.screenWidth * 0.0375);
		int sizeW8 = (int) Math.round(Config.screenWidth * 0.025);

		RelativeLayout relLevel, relaLevelDGL1, relaLevelDGL2, relaLeveTroll;
		TextView tvLevelDGL1, tvLevelDGLv2, tvLevelTroll, tvtitleDGL1,
				tvtitleDGL2, tvtitleTroll;
		Button btnDanGiangLv1, btnDanGiangLv2, btnTroll;
		LinearLayout linear;
		relLevel = (RelativeLayout) findViewById(R.id.relativLevel);

		relaLevelDGL1 = (RelativeLayout) findViewById(R.id.relaLevelDGLv1);
		relaLevelDGL2 = (RelativeLayout) findViewById(R.id.relaLevelDGLv2);
		relaLeveTroll = (RelativeLayout) findViewById(R.id.relaLeveTroll);

		tvLevelDGL1 = (TextView) findViewById(R.id.tvLevelDGL1);
		tvLevelDGLv2 = (TextView) findViewById(R.id.tvLevelDGLv2);
		tvLevelTroll = (TextView) findViewById(R.id.tvLevelTroll);
		tvtitleDGL1 = (TextView) findViewById(R.id.tvtitleDGL1);
		tvtitleDGL2 = (TextView) findViewById(R.id.tvtitleDGLv2);
		tvtitleTroll = (TextView) findViewById(R.id.tvtitleTroll);

		btnDanGiangLv1 = (Button) findViewById(R.id.btnDanGiangLv1);
		btnDanGiangLv2 = (Button) findViewById(R.id.btnDanGiangLv2);
		btnTroll = (Button) findViewById(R.id.btnTroll);

		linear = (LinearLayout) findViewById(R.id.linearTileDGL2);

		btnDanGiangLv1.getLayoutParams().width = sizeW200;
		btnDanGiangLv1.getLayoutParams().height = sizelW55;
		btnDanGiangLv2.getLayoutParams().width = sizeW200;
		btnDanGiangLv2.getLayoutParams().height = sizelW55;
		btnTroll.getLayoutParams().width = sizeW200;
		btnTroll.getLayoutParams().height = sizelW55;

		// COMPLEX_UNIT_PX makes the text follow the same screen-fraction pixels as the boxes
		// instead of being scaled again as sp.
		btnDanGiangLv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeW23);
		btnDanGiangLv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeW23);
		btnTroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeW23);

		btnDanGiangLv1.setOnClickListener(this);
		btnDanGiangLv2.setOnClickListener(this);
		btnTroll.setOnClickListener(this);

		relaLevelDGL1.getLayoutParams().height = sizeH45;
		relaLevelDGL1.getLayoutParams().width = sizeW80;
		relaLevelDGL2.getLayoutParams().height = sizeH45;
		relaLevelDGL2.getLayoutParams().width = sizeW80;
		relaLeveTroll.getLayoutParams().height = sizeH45;
		relaLeveTroll.getLayoutParams().width = sizeW80;

		tvLevelDGL1.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeW25);
		tvLevelDGLv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeW25);
		tvLevelTroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeW25);

		tvtitleDGL1.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeW12);
		tvtitleDGL2.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeW12);
		tvtitleTroll.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeW12);

		// Margins are changed on the existing layout params, which takes effect because this runs
		// in onCreate before the first layout pass.
		setMargiLinear(linear, sizeW8, 0, sizeW8, 0);
		setMarginRelative(relLevel, 0, sizeW30_h, 0, 0);
		setMargiLinear(btnDanGiangLv1, 0, sizeW18, 0, 0);
		setMargiLinear(btnDanGiangLv2, 0, sizeW18, 0, 0);
		setMargiLinear(btnTroll, 0, sizeW18, 0, 0);

		// config game play for first
		preferences = getSharedPreferences(Config.KEYPREFER, 0);

		ad = (AdView) findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		ad.loadAd(request);

		// The stored work record is cached in Config.currentWork; level 2 shows its CurrentAnswer,
		// while level 1 and troll show preference counters that read as 1 when never saved.
		Config.currentWork = new CurrentWorkTable(this).getCurrentWork();
		tvLevelDGL1.setText(String.valueOf(preferences.getInt(
				Config.KEYS_NUMBER_QUESTION_DG_LV1, 1)));
		tvLevelDGLv2.setText(String.valueOf(Config.currentWork.CurrentAnswer));
		tvLevelTroll.setText(String.valueOf(preferences.getInt(
				Config.KEYS_NUMBER_QUESTION_TROLL, 1)));
		playMusic();
	}

	/**
	 * Reloads the looping background track from assets each time; reset returns the shared player
	 * to the idle state that setDataSource requires, so after a pause the track starts again from
	 * its beginning.
	 */
	void playMusic() {
		try {
			Config.player.reset();
			AssetFileDescriptor fileDescriptor = getAssets().openFd(
					"bgk_star.mp3");

			Config.player.setDataSource(fileDescriptor.getFileDescriptor(),
					fileDescriptor.getStartOffset(),
					fileDescriptor.getLength());
			fileDescriptor.close();
			Config.player.prepare();
			Config.player.setLooping(true);
			// The player is always prepared and set to loop, but started only when Config.isPlay
			// is on, so a muted player stays ready.
			if (Config.isPlay) {
				Config.player.start();
			}

		} catch (IOException e) {
			// An asset or player error is only logged; the menu stays usable without music.
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {

		// Each case sets the mode in Config.STARE_GAME and loads Config.question; level 1 and
		// troll use the same table class with different table names and a saved question number,
		// while level 2 asks QuestionTable with no number.
		switch (v.getId()) {
		case R.id.btnDanGiangLv1:
			Config.STARE_GAME = Config.CAUHOI_DANGIAN_LEVEL1;
			QuestionTableTroll danGianLev1 = new QuestionTableTroll(
					getApplicationContext(), QuestionTableTroll.TABLE_DANGIAN);
			Config.question = danGianLev1.getQuestion(preferences.getInt(
					Config.KEYS_NUMBER_QUESTION_DG_LV1, 1));
			break;
		case R.id.btnDanGiangLv2:
			Config.STARE_GAME = Config.CAUHOI_DANGIAN_LEVEL2;
			QuestionTable danGianLv2 = new QuestionTable(this);
			Config.question = danGianLv2.getQuestion();
			break;
		case R.id.btnTroll:
			Config.STARE_GAME = Config.CAUHOI_TROLL;
			QuestionTableTroll trollTable = new QuestionTableTroll(
					getApplicationContext(), QuestionTableTroll.TABLE_TROLL);
			Config.question = trollTable.getQuestion(preferences.getInt(
					Config.KEYS_NUMBER_QUESTION_TROLL, 1));
			break;
		}
		// A null question means the chosen source had nothing to give, so the user stays here with
		// a notice; otherwise the game opens and finish removes this menu from the back stack.
		if (Config.question == null) {
			showInforDialog();
		} else {
			Intent intent = new Intent(this, PlayGameActivity.class);
			startActivity(intent);
			finish();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		playMusic();
		ad.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only pauses; the next onResume rebuilds the player from scratch through playMusic.
		Config.player.pause();
		ad.pause();
	}

	@Override
	protected void onDestroy() {
		ad.destroy();
		super.onDestroy();
	}

	void showInforDialog() {
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(getString(R.string.ket_thuc));
		alertDialog.setTitle("Thông Báo!");
		alertDialog.setButton("Đóng", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}

	/**
	 * Casts to LinearLayout.LayoutParams, so the view must sit in a LinearLayout or a
	 * ClassCastException is thrown; values are pixels.
	 */
	void setMargiLinear(View v, int left, int top, int right, int bottom) {
		LinearLayout.LayoutParams ml = (LinearLayout.LayoutParams) v
				.getLayoutParams();
		ml.setMargins(left, top, right, bottom);
	}

	void setMarginRelative(View v, int left, int top, int right, int bottom) {
		RelativeLayout.LayoutParams ml = (RelativeLayout.LayoutParams) v
				.getLayoutParams();
		ml.setMargins(left, top, right, bottom);
	}
}
