/*
 * Lets the user pick disks for a RAID mode during initial setup, reading the mode and which disk
 * list to show from the launching intent's extras. onCreate builds the scanner and dialog helper,
 * binds the views, then installs a DiskAdapter that reads AppState.disks when sourceType is 0 and
 * AppState.sourceDisks otherwise, so setupDiskList must set sourceType before any list work. Each
 * onResume re-registers a receiver for "get_disks" broadcasts, whose "refresh_disks" action
 * dismisses the scan dialog, may preselect disks and redraws the list. Back or home sets
 * InitialSetupDisk.selectorClosed and finishes with RESULT_OK only when the selected count fits
 * the mode.
 */
package as.arc.aicontrol.initial;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.R;

import as.arc.aicontrol.BaseActivity;

import unnamed.DiskInfo;
import unnamed.AppState;
import unnamed.VersionChecker;
import unnamed.DiskScanner;
import unnamed.DialogHelper;

/**
 * 硬碟選擇器
 */
public class InitialSetupDiskSelector extends BaseActivity {
	/**
	 * View
	 */
	public ListView listView;
	public TextView raidLabel;
	public DiskScanner diskScanner;
	public LayoutInflater inflater;

	/**
	 * Utility
	 */
	public DialogHelper dialogHelper;
	public ProgressDialog progressDialog;
	/**
	 * Kept so registerDiskReceiver can drop the previous receiver before adding a new one, and
	 * onDestroy can unregister the last one.
	 */
	public BroadcastReceiver receiver;

	/**
	 * Status
	 */
	public int sourceType = 0;

	/**
	 * ListView's adapter
	 * 
	 */
	public class DiskAdapter extends BaseAdapter {

		/**
		 * Cached in each row's tag so recycled rows skip the findViewById lookups.
		 */
		public class ViewHolder {
			public TextView nameView;
			public ImageView checkBox;
			public TextView infoView;
			public TextView sizeView;
		}

		public DiskAdapter() {
			// Fills the activity's shared inflater field, which getView relies on to build new
			// rows.
			inflater = LayoutInflater.from(InitialSetupDiskSelector.this);
		}

		@Override
		public int getCount() {
			// sourceType picks the backing list: 0 means AppState.disks, any other value
			// AppState.sourceDisks; getItem makes the same choice so positions line up.
			if (sourceType == 0) {
				return AppState.disks.size();
			}
			return AppState.sourceDisks.size();
		}

		@Override
		public DiskInfo getItem(int position) {
			if (sourceType == 0) {
				return AppState.disks.get(position);
			}
			return AppState.sourceDisks.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = inflater.inflate(2131427432, parent,
						false);
				viewHolder = new ViewHolder();
				viewHolder.nameView = (TextView) convertView
						.findViewById(2131231192);
				viewHolder.sizeView = (TextView) convertView
						.findViewById(2131231193);
				viewHolder.infoView = (TextView) convertView
						.findViewById(2131231191);
				viewHolder.checkBox = (ImageView) convertView
						.findViewById(R.id.checkbox);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Load item
			DiskInfo info = getItem(position);
			viewHolder.nameView.setText(info.getName());
			viewHolder.sizeView.setText(info.getSize());
			viewHolder.infoView.setText(info.getInfo());
			// GONE, unlike INVISIBLE, also removes the checkbox's space from unselected rows.
			if (info.isSelected()) {
				viewHolder.checkBox.setVisibility(View.VISIBLE);
			} else {
				viewHolder.checkBox.setVisibility(View.GONE);
			}
			return convertView;
		}

		public void toggleItem(int position) {
			// Flips the flag on the shared DiskInfo, so the change lives in AppState and is what
			// validateRaidMode counts; notifyDataSetChanged redraws the checkbox.
			getItem(position).setSelected(!getItem(position).isSelected());
			notifyDataSetChanged();
		}
	}

