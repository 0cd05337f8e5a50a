/*
 * Shows the main menu: a play button that opens the level picker, a share button that opens a
 * dailog, and a ranking list filled in the background. onCreate wires both buttons to onClick and
 * then starts GetUserAsynTask. Its doInBackground fetches and parses the ranking off the main
 * thread, and its onPostExecute hands the resulting list to a ListUserAdapter on lvUser.
 */
package alsanix.dovui.vn;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import alsanix.dovui.vn.adapter.ListUserAdapter;
import alsanix.dovui.vn.common.Config;
import alsanix.dovui.vn.model.User;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Main menu: play, share, and the ranking read from Config.API_GET_USER.
 */
public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Assigned in onCreate and read by the ranking task's onPostExecute, so it must be set before
	 * that task starts.
	 */
	ListView lvUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		lvUser = (ListView) findViewById(R.id.lvUser);
		findViewById(R.id.btnPlay).setOnClickListener(this);
		findViewById(R.id.btnShare).setOnClickListener(this);
		// Started last so that lvUser is already bound when the result arrives; one fetch runs per
		// onCreate.
		new GetUserAsynTask().execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPlay:
			startActivity(new Intent(this, OptionPlayActivity.class));
			break;
		case R.id.btnShare:
			new dailog(this).show();
			break;
		}
	}

	/**
	 * Reads the ranking, a JSON array of users. Any failure leaves the list empty.
	 */
	class GetUserAsynTask extends AsyncTask<Void, Void, ArrayList<User>> {

		@Override
		protected ArrayList<User> doInBackground(Void... params) {
			// This list is returned on every path; on failure it is emptied rather than replaced,
			// so the adapter still receives a non-null list.
			ArrayList<User> users = new ArrayList<User>();
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(
						Config.API_GET_USER).openConnection();
				// Lines are joined without separators; for a JSON body this only drops whitespace
				// between tokens.
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						connection.getInputStream(), "UTF-8"));
				StringBuilder builder = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					builder.append(line);
				}
				reader.close();
				JSONArray array = new JSONArray(builder.toString());
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					User user = new User();
					// getString throws if a key is missing and turns numbers into text, so a score
					// of 120 arrives as "120"; a single bad entry fails the whole list.
					user.Id = object.getString("id");
					user.Name = object.getString("name");
					user.Email = object.getString("email");
					user.Score = object.getString("score");
					user.Top = object.getString("top");
					users.add(user);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Drops the users parsed before the failure, so a half-read ranking is not shown.
				users.clear();
			}
			return users;
		}

		@Override
		protected void onPostExecute(ArrayList<User> result) {
			super.onPostExecute(result);
			lvUser.setAdapter(new ListUserAdapter(MainActivity.this, result));
		}
	}
}
