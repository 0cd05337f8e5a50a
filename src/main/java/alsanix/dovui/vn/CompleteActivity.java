/*
 * Shows the screen after a question is solved. It sizes the views from the screen size, plays a
 * sound, adds 10 Ruby, advances the current mode's progress and shows a random praise line.
 * Progress for the two modes that use QuestionTableTroll is kept in SharedPreferences, and level 2
 * progress is kept in the CurrentWork table. The Play button reads that same store to load the
 * next question. Every second completion, counted in Config.NumberPass, loads an AdMob
 * interstitial, with a StartApp ad as fallback.
 */
package alsanix.dovui.vn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import alsanix.dovui.vn.common.Config;
import alsanix.dovui.vn.database.CurrentWorkTable;
import alsanix.dovui.vn.database.QuestionTable;
import alsanix.dovui.vn.database.QuestionTableTroll;
import alsanix.dovui.vn.model.CurrentWork;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Random;

public class CompleteActivity extends Activity {
	
	InterstitialAd mInterstitialAd;
	StartAppAd startAppAd;
	
	TextView tvRuby;
	
	/**
	 * Praise lines picked at random: the first list serves both folk-question levels, the second
	 * the troll mode.
	 */
	String []loichucdg={"TUYỆT VỜI","THẦN ĐỒNG","CHÚC MỪNG","HOÀN HẢO","THIÊN TÀI","THÔNG MINH","XUẤT SẮC"};
	String []loichuchn={"NGHIÊM TÚC VL","THẦN ĐỒNG","THÁNH TROLL","BÁ ĐẠO THẬT","TRONG SÁNG ĐÓ","CAY CÚ KHÔNG ?"};
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//Xóa thanh status bar
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// The fullscreen flag is set before super.onCreate and setContentView, so the window is
		// laid out without the status bar.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complete);
		
		Config.player.pause();
		
		//Sử dụng kích thước tương đối trong tính toán layout
		
				int height_55 = (int) Math.round(Config.screenHeight*0.11458333333333333);
				// Each size is a fixed fraction of the screen height or width, rounded to the
				// nearest pixel; with a 1000-pixel height, height_20 = round(41.67) = 42.
				int height_25 = (int) Math.round(Config.screenHeight*0.052083333333333336);
				int height_20 = (int) Math.round(Config.screenHeight*0.041666666666666664);
				int height_15 = (int) Math.round(Config.screenHeight*0.03125);
				int height_5 = (int) Math.round(Config.screenHeight*0.010416666666666666);
				
				
				// Button width; with a 720-pixel screen width it is round(337.5) = 338.
				int width_150 = (int) Math.round(Config.screenWidth*0.46875);
				
				
				int width_40 = (int) Math.round(Config.screenWidth*0.125);
				int width_38 = (int) Math.round(Config.screenWidth*0.11875);
				int width_25 = (int) Math.round(Config.screenWidth*0.078125);
				int width_23 = (int) Math.round(Config.screenWidth*0.071875);
				int width_20 = (int) Math.round(Config.screenWidth*0.0625);
				
		
		//Khởi tạo biến
		LinearLayout linearMain = (LinearLayout) findViewById(R.id.linearMain);
		
		LinearLayout linearRuby = (LinearLayout) findViewById(R.id.linearRuby);
		
		TextView tvChucMung = (TextView) findViewById(R.id.tvChucMung);
		TextView tvTimRaDapAn = (TextView)findViewById(R.id.tvTimRaDapAn);
		
		TextView tvDapAn = (TextView) findViewById(R.id.tvDapAn);
		
		TextView tvRubyTilte = (TextView) findViewById(R.id.tvTilteRuby);
		tvRuby = (TextView) findViewById(R.id.tvRuby);
		
		TextView tvLastRuby = (TextView) findViewById(R.id.tvLastRuby);
		
		Button btnPlay = (Button) findViewById(R.id.btnPlay);
		
		if(Config.isPlay){
			// A new player is made on each visit, and the completion listener releases it once the
			// sound ends.
			MediaPlayer player = MediaPlayer.create(this, R.raw.right_4);
			player.setOnCompletionListener(MediaPlayer::release);
			player.start();
		}
		
