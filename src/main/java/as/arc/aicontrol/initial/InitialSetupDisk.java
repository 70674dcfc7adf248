/*
 * Lets the user choose a disk source, a RAID type and an allocation mode, shows the resulting
 * capacity as a number and a pie chart, and checks the selected disk count before opening
 * Initializing. Disk lists, disk counts, firmware version and system mode are read from static
 * AppState fields; the RAID level and the selected-disk string are written back there by
 * updateData. The spinners feed each other: the source spinner sets which disk list getSourceType
 * picks, the type spinner is rebuilt from that list's count, and a type change clears selections
 * and recomputes the chart. A "get_disks" broadcast registered in onResume rebuilds the spinners
 * and reloads disks, and the static flags carry state from updateData to proceedOrWarn.
 */
package as.arc.aicontrol.initial;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatCheckBox;

import as.arc.aicontrol.BaseActivity;
import as.arc.aicontrol.Global;

import com.velveza.aimaster.adm.monitor.bean.DiskData;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

import unnamed.DiskInfo;
import unnamed.AppState;
import unnamed.RaidModes;
import unnamed.SizeFormatter;
import unnamed.DiskUsage;
import unnamed.VersionChecker;
import unnamed.DiskScanner;
import unnamed.vp0;
import unnamed.DialogHelper;
import unnamed.zs;

public class InitialSetupDisk extends BaseActivity implements View.OnClickListener {

    public AppCompatCheckBox raidConfirmCheckbox;
    public TextView raidCapacityTitle;
    public TextView raidWarningText;
    public PieChart raidPieChart;
    public Spinner raidDiskTypeSpinner;
    public Spinner raidTypeSpinner;
    public TextView raidAllocationInfoText;
    public LinearLayout raidSource;
    public Spinner raidSourceSpinner;
    public LinearLayout raidConfirmView;