	/**
	 * Initialization
	 */
	public final void init() {
		dialogHelper = new DialogHelper(this);
		diskScanner = new DiskScanner(this);
		// progressDialog is still null here, since it is only assigned in scanDisks.
		diskScanner.setup(this, null, progressDialog);
	}

	/**
	 * Check if the "user selected disks count" validate, showing an error
	 * dialog otherwise
	 * 
	 * @return If validate
	 */
	public final boolean validateRaidMode() {
		// Counts selections in the same list the adapter shows.
		int selectedCount = 0;
		if (sourceType == 0) {
			for (int i = 0; i < AppState.disks.size(); ++i) {
				if (AppState.disks.get(i).isSelected()) {
					selectedCount++;
				}
			}
		} else {
			for (int i = 0; i < AppState.sourceDisks.size(); ++i) {
				if (AppState.sourceDisks.get(i).isSelected()) {
					selectedCount++;
				}
			}
		}
		// Without a raid_mode extra the method returns false and shows no dialog, so back
		// navigation keeps the screen open.
		String raidMode = this.getIntent().getExtras().getString("raid_mode");
		if (raidMode != null) {
			// -1 means no error; any other value is the message resource shown. Single needs
			// exactly 1 disk, JBOD and RAID 0 at least 2, RAID 1 exactly 2, RAID 5 at least 3,
			// RAID 6 at least 4, and an unlisted mode always passes.
			int error = -1;
			if (raidMode.equalsIgnoreCase("Single")) {
				if (selectedCount != 1) {
					error = 2131755199;
				}
			} else if (raidMode.equalsIgnoreCase("JBOD")) {
				if (selectedCount < 2) {
					error = 2131755186;
				}
			} else if (raidMode.equalsIgnoreCase("RAID 0")) {
				if (selectedCount < 2) {
					error = 2131755189;
				}
			} else if (raidMode.equalsIgnoreCase("RAID 1")) {
				if (selectedCount != 2) {
					error = 2131755193;
				}
			} else if (raidMode.equalsIgnoreCase("RAID 5")) {
				if (selectedCount < 3) {
					error = 2131755195;
				}
			} else if (raidMode.equalsIgnoreCase("RAID 6")) {
				if (selectedCount < 4) {
					error = 2131755197;
				}
			} else if (raidMode.equalsIgnoreCase("RAID 10")) {
				// RAID 10 needs an even count of at least 4: 5 disks pass the first test but fail
				// the odd check, while 6 pass both.
				if (selectedCount < 4) {
					error = 2131755192;
				} else if (selectedCount % 2 == 1) {
					error = 2131755192;
				}
			}
			if (error != -1) {
				dialogHelper.showDialog(this, getString(2131755063),
						getString(error), null);
				return false;
			}
			return true;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// Set before validation, so it is true even when an invalid selection keeps the activity
		// open.
		InitialSetupDisk.selectorClosed = true;
		if (validateRaidMode()) {
			setResult(RESULT_OK, new Intent());
			finish();
			overridePendingTransition(2130771982, 2130771983);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427395);
		init();
		bindViews();
		setupDiskList();
		setTitle(2131755200);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = new MenuInflater(this);
		inflater.inflate(2131492874, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The home arrow goes through the same validation as the back button.
			onBackPressed();
		} else if (item.getItemId() == 2131231785) {
			scanDisks();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		registerDiskReceiver();
		openServerUrl(diskScanner);
	}

	public final void bindViews() {
		listView = (ListView) findViewById(2131231741);
		raidLabel = (TextView) findViewById(2131232016);
	}

	public final void scanDisks() {
		// The dialog stays up until a "refresh_disks" broadcast dismisses it.
		progressDialog = ProgressDialog
				.show(this, "", getString(2131755259));
		String ip = "http://" + AppState.host + ":" + AppState.port;
		diskScanner.requestDisks(ip, true);
	}

	public final void showRaidLabel() {
		String raidMode = this.getIntent().getExtras().getString("raid_mode");
		if (raidMode != null) {
			// Starts at the Single label, so an unrecognised mode still shows the Single text.
			int stringResId = 2131755198;
			if (raidMode.equalsIgnoreCase("Single")) // Single
			{
				stringResId = 2131755198;
			} else if (raidMode.equalsIgnoreCase("JBOD")) // JBOD
			{
				stringResId = 2131755185;
			} else if (raidMode.equalsIgnoreCase("RAID 0")) // RAID 0
			{
				stringResId = 2131755188;
			} else if (raidMode.equalsIgnoreCase("RAID 1")) // RAID 1
			{
				stringResId = 2131755190;
			} else if (raidMode.equalsIgnoreCase("RAID 5")) // RAID 5
			{
				stringResId = 2131755194;
			} else if (raidMode.equalsIgnoreCase("RAID 6")) // RAID 6
			{
				stringResId = 2131755196;
			} else if (raidMode.equalsIgnoreCase("RAID 10")) // RAID 10
			{
				stringResId = 2131755191;
			}
			raidLabel.setText(stringResId);
		}
	}

	public final void registerDiskReceiver() {
		IntentFilter filter = new IntentFilter("get_disks");
		// Unregistering first keeps a single receiver active across repeated onResume calls.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		registerReceiver(receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getStringExtra("action");
				// A "polling_disks" action calls openServerUrl again with the scanner.
				if (action.equalsIgnoreCase("polling_disks")) {
					openServerUrl(diskScanner);
				}
				if (action.equalsIgnoreCase("refresh_disks")) {
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}

					// Preselect the disks flagged "1" for the current structure
					String matchStructure = VersionChecker.checkVersion("3.0.0.A000",
							AppState.firmwareVersion) ? "0" : "1";
					// matchStructure is "0" when checkVersion passes for the firmware against
					// 3.0.0.A000, else "1"; nothing is preselected unless AppState.diskStructure
					// equals it.
					if (AppState.diskStructure.equalsIgnoreCase(matchStructure)) {
						for (int i = 0; i < AppState.disks.size(); ++i) {
							DiskInfo info = AppState.disks.get(i);
							// With structure "0" the disk's name is compared with "1", with "1"
							// its raid status; a match is set selected here but never cleared.
							String disk = matchStructure.equalsIgnoreCase("0") ? info
									.getName() : info.getRaidStatus();
							if (disk.equalsIgnoreCase("1")) {
								info.setSelected(true);
							}
						}
					}
					// The cast relies on the adapter installed by setupDiskList.
					DiskAdapter diskAdapter = (DiskAdapter) listView
							.getAdapter();
					diskAdapter.notifyDataSetChanged();
				}
			}
		}, filter);
	}

	public final void setupDiskList() {
		// Read before the adapter is built because getCount and getItem branch on it; a missing
		// extra defaults to 0.
		sourceType = this.getIntent().getExtras().getInt("source_type", 0);
		showRaidLabel();

		final DiskAdapter adapter = new DiskAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String matchStructure = VersionChecker.checkVersion("3.0.0.A000",
						AppState.firmwareVersion) ? "0" : "1";
				if (AppState.diskStructure.equalsIgnoreCase(matchStructure)) {
					// With structure "0" a disk whose raid status is "0" cannot be toggled, with
					// "1" a disk whose name is "1"; under any other structure every row toggles.
					if (matchStructure.equalsIgnoreCase("0")) {
						if (!adapter.getItem(position).getRaidStatus()
								.equalsIgnoreCase("0")) {
							adapter.toggleItem(position);
						}
					} else {
						if (!adapter.getItem(position).getName()
								.equalsIgnoreCase("1")) {
							adapter.toggleItem(position);
						}
					}
				} else {
					adapter.toggleItem(position);
				}
			}
		});
	}
}
