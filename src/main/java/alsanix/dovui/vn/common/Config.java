/*
 * Holds process-wide mutable state shared through static fields. This covers the screen size
 * written by the splash activity and the dialog, the current question and progress, and the ad and
 * media player objects. It also holds string keys for the bundled database files and preferences.
 * Values last only as long as the process.
 */
package alsanix.dovui.vn.common;

import android.graphics.Bitmap;
import android.media.MediaPlayer;

import alsanix.dovui.adcolony.Ads_Colony;
import alsanix.dovui.vn.model.CurrentWork;
import alsanix.dovui.vn.model.Question;

public class Config {
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static Question question = null;
	public static CurrentWork currentWork = new CurrentWork();
	public static Ads_Colony ads_Colony = null;
	public static String API_GET_USER = "http://quiz-server.example/dovui/Index.php";
	public static MediaPlayer player = new MediaPlayer();
	public static boolean isPlay = true;
	public static String BROCAT = "MY-EVENT";
	public static String DATA_DOVUI_DANGIAN = "dovui_database.sqlite";
	public static String DATA_DOVUI_TROLL = "dovui_troll.sqlite";
	public static String KEYPREFER = "dovui.alsanix";
	public static String KEYS_SUGGET_DG_LV1 = "dovuilv1";
	public static String KEYS_SUGGET_TROLL = "dovuitroll";
	public static String KEYS_NUMBER_QUESTION_DG_LV1 = "KEYS_NUMBER_QUESTION_DG_LV1";
	public static String KEYS_NUMBER_QUESTION_TROLL = "KEYS_NUMBER_QUESTION_TROLL";
	/**
	 * Distinct constant codes 0, 1 and 2; unlike the other fields these are final and cannot be
	 * reassigned.
	 */
	public static final int CAUHOI_DANGIAN_LEVEL1 = 0;
	public static final int CAUHOI_DANGIAN_LEVEL2 = 1;
	public static final int CAUHOI_TROLL = 2;
	public static Bitmap bitmap;
	public static int STARE_GAME = 0;
	public static int NumberPass = 0;

}
