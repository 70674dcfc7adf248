/*
 * Lets the user pick a RAID level during initial setup and offers only the levels the current
 * number of disks allows. The levels are recomputed from AppState.disks on every adapter call, so
 * a disk poll that reports a changed list refreshes the rows. The caller passes the current level
 * in the raid_mode extra, and that level is preselected. Back or the home button returns the
 * chosen level in raid_result with RESULT_OK. The poll receiver is registered in onResume and
 * unregistered in onPause.
 */
package as.arc.aicontrol.initial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import as.arc.aicontrol.BaseActivity;
import as.arc.aicontrol.R;

import unnamed.AppState;
import unnamed.DiskScanner;
import unnamed.DialogHelper;

public class InitialSetupRaidSelector extends BaseActivity {
   public BroadcastReceiver pollReceiver;
   public RaidLevelAdapter raidAdapter;
   public DiskScanner raidHelper;
   public ListView raidList;
   public LayoutInflater inflater;

   @Override
   public void onBackPressed() {
      finishWithResult();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_initial_setup_raid_selector);

      init();
      bindViews();
      setupAdapter();

      setTitle(R.string.initial_setup_raid_selector);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem menuItem) {
      if (menuItem.getItemId() == android.R.id.home) {
         finishWithResult();
      }
      return (super.onOptionsItemSelected(menuItem));
   }

   @Override
   public void onPause() {
      // unregisterReceiver throws when the receiver is not registered; the catch lets onPause
      // still reach super.onPause.
      try {
         unregisterReceiver(pollReceiver);
      } catch (Exception e) {
         e.printStackTrace();
      }
      super.onPause();
   }

   @Override
   public void onResume() {
      super.onResume();

      registerPollReceiver();
      refreshRaidHelper(raidHelper);
   }

   public final void bindViews() {
      raidList = findViewById(R.id.raid_selector_list);
   }

   /**
    * Back and home both end here, so either one returns the current selection to the caller.
    */
   public final void finishWithResult() {
      Intent result = new Intent();
      result.putExtra("raid_result", raidAdapter.getSelectedRaid());
      setResult(RESULT_OK, result);
      finish();
      overridePendingTransition(R.anim.interpolator_no, R.anim.slide_right_out);
   }

   public final void init() {
      new DialogHelper(this);

      // The scanner is created and started once per activity; onResume and the poll receiver both
      // pass it on to refreshRaidHelper.
      raidHelper = new DiskScanner(this);
      raidHelper.startPolling(this, null, null);
   }

   public final void registerPollReceiver() {
      IntentFilter filter = new IntentFilter("get_disks");
      pollReceiver = new BroadcastReceiver() {
         @Override
         public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("action");

            // Only a polling_disks action with isListChanged true redraws the list, and
            // refreshRaidHelper runs after every polling_disks message either way.
            if (action.equalsIgnoreCase("polling_disks")) {
               boolean isResponseChanged = intent.getBooleanExtra("isListChanged", false);
               Log.v("=========", "===========================================================================  polling_disks response : " + isResponseChanged);
               if (isResponseChanged) {
                  raidAdapter.notifyDataSetChanged();
               }
               refreshRaidHelper(raidHelper);
            }
         }
      };
      registerReceiver(pollReceiver, filter);
   }

   public final void setupAdapter() {
      raidAdapter = new RaidLevelAdapter();
      raidList.setAdapter(raidAdapter);

      // Matches case-insensitively against the levels for the current disk count; with no match or
      // no disk list, index 0 (Single) stays selected.
      String raidName = getIntent().getExtras().getString("raid_mode");

      String[] names = raidAdapter.getRaidNames();

      if (names != null) {
         for (int i = 0; i < names.length; i++) {
            if (raidName != null && raidName.equalsIgnoreCase(names[i])) {
               raidAdapter.setSelected(i);
               break;
            }
         }
      }
   }

   public class RaidLevelAdapter extends BaseAdapter {
      public int selectedIndex = 0;

      public RaidLevelAdapter() {
         // Sets the activity's inflater field, which getView uses to create rows.
         inflater = LayoutInflater.from(InitialSetupRaidSelector.this);
      }

      public String getItem(int i) {
         return getRaidNames() == null ? null : getRaidNames()[i];
      }

      public long getItemId(int i) {
         return i;
      }

      /**
       * Reuses row views through ViewHolder; the click listener is replaced on every bind so that
       * it selects the row's current position.
       */
      public View getView(final int position, View view, ViewGroup viewGroup) {
         RaidLevelAdapter.ViewHolder viewHolder;
         if (view == null) {
            view = inflater.inflate(R.layout.raid_level_row, null);

            viewHolder = new RaidLevelAdapter.ViewHolder();
            viewHolder.label = view.findViewById(R.id.raid_level_row_title);
            viewHolder.radio = view.findViewById(R.id.raid_level_row_option);
            viewHolder.container = view.findViewById(R.id.raid_level_row_container);
            view.setTag(viewHolder);
         } else {
            viewHolder = (RaidLevelAdapter.ViewHolder) view.getTag();
         }

         viewHolder.label.setText(getItem(position));
         viewHolder.radio.setChecked(position == selectedIndex);
         viewHolder.container.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               setSelected(position);
            }
         });

         return view;
      }

      public int getCount() {
         return getRaidNames() == null ? 0 : getRaidNames().length;
      }

      /**
       * Returns null while AppState.disks is null, and getCount turns that into zero rows.
       */
      public String[] getRaidNames() {
         return (AppState.disks == null) ?
               null : raidLevelsFor(AppState.disks.size());
      }

      /**
       * Falls back to Single when there is no disk list or the stored index is past the end, e.g.
       * RAID 10 at index 6 chosen with four disks, then only two disks left, so four names remain.
       */
      public String getSelectedRaid() {
         String[] names = getRaidNames();
         return (names == null || selectedIndex >= names.length) ? "Single" : names[selectedIndex];
      }

      /**
       * More disks unlock more levels: zero or one gives only Single, two adds JBOD, RAID 0 and
       * RAID 1, three adds RAID 5, and four or more adds RAID 6 and RAID 10.
       */
      public final String[] raidLevelsFor(int deviceCount) {
         if (deviceCount > 3) {
            return new String[]{"Single", "JBOD", "RAID 0", "RAID 1", "RAID 5", "RAID 6", "RAID 10"};
         } else if (deviceCount > 2) {
            return new String[]{"Single", "JBOD", "RAID 0", "RAID 1", "RAID 5"};
         } else if (deviceCount > 1) {
            return new String[]{"Single", "JBOD", "RAID 0", "RAID 1"};
         }
         return new String[]{"Single"};
      }

      /**
       * notifyDataSetChanged redraws the rows so that only the new position's radio is checked.
       */
      public void setSelected(int position) {
         selectedIndex = position;
         notifyDataSetChanged();
      }

      public class ViewHolder {
         public RelativeLayout container;
         public TextView label;
         public RadioButton radio;
      }
   }
}