		//Set text size
				tvChucMung.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_40);
				
				tvTimRaDapAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_20);
				
				tvDapAn.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_38);
				
				tvRubyTilte.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_20);
				tvRuby.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_25);
				
				tvLastRuby.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_20);
				
				btnPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_23);
				
		//Set lai width and height
		
				btnPlay.getLayoutParams().width = width_150;
				btnPlay.getLayoutParams().height = height_55;
				
		//Set lai margin
				
				setMarginRelative(linearMain, 0, height_20, 0, 0);
				
				// These helpers cast the layout params, so each view must sit in a LinearLayout
				// (linearMain in a RelativeLayout). The margins are changed on the params before
				// the first layout pass, which then applies them.
				setMarginLinear(tvTimRaDapAn, 0, height_15, 0, 0);
				setMarginLinear(tvDapAn, 0, height_15, 0, 0);
				setMarginLinear(linearRuby, 0, height_25, 0, 0);
				setMarginLinear(tvRuby, height_5, 0, height_5, 0);
				setMarginLinear(btnPlay, 0, height_20, 0, 0);
				
		
		Random random = new Random();
		
		final SharedPreferences preferences = getSharedPreferences(Config.KEYPREFER, Context.MODE_PRIVATE);
		
		// Answer of the question just solved; Config.question is replaced only when Play is
		// pressed.
		tvDapAn.setText(Config.question.Answer);
		
		CurrentWorkTable currentWorkTable = new CurrentWorkTable(this);
		CurrentWork current = currentWorkTable.getCurrentWork();
		// The 10 Ruby are added to the total read just above; the object current keeps the old
		// value.
		currentWorkTable.updateRuby(current.Ruby+10);
		
		switch (Config.STARE_GAME) {
		case Config.CAUHOI_DANGIAN_LEVEL1: //ve dang gian
			
			// nextInt(length) yields 0 to length-1, so the index always falls inside the array.
			int k = random.nextInt(loichucdg.length);
			tvChucMung.setText(loichucdg[k]);
			
			// The counter defaults to 1, so the first completion stores 2; the Play handler reads
			// this key to load that question number. The saved suggestion is cleared so the next
			// question starts without one.
			int numcdg = preferences.getInt(Config.KEYS_NUMBER_QUESTION_DG_LV1, 1);
			numcdg++;
			
			SharedPreferences.Editor editor = preferences.edit();
			
			editor.putString(Config.KEYS_SUGGET_DG_LV1, "");
			editor.putInt(Config.KEYS_NUMBER_QUESTION_DG_LV1, numcdg);
			
			// commit writes synchronously, so the new number is stored before Play can read it.
			editor.commit();
			
			break;
		case Config.CAUHOI_DANGIAN_LEVEL2: // ve van dai
			int ii = random.nextInt(loichucdg.length);
			tvChucMung.setText(loichucdg[ii]);
			
			
			// Level 2 progress is kept in the database: the answer index moves up by one and the
			// saved suggestion is emptied.
			currentWorkTable.updateCurrentQuestion(current.CurrentAnswer+1);
			currentWorkTable.updateSuggest("");
			
			break;
		case Config.CAUHOI_TROLL: //ve hai huoc
			int iii = random.nextInt(loichuchn.length);
			tvChucMung.setText(loichuchn[iii]); 
			
			// Same scheme as level 1 with the troll keys: default 1, incremented, suggestion
			// cleared.
			int numtroll = preferences.getInt(Config.KEYS_NUMBER_QUESTION_TROLL, 1);
			numtroll++;
			
			SharedPreferences.Editor editor1 = preferences.edit();
			editor1.putString(Config.KEYS_SUGGET_TROLL, "");
			editor1.putInt(Config.KEYS_NUMBER_QUESTION_TROLL, numtroll);
			
			editor1.commit();
			
			break;
		default:
			break;
		}
		
		// Re-read after the Ruby and progress updates so the shared copy matches the stored row.
		Config.currentWork = currentWorkTable.getCurrentWork();
		
	
		btnPlay.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (Config.STARE_GAME) {
				case Config.CAUHOI_DANGIAN_LEVEL1: // ve dang gian
					// Level 1 uses the folk table of QuestionTableTroll and picks the question by
					// the counter saved above.
					QuestionTableTroll tableTroll = new QuestionTableTroll(getApplicationContext(), QuestionTableTroll.TABLE_DANGIAN);
					Config.question = tableTroll.getQuestion(preferences.getInt(Config.KEYS_NUMBER_QUESTION_DG_LV1, 1));
					break;
				case Config.CAUHOI_DANGIAN_LEVEL2: //hard
					QuestionTable questionTable = new QuestionTable(CompleteActivity.this);
					// Level 2 passes no number here, unlike the other two modes.
					Config.question = questionTable.getQuestion();
					break;
				case Config.CAUHOI_TROLL: //hai huoc
					QuestionTableTroll tableTroll1 = new QuestionTableTroll(getApplicationContext(), QuestionTableTroll.TABLE_TROLL);
					Config.question = tableTroll1.getQuestion(preferences.getInt(Config.KEYS_NUMBER_QUESTION_TROLL, 1));
					break;
				default:
					break;
				}
				// When no question comes back, the player returns to OptionPlayActivity; otherwise
				// the game screen opens.
				if(Config.question==null){
					Intent intent = new Intent(CompleteActivity.this, OptionPlayActivity.class);
					startActivity(intent);
				}else{
					Intent intent = new Intent(CompleteActivity.this, PlayGameActivity.class);
					startActivity(intent);
				}
				
				// This screen finishes in both cases, so it does not stay on the back stack.
				finish();
			}
		});
		
		
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID",false);
			startAppAd = new StartAppAd(this);
			
			// The counter goes up on each visit, and only even counts (the 2nd, the 4th and so on)
			// load an AdMob interstitial. The StartApp ad object is built every time so it can
			// serve as the fallback.
			Config.NumberPass++;
			
			if(Config.NumberPass%2==0){
				mInterstitialAd = new InterstitialAd(this);
				mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
				requestNewInterstitial();
			}
		
	}
	
	void setMarginRelative(View view,int left,int top,int right,int bottom){
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
		lp.setMargins(left, top, right, bottom);
		
		
	}
	
	void setMarginLinear(View view,int left,int top,int right,int bottom){
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
		lp.setMargins(left, top, right, bottom);
	}
	
	@Override
	public void onBackPressed() {
		// Back sends the whole task to the background instead of finishing, so this screen is not
		// left by going back.
		moveTaskToBack(true);
	}
	
	private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        
        
        
        // Once loaded, the interstitial is shown at once; if loading fails, a StartApp ad is shown
        // and another is loaded.
        mInterstitialAd.loadAd(adRequest);
        
        mInterstitialAd.setAdListener(new AdListener() {
        	@Override
        	public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitialAd.show();
            }
        	
        	@Override
        	public void onAdFailedToLoad(int errorCode) {
        		super.onAdFailedToLoad(errorCode);
        		startAppAd.showAd();
    			startAppAd.loadAd(); 
			}
		});
        
    }
}
