/*
 * Wraps the AdColony SDK for one activity. The constructor configures the SDK with a fixed app and
 * zone, registers this object for reward and availability callbacks, and builds a handler. Show
 * plays a video-for-reward ad. A successful reward adds its amount to the stored Ruby total and
 * broadcasts the new total. Availability changes are kept in statur for polling. pauseColony and
 * resumeColony pass the host's pause and resume to the SDK.
 */
package alsanix.dovui.adcolony;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import alsanix.dovui.vn.common.Config;
import alsanix.dovui.vn.database.CurrentWorkTable;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

public class Ads_Colony implements AdColonyAdListener, AdColonyV4VCListener, AdColonyAdAvailabilityListener{
	
	Activity activity;
	
	AdColonyV4VCAd v4vc_ad;
	
	static final String APP_ID = "YOUR_ADCOLONY_APP_ID";
	static final String  ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
	
	/**
	 * Read by staturAdAvailability: 0 until the first availability callback, then 1 when the zone
	 * has an ad and -1 when it has none.
	 */
	int statur;
	
	Handler adAvailabilityHandler;
	
	public Ads_Colony(Activity activity){
		this.activity = activity;
		
		
		AdColony.configure(activity, "version:2.1,store:google",
				APP_ID,ZONE_ID);
		
		// Phones are locked to portrait; on tablets the requested orientation is left as it was.
		if (!AdColony.isTablet())
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		AdColony.addV4VCListener(this);
		
		AdColony.addAdAvailabilityListener(this);
		statur = 0;
		
		// Built with no Looper argument, so it runs on the thread that constructs this object,
		// which must have a Looper (such as the UI thread); each message writes statur again from
		// the STATUR extra, default 0.
		adAvailabilityHandler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				
				Bundle bundle = msg.getData();
				statur = bundle.getInt("STATUR", 0);
				
			}
			
		};
		
		
	}
	
	public void Show(){
		v4vc_ad = new AdColonyV4VCAd().withListener(this);
		v4vc_ad.show();
	}
	
	public void pauseColony(){
	    AdColony.pause();
	}
	
	public void resumeColony(){
		AdColony.resume(activity);
	}

	public int numberRemaingAds(){
		return AdColony.getRemainingV4VCForZone(ZONE_ID);
	}
	
	public String status(){
		return AdColony.statusForZone(ZONE_ID);
	}
	
	public int staturAdAvailability(){
		return statur;
	}
	
	
	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
		
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {
		
		
	}

	
	// V4VC Listener
	@Override
	public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
		// The stored total is read, raised by the reward and written back; for example, 40 Ruby
		// and a reward of 10 store 50, and the broadcast carries 50, not 10.
		if(reward.success()){
			CurrentWorkTable workTable = new CurrentWorkTable(activity);
			int Ruby =workTable.getCurrentWork().Ruby;
			Ruby +=reward.amount();
			
			workTable.updateRuby(Ruby);
			
			Toast.makeText(activity, "Bạn đã được cộng "+reward.amount()+" ruby", Toast.LENGTH_LONG).show();
			
			Intent i = new Intent(Config.BROCAT);
			i.putExtra("DATA_REWARD_SUCCESS", Ruby);
			LocalBroadcastManager.getInstance(activity).sendBroadcast(i);
			
		}else{
			Toast.makeText(activity, "eeeeeeeeeeeeee", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onAdColonyAdAvailabilityChange(boolean available, String zoneID) {
		if(available){
			statur = 1;
		}else{
			statur = -1;
		}
		
		// statur is already set above; the message carries the same value to the handler's thread,
		// where it is written again.
		Message msg = adAvailabilityHandler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putInt("STATUR", statur);
		msg.setData(bundle);
		adAvailabilityHandler.sendMessage(msg);
	}

}
