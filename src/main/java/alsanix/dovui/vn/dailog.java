/*
 * Dialog showing the share layout, stretched to the screen size it measures. Like the splash
 * activity, it writes the short side to Config.screenWidth and the long side to
 * Config.screenHeight.
 */
package alsanix.dovui.vn;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import alsanix.dovui.vn.common.Config;

public class dailog extends Dialog {

	public dailog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_share);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindow().getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
			Config.screenHeight = displayMetrics.widthPixels;
			Config.screenWidth = displayMetrics.heightPixels;
		} else {
			Config.screenWidth = displayMetrics.widthPixels;
			Config.screenHeight = displayMetrics.heightPixels;
		}
		// The window size uses those portrait-order values, so in landscape the width is set to
		// the short side.
		this.getWindow().setLayout(Config.screenWidth, Config.screenHeight);

	}

}
