/*
 * Gives monitoring pages a shared Tools instance, a CGI controller bound to the host activity and
 * a "refresh" IntentFilter. Subclasses call super.onCreateView to get this setup and then supply
 * their own view, since this one returns null.
 */
package as.arc.aicontrol.fun.monitor;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.utils.Tools;

import helpers.CGI_Controler;

public class BaseMonitorFragment extends Fragment {

	protected Tools tools;
	protected CGI_Controler cgi;

	protected BroadcastReceiver receiver;
	protected IntentFilter filter;

	private final static String TAG = "BaseMonitorFragment";

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		init();

		return null;

	}

	private void init() {

		tools = Global.tools;
		// A new controller is made on each view creation, so it is bound to the activity current
		// at that time.
		cgi = new CGI_Controler(getActivity());

		filter = new IntentFilter("refresh");
	}

}
