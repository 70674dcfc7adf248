/*
 * Fills a grid of function tiles and decides what each tap launches. getView sizes each tile from
 * the screen and action-bar size, draws a count badge on the app-central tile when a count is set,
 * and attaches a click listener chosen by the tile's type. A tap either opens a screen of this app
 * or hands off to another package, for several types with the current login's details as extras;
 * packages that aren't installed go to the store helper. One progress dialog field is shared by
 * all launch paths, and Global.mCurrentLoginInfo must hold a login before any hand-off runs.
 */
package as.arc.aicontrol.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.cgi.ADMService;
import as.arc.aicontrol.fun.access.BaseAccess;
import as.arc.aicontrol.fun.app.AppCentralActivity;
import as.arc.aicontrol.fun.backup.BaseBackupRestore;
import as.arc.aicontrol.fun.log.BaseLog;
import as.arc.aicontrol.fun.monitor.BaseMonitor;
import as.arc.aicontrol.fun.online.BaseOnlineUser;
import as.arc.aicontrol.fun.services.ServicesActivity;
import as.arc.aicontrol.fun.sysinfo.InformationActivity;
import as.arc.aicontrol.fun.touch.OneTouchBackupActivity;
import as.arc.aicontrol.item.FunItem;
import as.arc.aicontrol.utils.BadgeDrawable;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.UITool;
import as.arc.aicontrol.utils.connection.VelvezaCallback;
import as.arc.aicontrol.utils.connection.strategy.JsonObjectParserStrategy;

