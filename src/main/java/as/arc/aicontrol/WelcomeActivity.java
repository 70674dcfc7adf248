/*
 * Startup screen: it first shows the GDPR screen when the stored preference asks for it. It then
 * moves the older login database and merges it, and only after both callbacks opens the login
 * screen and closes itself. Merging starts only from the move callback, so the move is done first.
 */
package as.arc.aicontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;
import com.velveza.ui.GdprActivity;

public class WelcomeActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_welcome);

		if (shouldShowGdpr()) {
			Intent intent = new Intent(this, GdprActivity.class);
			startActivityForResult(intent, 9633);
		} else {
			launchApp();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case 9633:
				// Whatever result code the GDPR screen returns, startup continues once request
				// 9633 comes back.
				launchApp();
				break;
		}

	}

	public boolean shouldShowGdpr() {
		final String PREFS_GDPR = "GDPR";
		final String PREFS_KEY_SHOULD_SHOW = "ShouldShow";
		SharedPreferences settings = getSharedPreferences(PREFS_GDPR, Context.MODE_PRIVATE);
		// The flag defaults to true, so with no stored value, as on a first run, the GDPR screen
		// is shown.
		return settings.getBoolean(PREFS_KEY_SHOULD_SHOW, true);
	}

	private void launchApp() {
		importOldLoginInfo();
	}

	private void importOldLoginInfo() {
		ShareDatabaseHelper.getInstance().moveDatabase(getApplicationContext(), new ShareDatabaseHelper.MoveDoneCallback() {
			@Override
			public void moveDone() {
				mergeDatabase();
			}
		});
	}

	private void mergeDatabase() {
		ShareDatabaseHelper.getInstance().mergeDatabase(getApplicationContext(), new ShareDatabaseHelper.MergeDoneCallback() {
			@Override
			public void mergeDone() {
				Intent intent = new Intent(WelcomeActivity.this, LoginContainerActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}
}
