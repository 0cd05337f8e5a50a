// Stand-in for the Facebook SDK's ProfilePictureView: no sign-in service or picture fetch here;
// it keeps the profile id and shows a plain placeholder.
package com.facebook.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class ProfilePictureView extends View {
	private String profileId;

	public ProfilePictureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.LTGRAY);
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}
}
