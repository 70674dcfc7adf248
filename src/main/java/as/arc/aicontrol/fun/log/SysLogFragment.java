/*
 * Shows the system log as a pull-to-refresh list, fetched from log.cgi in pages of 100 entries.
 * setData reloads from offset 0 into an emptied list, while loadData asks for the next page once
 * scrolling stops at the bottom and fewer rows are shown than the server's reported total. Both
 * use a single getSysLogAsyncTask slot and cancel any unfinished task first. The task's
 * onPostExecute appends parsed rows to itemList, rebuilds the adapter and dismisses the shared
 * dialog. A "refresh" broadcast whose position is 0 also triggers a full reload.
 */
package as.arc.aicontrol.fun.log;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.adapter.log.SysLogItemAdapter;
import as.arc.aicontrol.item.log.SysLogItem;
import as.arc.aicontrol.utils.Define;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SysLogFragment extends BaseLogFragment {

	private PullToRefreshListView lvItemList;
	/**
	 * Backing rows for every adapter built here: setData empties it and each successful page
	 * appends to it, so it holds all pages loaded since the last full reload.
	 */
	private ArrayList<SysLogItem> itemList = new ArrayList<SysLogItem>();

	/**
	 * Shared by both load paths; setData treats a showing dialog as a sign that a load is already
	 * running.
	 */
	private ProgressDialog loading;

	private BroadcastReceiver receiver;

	/**
	 * Only hidden here, once the last row is visible and every reported entry has loaded.
	 */
	private View foot;

	// 當前第幾個item
	private int start = 0;

	private boolean shouldLoadData = true;// 判斷滾動到底時是否需要再加載數據
	private boolean isLoadingData = false;// 判斷ListView當前是否在加載數據的狀態

	private final static String TAG = "SysLogFragment";

	/**
	 * Total entry count from the last successful reply, 0 before any; the scroll listener compares
	 * it with the shown row count to decide whether more pages exist.
	 */
	private int listCount = 0;

	/**
	 * Holds at most one tracked fetch; each new request cancels an unfinished predecessor.
	 */
	private getSysLogAsyncTask getSysLogTask;

	/**
	 * Views and listeners are wired before setData, so the first page starts loading as soon as
	 * the view exists.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.fragment_log, container, false);
		findViews(v);
		setListeners();
		setData();
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();

		// A broadcast without a position extra counts as 0 below, so it also reloads this list.
		IntentFilter filter = new IntentFilter("refresh");

		// The previous receiver is dropped before a new one is made, so repeated resumes do not
		// leave several receivers each reloading the list.
		if (receiver != null) {
			getActivity().unregisterReceiver(receiver);
		}

		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {

				if (intent.getIntExtra("position", 0) == 0) {
					setData();
				}
			}
		};
		getActivity().registerReceiver(receiver, filter);
	}

	@Override
	public void onDestroy() {

		// The fetch is cancelled first, so its onPostExecute does not run against a destroyed
		// fragment.
		clearAllTask();

		if (loading != null) {
			loading.dismiss();
		}

		// unregisterReceiver throws if this receiver was never registered; the catch lets destroy
		// continue.
		try {
			getActivity().unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}

	private void clearAllTask() {

		if (getSysLogTask != null && getSysLogTask.getStatus() != AsyncTask.Status.FINISHED)
			getSysLogTask.cancel(true);
	}

	private void findViews(View v) {

		lvItemList = (PullToRefreshListView) v.findViewById(R.id.lvItemList);
		foot = LayoutInflater.from(getActivity()).inflate(R.layout.foot, null);
	}

	private void setListeners() {

		lvItemList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {

				setData();
			}
		});

		lvItemList.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// Recomputed on every scroll callback. It is true only while the last row is
				// visible and fewer rows are shown than listCount. Example: 100 rows with
				// listCount 250 sets it; 250 of 250 leaves it false and hides the footer.
				shouldLoadData = false;

				if (firstVisibleItem + visibleItemCount == totalItemCount) {

					if (lvItemList.getRefreshableView().getCount() < listCount) {

						shouldLoadData = true;
					} else {

						if (foot != null) {

							foot.setVisibility(View.GONE);
						}
					}
				}
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// Acting only once scrolling comes to rest means a fling past the end requests one
				// page, not one per scroll event.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && shouldLoadData && !isLoadingData) {

					loadData();
				}
			}
		});
	}

	/**
	 * Full reload: resets the offset, empties itemList and attaches a fresh adapter, so the list
	 * is blank while offset 0 is fetched.
	 */
	private void setData() {

		// 已在載入中則不重複載入
		if (loading != null && loading.isShowing())
			return;

		start = 0;

		itemList.clear();

		SysLogItemAdapter adapter = new SysLogItemAdapter(getActivity(), itemList);
		lvItemList.getRefreshableView().setAdapter(adapter);

		loading = ProgressDialog.show(getActivity(), "", getString(R.string.LOADING), true);

		if (getSysLogTask != null && getSysLogTask.getStatus() != AsyncTask.Status.FINISHED) {
			getSysLogTask.cancel(true);
		}
		getSysLogTask = new getSysLogAsyncTask();
		getSysLogTask.execute(String.valueOf(start));
	}

	/**
	 * Requests the page after the last one loaded, so start 100 asks for offset 200. start moves
	 * only in onPostExecute, so a failed request leaves it unchanged and the same offset is
	 * requested next time.
	 */
	private void loadData() {

		loading = ProgressDialog.show(getActivity(), "", getString(R.string.LOADING), true);

		if (getSysLogTask != null && getSysLogTask.getStatus() != AsyncTask.Status.FINISHED) {
			getSysLogTask.cancel(true);
		}
		getSysLogTask = new getSysLogAsyncTask();
		getSysLogTask.execute(String.valueOf(start + 100));
	}

	/**
	 * Runs the CGI request off the UI thread and applies the reply on it; its single argument is
	 * the page offset as a decimal string.
	 */
	class getSysLogAsyncTask extends AsyncTask<String, Integer, String> {

		protected boolean getOk = false;

		/**
		 * Remembers the offset this task asked for, so onPostExecute can commit it to start only
		 * after a successful reply.
		 */
		private int pageStart = 0;

		@Override
		protected String doInBackground(String... arg0) {

			/********************************* CGI *********************************/
			String nasip = Global.mCurrentLoginInfo.getIpUrl();
			String cgiAction = nasip + "/portal/apis/information/log.cgi";

			String act = "log-list";
			String start = arg0[0];
			// Both callers pass String.valueOf of an int, so this parse gets numeric text.
			pageStart = Integer.parseInt(start);
			String cgi_type = "1";
			String limit = "100";

			Map<String, String> Parameter = new HashMap<String, String>();
			Parameter.put("act", act);
			Parameter.put("type", cgi_type);
			Parameter.put("start", start);
			Parameter.put("limit", limit);
			Parameter.put("sid", Global.mCurrentLoginInfo.getSid());

			// String.valueOf turns a missing result entry into the text "null", which later fails
			// JSON parsing.
			Map<String, Object> jsonData = cgi_return_result(getActivity(), cgiAction, Parameter, getOk);
			String jsonString = String.valueOf(jsonData.get("result"));
			/********************************* CGI *********************************/

			getOk = true;
			return jsonString;
		}

		@Override
		protected void onPostExecute(String result) {

			if (getOk) {

				try {
					JSONObject jsonResult = new JSONObject(result);
					String success = jsonResult.getString("success");

					if (success.equalsIgnoreCase("true")) {

						// Committed only here, so start always names the last page that actually
						// arrived.
						start = pageStart;

						JSONArray jary2 = jsonResult.getJSONArray("list");
						for (int i = 0; i < jary2.length(); i++) {
							// Each row is parsed in its own try. A malformed entry, such as a
							// non-numeric level or a missing key, is reported and skipped without
							// losing the rest of the page.
							try {
								JSONObject items = (JSONObject) jary2.opt(i);

								SysLogItem item = new SysLogItem();
								item.setUid(items.getString("uid"));
								item.setType(Integer.parseInt(items.getString("level")));
								item.setDate(items.getString("time"));
								item.setAccount(items.getString("user"));
								item.setInfo(items.getString("event"));
								item.setArchived(items.getString("archived"));
								itemList.add(item);
							} catch (Exception ex) {
								tools.showInfo(ex.getMessage(), false);
							}
						}

						// listCount comes from total, not from the rows received, so paging
						// continues until the list reaches the server's count.
						String total = jsonResult.getString("total");
						listCount = Integer.parseInt(total);

						lvItemList.onRefreshComplete();

						SysLogItemAdapter adapter = new SysLogItemAdapter(getActivity(), itemList);
						lvItemList.getRefreshableView().setAdapter(adapter);

						// Positions the list just past the new page's offset; after offset 100 is
						// appended this selects row 101.
						lvItemList.getRefreshableView().setSelection(start + 1);

						loading.dismiss();
					} else {

						// A success value other than "true" leaves itemList and start as they
						// were; only the spinner and dialog are cleared before the error is
						// reported.
						lvItemList.onRefreshComplete();
						loading.dismiss();
						tools.showErrorMsgInfo(Define.actErrorType.get_sys_log, jsonResult);
					}

				} catch (JSONException e) {

					// Covers unparseable replies, including the "null" text from a missing result.
					lvItemList.onRefreshComplete();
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
	}
}