    public DiskScanner diskLoader;
    public DialogHelper dialogHelper;
    /**
     * When true, the next updateData builds the selected-disk string from the disks flagged as
     * selected instead of the first disk, clears this flag and sets needUpdateForPerform. It is
     * public static, so code outside this activity can set it.
     */
    public static boolean raidCreatePending = false;
    /**
     * Set by updateData and read by proceedOrWarn: when true, the confirm step opens Initializing
     * and resets it; when false, it shows a message instead.
     */
    public static boolean needUpdateForPerform = false;
    public BroadcastReceiver model_receiver;
    /**
     * Last source-spinner position handled by its listener; -1 means none yet, so the first
     * callback always runs. onActivityResult uses it to restore the position after rebuilding the
     * spinner.
     */
    public int selectedRaidMode = -1;
    /**
     * Last type-spinner position handled. The source listener resets it to -1 so the type listener
     * does not skip position 0 after the type list is rebuilt.
     */
    public int selectedRaidType = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: init creates the helpers, findView must run before initData and
        // updateData because both write to the views, and updateData returns early until the type
        // spinner has an item.
        super.onCreate(savedInstanceState);
        setContentView(2131427394);
        setTitle(2131755169);
        init();
        findView();
        initData();
        updateData();
        updateRaidWarningTextView();
    }

    @Override
    public void onPause() {
        // The receiver is registered in onResume. unregisterReceiver throws if it is not
        // registered, so the exception is printed and ignored rather than stopping the pause.
        try {
            unregisterReceiver(model_receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is created on each resume, so model_receiver always holds the instance
        // that the next onPause unregisters.
        registerBoradcast();

        //Load disk
        openServerUrl(diskLoader);
    }

    @Override
    public void onBackPressed() {

        this.finish();
        // Sets the exit animation; it is called after finish so that it applies to this closing
        // transition.
        overridePendingTransition(2130771982, 2130771983);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(2131492873, menu);
        return (super.onCreateOptionsMenu(menu));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home (up) button behaves like back. The item is still passed to super, whose result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return (super.onOptionsItemSelected(item));
    }


    @Override
    public void onClick(View view) {

        // Only the confirm row's id is handled. That row is clickable only while the checkbox is
        // checked, as set up in initData.
        switch (view.getId()) {
            case 2131231706:
                tryItAndContinue();
                break;
        }
    }


    /**
     * Sends the selected type's label as "raid_mode" and the current source index as
     * "source_type". Request code 1001 is the one onActivityResult reacts to. It does nothing when
     * the type spinner is empty.
     */
    public void goSelectDisk(View view) {
        if (raidTypeSpinner.getSelectedItem() == null) {
            return;
        }
        String toast = String.valueOf(raidTypeSpinner.getSelectedItem());
        Intent intent = new Intent();
        intent.setClass(this, InitialSetupDiskSelector.class);
        intent.putExtra("raid_mode", toast);
        intent.putExtra("source_type", getSourceType());
        startActivityForResult(intent, 1001);
        overridePendingTransition(2130771981, 2130771980);
    }

    public final void init() {
        Global global = ((Global) getApplicationContext());
        global.initialize();
        dialogHelper = new DialogHelper(this);
        // The scanner is created here so that it exists before onResume passes it to
        // openServerUrl.
        diskLoader = new DiskScanner(this);
        diskLoader.setup(this, null, new ProgressDialog(this));
    }

    public final void findView() {
        raidCapacityTitle = (TextView) findViewById(2131230735);
        raidPieChart = (PieChart) findViewById(2131230968);
        raidWarningText = (TextView) findViewById(2131232390);
        raidAllocationInfoText = (TextView) findViewById(2131231454);
        raidSource = (LinearLayout) findViewById(2131231462);
        raidSourceSpinner = (Spinner) findViewById(2131231463);
        raidDiskTypeSpinner = (Spinner) findViewById(2131231455);
        raidTypeSpinner = (Spinner) findViewById(2131231456);
        raidConfirmCheckbox = (AppCompatCheckBox) findViewById(R.id.checkbox);
        raidConfirmView = (LinearLayout) findViewById(2131231706);
    }

    public final void initData() {

        // Init pie chart
        initPieChart();


        final Typeface type = Typeface.createFromAsset(getAssets(), "fonts/roboto/Roboto-Light.ttf");
        // The title first shows a formatted size of 0; updateData replaces it once a RAID type is
        // selected.
        String captityText = SizeFormatter.INSTANCE.format(this, 0, 2, true);
        raidCapacityTitle.setText(captityText);
        raidCapacityTitle.setTypeface(type);

        // spinnerRaidSource must run first: it sets raidSource's visibility, which getSourceType
        // reads inside spinnerRaidType to pick the disk count.
        spinnerRaidSource();
        spinnerRaidType();
        spinnerRaidModeType();

        raidSourceSpinner.setSelection(0);
        raidTypeSpinner.setSelection(0);
        // When allocation is editable, ends at position 0, which replaces the selection that
        // spinnerRaidModeType made from AppState.
        if (AppState.isAllocationModeEditable()) raidDiskTypeSpinner.setSelection(0);

        // When allocation is not editable, the spinner is disabled and keeps the position that
        // spinnerRaidModeType took from AppState.getAllocationMode.
        raidDiskTypeSpinner.setEnabled(AppState.isAllocationModeEditable());

        // The checkbox gates the confirm row: its background switches with the checked state, and
        // the row is clickable and enabled only while checked, so tryItAndContinue cannot be
        // reached until the user confirms.
        raidConfirmCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                raidConfirmView.setBackgroundResource(2131165295);
            } else {
                raidConfirmView.setBackgroundResource(2131165293);
            }
            raidConfirmView.setClickable(isChecked);
            raidConfirmView.setEnabled(isChecked);
        });
        raidConfirmView.setOnClickListener(this);
    }

    /**
     * Position 0 maps to allocation mode 0 and position 1 to mode 1. The initial selection mirrors
     * AppState.getAllocationMode, where any nonzero value selects position 1.
     */
    public final void spinnerRaidModeType() {
        ArrayList<String> raidModeStringList = new ArrayList<>();

        raidModeStringList.add(getString(2131755746));
        raidModeStringList.add(getString(2131755745));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, 2131427605, raidModeStringList);
        adapter.setDropDownViewResource(2131427606);
        raidDiskTypeSpinner.setAdapter(adapter);
        if (AppState.getAllocationMode() == 0) {
            raidDiskTypeSpinner.setSelection(0);
        } else {
            raidDiskTypeSpinner.setSelection(1);
        }
        raidDiskTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The listener writes the mode back to AppState. Position 0 shows two strings
                // joined together, and position 1 shows a single string.
                String toast = getString(2131755747);
                if (position == 1) {
                    AppState.setAllocationMode(1);

                } else {
                    AppState.setAllocationMode(0);
                    toast = (getString(2131755748) +
                        getString(2131756103));
                }
                raidAllocationInfoText.setText(toast);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public final void spinnerRaidType() {
        int partNum;
        String configString = AppState.primaryDiskCount;
        String supportString = AppState.secondaryDiskCount;
        int sourceType = getSourceType();

        // Picks the disk count used to list RAID modes. Source 0 uses the primary count; any other
        // source, or source 0 with no primary count, uses the secondary count; with neither, the
        // count is 0. Example: source 0 with primaryDiskCount "3" passes 3 to RaidModes.getModes.
        if (sourceType == 0 && configString != null) {
            partNum = Integer.parseInt(configString);
        } else if (supportString != null) {
            partNum = Integer.parseInt(supportString);
        } else {
            partNum = 0;
        }

        ArrayList<String> modes = RaidModes.getModes(partNum);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, 2131427605, modes);
        adapter.setDropDownViewResource(2131427606);
        // Each call installs a fresh adapter and listener, which is why the receiver and
        // onActivityResult call this again after the disk lists change.
        raidTypeSpinner.setAdapter(adapter);
        raidTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Skips repeated callbacks for the position already handled, so re-selecting the
                // same type does not clear disk selections.
                if (selectedRaidType == position) return;

                selectedRaidType = position;
                // Changing the RAID type resets allocation to position 0 when it is editable. It
                // also clears every disk selection in the current source, so counts checked on
                // confirm start from zero.
                if (raidDiskTypeSpinner.isEnabled()) raidDiskTypeSpinner.setSelection(0);
                int sourceType = getSourceType();
                // The list to clear follows the current source: the secondary disks for source 1,
                // otherwise the primary disks.
                ArrayList<DiskInfo> diskData = AppState.primaryDisks;

                if (sourceType == 1) {
                    diskData = AppState.secondaryDisks;
                }
                if (diskData != null) {
                    for (int i = 0; i < diskData.size(); i++) {
                        DiskInfo disk = diskData.get(i);
                        disk.setSelected(false);
                    }
                }
                // Recomputes the RAID level, selected disks and chart first, and then the warning
                // text, for the new type.
                updateData();
                updateRaidWarningTextView();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public final void spinnerRaidSource() {
        String configString = AppState.primaryDiskCount;
        String supportString = AppState.secondaryDiskCount;

        // The source row is shown only when both counts are present and nonzero. Example: primary
        // "2" and secondary "0" hide it, so getSourceType falls back to source 0.
        if (configString == null || Integer.parseInt(configString) == 0 || supportString == null || Integer.parseInt(supportString) == 0) {
            raidSource.setVisibility(View.GONE);
            return;
        }
        raidSource.setVisibility(View.VISIBLE);

        // A count of 1 uses its own label string; any other count is passed as an argument to a
        // format string.
        String diskString = Integer.parseInt(configString) == 1 ? getString(2131755798) : getString(2131755796, configString);
        String extString = Integer.parseInt(supportString) == 1 ? getString(2131755797) : getString(2131755795, supportString);

        ArrayList<String> sources = new ArrayList<>();
        sources.add(diskString);
        sources.add(extString);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, 2131427605, sources);
        adapter.setDropDownViewResource(2131427606);
        raidSourceSpinner.setAdapter(adapter);
        raidSourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // A real source change resets selectedRaidType to -1 and rebuilds the type list
                // for the new source's disk count. It then selects position 0, so the type
                // listener does not return early when it fires for that position.
                if (selectedRaidMode == position) return;

                selectedRaidMode = position;
                selectedRaidType = -1;
                spinnerRaidType();
                raidTypeSpinner.setSelection(0);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public final void registerBoradcast() {
        // Only broadcasts with the "get_disks" action arrive, and of those only the ones whose
        // "action" extra equals "polling_disks", in any case, are handled.
        IntentFilter filter = new IntentFilter("get_disks");
        model_receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getStringExtra("action");
                if (action.equalsIgnoreCase("polling_disks")) {
                    boolean isListChanged = intent.getBooleanExtra("isListChanged", false);
                    // When the disk list changed, the source and type spinners are rebuilt for the
                    // new counts and the allocation spinner goes back to position 0. Disks are
                    // reloaded on every polling broadcast.
                    if (isListChanged) {
                        spinnerRaidSource();
                        spinnerRaidType();
                        raidDiskTypeSpinner.setSelection(0);
                    }
                    //Load disk
                    openServerUrl(diskLoader);
                }
            }
        };
        this.registerReceiver(model_receiver, filter);

    }

    public final void tryItAndContinue() {
        if (raidTypeSpinner.getSelectedItem() == null) return;
        int errorRes = -1;
        String raidType = String.valueOf(raidTypeSpinner.getSelectedItem());
        int diskCount = 0;
        int sourceType = getSourceType();
        ArrayList<DiskInfo> diskData = AppState.primaryDisks;

        if (sourceType == 1) {
            diskData = AppState.secondaryDisks;
        }

        // Counts the selected disks in the current source; an empty or null list gives 0.
        if (diskData != null && diskData.size() > 0) {
            for (int i = 0; i < diskData.size(); i++) {
                if (diskData.get(i).isSelected())
                    diskCount++;
            }
        }

        // Required counts per type: Single exactly 1, JBOD and RAID 0 at least 2, RAID 1 exactly
        // 2, RAID 5 at least 3, RAID 6 at least 4, RAID 10 at least 4 and even. Example: RAID 10
        // with 5 disks fails because 5 % 2 == 1, while 6 passes. A label matching none of these
        // sets no error.
        if (raidType.equalsIgnoreCase("Single")) {
            if (diskCount != 1)
                errorRes = 2131755199;

        } else if (raidType.equalsIgnoreCase("JBOD")) {
            if (diskCount < 2)
                errorRes = 2131755186;

        } else if (raidType.equalsIgnoreCase("RAID 0")) {
            if (diskCount < 2)
                errorRes = 2131755189;

        } else if (raidType.equalsIgnoreCase("RAID 1")) {
            if (diskCount != 2)
                errorRes = 2131755193;

        } else if (raidType.equalsIgnoreCase("RAID 5")) {
            if (diskCount < 3)
                errorRes = 2131755195;

        } else if (raidType.equalsIgnoreCase("RAID 6")) {
            if (diskCount < 4)
                errorRes = 2131755197;

        } else if (raidType.equalsIgnoreCase("RAID 10")) {
            if (diskCount < 4 || (diskCount % 2) == 1)
                errorRes = 2131755192;
        }

        if (errorRes != -1) {
            dialogHelper.showMessage(this,
                getString(2131755063), getString(errorRes), null);
        } else {
            ArrayList<DiskInfo> diskData2 = AppState.primaryDisks;
            String usbMode;
            // Picks the system-mode string to compare against: "0" when VersionChecker.isNewer
            // returns true for "3.0.0.A000" and the firmware version, "1" otherwise. The same
            // choice is repeated in updateData and updateRaidWarningTextView.
            if (VersionChecker.isNewer("3.0.0.A000", AppState.firmwareVersion)) {
                usbMode = "0";
            } else {
                usbMode = "1";
            }
            boolean isUSB_system = false;
            // In that system mode the current source must contain a system disk: one whose system
            // flag is "1" under mode "0", or whose id is "1" under mode "1". Only its presence is
            // checked, not whether it is selected. Without one, a message is shown with "1" as its
            // argument.
            if(AppState.systemMode.equalsIgnoreCase(usbMode)){

                if(sourceType == 1){diskData2 = AppState.secondaryDisks;}
                if(diskData2 != null && diskData2.size() > 0){
                    for(int i=0;i<diskData2.size();i++){
                        DiskInfo _disk =  diskData2.get(i);
                        if(usbMode.equalsIgnoreCase("0")){
                            if(_disk.getSystemFlag().equalsIgnoreCase("1")){
                                isUSB_system=true;
                            }
                        }else{
                            if(_disk.getId().equalsIgnoreCase("1")){
                                isUSB_system=true;
                            }
                        }
                    }
                }
                if(isUSB_system==false){
                    dialogHelper.showMessage(this,
                        getString(2131755063), getString(2131755178,"1"), null);
                }else{
                    // errorRes is always -1 here, because this branch runs only when every count
                    // check passed.
                    proceedOrWarn(raidType, errorRes);
                }
            }else{
                proceedOrWarn(raidType, errorRes);
            }
        }
    }

    public final void updateData() {
        // Returns early while the type spinner is empty, which also protects the disk lists from
        // being read before the spinners are built.
        if (raidTypeSpinner.getSelectedItem() == null) return;
        DiskInfo disk;
        DiskData pData;
        String raidType = String.valueOf(raidTypeSpinner.getSelectedItem());
        // Sets the RAID level: JBOD becomes "linear", and any other label is lowercased with its
        // spaces removed, so "RAID 10" becomes "raid10" and "Single" becomes "single".
        if (raidType.equalsIgnoreCase("JBOD"))
            AppState.setRaidLevel("linear");
        else
            AppState.setRaidLevel(raidType.toLowerCase().replace(" ", ""));

        int sourceType = getSourceType();
        StringBuilder selectedDiskString = new StringBuilder();
        // The pending path joins the ids of the selected disks with commas. Example: ids "2" and
        // "4" selected gives "2,4", with the first id starting the builder and each later one
        // appended after a comma. The other path uses only the first disk of the current source.
        if (raidCreatePending) {
            raidCreatePending = false;
            needUpdateForPerform = true;
            ArrayList<DiskInfo> diskData = AppState.primaryDisks;

            if (sourceType == 1) {
                diskData = AppState.secondaryDisks;
            }

            if (diskData != null && diskData.size() > 0) {
                for (int i = 0; i < diskData.size(); i++) {
                    if (diskData.get(i).isSelected()) {
                        if (selectedDiskString.toString().equalsIgnoreCase("")) {
                            selectedDiskString = new StringBuilder(diskData.get(i).getId());
                        } else {
                            selectedDiskString.append(",");
                            selectedDiskString .append(diskData.get(i).getId());
                        }
                    }
                }
            }
        } else {
            if (sourceType == 0) {
                selectedDiskString = new StringBuilder(AppState.primaryDisks.get(0).getId());
            } else {
                selectedDiskString = new StringBuilder(AppState.secondaryDisks.get(0).getId());
            }
        }
        AppState.setSelectedDisks(selectedDiskString.toString());
        String usbMode;
        if (VersionChecker.isNewer("3.0.0.A000", AppState.firmwareVersion)) {
            usbMode = "0";
        } else {
            usbMode = "1";
        }
        // In the system mode chosen above, each system disk in the current source is marked
        // selected and needUpdateForPerform is set. This means proceedOrWarn will open
        // Initializing after any updateData that found such a disk.
        if(AppState.systemMode.equalsIgnoreCase(usbMode)){
            ArrayList<DiskInfo> diskData= AppState.primaryDisks;
            if(sourceType == 1){diskData = AppState.secondaryDisks;}
            if(diskData != null && diskData.size() > 0){
                for(int i=0;i<diskData.size();i++){
                    DiskInfo _disk =  diskData.get(i);
                    if(usbMode.equalsIgnoreCase("0")){
                        if(_disk.getSystemFlag().equalsIgnoreCase("1")){
                            _disk.setSelected(true);

                            needUpdateForPerform = true;

                        }
                    }else{
                        if(_disk.getId().equalsIgnoreCase("1")){
                            _disk.setSelected(true);
                            needUpdateForPerform = true;
                        }
                    }

                }
            }
        }

        // The capacity is requested with the type lowercased but with spaces kept, for example
        // "raid 10", unlike the level string set above.
        String capacityText = SizeFormatter.INSTANCE.format(this,
            DiskUsage.getCapacity(raidType.toLowerCase(), sourceType), 2, true
        );
        raidCapacityTitle.setText(capacityText);

        //Update pie chart
        float totalCapacity = 0.0f;

        if (sourceType == 0) {
            for (int i = 0; i < AppState.primaryDisks.size(); i++) {
                disk = AppState.primaryDisks.get(i);
                totalCapacity += Float.parseFloat(disk.getSize());
            }
        } else {
            for (int i = 0; i < AppState.secondaryDisks.size(); i++) {
                disk = AppState.secondaryDisks.get(i);
                totalCapacity += Float.parseFloat(disk.getSize());
            }
        }
        //allocated size
        final long allocated = DiskUsage.getCapacity(raidType.toLowerCase(), sourceType);
        // allocated * 100 is computed as a long and then divided by the float total. Example:
        // allocated 500 and total 2000 give 25.0 used and 75.0 unused.
        float result = (allocated * 100) / totalCapacity;

        // The chart gets two slices, used and unused, which together add up to 100.
        ArrayList<DiskData> diskData = new ArrayList<>();

        pData = new DiskData();
        pData.setPercent(result);
        pData.setName("percent_used");
        diskData.add(pData);

        pData = new DiskData();
        pData.setPercent(100.0f - result);
        pData.setName("percent_unused");
        diskData.add(pData);

        updatePieChart(diskData);

    }

    public final int getSourceType() {
        // When the source row is visible, the spinner position is the source (0 primary, 1
        // secondary). When it is hidden, the source is 0 if the primary count is present and
        // nonzero, otherwise 1. Example: primary null and secondary "2" gives 1.
        int sourceType = 1;

        if (raidSource.getVisibility() == View.VISIBLE) {
            sourceType = raidSourceSpinner.getSelectedItemPosition();
        } else {
            String configString = AppState.primaryDiskCount;
            if (configString != null && Integer.parseInt(configString) != 0) {
                sourceType = 0;
            }
        }

        return sourceType;
    }

    /**
     * Outside the chosen system mode the warning is always shown. Inside it, every disk in the
     * source is visited and the last disk that changes visibility decides the result.
     */
    public final void updateRaidWarningTextView() {
        if (raidTypeSpinner.getSelectedItem() == null) return;
        ArrayList<DiskInfo> diskData = null;
        String raidType = String.valueOf(raidTypeSpinner.getSelectedItem());
        String usbMode;
        if (VersionChecker.isNewer("3.0.0.A000", AppState.firmwareVersion)) {
            usbMode = "0";
        } else {
            usbMode = "1";
        }
        int sourceType = getSourceType();
        if(AppState.systemMode.equalsIgnoreCase(usbMode)){
            if(sourceType == 1){diskData = AppState.secondaryDisks;}else{diskData = AppState.primaryDisks;}
            if(diskData != null && diskData.size() > 0){
                for(int i=0;i<diskData.size();i++){
                    DiskInfo _disk =  diskData.get(i);
                    // Under mode "0", only disks with system flag "1" change visibility: the
                    // warning is hidden for Single and shown for any other type.
                    if(usbMode.equalsIgnoreCase("0")){
                        if(_disk.getSystemFlag().equalsIgnoreCase("1")){

                            if (raidType.equalsIgnoreCase("Single")) {
                                raidWarningText.setVisibility(View.GONE);
                            } else {
                                raidWarningText.setVisibility(View.VISIBLE);
                            }
                        }
                    }else{
                        // Under mode "1", disk id "1" hides the warning for Single, and any other
                        // id shows it. Example: disks "1" then "2" with Single end visible,
                        // because the second disk overrides the first.
                        if(_disk.getId().equalsIgnoreCase("1")){
                            if (raidType.equalsIgnoreCase("Single")) {
                                raidWarningText.setVisibility(View.GONE);
                            } else {
                                raidWarningText.setVisibility(View.VISIBLE);
                            }
                        }else{
                            raidWarningText.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }else {
            raidWarningText.setVisibility(View.VISIBLE);
        }
    }

    public final void initPieChart() {

        raidPieChart.getDescription().g(false);

        raidPieChart.getLegend().g(false);

        // The chart is static and unlabeled: touch, entry labels and centre text are off, and it
        // has a white hole at radius 40 inside a translucent white ring at radius 55.
        raidPieChart.setUsePercentValues(false);
        raidPieChart.setTouchEnabled(false);
        raidPieChart.setDrawEntryLabels(false);
        raidPieChart.setDrawCenterText(false);
        raidPieChart.setRotationEnabled(true);
        raidPieChart.setRotationAngle(0);
        raidPieChart.setDrawHoleEnabled(true);
        raidPieChart.setHoleRadius(40);
        raidPieChart.setHoleColor(Color.WHITE);
        raidPieChart.setTransparentCircleRadius(55);
        raidPieChart.setTransparentCircleColor(Color.WHITE);
        raidPieChart.setTransparentCircleAlpha(70);

        raidPieChart.D(1500, 0, 360, zs.a);
    }

    public final void updatePieChart(ArrayList<DiskData> sourceDiskData) {

        ArrayList<PieEntry> values = new ArrayList<>();

        // Each DiskData becomes one PieEntry, with its percent as the value and its name as the
        // label; updateData passes the used slice first and the unused slice second.
        for (int i = 0; i < sourceDiskData.size(); i++) {
            String name = sourceDiskData.get(i).getName();
            float percent = sourceDiskData.get(i).getPercent();

            values.add(new PieEntry(percent, name));
        }

        // Twelve colours are supplied, which is more than the two entries that updateData
        // produces.
        ArrayList<Integer> sliceColors = new ArrayList<>();
        sliceColors.add(getResources().getColor(2131034428));
        sliceColors.add(getResources().getColor(2131034439));
        sliceColors.add(getResources().getColor(2131034445));
        sliceColors.add(getResources().getColor(2131034446));
        sliceColors.add(getResources().getColor(2131034447));
        sliceColors.add(getResources().getColor(2131034448));
        sliceColors.add(getResources().getColor(2131034449));
        sliceColors.add(getResources().getColor(2131034450));
        sliceColors.add(getResources().getColor(2131034451));

        sliceColors.add(getResources().getColor(2131034429));
        sliceColors.add(getResources().getColor(2131034430));
        sliceColors.add(getResources().getColor(2131034431));

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.W0(sliceColors);
        dataSet.g1(3f);
        dataSet.f1(4f);

        vp0 chartData = new vp0(dataSet);
        chartData.t(false);

        // The new data replaces any earlier data, and invalidate makes the chart redraw with the
        // new slices.
        raidPieChart.setData(chartData);
        raidPieChart.s();
        raidPieChart.invalidate();
    }

    public final void openInitializing() {
        Intent intent = new Intent();
        intent.setClass(this, Initializing.class);
        // Starts Initializing on top of this activity without finishing it.
        this.startActivity(intent);
        this.overridePendingTransition(2130771981, 2130771980);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only to an OK result with data for request 1001, which is the one goSelectDisk
        // sends.
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case 1001:
                        // Rebuilding installs fresh adapters, so the earlier positions are
                        // restored from the stored fields. Because those fields already equal the
                        // positions, the listeners return early and do not clear the disk
                        // selections. updateData then runs directly, and the warning is hidden.
                        spinnerRaidSource();
                        raidSourceSpinner.setSelection(selectedRaidMode);
                        spinnerRaidType();
                        raidTypeSpinner.setSelection(selectedRaidType);
                        updateData();
                        raidWarningText.setVisibility(View.GONE);
                    default:
                        break;
                }
            }
        }
    }

    public final void proceedOrWarn(String raidType, int errorRes) {

        // Proceeds only when updateData has set the flag, either on its pending path or by marking
        // a system disk, and clears the flag so it is used only once.
        if (needUpdateForPerform) {
            needUpdateForPerform = false;
            openInitializing();
        } else {
            // Otherwise the message is picked from the RAID type, replacing the errorRes passed
            // in; it is the same message tryItAndContinue shows for a wrong disk count of that
            // type.
            if (raidType.equalsIgnoreCase("Single")) {
                errorRes = 2131755199;
            } else if (raidType.equalsIgnoreCase("JBOD")) {
                errorRes = 2131755186;
            } else if (raidType.equalsIgnoreCase("RAID 0")) {
                errorRes = 2131755189;
            } else if (raidType.equalsIgnoreCase("RAID 1")) {
                errorRes = 2131755193;
            } else if (raidType.equalsIgnoreCase("RAID 5")) {
                errorRes = 2131755195;
            } else if (raidType.equalsIgnoreCase("RAID 6")) {
                errorRes = 2131755197;
            } else if (raidType.equalsIgnoreCase("RAID 10")) {
                errorRes = 2131755192;
            }

            dialogHelper.showMessage(this,
                getString(2131755063), getString(errorRes), null);
        }
    }
}
