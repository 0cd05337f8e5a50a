/*
 * Renders leaderboard rows: each User becomes a row with its 1-based rank, name, score and a
 * profile picture widget. Sizes are scaled from Config.screenWidth, which the splash activity
 * sets.
 */
package alsanix.dovui.vn.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import alsanix.dovui.vn.R;
import alsanix.dovui.vn.common.Config;
import alsanix.dovui.vn.model.User;

import com.facebook.widget.ProfilePictureView;

import java.util.ArrayList;

public class ListUserAdapter extends ArrayAdapter<User> {
	Activity activity = null;
	ArrayList<User> users = new ArrayList<>();

	public ListUserAdapter(Activity context, ArrayList<User> users) {
		super(context, R.layout.item_list_user, users);
		this.activity = context;
		this.users = users;
	}

	@Override
	@SuppressLint("ViewHolder")
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is not reused, which is what the
		// ViewHolder lint suppression covers.
		View view = activity.getLayoutInflater().inflate(
				R.layout.item_list_user, null);
		TextView tvHang = (TextView) view.findViewById(R.id.tvHang);
		TextView tvNguoiChoi = (TextView) view.findViewById(R.id.tvNguoiChoi);
		TextView tvCapDo = (TextView) view.findViewById(R.id.tvCapdo);
		ProfilePictureView pictureView = (ProfilePictureView) view
				.findViewById(R.id.profilePicture);
		User user = users.get(position);
		// Rank comes from the list position, so the list must already be in ranking order;
		// position 0 shows "1".
		tvHang.setText(position + 1 + "");
		tvNguoiChoi.setText(user.Name);
		tvCapDo.setText(user.Score);
		pictureView.setProfileId(user.Id);
		int width_50 = (int) Math.round(Config.screenWidth * 0.15625);
		int width_55 = (int) Math.round(Config.screenWidth * 0.171875);
		// At a 640 px width the picture and rank column are round(640*0.125)=80 px, the score
		// column is round(640*0.171875)=110 px and the text is round(640*0.04375)=28 px.
		int width_40 = (int) Math.round(Config.screenWidth * 0.125);
		int width_14 = (int) Math.round(Config.screenWidth * 0.04375);

		pictureView.getLayoutParams().width = width_40;
		pictureView.getLayoutParams().height = width_40;

		tvHang.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_14);
		tvNguoiChoi.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_14);
		tvCapDo.setTextSize(TypedValue.COMPLEX_UNIT_PX, width_14);

		tvHang.getLayoutParams().width = width_40;
		tvCapDo.getLayoutParams().width = width_55;

		return view;
	}
}
