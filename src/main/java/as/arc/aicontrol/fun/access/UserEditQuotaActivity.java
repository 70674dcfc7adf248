/*
 * Shows one editable quota row per storage volume for the user held as Global's temporary user,
 * and writes the edits back into that user when the screen is left. Each resume shows a loading
 * dialog and starts getVolumeListAsyncTask, whose onPostExecute turns the "volumes" reply into
 * QuotaItem objects and starts getVolumeAsyncTask with them and the user's name. That second task
 * may first ask volume.cgi for btrfs support, then builds the rows from the "datas" reply, filling
 * itemList, editTextList and spinnerList index by index. goBack reads those lists back in the same
 * order, stores them on the temporary user and finishes with RESULT_OK. maxVolumeSize is one field
 * shared by every row, rewritten whenever a unit is chosen.
 */
package as.arc.aicontrol.fun.access;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserEditQuotaActivity extends Helper_CGI {
    private static final String TAG = UserEditQuotaActivity.class
            .getSimpleName();
    private Global global;

    private ProgressDialog loading;

    private Tools tools;
    /**
     * Upper bound for the quota input filter in unit mode, shared across all rows. Its start value
     * of 1,024,000 matches the bound used when units are off. Each unit choice rewrites it so the
     * cap stays 1,024,000 TB expressed in the chosen unit: 1,024,000 for TB, 1,048,576,000 for GB,
     * and 1,073,741,824,000 for MB.
     */
    private long maxVolumeSize = 1000 * 1024;
    /**
     * With quotas counted in MB, these values are the MB in one GB, in one TB and in 1024 TB. The
     * code divides by the first two to pick a display unit and multiplies each by 1000 to get the
     * per-unit cap. 1024*1024*1024 is 2^30, so it still fits while evaluated as int.
     */
    private long UNIT_CEILING_MB = 1024;
    private long UNIT_CEILING_GB = 1024 * 1024;
    private long UNIT_CEILING_TB = 1024 * 1024 * 1024;

    private TextView tvNote;
    private LinearLayout llQuotaList;
    private UserObject user;

    /**
     * Only filled in unit mode, so its indexes line up with editTextList and itemList only when
     * isQuotaUnitEnabled() is true.
     */
    private ArrayList<CustomSpinner> spinnerList = new ArrayList<CustomSpinner>();
    private ArrayList<EditText> editTextList = new ArrayList<EditText>();
    private ArrayList<QuotaItem> itemList = new ArrayList<QuotaItem>();

    /**
     * Replaced on every resume. getVolumeTask is started from this task's onPostExecute rather
     * than from the activity.
     */
    private getVolumeListAsyncTask getVolumeListTask;
    private getVolumeAsyncTask getVolumeTask;

    /**
     * The Up button saves through goBack, which finishes the activity. The call to super still
     * runs afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem aitem) {
        int id = aitem.getItemId();
        if (id == android.R.id.home) {
            goBack(null);
        }

        return super.onOptionsItemSelected(aitem);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Data loading is left to onResume, so coming back to this screen reloads the volumes and
        // rebuilds the rows.
        super.onCreate(savedInstanceState);

        init();

        setContentView(R.layout.activity_user_edit_quota);

        setTitle(R.string.QUOTA);

        findViews();
        setStyle();
    }

    @Override
    protected void onResume() {
        super.onResume();

        setDatas();
    }

    /**
     * Cancels the per-volume quota task if it is still running. Closes the loading dialog so it
     * isn't left attached to a finished activity.
     */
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
            goBack(null);
        }
        return false;
    }

    /**
     * A finished task is left alone. cancel(true) also allows its background work to be
     * interrupted.
     */
    private void clearAllTask() {
        if (getVolumeTask != null
                && getVolumeTask.getStatus() != AsyncTask.Status.FINISHED) {
            getVolumeTask.cancel(true);
        }
    }

    /**
     * The user edited here is whatever Global's temporary user holds, and goBack stores it back
     * there.
     */
    private void init() {
        global = ((Global) getApplicationContext());
        tools = global.getTools();
        user = global.getTmpUser();
    }

    private void findViews() {
        tvNote = (TextView) findViewById(R.id.tvNote);
        llQuotaList = (LinearLayout) findViewById(R.id.llQuotaList);
    }

    private void setStyle() {
        String topStr = getString(R.string.SETUP_QUOTA);

        topStr += ":";

        tvNote.setText(topStr);
    }

    private void setDatas() {
        // A dialog still showing from an earlier resume is closed before its reference is replaced.
        if (loading != null)
            loading.dismiss();
        loading = ProgressDialog.show(this, "", getString(R.string.LOADING),
                true);
        // Cancelling an unfinished list task before starting a new one keeps an earlier request
        // from reaching onPostExecute and starting a second quota task.
        if (getVolumeListTask != null
                && getVolumeListTask.getStatus() != AsyncTask.Status.FINISHED) {
            getVolumeListTask.cancel(true);
        }

        getVolumeListTask = new getVolumeListAsyncTask();
        getVolumeListTask.execute();
    }

    public void goBack(View v) {
        // onPostExecute fills editTextList, itemList and, in unit mode, spinnerList in the same
        // order, so index i is the same volume in each. Before the rows are loaded all of them are
        // empty, and the user's quota list is kept as it was.
        for (int i = 0; i < editTextList.size(); i++) {
            QuotaItem item = itemList.get(i);
            String inputQuota = editTextList.get(i).getText().toString();
            // An empty field is saved as "0", which the row builder later shows again as an empty
            // field with hint 0.
            if (inputQuota.equalsIgnoreCase(""))
                inputQuota = "0";

            item.setQuota(inputQuota);
            // In unit mode the saved quota is the number as typed plus the spinner position. For
            // example, 3 with GB selected saves quota "3" and unit 1; the number is not converted
            // to MB here.
            if (isQuotaUnitEnabled()) {
                item.setUnit(spinnerList.get(i).getSelectedItemPosition());
            }
        }
        // itemList holds the same QuotaItem objects that getVolumeListAsyncTask created, so the
        // user's list is replaced only once rows exist. The user is handed back to Global in
        // either case.
        if (!itemList.isEmpty())
            user.setQuotaItemList(itemList);
        global.setTmpUser(user);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Receives the volumes built by getVolumeListAsyncTask and turns the quota reply into one
     * inflated row per volume. mUnitPos carries the unit position derived for the row being built,
     * and isSnapshotSupport comes from the optional btrfs query.
     */
    class getVolumeAsyncTask extends getVolumeList {

        ArrayList<QuotaItem> volumeList;
        /**
         * Starts at 1, but every unit-mode row assigns it before setUnitSpinner reads it, and it
         * is read only in unit mode.
         */
        int mUnitPos = 1;
        boolean isSnapshotSupport = false;

        public getVolumeAsyncTask(ArrayList<QuotaItem> _volumeList) {
            super(UserEditQuotaActivity.this);
            this.volumeList = _volumeList;
        }

        @Override
        protected String doInBackground(String... params) {

            // The btrfs-support query is sent only when UtilTool.isValidAdmVersion accepts the
            // login's version against "3.3.0.R000". A reply whose success isn't "true", or that
            // fails to parse, leaves isSnapshotSupport false.
            if (UtilTool.isValidAdmVersion("3.3.0.R000",
                    Global.mCurrentLoginInfo.getVersion())) {
                String result = "";
                String url = Global.mCurrentLoginInfo.getIpUrl()
                        + "/portal/apis/storageManager/volume.cgi";
                Map<String, String> postParams = new HashMap<String, String>();
                postParams.put("act", "btrfs-support");
                postParams.put("sid", Global.mCurrentLoginInfo.getSid());
                result = String.valueOf(cgi_return_result(UserEditQuotaActivity.this,
                        url, postParams, getOk).get("result"));
                JSONObject json;

                try {
                    json = new JSONObject(result);
                    String success = json.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        isSnapshotSupport = json.optBoolean("support");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // The quota request itself runs in the inherited doInBackground, with the user name
            // passed to execute. Its reply reaches onPostExecute whether or not the btrfs query
            // ran.
            return super.doInBackground(params);

        }

        @Override
        protected void onPostExecute(String result) {
            // When getOk is unset, the result text is shown, or a timeout message if it is null.
            // On success, the lists and rows are cleared first, so a reload after a resume doesn't
            // append to the earlier rows.
            if (getOk) {
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    String success = json.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        itemList.clear();
                        editTextList.clear();
                        spinnerList.clear();
                        llQuotaList.removeAllViews();
                        JSONArray quotaArray = json.getJSONArray("datas");
                        // Rows follow the order of volumeList, not of "datas"; each volume's quota
                        // entry is looked up by its id.
                        for (int i = 0; i < volumeList.size(); i++) {
                            try {
                                QuotaItem item = volumeList.get(i);
                                item.setVolume(item.getVid());
                                long setQuota = 0;
                                String quotaString = "0";
                                int volumeQuotaIndex = getVolumeQuotaIndex(
                                        quotaArray, item.getVid());
                                // A volume with no entry in "datas" gets quota and used "0". This
                                // overrides the used value from the volume list, and the field
                                // shows empty with hint 0.
                                if (volumeQuotaIndex == -1) {
                                    item.setQuota("0");
                                    item.setUsed("0");
                                } else {
                                    JSONObject quotaObject = (JSONObject) quotaArray
                                            .opt(volumeQuotaIndex);
                                    quotaString = quotaObject
                                            .getString("quota");
                                    item.setQuota(quotaString);
                                    item.setUsed(quotaObject.getString("used"));
                                }
                                final ItemHolder holder = new ItemHolder();
                                View view = LayoutInflater.from(
                                        UserEditQuotaActivity.this).inflate(
                                        R.layout.quota_edit_item, null);

                                holder.content = (LinearLayout) view
                                        .findViewById(R.id.item_layout);
                                holder.img = (ImageView) view
                                        .findViewById(R.id.item_img);
                                holder.name = (TextView) view
                                        .findViewById(R.id.item_name);
                                holder.info = (TextView) view
                                        .findViewById(R.id.item_info);
                                holder.quota = (EditText) view
                                        .findViewById(R.id.item_quota);
                                holder.unit = (TextView) view
                                        .findViewById(R.id.item_unit);
                                holder.mUnitSpinner = (CustomSpinner) view
                                        .findViewById(R.id.spinner_item_unit);
                                holder.quotaEditor = (RelativeLayout) view
                                        .findViewById(R.id.layout_quota_editor);

                                holder.img.setImageResource(R.drawable.user_img_green);

                                if (i % 2 == 0) {
                                    holder.content.setBackgroundColor(getResources()
                                            .getColor(R.color.list_one));
                                } else {
                                    holder.content.setBackgroundColor(getResources()
                                            .getColor(R.color.list_two));
                                }
                                // The quota editor is shown only for ext4 volumes, and volumes
                                // sent without fstype were defaulted to ext4. The
                                // isSnapshotSupport branch repeats the same visibility and adds
                                // the file system name to the title, using the btrfs label for any
                                // value other than ext4.
                                holder.quotaEditor
                                        .setVisibility(item.getFileSystem()
                                                .equalsIgnoreCase("ext4") ? View.VISIBLE
                                                : View.GONE);
                                String volume = getResources().getString(
                                        R.string.VOLUME)
                                        + item.getVolume();
                                if (isSnapshotSupport) {
                                    volume += " (";
                                    volume += item.getFileSystem()
                                            .equalsIgnoreCase("ext4") ? getString(R.string.file_system_ext4)
                                            : getString(R.string.file_system_btrfs);
                                    volume += ")";
                                    holder.quotaEditor
                                            .setVisibility(item.getFileSystem()
                                                    .equalsIgnoreCase("ext4") ? View.VISIBLE
                                                    : View.GONE);
                                }
                                holder.name.setText(volume);
                                String usage = getResources().getString(
                                        R.string.USE_SIZE_GB) + ": "
                                        + item.getUsed();
                                holder.info.setText(usage);
                                // Outside unit mode the quota string is shown as received, next to
                                // a fixed "GB" label, with the cursor placed at the end.
                                holder.quota.setText(item.getQuota());
                                holder.quota.setSelection(holder.quota
                                        .getText().toString().length());

                                if (item.getQuota().equalsIgnoreCase("0")) {
                                    holder.quota.setText("");
                                    holder.quota.setHint(item.getQuota());
                                }
                                holder.unit.setText("GB");
                                if (isQuotaUnitEnabled()) {
                                    holder.mUnitSpinner
                                            .setVisibility(View.VISIBLE);
                                    holder.unit.setVisibility(View.GONE);

                                    // Sets maxVolumeSize from whatever position the spinner
                                    // reports before setUnitSpinner gives it an adapter. A
                                    // position outside 0 to 2 leaves the shared value as it was.
                                    // This row's input filter below captures the value as it then
                                    // stands.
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

                                    // A quota that isn't a whole number throws here. The row's
                                    // catch shows the message and skips the row.
                                    setQuota = Long.parseLong(quotaString);

                                    // The quota is in MB; show it in the largest unit that divides it evenly
                                    if (setQuota >= UNIT_CEILING_GB) {
                                        // For example, 2097152 MB becomes 2 with TB (position 2),
                                        // and 3072 MB becomes 3 with GB (position 1). 1500 MB
                                        // stays in MB at position 0, as does 1048577 MB, which
                                        // isn't a whole number of TB and never reaches the GB
                                        // test.
                                        if (setQuota % UNIT_CEILING_GB == 0) {
                                            setQuota = setQuota / UNIT_CEILING_GB;
                                            mUnitPos = 2;
                                        } else {
                                            mUnitPos = 0;
                                        }
                                    } else if (setQuota >= UNIT_CEILING_MB
                                            && setQuota % UNIT_CEILING_MB == 0) {
                                        setQuota = setQuota / UNIT_CEILING_MB;
                                        mUnitPos = 1;
                                    } else {
                                        mUnitPos = 0;
                                    }
                                    holder.quota.setText(String
                                            .valueOf(setQuota));
                                    holder.quota.setSelection(holder.quota
                                            .getText().toString().length());

                                    // As outside unit mode, a zero quota shows as an empty field
                                    // with hint "0".
                                    if (String.valueOf(setQuota)
                                            .equalsIgnoreCase("0")) {
                                        holder.quota.setText("");
                                        holder.quota
                                                .setHint(String.valueOf(setQuota));
                                    }

                                    // The used value is in MB and is shown in the largest unit it
                                    // reaches, formatted by Tools.getCustomNumberFormat(2). For
                                    // example, 1536 is divided to 1.5 and labelled GB, and 2097152
                                    // becomes 2 labelled TB. A value that isn't a number throws
                                    // and the row is skipped.
                                    if (item.getUsed().equalsIgnoreCase("0")) {
                                        String used = getString(R.string.QUOTA_USED_SIZE)
                                                + " : "
                                                + 0 + " "
                                                + "MB";
                                        holder.info.setText(used);
                                    } else {
                                        double usageMB = Double.parseDouble(item.getUsed());
                                        NumberFormat formatter = Tools.getCustomNumberFormat(2);
                                        String str = getString(R.string.QUOTA_USED_SIZE)
                                                + " : ";
                                        if (usageMB >= UNIT_CEILING_GB) {
                                            usageMB = usageMB / UNIT_CEILING_GB;
                                            str += formatter.format(usageMB);
                                            str += " TB";
                                            holder.info.setText(str);
                                        } else if (usageMB >= UNIT_CEILING_MB) {
                                            usageMB = usageMB / UNIT_CEILING_MB;
                                            str += formatter.format(usageMB);
                                            str += " GB";
                                            holder.info.setText(str);
                                        } else {
                                            str += formatter.format(usageMB);
                                            str += " MB";
                                            holder.info.setText(str);
                                        }
                                    }
                                    // Btrfs volumes show "--" for usage, replacing whatever was
                                    // computed above.
                                    if (item.getFileSystem().equalsIgnoreCase("btrfs")) {
                                        String used = getString(R.string.QUOTA_USED_SIZE)
                                                + " : -"
                                                + "-";
                                        holder.info.setText(used);
                                    }

                                }
                                // A user with no saved quota items gets the unit derived from the
                                // server value. Otherwise, an item the temporary user already
                                // holds for the same volume id overrides the server value and
                                // keeps the unit position saved with it. A volume with no saved
                                // item also gets the unit derived from the server value.
                                if (user.getQuotaItemList().size() == 0) {
                                    if (isQuotaUnitEnabled())
                                        setUnitSpinner(holder.quota,
                                                holder.mUnitSpinner, mUnitPos);
                                } else {
                                    String vid = item.getVolume();
                                    boolean isSaved = false;
                                    // Matching is by exact volume id, and the first matching saved
                                    // item wins. The saved quota is already in its saved unit, so
                                    // it goes into the field without conversion, and the spinner
                                    // gets the saved position.
                                    for (int j = 0; j < user
                                            .getQuotaItemList().size(); j++) {
                                        QuotaItem tmpItem = (QuotaItem) user
                                                .getQuotaItemList().get(j);
                                        if (tmpItem.getVolume().equals(vid)) {
                                            isSaved = true;
                                            holder.quota.setText(tmpItem
                                                    .getQuota());
                                            holder.quota.setSelection(holder.quota
                                                    .getText().toString()
                                                    .length());

                                            if (tmpItem.getQuota()
                                                    .equalsIgnoreCase("0")) {
                                                holder.quota.setText("");
                                                holder.quota.setHint(tmpItem
                                                        .getQuota());
                                            }
                                            if (isQuotaUnitEnabled()) {
                                                setUnitSpinner(
                                                        holder.quota,
                                                        holder.mUnitSpinner,
                                                        tmpItem.getUnit());
                                            }

                                            break;
                                        }
                                    }
                                    if (!isSaved && isQuotaUnitEnabled())
                                        setUnitSpinner(holder.quota,
                                                holder.mUnitSpinner, mUnitPos);
                                }
                                // Set Max
                                if (!isQuotaUnitEnabled()) {
                                    // Without units the input is bounded 1 to 1,024,000 whatever
                                    // maxVolumeSize holds. InputFilterMinMax is also given the
                                    // field itself.
                                    holder.quota
                                            .setFilters(new InputFilter[] { new InputFilterMinMax(
                                                    UserEditQuotaActivity.this,
                                                    1, 1000 * 1024,
                                                    holder.quota) });
                                } else {
                                    // In unit mode the bound is maxVolumeSize at this moment. A
                                    // later unit choice replaces this filter through the listener
                                    // in setUnitSpinner.
                                    holder.quota
                                            .setFilters(new InputFilter[] { new InputFilterMinMax(
                                                    UserEditQuotaActivity.this,
                                                    1, maxVolumeSize,
                                                    holder.quota) });
                                    // Acts only on an empty field: the hint is hidden while
                                    // focused and shows "0" afterwards, matching the rule in
                                    // goBack that an empty field means zero.
                                    holder.quota
                                            .setOnFocusChangeListener(new View.OnFocusChangeListener() {

                                                @Override
                                                public void onFocusChange(
                                                        View v, boolean hasFocus) {
                                                    if (holder.quota.getText()
                                                            .toString()
                                                            .equalsIgnoreCase("")) {
                                                        if (hasFocus) {
                                                            holder.quota
                                                                    .setHint("");
                                                        } else {
                                                            holder.quota
                                                                    .setHint("0");
                                                        }
                                                    }
                                                }
                                            });
                                }

                                // The list appends and addView come at the end of the row, so a
                                // row that throws earlier is missing from every list and the
                                // indexes stay matched.
                                if (isQuotaUnitEnabled())
                                    spinnerList.add(holder.mUnitSpinner);
                                editTextList.add(holder.quota);

                                llQuotaList.addView(view,
                                        llQuotaList.getChildCount());

                                itemList.add(item);

                                // add note
                                if (i == (volumeList.size() - 1)) {
                                    TextView note = new TextView(
                                            UserEditQuotaActivity.this);
                                    String mNoteStr = getString(R.string.QUOTA_NOTE)
                                            + ": "
                                            + getString(R.string.QUOTA_NOTE_NOLIMIT);

                                    if (isSnapshotSupport) {
                                        mNoteStr += "\n";
                                        mNoteStr += getString(R.string.btrfs_not_support_quota_setting);
                                    }

                                    note.setText(mNoteStr);
                                    note.setPadding(
                                            UITool.convertDpToPixel(5, UserEditQuotaActivity.this),
                                            UITool.convertDpToPixel(5, UserEditQuotaActivity.this), 0, 0);

                                    llQuotaList.addView(note,
                                            llQuotaList.getChildCount());
                                }
                            } catch (Exception e) {
                                tools.showInfo(e.getMessage(), false);
                            }
                        }
                        // The dialog is dismissed only after every row has been tried; each other
                        // outcome dismisses it on its own branch.
                        loading.dismiss();
                    } else {
                        loading.dismiss();
                        tools.showErrorMsgInfo(
                                Define.actErrorType.get_volume_list, json);
                    }
                } catch (JSONException e) {
                    loading.dismiss();
                    tools.showInfo(e.getMessage(), false);
                    e.printStackTrace();
                }
            } else {
                loading.dismiss();
                if (result != null)
                    tools.showInfo(result, false);
                else
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
            }
        }

        /**
         * A linear scan for the first entry whose "volume" equals the id, ignoring case. Entries
         * without "volume" are skipped, and -1 means no match. If two entries name one volume, the
         * first is used.
         */
        private int getVolumeQuotaIndex(JSONArray array, String targetVolume) {
            int index = -1;
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = (JSONObject) array.opt(i);
                try {
                    String volumeLevel = object.getString("volume");
                    if (volumeLevel.equalsIgnoreCase(targetVolume)) {
                        index = i;
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return index;
        }

        /**
         * Positions 0, 1 and 2 are MB, GB and TB, matching mUnitPos and the unit saved by goBack.
         * When the spinner reports a selection, the listener recomputes maxVolumeSize for that
         * unit, clamps the field to it and reinstalls the filter.
         */
        private void setUnitSpinner(final EditText mEditText,
                                    final CustomSpinner mSpinner, int defaultPos) {
            String[] data = {"MB", "GB", "TB"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    UserEditQuotaActivity.this, R.layout.spinner_textview);
            adapter.setDropDownViewResource(R.layout.spinner_textview_dropdown);
            for (int i = 0; i < data.length; i++) {
                adapter.add(data[i]);
            }

            mSpinner.setAdapter(adapter);
            mSpinner.setSelection(defaultPos);
            mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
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
                    // Filters are cleared before the clamp, because EditText also passes text
                    // given to setText through its filters, and the old bound must not act on the
                    // clamped value.
                    mEditText.setFilters(new InputFilter[]{});
                    if (!mEditText.getText().toString()
                            .equalsIgnoreCase("")) {
                        // For example, 2000000 typed with MB (cap 1,073,741,824,000), then
                        // switched to TB (cap 1,024,000), becomes 1024000 and shows QUOTA_MAX_MSG
                        // with that number. The typed number is never converted between units,
                        // only capped.
                        if (Long.parseLong(mEditText.getText()
                                .toString()) > maxVolumeSize) {
                            mEditText.setText(String
                                    .valueOf(maxVolumeSize));
                            mEditText.setSelection(mEditText.getText()
                                    .toString().length());
                            Toast.makeText(
                                    UserEditQuotaActivity.this,
                                    getString(
                                            R.string.QUOTA_MAX_MSG,
                                            String.valueOf(maxVolumeSize)),
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                    mEditText.setFilters(new InputFilter[]{new InputFilterMinMax(
                            UserEditQuotaActivity.this, 1,
                            maxVolumeSize, mEditText)});
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        /**
         * Holds the views of one inflated row. The focus listener and the spinner listener capture
         * this row's views through it.
         */
        public class ItemHolder {
            LinearLayout content;
            ImageView img;
            TextView name;
            TextView info;

            EditText quota;
            TextView unit;
            CustomSpinner mUnitSpinner;
            RelativeLayout quotaEditor;
        }
    }

    /**
     * The volume request is made by the inherited task; here the "volumes" reply becomes QuotaItem
     * objects. Any failure dismisses the dialog in this method, because no quota task follows to
     * do so.
     */
    class getVolumeListAsyncTask extends getVolume {
        ArrayList<QuotaItem> volumeList;

        public getVolumeListAsyncTask() {
            super(UserEditQuotaActivity.this);
        }

        @Override
        protected void onPostExecute(String result) {
            if (getOk) {
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    String success = json.getString("success");
                    if (success.equalsIgnoreCase("true")) {
                        volumeList = new ArrayList<QuotaItem>();
                        JSONArray array = json.getJSONArray("volumes");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.opt(i);

                            QuotaItem item = new QuotaItem();
                            item.setVid(object.getString("vid"));
                            item.setLevel(object.getString("level"));
                            item.setReady(object.getString("ready"));
                            item.setUsed(object.getString("used"));
                            // A volume sent without fstype is treated as ext4, which keeps its
                            // quota editor visible.
                            item.setFileSystem(object.optString("fstype", "ext4"));
                            volumeList.add(item);
                        }

                        // Kept in the field so that onDestroy can cancel it. The user's name
                        // becomes the parameter of the quota request.
                        getVolumeTask = new getVolumeAsyncTask(volumeList);
                        getVolumeTask.execute(user.getName());
                    } else {
                        loading.dismiss();
                        tools.showErrorMsgInfo(
                                Define.actErrorType.get_volume_list, json);
                    }
                } catch (JSONException e) {
                    loading.dismiss();
                    tools.showInfo(e.getMessage(), false);
                    e.printStackTrace();
                }

            } else {
                loading.dismiss();
                if (result != null)
                    tools.showInfo(result, false);
                else
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
            }
        }
    }
}
