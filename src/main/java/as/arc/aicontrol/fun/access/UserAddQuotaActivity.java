/*
 * Lets the user enter a per-volume storage quota as one step of adding a user. onCreate reads the
 * pending user from Global, then getVolumeAsyncTask fetches the volume list in the background and
 * builds one editable row per volume, restoring values saved earlier on that user. goBack and
 * goNext copy every row's text and unit back into the pending user before leaving. goNext then
 * opens the confirm screen for admin-group users or the privilege screen for others. The rows, the
 * three parallel lists, the shared maxVolumeSize ceiling and the loading dialog are state shared
 * between the task and these handlers.
 */
package as.arc.aicontrol.fun.access;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.item.access.QuotaItem;
import as.arc.aicontrol.item.access.UserObject;
import as.arc.aicontrol.utils.CustomSpinner;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.InputFilterMinMax;
import as.arc.aicontrol.utils.Tools;
import as.arc.aicontrol.utils.UITool;

import com.velveza.libraryasustorlogin.utilities.UtilTool;

import helpers.Helper_CGI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserAddQuotaActivity extends Helper_CGI {
	@SuppressWarnings("unused")
	private static final String TAG = "UserAddQuotaActivity";
	private Global global;
	private getVolumeAsyncTask getVolumeTask;
	private Tools tools;
	private UserObject user;
	/**
	 * Shown in setData and dismissed in every branch of onPostExecute, and again in onDestroy in
	 * case the task never finished.
	 */
	private ProgressDialog loading;
	private TextView tvNote;
	private LinearLayout llQuotaList;

	/**
	 * One ceiling shared by every row, not kept per row. The last spinner selection or row setup
	 * to change it decides the range used by the next InputFilterMinMax built anywhere on the
	 * screen.
	 */
	private long maxVolumeSize = 1024000;
	/**
	 * The three ceilings are 1,024, 1,048,576 and 1,073,741,824. Each is multiplied by 1000 when
	 * chosen, so the possible maxima are 1,024,000, 1,048,576,000 and 1,073,741,824,000.
	 */
	private long UNIT_CEILING_MB = 1024;
	private long UNIT_CEILING_GB = 1024 * 1024;
	private long UNIT_CEILING_TB = 1024 * 1024 * 1024;
	/**
	 * Filled together, in the same order, only after a volume row is fully built, so index i in
	 * spinnerList, editTextList and itemList refers to the same volume; goBack and goNext rely on
	 * that.
	 */
	private ArrayList<CustomSpinner> spinnerList = new ArrayList<CustomSpinner>();
	private ArrayList<EditText> editTextList = new ArrayList<EditText>();
	private ArrayList<QuotaItem> itemList = new ArrayList<QuotaItem>();

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = new MenuInflater(this);
		inflater.inflate(R.menu.menu_next, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Both buttons pass null because neither handler reads its View argument.
			goBack(null);
			break;
		case R.id.menu_next:
			goNext(null);
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setData, because the task's onPostExecute reads user to restore earlier
		// quota entries.
		init();
		setContentView(R.layout.activity_user_add_quota);
		setTitle(R.string.QUOTA);
		findViews();
		setStyle();
		setData();
	}

	@Override
	protected void onDestroy() {
		clearAllTask();
		if (loading != null)
			loading.dismiss();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Routed through goBack so the typed quotas are saved onto the pending user before the
			// activity finishes.
			goBack(null);
		}
		return false;
	}

	private void clearAllTask() {
		if (getVolumeTask != null
				&& getVolumeTask.getStatus() != AsyncTask.Status.FINISHED) {
			getVolumeTask.cancel(true);
		}
	}

	private void init() {
		global = (Global) getApplicationContext();
		tools = Global.tools;
		user = global.getTmpUser();
	}

	private void findViews() {
		tvNote = (TextView) findViewById(R.id.tvNote);
		llQuotaList = (LinearLayout) findViewById(R.id.llQuotaList);
	}

	private void setStyle() {
		String article = getString(R.string.SETUP_QUOTA);
		article += ":";
		tvNote.setText(article);
	}

	private void setData() {

		loading = ProgressDialog.show(this, "", getString(R.string.LOADING),
				true);

		// Cancels a still-running task so that two tasks never fill llQuotaList at the same time.
		if (getVolumeTask != null
				&& getVolumeTask.getStatus() != AsyncTask.Status.FINISHED) {
			getVolumeTask.cancel(true);
		}

		getVolumeTask = new getVolumeAsyncTask();
		getVolumeTask.execute();
	}

	public void goBack(View v) {
		for (int i = 0; i < editTextList.size(); i++) {
			QuotaItem item = itemList.get(i);
			// Stores the raw text with no number parsing, unlike goNext, so leaving backwards
			// keeps exactly what was typed.
			item.setQuota(String.valueOf(editTextList.get(i).getText()));
			// The unit is stored only when the unit spinner feature is on; otherwise the item
			// keeps whatever unit it already had.
			if (Helper_CGI.isQuotaUnitEnabled())
				item.setUnit(spinnerList.get(i).getSelectedItemPosition());
		}
		user.setQuotaItemList(itemList);
		global.setTmpUser(user);
		finish();

	}

	public void goNext(View v) {
		for (int i = 0; i < editTextList.size(); i++) {
			QuotaItem item = itemList.get(i);
			// Empty text is kept as empty. Other text is passed through parseLong, which drops
			// leading zeros, e.g. "0050" becomes "50".
			if (String.valueOf(editTextList.get(i).getText())
					.equalsIgnoreCase("")) {
				item.setQuota(String.valueOf(editTextList.get(i).getText()));
			} else {
				item.setQuota(String.valueOf(Long.parseLong(String
						.valueOf(editTextList.get(i).getText()))));
			}
			if (Helper_CGI.isQuotaUnitEnabled())
				item.setUnit(spinnerList.get(i).getSelectedItemPosition());
		}
		user.setQuotaItemList(itemList);
		global.setTmpUser(user);

		// Request code 1234 matches the result code checked in onActivityResult, which lets a
		// finishing later screen close this one too.
		Intent i = new Intent();
		if (user.isAdminGroup())
			i.setClass(this, UserAddConfirmActivity.class);
		else
			i.setClass(this, UserAddPrivilegeActivity.class);

		startActivityForResult(i, 1234);
	}

	class getVolumeAsyncTask extends Helper_CGI.getVolume {
		boolean isSnapshotSupport = false;

		public getVolumeAsyncTask() {
			super(UserAddQuotaActivity.this);
		}

		@Override
		protected String doInBackground(Void... args0) {
			// The btrfs-support query runs only when UtilTool.isValidAdmVersion accepts the
			// login's version against 3.3.0.R000. Otherwise isSnapshotSupport stays false and
			// every volume is treated as ext4.
			if (UtilTool.isValidAdmVersion("3.3.0.R000",
					Global.mCurrentLoginInfo.getVersion())) {

				String url = Global.mCurrentLoginInfo.getIpUrl()
						+ "/portal/apis/storageManager/volume.cgi";
				Map<String, String> params = new HashMap<String, String>();
				params.put("act", "btrfs-support");
				params.put("sid", Global.mCurrentLoginInfo.getSid());
				String result = String.valueOf(UserAddQuotaActivity.this
						.cgi_return_result(UserAddQuotaActivity.this, url,
								params, getOk).get("result"));

				try {
					JSONObject resultJSONObject = new JSONObject(result);
					// Support is taken only from a reply whose success field is "true". A
					// malformed reply is logged and leaves support off, and the volume list is
					// still fetched.
					if (resultJSONObject.optString("success").equalsIgnoreCase(
							"true")) {
						isSnapshotSupport = resultJSONObject.optBoolean(
								"support", false);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The parent getVolume request supplies the string that onPostExecute parses.
			return super.doInBackground(args0);
		}

		@Override
		protected void onPostExecute(String result) {
			// getOk comes from the parent task. When it is false, result holds an error text to
			// show, or null, which is reported as a timeout.
			if (getOk) {
				try {
					JSONObject json = new JSONObject(result);
					String success = json.getString("success");
					if (success.equalsIgnoreCase("true")) {
						// Clears the earlier items and rows so a reload does not duplicate
						// volumes.
						itemList.clear();

						llQuotaList.removeAllViews();
						JSONArray volumes = json.getJSONArray("volumes");
						for (int i = 0; i < volumes.length(); i++) {

							// Each volume has its own try block. If one entry lacks vid, level or
							// ready, or if building its row throws, only that volume is skipped
							// and a message is shown.
							try {
								JSONObject value = (JSONObject) volumes.opt(i);
								QuotaItem item = new QuotaItem();
								item.setVid(value.getString("vid"));
								item.setLevel(value.getString("level"));
								item.setReady(value.getString("ready"));
								// A missing fstype counts as ext4, which keeps the quota editor
								// visible for it.
								item.setFileSystem(value.optString("fstype",
										"ext4"));

								class ItemHolder {
									LinearLayout content;
									RelativeLayout quotaEditor;
									ImageView img;
									TextView name, unit;
									EditText quota;
									CustomSpinner mUnitSpinner;
								}

								final ItemHolder holder = new ItemHolder();
								LayoutInflater inflater = LayoutInflater
										.from(UserAddQuotaActivity.this);
								View view = inflater.inflate(
										R.layout.quota_item, null);
								holder.content = (LinearLayout) view
										.findViewById(R.id.item_layout);

								holder.quotaEditor = (RelativeLayout) view
										.findViewById(R.id.layout_quota_editor);
								holder.img = (ImageView) view
										.findViewById(R.id.item_img);
								holder.name = (TextView) view
										.findViewById(R.id.item_name);
								holder.unit = (TextView) view
										.findViewById(R.id.item_unit);
								holder.quota = (EditText) view
										.findViewById(R.id.item_quota);
								holder.mUnitSpinner = (CustomSpinner) view
										.findViewById(R.id.spinner_item_unit);
								holder.img
										.setImageResource(R.drawable.user_img_green);

								holder.content
										.setBackgroundColor(getResources()
												.getColor(R.color.list_one));

								holder.unit.setText("GB");

								String vid = getResources().getString(
										R.string.VOLUME)
										+ item.getVid();
								// With snapshot support the label gets the file system name. The
								// quota editor stays visible only for ext4 volumes and is hidden
								// for any other file system.
								if (isSnapshotSupport) {
									String fileSystem = item.getFileSystem()
											.equalsIgnoreCase("ext4") ? getString(R.string.file_system_ext4)
											: getString(R.string.file_system_btrfs);

									vid += " (" + fileSystem + ")";
									holder.quotaEditor
											.setVisibility(item
													.getFileSystem()
													.equalsIgnoreCase("ext4") ? View.VISIBLE
													: View.GONE);
								}
								holder.name.setText(vid);

								if (Helper_CGI.isQuotaUnitEnabled()) {
									holder.mUnitSpinner
											.setVisibility(View.VISIBLE);
									holder.unit.setVisibility(View.GONE);
									// spinner positions: 0 = MB, 1 = GB, 2 = TB
									switch (holder.mUnitSpinner
											.getSelectedItemPosition()) {
									case 0:
										maxVolumeSize = UNIT_CEILING_TB * 1000;
										break;
									case 1:
										maxVolumeSize = UNIT_CEILING_GB * 1000;
										break;
									case 2:
										maxVolumeSize = UNIT_CEILING_MB * 1000;
										break;
									}
								}

								// Earlier input is restored by matching vid, so it survives a
								// change in volume order. A vid with no earlier input starts its
								// unit spinner on GB (position 1).
								if (user.getQuotaItemList().size() != 0) {
									String nowVid = item.getVid();
									boolean isSaved = false;
									for (int j = 0; j < user
											.getQuotaItemList().size(); j++) {
										QuotaItem tmpQuotaItem = user
												.getQuotaItemList().get(j);
										if (tmpQuotaItem.getVid().equals(nowVid)) {
											isSaved = true;
											holder.quota
													.setText(tmpQuotaItem
															.getQuota());
											holder.quota
													.setSelection(holder.quota
															.getText()
															.toString()
															.length());
											if (Helper_CGI.isQuotaUnitEnabled()) {
												setUnitSpinner(holder.quota,
														holder.mUnitSpinner,
														tmpQuotaItem.getUnit());
											}
											break;
										}
									}
									if (!isSaved && Helper_CGI.isQuotaUnitEnabled()) {
										setUnitSpinner(holder.quota,
												holder.mUnitSpinner,
												1);
									}
								} else {
									if (Helper_CGI.isQuotaUnitEnabled()) {
										setUnitSpinner(holder.quota,
												holder.mUnitSpinner,
												1);
									}
								}

								// In unit mode the range is 1 to the current shared ceiling; for
								// example, with the GB ceiling that is 1 to 1,048,576,000.
								if (Helper_CGI.isQuotaUnitEnabled()) {
									holder.quota
											.setFilters(new InputFilter[] { new InputFilterMinMax(
													UserAddQuotaActivity.this,
													1L, maxVolumeSize,
													holder.quota) });
									holder.quota
											.setOnFocusChangeListener(new View.OnFocusChangeListener() {

												@Override
												public void onFocusChange(
														View arg0,
														boolean onFocus) {
													// An empty field shows "--" while unfocused and no
													// hint while focused, so a blank quota reads as no
													// limit.
													if (holder.quota
															.getText()
															.toString()
															.equalsIgnoreCase(
																	"")) {
														if (onFocus)
															holder.quota
																	.setHint("");
														else
															holder.quota
																	.setHint("--");
													}
												}
											});
								} else {
									// Without units the label stays "GB" and the range is fixed at
									// 1 to 1,024,000.
									holder.quota
											.setFilters(new InputFilter[] { new InputFilterMinMax(
													UserAddQuotaActivity.this,
													1L, 1024000L, holder.quota) });
								}

								spinnerList.add(holder.mUnitSpinner);
								editTextList.add(holder.quota);
								llQuotaList
										.addView(view, llQuotaList
												.getChildCount());
								itemList.add(item);

							} catch (Exception e) {
								tools.showInfo(e.getMessage(), false);
							}

							// The note is added after the last index even if that volume's row
							// failed. An empty volume array adds no note.
							if (i == volumes.length() - 1) {
								TextView tvNote = new TextView(
										UserAddQuotaActivity.this);
								String note = getString(R.string.QUOTA_NOTE)
										+ ": "
										+ getString(R.string.QUOTA_NOTE_NOLIMIT);
								if (isSnapshotSupport) {
									note += "\n"
											+ getString(R.string.btrfs_not_support_quota_setting);
								}
								tvNote.setText(note);
								tvNote.setPadding(UITool.convertDpToPixel(5,
										UserAddQuotaActivity.this), UITool
										.convertDpToPixel(5,
												UserAddQuotaActivity.this), 0,
										0);
								llQuotaList.addView(tvNote,
										llQuotaList.getChildCount());
							}
						}
						loading.dismiss();
					} else {
						loading.dismiss();
						tools.showErrorMsgInfo(Define.actErrorType.get_volume_list,
								json);
					}
				} catch (JSONException e) {
					loading.dismiss();
					tools.showInfo(e.getMessage(), false);
					e.printStackTrace();
				}
			} else {
				loading.dismiss();
				if (result != null) {
					tools.showInfo(result, false);
				} else {
					tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
				}
			}
		}

		private void setUnitSpinner(final EditText mEditText,
				CustomSpinner spinner, int unit) {
			// Adapter positions follow this array: 0 is MB, 1 is GB, 2 is TB. The stored unit is
			// used directly as the position.
			String userId[] = { "MB", "GB", "TB" };
			ArrayAdapter<String> spinnerselectoradapter = new ArrayAdapter<String>(
					UserAddQuotaActivity.this, R.layout.spinner_textview);
			spinnerselectoradapter
					.setDropDownViewResource(R.layout.spinner_textview_dropdown);
			for (int j = 0; j < userId.length; j++) {
				spinnerselectoradapter.add(userId[j]);
			}
			spinner.setAdapter(spinnerselectoradapter);
			spinner.setSelection(unit);
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					// The same position-to-ceiling mapping as in onPostExecute: position 0 gives
					// 1,073,741,824,000 and position 2 gives 1,024,000.
					switch (position) {
					case 0:
						maxVolumeSize = UNIT_CEILING_TB * 1000;
						break;
					case 1:
						maxVolumeSize = UNIT_CEILING_GB * 1000;
						break;
					case 2:
						maxVolumeSize = UNIT_CEILING_MB * 1000;
						break;
					}

					// Filters are removed first, so that writing the clamped value below does not
					// go through the previous range filter.
					mEditText.setFilters(new InputFilter[0]);

					if (!String.valueOf(mEditText.getText()).equalsIgnoreCase(
							"")) {
						// Text above the new ceiling is clamped to it. For example, "5000000" with
						// ceiling 1,024,000 becomes "1024000", the cursor moves to the end and a
						// toast reports the maximum.
						if (Long.parseLong(String.valueOf(mEditText.getText())) > maxVolumeSize) {
							mEditText.setText(String.valueOf(maxVolumeSize));
							mEditText.setSelection(mEditText.getText()
									.toString().length());

							Toast.makeText(
									UserAddQuotaActivity.this,
									getString(R.string.QUOTA_MAX_MSG,
											String.valueOf(maxVolumeSize)),
									Toast.LENGTH_LONG).show();
						}
					}

					// A new filter is built with the ceiling that this selection just set.
					mEditText.setFilters(new InputFilter[] { new InputFilterMinMax(
							UserAddQuotaActivity.this, 1L, maxVolumeSize,
							mEditText) });
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}

			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (intent != null) {
			// Only result code 1234 is handled. It passes the intent back up and closes this
			// screen so the whole add-user chain unwinds; the request code is not checked.
			if (resultCode == 1234) {
				setResult(resultCode, intent);
				finish();
			}

		}
	}
}
