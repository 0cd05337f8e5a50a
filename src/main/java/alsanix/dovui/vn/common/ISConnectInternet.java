/*
 * Reports whether the device has a connected active network, and shows a one-button alert for the
 * case where it has none; callers check isConnectedInternet first and call showAlertInternet when
 * it returns false.
 */
package alsanix.dovui.vn.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Checks the active network and tells the player when there is none.
 */
public class ISConnectInternet {

	public static boolean isConnectedInternet(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// This is null when there is no active network, which the next line treats as offline.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void showAlertInternet(Context context) {
		// Declared final so the button listener below can dismiss this same dialog.
		final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle("Thông Báo!");
		alertDialog.setMessage("Không có kết nối Internet. Xin kiểm tra lại mạng!");
		alertDialog.setButton("Đóng", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}
}
