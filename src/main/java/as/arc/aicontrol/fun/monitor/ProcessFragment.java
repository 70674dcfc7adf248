/*
 * Lists the device's running processes in a ListView, loaded through the shared cgi helper with
 * sorting by CPU and ascend set to "0". A load happens when the view is created while visible, on
 * becoming visible with an empty list, or on a broadcast whose position extra is 3; the receiver
 * is registered while visible and unregistered, with the dialog closed, when hidden.
 */
package as.arc.aicontrol.fun.monitor;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.utils.Define;

import java.util.HashMap;
import java.util.Map;

public class ProcessFragment extends BaseMonitorFragment {

	private static final String TAG = "ProcessFragment";

	private ListView lvItemList;

	private ProgressDialog loading;

	/**
	 * Set as soon as the view exists, so later visibility changes can touch lvItemList.
	 */
	private boolean isShownView = false;

	// //////////////////////////////////////////////////////////////////////////////////////////////////
	// /////////////////////////////////////onCreateView///////////////////////////////////////////////
	// //////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_process, container, false);
		findViews(view);

		isShownView = true;
		// Only a page visible at creation registers and loads here; otherwise setUserVisibleHint
		// does it later.
		if (getUserVisibleHint()) {
			setRegister();
			getActivity().registerReceiver(receiver,filter);
			getDatas();
		}
		return view;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			//如果标识为true说明UI已经显示
			if (isShownView) {
				setRegister();
				getActivity().registerReceiver(receiver,filter);
				// An already filled list is kept; only an empty one triggers a new request.
				if (lvItemList.getCount() == 0){
					getDatas();
				}
			}

		}
		else {
			if (isShownView){

				if (loading != null && loading.isShowing()) {
					loading.dismiss();
				}

				try{
					getActivity().unregisterReceiver(receiver);
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * Only builds the receiver; callers register it with the base class's filter themselves.
	 */
	private void setRegister(){
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if(intent.getIntExtra("position",0) == 3){
					getDatas();
				}
			}
		};

	}

	private void findViews(View view) {
		lvItemList = (ListView) view.findViewById(R.id.lvItemList);
	}

	private void getDatas() {
		if (!isAdded()){
			return;
		}
		// Indeterminate dialog handed to the cgi helper together with the list it fills.
		loading = ProgressDialog.show(getActivity(), "", getString(R.string.LOADING), true);
		Map<String, String> params = new HashMap<String, String>();
		params.put("act", Define.actType.list.name());
		params.put("sort", "cpu");
		params.put("ascend", "0");
		params.put("sid", Global.mCurrentLoginInfo.getSid());
		cgi.getProcessAsyncTask(getActivity(), lvItemList, params, loading);
	}

}
