/*
 * Lets the player earn rubies three ways: sharing the store link at most once per calendar day,
 * watching a video through the shared Config.ads_Colony, and opening the store page to rate. A
 * share is started with startActivityForResult and credited 50 rubies in onActivityResult, while
 * video rewards arrive as a local broadcast whose total is shown in tvRuby. The ruby total lives
 * in CurrentWorkTable; this screen reads it on create and writes it only for shares. Every action
 * first checks the internet connection, and a video that is not yet ready is polled for in a
 * background task.
 */
package alsanix.dovui.vn;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import alsanix.dovui.adcolony.Ads_Colony;
import alsanix.dovui.vn.common.Config;
import alsanix.dovui.vn.common.ISConnectInternet;
import alsanix.dovui.vn.database.CurrentWorkTable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RubyActivity extends Activity implements View.OnClickListener {
	TextView tvRuby;
	SharedPreferences preferences;
	/**
	 * Set by the date check in onClick only when today's date was just saved, and cleared again
	 * once the share starts.
	 */
	boolean isShare;
	/**
	 * Never changed, so every startActivityForResult here passes 0; onActivityResult does not look
	 * at the code.
	 */
	int requestCode = 0;

	/************************************* ADS COLONY ************************************/
	static final String APP_ID = "YOUR_ADCOLONY_APP_ID";
	static final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ruby);

		// Sizes are screen fractions in pixels; for a 960-pixel-high screen sizeH60 = round(960 *
		// 0.1041666...) = 100, and for 320 wide sizeW200 = round(320 * 0.6875) = 220.
		int sizeH60 = (int) Math.round(Config.screenHeight * 0.10416666666666667);
		int sizeH20 = (int) Math.round(Config.screenHeight * 0.041666666666666664);
		int sizeH35 = (int) Math.round(Config.screenHeight * 0.07291666666666667);
		int sizeW200 = (int) Math.round(Config.screenWidth * 0.6875);
		int sizeW120 = (int) Math.round(Config.screenWidth * 0.375);
		int sizeW23 = (int) Math.round(Config.screenWidth * 0.071875);
		int sizeW25 = (int) Math.round(Config.screenWidth * 0.078125);
		int sizeW20 = (int) Math.round(Config.screenWidth * 0.0625);
		int sizeW18 = (int) Math.round(Config.screenWidth * 0.05625);

		RelativeLayout relRuby;
		TextView tvDerition;
		ImageButton imgBack, imgRuby;
		Button btnShare, btnWatch, btnRate;

		relRuby = (RelativeLayout) findViewById(R.id.relaRuby);
		tvRuby = (TextView) findViewById(R.id.tvRuby);
		tvDerition = (TextView) findViewById(R.id.tvDerition);

		relRuby.getLayoutParams().height = sizeH60;
		relRuby.getLayoutParams().width = sizeW120;

		imgBack = (ImageButton) findViewById(R.id.imgBack);
		imgBack.getLayoutParams().height = sizeH35;
		// Both sides use sizeH35, keeping the back button square.
		imgBack.getLayoutParams().width = sizeH35;

		imgRuby = (ImageButton) findViewById(R.id.imgRuby);
		imgRuby.getLayoutParams().height = sizeH20;
		imgRuby.getLayoutParams().width = sizeW25;
		tvRuby.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeW20);
		tvDerition.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeW20);

		btnShare = (Button) findViewById(R.id.btnShareApp);
		btnWatch = (Button) findViewById(R.id.btnWatchAds);
		btnRate = (Button) findViewById(R.id.btnRate);

		btnShare.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeW23);
		btnWatch.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeW23);
		btnRate.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeW23);

		setMarginRelative(tvRuby, 0, 0, sizeW18, 0);
		btnShare.getLayoutParams().width = sizeW200;
		btnRate.getLayoutParams().width = sizeW200;
		btnWatch.getLayoutParams().width = sizeW200;
		btnShare.getLayoutParams().height = sizeH60;
		btnRate.getLayoutParams().height = sizeH60;
		btnWatch.getLayoutParams().height = sizeH60;
		
		btnShare.setOnClickListener(this);
		btnWatch.setOnClickListener(this);
		btnRate.setOnClickListener(this);
		imgBack.setOnClickListener(this);

		isShare = false;
		CurrentWorkTable table = new CurrentWorkTable(this);
		// The starting total comes from the stored work record; later changes arrive through the
		// receiver or onActivityResult.
		int ruby = table.getCurrentWork().Ruby;
		tvRuby.setText(String.valueOf(ruby));

		// The ad helper is created once and kept in Config, so later visits reuse the same
		// instance; onPause and onResume call it without a null check and depend on this line.
		if (Config.ads_Colony == null) {
			Config.ads_Colony = new Ads_Colony(this);
		}
		// Registered for Config.BROCAT with the local broadcast manager and unregistered in
		// onDestroy, so reward updates reach this screen only while it exists.
		LocalBroadcastManager.getInstance(this).registerReceiver(
				broadcastReceiver, new IntentFilter(Config.BROCAT));
	}

	/**
	 * The DATA_REWARD_SUCCESS extra is taken as the new total and shown directly, not added; a
	 * missing extra or 0 leaves the text unchanged.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			int ruby = intent.getIntExtra("DATA_REWARD_SUCCESS", 0);
			if (ruby != 0) {
				tvRuby.setText(String.valueOf(ruby));
			}
		}
	};

	void setMarginRelative(View v, int left, int top, int right, int bottom) {
		RelativeLayout.LayoutParams ml = (RelativeLayout.LayoutParams) v
				.getLayoutParams();
		ml.setMargins(left, top, right, bottom);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.imgBack:
			finish();
			break;
		case R.id.btnShareApp:
			if (ISConnectInternet.isConnectedInternet(this)) {
				// The last share date is kept under DAY, MONTH and YEAR in preferences named after
				// the package; MONTH holds Calendar's zero-based month.
				preferences = getSharedPreferences(getPackageName(),
						Context.MODE_PRIVATE);
				int day = preferences.getInt("DAY", 0);
				int month = preferences.getInt("MONTH", 0);
				int year = preferences.getInt("YEAR", 0);

				Calendar calendar = Calendar.getInstance();
				Log.v("calendar",
						String.valueOf(calendar.get(Calendar.DAY_OF_MONTH))
								+ " "
								+ String.valueOf(calendar.get(Calendar.MONTH)));

				SharedPreferences.Editor editor = preferences.edit();
				// DAY 0 means no share date has been saved yet, so the first share while online is
				// always allowed.
				if (day == 0) {
					editor.putInt("DAY",
							calendar.get(Calendar.DAY_OF_MONTH));
					editor.putInt("MONTH", calendar.get(Calendar.MONTH));
					editor.putInt("YEAR", calendar.get(Calendar.YEAR));
					editor.commit();
					isShare = true;
				} else if (month == calendar.get(Calendar.MONTH)
						&& day < calendar.get(Calendar.DAY_OF_MONTH)) {
					// Same month with an earlier saved day, e.g. saved day 5 and today day 7 of
					// that month, so today's date replaces it.
					editor.putInt("DAY",
							calendar.get(Calendar.DAY_OF_MONTH));
					editor.putInt("MONTH", calendar.get(Calendar.MONTH));
					editor.putInt("YEAR", calendar.get(Calendar.YEAR));
					editor.commit();
					isShare = true;
				} else if (month < calendar.get(Calendar.MONTH)
						&& year == calendar.get(Calendar.YEAR)) {
					// Earlier month within the same year, e.g. saved month 2 and today month 4 of
					// that year.
					editor.putInt("DAY",
							calendar.get(Calendar.DAY_OF_MONTH));
					editor.putInt("MONTH", calendar.get(Calendar.MONTH));
					editor.putInt("YEAR", calendar.get(Calendar.YEAR));
					editor.commit();
					isShare = true;

				} else if (year < calendar.get(Calendar.YEAR)) {
					// Any earlier saved year allows a share, e.g. saved 31 December and today 1
					// January of the next year.
					editor.putInt("DAY",
							calendar.get(Calendar.DAY_OF_MONTH));
					editor.putInt("MONTH", calendar.get(Calendar.MONTH));
					editor.putInt("YEAR", calendar.get(Calendar.YEAR));
					editor.commit();
					isShare = true;
				}
			} else {
				ISConnectInternet.showAlertInternet(this);
				// Leaves the switch at once, so the once-a-day check below is skipped when
				// offline.
				break;
			}
			// isShare is true only if a branch above saved today's date. The 50 rubies are added
			// in onActivityResult, when the share screen returns RESULT_OK.
			if (isShare) {
				Toast.makeText(this, "Xin chờ trong dây lát...",
						Toast.LENGTH_LONG).show();
				ChiaSe();

				isShare = false;
				break;
			} else {
				// Reached when no branch saved a date, such as a second tap on a day equal to the
				// stored one.
				showAlertDialog("Thông Báo!", "Chỉ cho phép một lần trong ngày");
			}
			break;
		case R.id.btnWatchAds:
			if (ISConnectInternet.isConnectedInternet(this)) {
				// A video is offered only while the helper reports some remaining; availability 1
				// shows it at once, and any other value starts the polling task.
				int remaing = Config.ads_Colony.numberRemaingAds();
				if (remaing > 0) {

					if (Config.ads_Colony.staturAdAvailability() == 1) {
						Config.ads_Colony.Show();
					} else {
						new ToderAsynTask().execute();
					}
				} else {
					showInforDialog("Video Quảng Cáo Đã Hết. Xin Thử Lại Sau!");
				}
			} else {
				ISConnectInternet.showAlertInternet(this);
			}
			break;
		case R.id.btnRate:
			if (ISConnectInternet.isConnectedInternet(this)) {
				// Opens the store page in whatever app handles the link; no rubies are given for
				// this action.
				String urlToShare2 = "https://play.google.com/store/apps/details?id=alsanix.dovui.vn";
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(urlToShare2));
				startActivity(intent);
			} else {
				ISConnectInternet.showAlertInternet(this);
			}
			break;
		}
	}

	/**
	 * Only the share is started for a result, so a share that returns RESULT_OK credits 50 here
	 * once; a cancelled one credits nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}

		// Reads the stored total, adds 50 and writes it back, e.g. 120 becomes 170.
		CurrentWorkTable table = new CurrentWorkTable(this);
		int ruby = table.getCurrentWork().Ruby;
		ruby += 50;
		table.updateRuby(ruby);
		tvRuby.setText(String.valueOf(ruby));
		// PlayGameActivity.tvRuby is a static view, so it must already be non-null when a share
		// returns or this line throws.
		PlayGameActivity.tvRuby.setText(String.valueOf(ruby));
		Toast.makeText(this, "Bạn đã được cộng 50 ruby", Toast.LENGTH_LONG)
				.show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Forwards pause and resume to the shared ad helper created in onCreate.
		Config.ads_Colony.pauseColony();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(
				broadcastReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Config.ads_Colony.resumeColony();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Asks the package manager for every activity that accepts a plain-text ACTION_SEND and keeps
	 * those whose package contains the checked name, each as an explicit intent carrying the store
	 * link.
	 */
	public void ChiaSe() {
		String urlToShare2 = "https://play.google.com/store/apps/details?id=alsanix.dovui.vn";
		List<Intent> targetShareIntents = new ArrayList<Intent>();
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);

		shareIntent.setType("text/plain");
		List<ResolveInfo> resInfos = getPackageManager()
				.queryIntentActivities(shareIntent, 0);
		// If no activity accepts the send intent, nothing is started and no ruby is credited.
		if (!resInfos.isEmpty()) {
			for (ResolveInfo resInfo : resInfos) {
				String packageName = resInfo.activityInfo.packageName;
				Log.i("Package Name", packageName);
				if (packageName.contains("com.facebook.katana")) {
					Intent intent2 = new Intent();
					intent2.setType("text/plain");
					intent2.setComponent(new ComponentName(packageName,
							resInfo.activityInfo.name));
					intent2.setAction(Intent.ACTION_SEND);
					intent2.putExtra(Intent.EXTRA_TEXT, urlToShare2);
					intent2.setPackage(packageName);
					targetShareIntents.add(intent2);
				}
			}

			if (!targetShareIntents.isEmpty()) {
				System.out.println("Have Intent");
				// The first kept intent becomes the chooser's main target and the rest go into
				// EXTRA_INITIAL_INTENTS; with two matches, one is the target and one is passed as
				// an extra.
				Intent chooserIntent = Intent.createChooser(
						targetShareIntents.remove(0), "Chia Sẻ Game");
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						targetShareIntents.toArray(new Parcelable[] {}));
				startActivityForResult(chooserIntent, requestCode);

			} else {
				// With no matching app, the web sharer page is opened with the store link
				// appended, still started for a result.
				String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u="
						+ urlToShare2;
				Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
				startActivityForResult(intent2, requestCode);
			}
		}
	}

	void showAlertDialog(String tilte, String message) {
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle(tilte);
		alertDialog.setMessage(message);
		alertDialog.setButton("Đồng ý", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}

	void showInforDialog(String mesage) {
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setMessage(mesage);
		alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}

	/**
	 * Waits in the background for a video to become ready while a progress dialog is shown, then
	 * plays it or tells the user to try later.
	 */
	class ToderAsynTask extends AsyncTask<Void, Void, Void> {
		int adStatus = 0;
		/**
		 * Built when the task object is created, which happens on the UI thread in onClick.
		 */
		ProgressDialog dialog = new ProgressDialog(RubyActivity.this);

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.setMessage("Đang tải quảng cáo...");
			dialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (dialog.isShowing()) {
				dialog.dismiss();
			}

			// Status -1 and 0 both give the not-ready message and 1 plays the video; any other
			// value just closes the dialog.
			switch (adStatus) {
			case -1:
				showInforDialog("Video Quảng Cáo Chưa Sẵn Sàng . Xin Tử Lại Sau!");
				break;
			case 0:
				showInforDialog("Video Quảng Cáo Chưa Sẵn Sàng . Xin Tử Lại Sau!");
				break;
			case 1:
				Config.ads_Colony.Show();
				break;
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			// poll ad availability for up to 15 seconds
			for (int i = 0; i < 15; i++) {
				// Any status other than 0 ends the loop early; after the last try adStatus is
				// still 0 and onPostExecute shows the not-ready message. AsyncTask makes this
				// field write visible to onPostExecute on the UI thread.
				adStatus = Config.ads_Colony.staturAdAvailability();
				if (adStatus != 0) {
					break;
				}
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}
	}
}
