/*
 * Builds the grid of function entries for a pager page. Three index-aligned arrays of label, icon
 * and activity type are combined into FunItem objects. The one-touch backup entry is kept only
 * when the current login info reports it as available. The resulting list feeds a FunItemAdapter,
 * which is stored in a static field and attached to the grid.
 */
package as.arc.aicontrol.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.adapter.FunItemAdapter;
import as.arc.aicontrol.item.FunItem;
import as.arc.aicontrol.utils.Define;

import java.util.ArrayList;

public class FunFirst extends Fragment {

	/**
	 * Static handle that is reassigned every time onCreateView runs, so it refers to the adapter
	 * of the most recently created view.
	 */
	public static FunItemAdapter mFirstAdapter;

	public FunFirst() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}
	
	@Override 
	public void onActivityCreated(Bundle state){
		
		super.onActivityCreated(state); 
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fun_first, container, false);
		
		GridView mGridview = (GridView) view.findViewById(R.id.gvList);
		
		// The name, image and type arrays must keep the same length and order, because the loop
		// pairs them by index and runs up to image.length. Adding an entry to one array but not
		// the others would mismatch the labels or overrun an array.
		String[] name = { getString(R.string.SYSTEM_INFORMATION),
        		getString(R.string.ACTIVITY_MONITOR),
        		getString(R.string.LOG),
        		getString(R.string.ONLINE_USER),
        		getString(R.string.ONE_TOUCH_BACKUP),
        		getString(R.string.BACKUP_RESTORE),
        		getString(R.string.SERVICES),
        		getString(R.string.APP_CENTRAL),         		
        		getString(R.string.ACCESS_CONTROL) };

		int[] image = { R.drawable.icon_sysinfo, 
				R.drawable.icon_monitor, 
				R.drawable.icon_log, 
				R.drawable.icon_online, 
				R.drawable.icon_touch_backup, 
				R.drawable.icon_backup,
				R.drawable.icon_services,
				R.drawable.badge_appcentral,
				R.drawable.icon_access };
		
		Define.activityType[] type = { 
				Define.activityType.SYSTEMINFORMATION,
				Define.activityType.ACTIVITY_MONITOR,
				Define.activityType.LOG,
				Define.activityType.ONLINE,
				Define.activityType.ONE_TOUCH_BACKUP,
				Define.activityType.BACKUP_RESTORE,
				Define.activityType.SERVICES,
				Define.activityType.APP_CENTRAL,
				Define.activityType.ACCESS_CONTROL
			};
		
		ArrayList<FunItem> mItems = new ArrayList<FunItem>();
		for (int j = 0; j < image.length; j++) {
			
			// One-touch backup is added only when getHasOtBackup() returns a non-null string equal
			// to "true" (any case); otherwise the grid shows eight items instead of nine.
			if (type[j].equals(Define.activityType.ONE_TOUCH_BACKUP)) {
				
				if (Global.mCurrentLoginInfo.getHasOtBackup() != null
						&& Global.mCurrentLoginInfo.getHasOtBackup().equalsIgnoreCase("true")) {
					
					FunItem item = new FunItem();
					item.setImage(image[j]);
					item.setName(name[j]);
					item.setType(type[j]);
					mItems.add(item);
				}
				
			}
			else {
				FunItem item = new FunItem();
				item.setImage(image[j]);
				item.setName(name[j]);
				item.setType(type[j]);
				mItems.add(item);
			}		
		}

		mFirstAdapter = new FunItemAdapter(getActivity(), mItems);
		mGridview.setAdapter(mFirstAdapter);
		
		return view;
	}
	
	
	
}
