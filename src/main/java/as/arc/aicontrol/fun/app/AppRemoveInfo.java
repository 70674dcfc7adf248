/*
 * Shows a confirmation screen for removing an app from the server, lists the packages the removal
 * affects, and returns the user's choice for each package on whether its settings are removed too.
 * onCreate reads the AppItem passed under "mItem" and fills the header. It then starts
 * TaskGetRemoveInfo, which sends a remove-info request off the UI thread and turns the reply's
 * remove-list into ItemRemove objects for InfoAdapter. Each row's radio pair writes
 * preserveSetting on its ItemRemove; the row for the app itself is hidden and its choice is bound
 * to the header radios instead. goOk serializes every item's choice into one JSON object string
 * and returns it with RESULT_OK.
 */
package as.arc.aicontrol.fun.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.item.app.AppItem;
import as.arc.aicontrol.item.app.ItemRemove;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.Tools;
import as.arc.aicontrol.utils.UITool;

import com.velveza.libraryasustorlogin.login.AbstractAsyncTask;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.nostra13.universalimageloader.core.ImageLoader;

import helpers.CGI_Controler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppRemoveInfo extends Activity {

	/**
	 * Compared against each item's preserve-setting value: an item reporting "unpreserved" starts
	 * with preserveSetting true, so its app-only radio starts checked.
	 */
	private final static String PRESERVE_TRUE = "unpreserved";
	private final static String PRESERVE_FALSE = "preserved";
    /**
     * A preserve-setting of "none" hides both radios and the app-only label, and leaves one size50
     * out of the row height in getSize.
     */
    private final static String PRESERVE_NONE = "none";
    
	private ImageLoader mImageLoader = ImageLoader.getInstance();
	private CGI_Controler mCGIController;
	private TaskGetRemoveInfo mTaskGetRemoveInfo;
	private ImageView mIcon, mRadioApp, mRadioBoth;
	private TextView mTitle, mTextWarningMsg, mFooterConfirm, mTextApp, mTextBoth;
	private ListView mListView;
	private AppItem mItem;
	private InfoAdapter mAdapter;
	private Tools mTools;
	/**
	 * Comma-joined "pkg":{...} fragments built up by goOk; it starts empty so that the first
	 * fragment is stored without a leading comma.
	 */
	private String mRemoveSettings = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_app_info_remove);
		
		// Order matters: init loads mItem, which setViewsInitial and the request both read, and
		// findViews must run before any view is touched.
		init();
		findViews();
		setViewsInitial();
		getRemoveInfo();
	}

	private void init() {
		mCGIController = new CGI_Controler(this);
		mCGIController.initialSetting(this, null, null);
		mTools = new Tools(this);
		// The launching intent must carry extras with a Serializable AppItem under "mItem";
		// without extras, getExtras() returns null and this line throws.
		mItem = (AppItem) getIntent().getExtras().getSerializable("mItem");
	}

	private void findViews() {
		mIcon = (ImageView) findViewById(R.id.icon);
		mTitle = (TextView) findViewById(R.id.text_title);
		mListView = (ListView) findViewById(R.id.listview);
		mFooterConfirm = (TextView) findViewById(R.id.footer_confirm);
		mTextWarningMsg = (TextView) findViewById(R.id.text_ensurement);
		mTextBoth = (TextView) findViewById(R.id.text_both);
		mTextApp = (TextView) findViewById(R.id.text_app);
		mRadioBoth = (ImageView) findViewById(R.id.radio_both);
		mRadioApp = (ImageView) findViewById(R.id.radio_app);
	}

	private void setViewsInitial() {
		String IMGurl = "";
		// Icon paths containing "http" are used as is; any other path is treated as
		// server-relative, so "/icons/a.png" becomes getIpUrl() followed by that path.
		if (mItem.getIcon().contains("http"))
			IMGurl = mItem.getIcon();
		else
			IMGurl = Global.mCurrentLoginInfo.getIpUrl() + mItem.getIcon();

		// Forces the header icon to the size90 dimension and decodes the image at that same pixel
		// size.
		RelativeLayout.LayoutParams mlayoutParams = (RelativeLayout.LayoutParams) mIcon.getLayoutParams();
		int Size90 = (int) getResources().getDimensionPixelSize(R.dimen.app_info_size90);
		mlayoutParams.width = Size90;
		mlayoutParams.height = Size90;

		mImageLoader.displayImage(IMGurl, mIcon, UITool.setBitmapOptions(Size90, Size90, UITool.convertDpToPixel(20, AppRemoveInfo.this)), new UITool.AnimateFirstDisplayListener());
		mTitle.setText(mItem.getName());
		mTools.setTextTypeface(mTitle, "fonts/roboto/Roboto-Light.ttf");
		mFooterConfirm.setText(getString(R.string.REMOVE));
		mTextWarningMsg.setText(getString(R.string.REMOVE_APP_CONFIRM, mItem.getName()));
	}

	private void getRemoveInfo() {
		mTaskGetRemoveInfo = new TaskGetRemoveInfo();
		mTaskGetRemoveInfo.executeOnExecutor(AbstractAsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	protected void onDestroy() {
		// onPostExecute skips its work once the task is cancelled, and dismissing the progress
		// dialog here keeps its window from outliving the activity.
		if (mTaskGetRemoveInfo != null && mTaskGetRemoveInfo.getStatus().equals(AbstractAsyncTask.Status.RUNNING)) {
			mTaskGetRemoveInfo.cancel(true);
			if (mTaskGetRemoveInfo.mDialog != null && mTaskGetRemoveInfo.mDialog.isShowing())
				mTaskGetRemoveInfo.mDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Back behaves like the cancel button: the activity finishes without setting a result.
	 */
	public void onBackPressed() {
		goCancel(null);
	}

	public void goCancel(View v) {
		finish();
	}
 
	/**
	 * Relies on mAdapter, which only exists after the request's onPostExecute has run; each item
	 * is written with "remove-settings" set to the inverse of its preserveSetting.
	 */
	public void goOk(View v) {
		ArrayList<ItemRemove> itemList = mAdapter.getList();
		for (int i = 0; i < itemList.size(); i++) {
			ItemRemoveSetting Setting = new ItemRemoveSetting();
			Setting.setRemoveSettings(!itemList.get(i).isPreserveSetting());

			String appSetting = buildJsonForApp(itemList.get(i).getId(), Setting);
			stringBuilderRemoveSetting(appSetting);
		}
		Intent mIntent = new Intent();
		mIntent.putExtra("mItem", mItem);
		// For items a (preserveSetting true) and b (false) the extra is
		// {"a":{"remove-settings":false},"b":{"remove-settings":true}}; an empty list gives ""
		// rather than {}.
		String preserve = itemList.size() == 0 ? "" : "{" + mRemoveSettings + "}";
		mIntent.putExtra("remove-settings-obj", preserve);
		setResult(RESULT_OK, mIntent);
		finish();
	}

	private String buildJsonForApp(String pkg, ItemRemoveSetting Setting) {
		String ItemRemoveSettingJSON = null;
		Gson ItemRemoveSettingGson = new Gson();
		ItemRemoveSettingJSON = ItemRemoveSettingGson.toJson(Setting);
		String objectString = ItemRemoveSettingJSON.replace("_", "-");
		return "\"" + pkg + "\":" + objectString;
	}

	private String stringBuilderRemoveSetting(String appSetting) {
		if (mRemoveSettings.equalsIgnoreCase("")) {
			mRemoveSettings = appSetting;
		} else {
			mRemoveSettings = mRemoveSettings + "," + appSetting;
		}
		return mRemoveSettings;
	}

	/**
	 * Sizes the list so that every row shows inside the enclosing ScrollView. The height is the
	 * larger of getSize's estimate and the screen height, so rows totalling 800 px on a 1920 px
	 * screen still get 1920 px. It then returns the scroll to the top.
	 */
	private void setListViewHeightBasedOnChildren(ListView listview) {
		int listSize = mAdapter.getSize();
		ViewGroup.LayoutParams params = listview.getLayoutParams();
		int layoutSize;
		if (listSize < UITool.getScreenHeight()) {
			layoutSize = UITool.getScreenHeight();
		} else {
			layoutSize = listSize;
		}
		params.height = layoutSize;

		listview.setLayoutParams(params);

		final ScrollView appList = (ScrollView) this.findViewById(R.id.scroll_view);
		appList.fullScroll(View.FOCUS_UP);
		appList.smoothScrollTo(0, 0);
	}

	/**
	 * The ItemRemove objects themselves carry each user choice, so goOk reads the choices back
	 * through getList.
	 */
	private class InfoAdapter extends BaseAdapter {
		private ArrayList<ItemRemove> mList;
		private LayoutInflater inflater;
		/**
		 * Pixel total for getSize; it accumulates across calls, because getSize adds to it without
		 * resetting it.
		 */
		private int mSize;

		public InfoAdapter(ArrayList<ItemRemove> mList) {
			super();
			this.mList = mList;
			this.inflater = LayoutInflater.from(AppRemoveInfo.this);
		}

		/**
		 * Estimates the height from dimensions instead of measuring rows: each item adds size40 +
		 * size20 + size50, plus another size50 when its preserve-setting is not "none" and the
		 * radio line is shown.
		 */
		public int getSize() {
			for (int i = 0; i < mList.size(); i++) {
				mSize = mSize + AppRemoveInfo.this.getResources().getDimensionPixelOffset(R.dimen.app_info_size40);
				mSize = mSize + AppRemoveInfo.this.getResources().getDimensionPixelOffset(R.dimen.app_info_size20);
				mSize = mSize + AppRemoveInfo.this.getResources().getDimensionPixelOffset(R.dimen.app_info_size50);
				if (!mList.get(i).isPreservalbe().equalsIgnoreCase(PRESERVE_NONE)) {
					mSize = mSize + AppRemoveInfo.this.getResources().getDimensionPixelOffset(R.dimen.app_info_size50);
				}
			}
			return mSize;
		}

		public ArrayList<ItemRemove> getList() {
			return mList;
		}

		public int getCount() {
			return mList == null ? 0 : mList.size();
		}

		public Object getItem(int position) {
			return mList == null ? null : mList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}
		/**
		 * Cached in the row's tag so that recycled rows skip findViewById.
		 */
		class ItemHolder {
			RelativeLayout mContentparent;
			ImageView mRadioBoth, mRadioApp;
			TextView mTitle, mTextBoth, mTextApp;
		}
		/**
		 * Every visibility and image is set again on each call because rows are recycled: a view
		 * that was hidden for the header's item may come back for an ordinary item.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemHolder mItemHolder = null;
			final ItemRemove mItem = (ItemRemove) getItem(position);
			View mConvertView = convertView;
			if (mConvertView == null) {
				mItemHolder = new ItemHolder();
				mConvertView = inflater.inflate(R.layout.layout_app_remove, parent, false);
				mItemHolder.mContentparent = (RelativeLayout) mConvertView.findViewById(R.id.layout_contentparent);
				mItemHolder.mRadioBoth = (ImageView) mConvertView.findViewById(R.id.radio_both);
				mItemHolder.mRadioApp = (ImageView) mConvertView.findViewById(R.id.radio_app);
				mItemHolder.mTitle = (TextView) mConvertView.findViewById(R.id.text_name);
				mItemHolder.mTextBoth = (TextView) mConvertView.findViewById(R.id.text_both);
				mItemHolder.mTextApp = (TextView) mConvertView.findViewById(R.id.text_app);
				mConvertView.setTag(mItemHolder);

			} else {
				mItemHolder = (ItemHolder) mConvertView.getTag();
			}
			mTools.setTextTypeface(mItemHolder.mTitle, "fonts/roboto/Roboto-Regular.ttf");
			mTools.setTextTypeface(mItemHolder.mTextBoth, "fonts/roboto/Roboto-Light.ttf");
			mTools.setTextTypeface(mItemHolder.mTextApp, "fonts/roboto/Roboto-Light.ttf");
			mItemHolder.mTitle.setText(mItem.getName());
			mItemHolder.mContentparent.setVisibility(View.VISIBLE);
			mItemHolder.mTextBoth.setVisibility(View.VISIBLE);
			mItemHolder.mTextApp.setVisibility(mItem.isPreservalbe().equalsIgnoreCase(PRESERVE_NONE) ? View.GONE : View.VISIBLE);
			mItemHolder.mRadioBoth.setVisibility(mItem.isPreservalbe().equalsIgnoreCase(PRESERVE_NONE) ? View.GONE : View.VISIBLE);
			mItemHolder.mRadioApp.setVisibility(mItem.isPreservalbe().equalsIgnoreCase(PRESERVE_NONE) ? View.GONE : View.VISIBLE);
			mItemHolder.mRadioBoth.setImageResource(mItem.isPreserveSetting() ? R.drawable.ic_appinfo_remove_unchecked : R.drawable.ic_appinfo_remove_checked);
			mItemHolder.mRadioApp.setImageResource(mItem.isPreserveSetting() ? R.drawable.ic_appinfo_remove_checked : R.drawable.ic_appinfo_remove_unchecked);

			// Row radios change only the model and then redraw the whole list, which re-runs the
			// image selection above.
			mItemHolder.mRadioBoth.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mItem.setPreserveSetting(false);
					notifyDataSetChanged();
				}
			});
			mItemHolder.mRadioApp.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mItem.setPreserveSetting(true);
					notifyDataSetChanged();
				}
			});

			// The app being removed is shown in the header instead of as a list row
			if (mItem.getId().equalsIgnoreCase(AppRemoveInfo.this.mItem.getPkg())) {
				// The header radios live outside the list, so notifyDataSetChanged does not redraw
				// them; their click handlers therefore swap the two images directly after updating
				// the model.
				mTextBoth.setVisibility(View.VISIBLE);
				mTextApp.setVisibility(mItem.isPreservalbe().equalsIgnoreCase(PRESERVE_NONE) ? View.GONE : View.VISIBLE);
				mRadioBoth.setVisibility(mItem.isPreservalbe().equalsIgnoreCase(PRESERVE_NONE) ? View.GONE : View.VISIBLE);
				mRadioApp.setVisibility(mItem.isPreservalbe().equalsIgnoreCase(PRESERVE_NONE) ? View.GONE : View.VISIBLE);
				mTools.setTextTypeface(mTextBoth, "fonts/roboto/Roboto-Light.ttf");
				mTools.setTextTypeface(mTextApp, "fonts/roboto/Roboto-Light.ttf");
				mRadioBoth.setImageResource(mItem.isPreserveSetting() ? R.drawable.ic_appinfo_remove_unchecked : R.drawable.ic_appinfo_remove_checked);
				mRadioApp.setImageResource(mItem.isPreserveSetting() ? R.drawable.ic_appinfo_remove_checked : R.drawable.ic_appinfo_remove_unchecked);
				mRadioBoth.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						mItem.setPreserveSetting(false);
						mRadioBoth.setImageResource(R.drawable.ic_appinfo_remove_checked);
						mRadioApp.setImageResource(R.drawable.ic_appinfo_remove_unchecked);
					}
				});
				mRadioApp.setOnClickListener(new View.OnClickListener() {
					public void onClick(View arg0) {
						mItem.setPreserveSetting(true);
						mRadioBoth.setImageResource(R.drawable.ic_appinfo_remove_unchecked);
						mRadioApp.setImageResource(R.drawable.ic_appinfo_remove_checked);
					}
				});
				// Only this row's content is hidden; getSize still counts the item in the height
				// estimate.
				mItemHolder.mContentparent.setVisibility(View.GONE);
			}

			return mConvertView;
		}
	}

	/**
	 * Fetches the remove-list for mItem's package: doInBackground makes the CGI call off the UI
	 * thread, while onPreExecute and onPostExecute show and dismiss the loading dialog on it.
	 */
	private class TaskGetRemoveInfo extends AbstractAsyncTask<Void, Void, String> {
		/**
		 * Set from the reply's "success" flag in onPostExecute.
		 */
		boolean success = false;
		private ProgressDialog mDialog;
		private ArrayList<ItemRemove> mList = new ArrayList<ItemRemove>();

		protected String doInBackground(Void... args) {
			// Sends act=remove-info with the session id and the package name to appcentral.cgi on
			// the logged-in server; only the "result" entry of the returned map is kept, as text.
			String url = Global.mCurrentLoginInfo.getIpUrl() + "/portal/apis/appCentral/appcentral.cgi";
			Map<String, String> Maps = new HashMap<String, String>();
			Maps.put("act", "remove-info");
			Maps.put("sid", Global.mCurrentLoginInfo.getSid());
			Maps.put("name", mItem.getPkg());
			return String.valueOf((Object) mCGIController.cgi_return_result(AppRemoveInfo.this, url, Maps, success).get("result"));
		}

		protected void onPreExecute() {
			super.onPreExecute();
			mDialog = ProgressDialog.show(AppRemoveInfo.this, "", getString(R.string.LOADING));
		}

		protected void onPostExecute(String jsonResult) {
			super.onPostExecute(jsonResult);
			if (mDialog != null && mDialog.isShowing())
				mDialog.dismiss();
			// A cancelled task skips parsing and adapter setup entirely.
			if (!isCancelled() && jsonResult != null) {
				try {
					JSONObject json = new JSONObject(jsonResult);
					success = json.optBoolean("success");

					if (success) {
						JSONArray array = json.optJSONArray("remove-list");
						// Each entry gives package, name and preserve-setting; optString yields ""
						// for a missing key, which matches neither "none" nor "unpreserved".
						for (int i = 0; i < array.length(); i++) {
							JSONObject item = array.getJSONObject(i);
							ItemRemove mItem = new ItemRemove();
							mItem.setId(item.optString("package"));
							mItem.setName(item.optString("name"));
							mItem.setPreservalbe(item.optString("preserve-setting"));
							mItem.setPreserveSetting(mItem.isPreservalbe().equalsIgnoreCase(PRESERVE_TRUE));
							mList.add(mItem);
						}

					} else {
						// On a failed reply the list stays empty, yet an adapter is still
						// installed below, just as after a JSON parse error.
						mTools.showErrorMsgInfo(Define.actErrorType.app_control, json);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// The adapter must exist before the height call, which reads mAdapter.getSize().
				mAdapter = new InfoAdapter(mList);
				setListViewHeightBasedOnChildren(mListView);
				mListView.setAdapter(mAdapter);
			}

		}
	}

	/**
	 * Serialized by Gson in buildJsonForApp; only the boolean field is written, under the key
	 * "remove-settings".
	 */
	private class ItemRemoveSetting implements Serializable {

		private static final long serialVersionUID = -2812087456517419196L;
		@SerializedName("remove-settings")
		boolean isRemoveSettings = false;

		public void setRemoveSettings(boolean removeSettings) {
			isRemoveSettings = removeSettings;
		}
	}
}
