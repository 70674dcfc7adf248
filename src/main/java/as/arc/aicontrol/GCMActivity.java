/*
 * Routes a notification tap to login: the host id and redirect target come from the launching
 * intent, and the saved logins are searched for that host. With no saved logins, the login screen
 * opens in a fresh task flagged as logged out. On a match, it opens after a 2000 ms pause on the
 * welcome layout, carrying that server and the redirect target. With no match, the plain login
 * screen opens in a fresh task. getData must run first, because findLoginServer reads the fields
 * it fills.
 */
package as.arc.aicontrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import as.arc.aicontrol.utils.Define;

import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import java.util.ArrayList;

public class GCMActivity extends Activity{

	private static final String TAG = "GCMActivity";

	private String hostId = "";
	private Define.activityType redirectionActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_welcome);
		getData();
		findLoginServer();
	}

	private void getData(){
		Bundle bundle = getIntent().getExtras();
		if( bundle != null ){
			hostId = bundle.getString("HOSTID");
			redirectionActivity = (Define.activityType)bundle.getSerializable("redirectionActivity");
		}
	}

	private void findLoginServer(){
		final ArrayList<LoginInfoEntity> loginList = (ArrayList) LoginDatabase.getInstance(getApplicationContext())
				.LoginDao().getLoginInfoList();

		if( loginList.size() == 0 ){
			Intent intent = new Intent(GCMActivity.this, LoginContainerActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("user_logout", true);
			startActivity(intent);
			finish();
			return;
		}

		for( int i = 0 ; i < loginList.size() ; i++ ) {
			if (hostId.equalsIgnoreCase(loginList.get(i).getHostId())) {
				final LoginInfoEntity loginInfoEntity = loginList.get(i);
				// The first match wins: its entity goes along as the "server" extra, and the
				// return below skips the no-match fallback.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent(GCMActivity.this, LoginContainerActivity.class);
						intent.putExtra("server", loginInfoEntity);
						intent.putExtra("redirectionActivity", redirectionActivity);
						startActivity(intent);
						finish();
					}
				}, 2000);
				return;
			}
		}

		Intent intent = new Intent(GCMActivity.this, LoginContainerActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}


}