import com.velveza.libraryasustorlogin.utilities.DialogTool;
import com.velveza.libraryasustorlogin.utilities.PackageTool;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory;
import com.velveza.tool.VelvezaAppTool;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FunItemAdapter extends BaseAdapter {

	private static final String TAG = "FunItemAdapter";

	private Context mContext;
	private ArrayList<FunItem> mItems;
	/**
	 * Count shown as a badge on the app-central tile; 0 means no badge. It is set by
	 * setAppCentralUpdateCount and read only in getView.
	 */
	private int mCount = 0;
	/**
	 * Progress dialog shared by launchApp, launchAndLoginApp and launchAiFoto2; each shows a new
	 * one only when none is showing, so a second tap does not stack another dialog.
	 */
	private Dialog mProgressDialog;

	public FunItemAdapter(Context context, ArrayList<FunItem> mItems) {
		this.mContext = context;
		this.mItems = mItems;
	}

	/**
	 * Only stores the count; tiles pick it up the next time getView draws them.
	 */
	public void setAppCentralUpdateCount(int count){
		mCount = count;
	}

	@Override
	public int getCount() {
		return mItems.size();

	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);

	}

	@Override
	public long getItemId(int position) {
		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder = null;

		// New rows inflate the layout and cache their views in a holder kept as the view's tag;
		// recycled rows reuse that holder instead of looking the views up again.
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fun_item_new, parent, false);
			holder = new ItemHolder();
			holder.name = (TextView) convertView.findViewById(R.id.fun_text);
			holder.icon = (ImageView) convertView.findViewById(R.id.fun_icon);
			holder.fun_itemLayout = (LinearLayout) convertView.findViewById(R.id.fun_itemLayout);
			convertView.setTag(holder);
		}else{
			holder = (ItemHolder) convertView.getTag();
		}

		FunItem item = mItems.get(position);

		// Compares the type's string form with APP_CENTRAL's name, ignoring case. Every other type
		// sets its image resource outright, which also replaces any badge layers a recycled view
		// may still carry.
		if(!item.getType().toString().equalsIgnoreCase(Define.activityType.APP_CENTRAL.name())){
			holder.icon.setImageResource(item.getImage());
		}else{
			if(mCount != 0 ){
				// A plain bitmap icon, such as one set by the branch below on an earlier draw, is
				// swapped for the layered badge drawable so the layer calls below work on it.
				if (holder.icon.getDrawable() instanceof BitmapDrawable){
					holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.badge_appcentral));
				}
				// The ic_notification layer gets the app-central icon and the ic_badge layer a new
				// drawable holding the count, built from the white, red and text_size18 resources.
				LayerDrawable layerDrawable = (LayerDrawable) holder.icon.getDrawable();
				BadgeDrawable badgeDrawable = new BadgeDrawable(mContext, R.color.white, R.color.red, R.dimen.text_size18);
				badgeDrawable.setCount(mCount);
				layerDrawable.setDrawableByLayerId(R.id.ic_notification, mContext.getResources().getDrawable(R.drawable.icon_central));
				layerDrawable.setDrawableByLayerId(R.id.ic_badge, badgeDrawable);
			}else{
				holder.icon.setImageResource(item.getImage());
			}
		}
		holder.name.setText(item.getName());


		int actionBarHeight = 0;
		TypedValue typedValue = new TypedValue();
		if (mContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true))
			actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data,mContext.getResources().getDisplayMetrics());

		int deviceWidth = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
		int deviceHeight = ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight();
		// Each tile is a third of the screen wide and a third of the height left after the action
		// bar and 120 dp passed through UITool.convertDpToPixel. For example, on 1080×1920 with
		// that giving 360 px and a 168 px action bar, the tile is 360 px wide and (1920 − 360 −
		// 168) / 3 = 464 px high.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(deviceWidth / 3, (deviceHeight - UITool.convertDpToPixel(120, mContext) - actionBarHeight)/ 3);
		holder.fun_itemLayout.setLayoutParams(param);
		// The icon is a square a fifth of the screen width, 216 px on a 1080 px screen.
		LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(deviceWidth / 5, deviceWidth / 5);
		holder.icon.setLayoutParams(param2);
		// The listener is rebuilt on each draw, so a recycled view acts on the item at its current
		// position.
		convertView.setOnClickListener(getOnClickListener(item));

		return convertView;
	}

	public static class ItemHolder{
		ImageView icon;
		TextView name;
		LinearLayout fun_itemLayout;
	}

	private View.OnClickListener getOnClickListener(final FunItem item) {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				switch (item.getType()) {
					case SERVICES:
						setNextActivity(ServicesActivity.class);
						break;

					case SYSTEMINFORMATION:
						setNextActivity(InformationActivity.class);
						break;

					case ONLINE:
						setNextActivity(BaseOnlineUser.class);
						break;

					case LOG:
						setNextActivity(BaseLog.class);
						break;

					case ACCESS_CONTROL:
						setNextActivity(BaseAccess.class);
						break;

					case BACKUP_RESTORE:
						setNextActivity(BaseBackupRestore.class);
						break;

					case ACTIVITY_MONITOR:
						setNextActivity(BaseMonitor.class);
						break;
					case APP_CENTRAL:
						setNextActivity(AppCentralActivity.class);
						break;
					case ONE_TOUCH_BACKUP:
						setNextActivity(OneTouchBackupActivity.class);
						break;
					case AI_DATA:
						// When the preferred package is installed it opens with no login extras;
						// otherwise the store is checked for it.
						if(PackageTool.checkPackageExist(mContext, "com.velveza.aidata.plus")){
							launchApp("com.velveza.aidata.plus");
						}else{
							final VelvezaAppTool appTool = new VelvezaAppTool();
							appTool.checkGooglePlayStore("com.velveza.aidata.plus", new VelvezaAppTool.CheckDoneCallback() {
								@Override
								public void checkDone(int responseCode) {
									// Any 2xx code from the store check (e.g. 200 / 100 = 2) opens
									// its store page; any other code, such as 404, falls back to a
									// login hand-off to another package.
									if (responseCode / 100 == 2) {
										appTool.startToTargetGooglePlayStore(mContext, "com.velveza.aidata.plus");
									} else {
										launchAndLoginApp("com.velveza.aidata.phone");
									}
								}
							});
						}
						break;
					case AI_DOWNLOAD:
						launchAndLoginApp("com.velveza.aidownload");
						break;

					case AI_FOTO:
						// Version "3" opens its package directly with no login extras; any other
						// version first asks the server for its web ports through launchAiFoto2.
						if(item.getVersion().equals("3")){
							launchApp("com.velveza.aifoto.plus");
						}else {
							launchAiFoto2();
						}
						break;

					case AI_MUSIC:
						launchAndLoginApp("com.velveza.aimusics");
						break;

					case AI_SECURE:
						launchAndLoginApp("com.velveza.aisecure");
						break;

					case AI_REMOTE:
						launchAndLoginApp("com.velveza.boxee");
						break;

					case AI_VIDEO:
						launchAndLoginApp("as.arc.aivideos");
						break;

					default:
						break;
				}


			}
		};
	}

	private void setNextActivity(Class clazz) {
		Intent intent = new Intent();
		intent.setClass(mContext, clazz);
		mContext.startActivity(intent);
	}

	/**
	 * Only edits the backing list; the grid shows the change once it asks getCount and getView
	 * again.
	 */
	public void remove(FunItem item) {
		 mItems.remove(item);
	}

	/**
	 * Opens an installed package with no extras, or sends a missing one to the store helper; the
	 * dialog is dismissed on every path, including when the package has no launch intent.
	 */
	private void launchApp(String target_package){
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = DialogTool.showProgressDialog((Activity) mContext, mContext.getString(R.string.LOADING));
		}

		if(PackageTool.checkPackageExist(mContext, target_package)){
			Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(target_package);
			if(intent == null){
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
				return;
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		}else{
			VelvezaAppTool appTool = new VelvezaAppTool();
			appTool.startToTargetGooglePlayStore(mContext, target_package);
		}
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	private void launchAndLoginApp(String target_package) {
		launchAndLoginApp(target_package, null);
	}

	/**
	 * Sends the current login to another package under the "Apk_" extras keys. Every value except
	 * Apk_Is_CloudId, and Apk_Host for the video package, passes through encodePasswordByDES. A
	 * null or empty port means the login's own port is used.
	 */
	private void launchAndLoginApp(String target_package, String port){
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = DialogTool.showProgressDialog((Activity) mContext, mContext.getString(R.string.LOADING));
		}


		if(PackageTool.checkPackageExist(mContext, target_package)){
			Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(target_package);
			if(intent == null){
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
				}
				return;
			}
			String mac = ParsingTool.encodePasswordByDES(Global.mCurrentLoginInfo.getHostId());
			String cloud = ParsingTool.encodePasswordByDES(Global.mCurrentLoginInfo.getCloudId());
			String email = ParsingTool.encodePasswordByDES(Global.mCurrentLoginInfo.getAccount());
			String encodedPassword = Global.mCurrentLoginInfo.getPassword();
			// The stored password is first decoded with decodePasswordByAES, then re-encoded with
			// encodePasswordByDES like the other values.
			String password = ParsingTool.encodePasswordByDES(ParsingTool.decodePasswordByAES(mContext, encodedPassword));
			String isHttps = ParsingTool.encodePasswordByDES(String.valueOf(Global.mCurrentLoginInfo.isUseHttps()));
			String host = Global.mCurrentLoginInfo.getHost();
			String setHost;
			// the video app receives the plain host, the others an encoded host:port
			if(target_package.equals("as.arc.aivideos")){
				setHost = host;
			}else {
				if (Global.mCurrentLoginInfo.isUseHttps()) {
					setHost = ParsingTool.encodePasswordByDES(host + ":" + Global.mCurrentLoginInfo.getPortHttps());
				} else {
					setHost = ParsingTool.encodePasswordByDES(host + ":" + Global.mCurrentLoginInfo.getPortHttp());
				}
			}
			String http_port ;
			// With no port given, the HTTPS port replaces the HTTP one when the login uses HTTPS;
			// a given port, such as "443" from the fallback, is used as is.
			if(port == null || port.length() == 0) {
				http_port = ParsingTool.encodePasswordByDES(Global.mCurrentLoginInfo.getPortHttp());
				if (Global.mCurrentLoginInfo.isUseHttps()) {
					http_port = ParsingTool.encodePasswordByDES(Global.mCurrentLoginInfo.getPortHttps());
				}
			}else{
				http_port = ParsingTool.encodePasswordByDES(port);
			}

			// "true" only when a non-empty cloud id is set and the host contains that id or the
			// loopback address string. For example, cloud id "abc" with host "abc.relay" gives
			// "true", and with host "nas" gives "false".
			String is_CloudId = (Global.mCurrentLoginInfo.getCloudId() != null) &&
					!Global.mCurrentLoginInfo.getCloudId().equals("") && (Global.mCurrentLoginInfo.getHost().contains(Global.mCurrentLoginInfo.getCloudId())
					|| Global.mCurrentLoginInfo.getHost().contains("127.0.0.1")) ? "true" : "false";

			Bundle bundle = new Bundle();
			bundle.putString("Apk_Host", setHost);
			bundle.putString("Apk_Mac", mac);
			bundle.putString("Apk_CloudId", cloud);
			bundle.putString("Apk_Account", email);
			bundle.putString("Apk_Password", password);
			bundle.putString("Apk_SSL", isHttps);
			bundle.putString("Apk_Port", http_port);
			bundle.putString("Apk_Is_CloudId", is_CloudId);
			intent.putExtras(bundle);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		}else{
			VelvezaAppTool appTool = new VelvezaAppTool();
			appTool.startToTargetGooglePlayStore(mContext, target_package);
		}
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Failure path for the web-server query in launchAiFoto2, used both for the call and for
	 * parsing its JSON. It closes the dialog and still hands off, using port 443 for HTTPS logins
	 * and 80 otherwise.
	 */
	private VelvezaCallback.BaseFeedback feedback = new VelvezaCallback.BaseFeedback() {
		@Override
		public void onFailed(int errorCode, String errorMsg) {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			if(Global.mCurrentLoginInfo.isUseHttps()){
				launchAndLoginApp("com.velveza.aifoto", "443");
			}else{
				launchAndLoginApp("com.velveza.aifoto", "80");
			}
		}
	};


	private void launchAiFoto2(){
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = DialogTool.showProgressDialog((Activity) mContext, mContext.getString(R.string.LOADING));
		}
		// The query goes to the current login's address with its sid. The reply arrives
		// asynchronously, so the dialog stays up until launchAndLoginApp or feedback closes it.
		ADMService service = RetrofitFactory.createRetrofit(Global.mCurrentLoginInfo.getIpUrl(), ADMService.class);
		service.getWebServerInfo("get", Global.mCurrentLoginInfo.getSid(), "webserver")
				.enqueue(new VelvezaCallback<ResponseBody>(feedback) {
					@Override
					public void onSuccessful(Call<ResponseBody> call, Response<ResponseBody> response) {
						parser(response, new JsonObjectParserStrategy(FunItemAdapter.this.feedback, new JsonObjectParserStrategy.ParseResponse() {
							@Override
							public void onSuccessHandle(JSONObject response) throws JSONException {
								final int enableHttps = response.getInt("https_enable");
								final String http_port = response.getString("http_port");
								final String https_port = response.getString("https_port");
								// The HTTPS port is used only when both the login and the server
								// use HTTPS; for example, an HTTPS login to a server reporting
								// https_enable 0 gets http_port.
								if(Global.mCurrentLoginInfo.isUseHttps()&&enableHttps==1){
									launchAndLoginApp("com.velveza.aifoto",https_port);
								}else{
									launchAndLoginApp("com.velveza.aifoto",http_port);
								}
							}
						}));
					}
				});
	}
}
