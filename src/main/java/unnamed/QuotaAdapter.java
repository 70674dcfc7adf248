/*
 * Backs a RecyclerView that shows one of two row kinds, fixed by the constructor's viewType: 0
 * gives app rows with a checkbox and an icon loaded from the server, and any other value gives
 * volume quota rows. setItems swaps in the list and, for volume rows, seeds one QuotaSetting per
 * volume. onBindViewHolder then pairs each volume with its setting through
 * findOrCreateQuotaSetting, so limit edits and unit changes made through setUnit survive rebinds.
 * Each row view carries its holder as a tag so the shared click listeners can find the clicked
 * position, while hasChanges and allEditableSelected read the app list.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v1.bean.PrivilegeAppData;
import com.velveza.aimaster.adm.access.control.v1.bean.QuotaSetting;
import com.velveza.aimaster.adm.monitor.bean.VolumeData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;

public final class QuotaAdapter extends RecyclerView.Adapter {
    public final int viewType;

    public QuotaAdapter(int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 0:
            default:
                break;
            case 1:
                checkboxVisible = false;
                // Row clicks get the holder back from the tag set during binding. The check skips
                // rows whose adapter position is no longer known (RecyclerView reports -1), then
                // passes the position and its item to selectionListener if one is set.
                clickListener = (View.OnClickListener) v -> { VolumeViewHolder h = (VolumeViewHolder) v.getTag(2131297067); int p = h.getBindingAdapterPosition(); if (selectionListener != null && p >= 0) selectionListener.onSelectionChanged(p, items.get(p)); };
                // Serves as the edit button's listener: it flips the bound setting's settingShown
                // flag and rebinds that row, which shows or hides its setting group.
                longClickListener = (View.OnClickListener) v -> { VolumeViewHolder h = (VolumeViewHolder) v.getTag(2131297067); if (h.quota != null) { h.quota.setSettingShown(!h.quota.isSettingShown()); notifyItemChanged(h.getBindingAdapterPosition()); } };
                // Volume rows need this list to exist before findOrCreateQuotaSetting first runs
                // during binding.
                quotaSettings = new ArrayList();
                break;
        }
    }

    /**
     * None of these fields has an initializer, so the values the constructor assigns above are
     * kept; items stays null until setItems is called.
     */
    public ArrayList items;
    public boolean checkboxVisible;
    public SelectionListener selectionListener;
    public View.OnClickListener clickListener;
    /**
     * An ArrayList of QuotaSetting for volume rows; for viewType 0 nothing here or in setItems
     * assigns it.
     */
    public Object quotaSettings;
    /**
     * For volume rows this is the edit-button click listener; app-row binding casts it to a
     * long-click listener, and for viewType 0 the constructor never assigns it.
     */
    public Object longClickListener;

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 1:
            case 0:
            default:
                // The count rule is the same for every viewType; a null list means zero rows.
                return items == null ? 0 : items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LoginSession.Companion reviveHelper = LoginSession.reviveHelper;
        switch (viewType) {
            case 0: {
                final AppViewHolder ah = (AppViewHolder) holder;
                final PrivilegeAppData privilegeApp = (PrivilegeAppData) items.get(position);
                final boolean checkboxVisible = this.checkboxVisible;
                final Context context = ah.context;
                final View aitemView = ah.view;
                final TextView name = ah.name;
                final AppCompatCheckBox checkBox = ah.checkBox;
                // With a null item the row keeps the text, icon and checkbox state it had before
                // recycling; only the tag and listeners below are refreshed.
                if (privilegeApp != null) {
                    final String name2 = privilegeApp.getName();
                    final boolean selected = privilegeApp.isSelected();
                    final boolean editable = privilegeApp.isEditable();
                    name.setText(name2);
                    final String id2 = privilegeApp.getId();
                    reviveHelper.getLoginManager();
                    // The icon address is the session's base URL followed by the icon path with
                    // this app's id as a query parameter.
                    final String s = LoginSession.getIpUrl2() + "portal/apis/appCentral/icon.cgi?app_id=" + id2;
                    // Converts 4dp to whole pixels for the corner radius; at a display density of
                    // 2.0 this gives 8.
                    final int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, context.getResources().getDisplayMetrics());

                    // Non-editable apps get the gray rounded transformation with the same radius.
                    final RequestOptions options = (privilegeApp.isEditable() ? RequestOptions.bitmapTransform(new RoundedCorners(radius)) : RequestOptions.bitmapTransform(new GrayRoundedCornersTransformation(radius)));
                    // Loads through the application context. One drawable serves as placeholder,
                    // error and fallback image, and disk caching is off, so the icon is never read
                    // from Glide's disk cache.
                    com.bumptech.glide.Glide.with(context.getApplicationContext()).load(s).placeholder(2131231019).error(2131231019).fallback(2131231019).apply(options).diskCacheStrategy(DiskCacheStrategy.NONE).into(ah.icon);
                    checkBox.setChecked(selected);
                    final int visibility = checkboxVisible ? View.VISIBLE : View.GONE;
                    checkBox.setVisibility(visibility);
                    // The editable flag sets both the name colour and whether the checkbox can be
                    // toggled.
                    if (editable) {
                        name.setTextColor(context.getColor(2131099697));
                        checkBox.setEnabled(true);
                    } else {
                        name.setTextColor(context.getColor(2131099678));
                        checkBox.setEnabled(false);
                    }
                }
                // The tag lets the shared listeners get this holder back from the clicked view.
                aitemView.setTag(2131297067, ah);
                aitemView.setOnClickListener(clickListener);
                aitemView.setOnLongClickListener((View.OnLongClickListener) longClickListener);
                return;
            }


            default: {
                final VolumeViewHolder vh = (VolumeViewHolder) holder;
                final VolumeData volume = (VolumeData) items.get(position);
                // A null or empty volume id yields null here, which selects the fallback branch
                // further down.
                final QuotaSetting qs = findOrCreateQuotaSetting(volume.getId());
                // On volume rows this flag gates only the usage text computed below.
                final boolean quotaVisible = this.checkboxVisible;
                final TextView total = vh.limitHint;
                final View editBtn = vh.editButton;
                final View root = vh.root;
                final Group group = vh.settingGroup;
                final TextView unitText = vh.unitText;
                final TextView nameText = vh.nameText;
                final TextView limitText = vh.limitInput;
                final Context context = vh.context;

                nameText.setText(volume.getName());
                // Binding must come before the limit text is set: on a recycled row the existing
                // watcher fires on setText and writes into vh.quota, so that must already be this
                // row's setting or null.
                vh.bindQuota(qs);

                if (quotaVisible) {
                    final TextView used = vh.usedText;
                    if (qs != null) {
                        String limStr = qs.getLimitSize();
                        // A missing, empty or unparsable limit counts as 0.
                        final boolean empty = limStr == null || limStr.isEmpty();
                        double limitBytes = 0.0;
                        if (!empty) {
                            try {
                                limitBytes = Double.parseDouble(limStr);
                            } catch (NumberFormatException ignored) {}
                        }
                        String unitRaw = qs.getUnit();
                        // Scales the limit to bytes by its unit, ignoring case; for example "10"
                        // with GB gives 10 × 1073741824 = 10737418240. Any other unit leaves the
                        // number unscaled.
                        if ("MB".equalsIgnoreCase(unitRaw)) {
                            limitBytes *= 1048576.0;
                        }
                        if ("GB".equalsIgnoreCase(unitRaw)) {
                            limitBytes *= 1073741824.0;
                        }
                        if ("TB".equalsIgnoreCase(unitRaw)) {
                            limitBytes *= 1099511627776.0;
                        }

                        // used size
                        double usedBytes = 0.0;
                        String usedStr = qs.getUsed();
                        final boolean usedEmpty = usedStr == null || usedStr.isEmpty();
                        if (!usedEmpty) {
                            try {
                                usedBytes = Double.parseDouble(usedStr);
                            } catch (NumberFormatException ignored) {}
                        }
                        // The used value is always read as MB, whatever the setting's unit: "512"
                        // becomes 536870912 bytes.
                        usedBytes = usedBytes * 1048576.0;

                        // The value from ConfirmDialogs.ratio, scaled by 100, is compared with 90
                        // to choose between the two text colours.
                        double pct = ConfirmDialogs.ratio(usedBytes, limitBytes);
                        double percent = pct * 100.0;

                        String formatted = ConfirmDialogs.formatSize(context, usedBytes, true);
                        used.setText("(" + context.getString(2131886244) + " : " + formatted + ")");

                        if (percent >= 90.0) {
                            used.setTextColor(context.getColor(2131099682));
                        } else {
                            used.setTextColor(context.getColor(2131099697));
                        }
                    }
                }

                if (qs != null) {
                    String maxRaw = qs.getLimitSize();
                    String unitRaw = qs.getUnit();
                    // Units other than MB, GB or TB, including null, keep this default label.
                    String unitLabel = context.getString(2131888820);
                    if ("MB".equalsIgnoreCase(unitRaw)) {
                        unitLabel = context.getString(2131888821);
                    }
                    if ("GB".equalsIgnoreCase(unitRaw)) {
                        unitLabel = context.getString(2131888819);
                    }
                    if ("TB".equalsIgnoreCase(unitRaw)) {
                        unitLabel = context.getString(2131888823);
                    }
                    limitText.setText(maxRaw);
                    unitText.setText(unitLabel);

                    // The setting group is visible only while settingShown is true, which the edit
                    // button toggles.
                    byte shown = 0;
                    if (qs.isSettingShown()) {
                        shown = 1;
                    }
                    if (shown != 0) {
                        group.setVisibility(View.VISIBLE);
                    } else {
                        group.setVisibility(View.GONE);
                    }

                    // The input cap and hint are refreshed only when the unit is non-null;
                    // otherwise the row keeps the filter and hint from its earlier binding.
                    if (unitRaw != null) {
                        // The cap defaults to 1024000 for every unit. Only when
                        // isVersionNewerWithSuffix returns true for the reported version does it
                        // depend on the unit: TB keeps 1024000, GB gets 1048576000 (×1024), and
                        // any other unit gets 1073741824000 (×1024 again).
                        long maxSize = 1024000L;
                        if (InitialSetupFormatKt.isVersionNewerWithSuffix("3.0.0.B6D1", LoginSession.getVersion())) {
                            if (unitRaw.equalsIgnoreCase("TB")) maxSize = 1024000L;
                            else if (unitRaw.equalsIgnoreCase("GB")) maxSize = 1048576000L;
                            else maxSize = 1073741824000L;
                        }
                        // The same number feeds both the input filter and the hint text.
                        limitText.setFilters(new InputFilter[]{new MaxValueFilter(maxSize)});
                        total.setText(context.getString(2131886167, String.valueOf(maxSize)));
                    }
                } else {
                    // A volume without an id shows a zero GB limit and 1048576000 in the hint,
                    // leaving the filter and group visibility as they were.
                    long maxSize = 1048576000L;
                    String unitLabel = context.getString(2131886167, String.valueOf(maxSize));
                    limitText.setText("0");
                    unitText.setText(context.getString(2131888819));
                    total.setText(unitLabel);
                }

                String fs = volume.getFsType();
                final ImageView imageView = vh.fsIcon;
                // Only btrfs and ext4 change the row: btrfs disables it and uses the other name
                // colour, and ext4 enables it again. Any other or null type leaves the icon,
                // colour and enabled state the recycled view already had.
                if (fs != null) {
                    if (fs.equalsIgnoreCase("btrfs")) {
                        imageView.setImageResource(2131231031);
                        nameText.setTextColor(context.getColor(2131099678));
                        root.setEnabled(false);
                    } else {
                        if (fs.equalsIgnoreCase("ext4")) {
                            imageView.setImageResource(2131231030);
                            nameText.setTextColor(context.getColor(2131099697));
                            root.setEnabled(true);
                        }
                    }
                }

                // Each holder adds one watcher to its field. It edits whichever setting the
                // holder is bound to.
                if (vh.limitWatcher == null) {
                    // Each change stores the raw text without parsing or unit conversion, and does
                    // nothing while no setting is bound.
                    vh.limitWatcher = new TextWatcher() { public void beforeTextChanged(CharSequence text, int start, int count, int after) { } public void onTextChanged(CharSequence text, int start, int before, int count) { if (vh.quota != null) vh.quota.setLimitSize(text.toString()); } public void afterTextChanged(Editable editable) { } };
                    limitText.addTextChangedListener(vh.limitWatcher);
                }
                root.setTag(2131297067, vh);
                editBtn.setTag(2131297067, vh);
                root.setOnClickListener(clickListener);
                // The edit button gets the listener that toggles the setting group.
                editBtn.setOnClickListener((View.OnClickListener) longClickListener);
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row kind comes from the adapter's own viewType, not the parameter, so every row in
        // one adapter uses one layout. Inflating with attachToRoot false leaves attaching to
        // RecyclerView.
        switch (this.viewType) {
            case 0: {
                final View item2 = LayoutInflater.from(parent.getContext()).inflate(2131493118, parent, false);
                final AppViewHolder appViewHolder = new AppViewHolder(item2);
                return appViewHolder;
            }
            default: {
                final View item = LayoutInflater.from(parent.getContext()).inflate(2131493120, parent, false);
                final VolumeViewHolder volumeViewHolder = new VolumeViewHolder(item);
                return volumeViewHolder;
            }
        }
    }

    /**
     * Searches the settings list by id in order, so duplicate volume ids share the first match. A
     * miss appends a default (limit "0", GB, hidden), so later binds return that same object and
     * keep the user's edits.
     */
    public QuotaSetting findOrCreateQuotaSetting(String volumeId) {
        if (volumeId == null || volumeId.length() == 0) {
            return null;
        }

        // Search for existing
        for (int i = 0; i < ((ArrayList<QuotaSetting>)quotaSettings).size(); i++) {
            QuotaSetting setting = ((ArrayList<QuotaSetting>)quotaSettings).get(i);
            if (volumeId.equals(setting.getId())) {
                return setting;
            }
        }

        // Not found, create new
        QuotaSetting setting = new QuotaSetting();
        setting.setId(volumeId);
        setting.setLimitSize("0");
        setting.setUnit("GB");
        setting.setSettingShown(false);
        ((ArrayList<QuotaSetting>)quotaSettings).add(setting);

        return setting;
    }

    /**
     * Returns true as soon as any app's selected flag differs from its allow flag; a null or empty
     * list reports no changes. Items are cast to app data.
     */
    public boolean hasChanges() {
        if (items == null || items.size() == 0) {
            return false;
        }

        for (Object obj : items) {
            PrivilegeAppData app = (PrivilegeAppData) obj;
            if (app.isSelected() != app.isAllow()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Non-editable apps are skipped, so a list of only non-editable apps returns true, while a
     * null or empty list returns false.
     */
    public boolean allEditableSelected() {
        if (items == null || items.size() == 0) {
            return false;
        }

        for (Object obj : items) {
            PrivilegeAppData app = (PrivilegeAppData) obj;
            if (app.isEditable() && !app.isSelected()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Settings are seeded only when the list is null or empty, so a later call with new volumes
     * keeps existing settings and their edits. Volumes that were not seeded get defaults lazily
     * from findOrCreateQuotaSetting during binding.
     */
    public void setItems(ArrayList itemList) {
        this.items = itemList;

        // Initialize quota settings for volumes
        if (viewType != 0 && (quotaSettings == null || ((ArrayList<QuotaSetting>)quotaSettings).size() <= 0)) {
            quotaSettings = new ArrayList();

            if (items != null && items.size() != 0) {
                for (int i = 0; i < items.size(); i++) {
                    VolumeData volume = (VolumeData) items.get(i);
                    String id = volume.getId();

                    QuotaSetting setting = new QuotaSetting();
                    setting.setId(id);
                    setting.setLimitSize("0");
                    setting.setUnit("GB");
                    setting.setSettingShown(false);
                    ((ArrayList<QuotaSetting>)quotaSettings).add(setting);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Positions out of range are ignored. A new unit resets the limit to "0" and rebinds the row:
     * switching GB to TB, for example, shows 0 with the TB label and cap. Passing the current unit
     * does nothing.
     */
    public void setUnit(int position, String unit) {
        if (position < 0 || position >= items.size()) {
            return;
        }

        String volumeId = ((VolumeData) items.get(position)).getId();
        QuotaSetting setting = findOrCreateQuotaSetting(volumeId);

        if (setting == null) {
            return;
        }

        String currentUnit = setting.getUnit();
        if (currentUnit == null || !currentUnit.equals(unit)) {
            setting.setUnit(unit);
            setting.setLimitSize("0");
            notifyItemChanged(position);
        }
    }

    /** A volume quota row (item_quota_0100). bindQuota keeps the setting the row shows, which
     *  the limit field's watcher edits (a recycled row keeps its one watcher). */
    public static final class VolumeViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final View root;
        public final View editButton;
        public final TextView nameText;
        public final TextView usedText;
        public final TextView limitHint;
        public final TextView unitText;
        public final TextView limitInput;
        public final Group settingGroup;
        public final ImageView fsIcon;
        /**
         * Stays null for volumes without an id, which the limit watcher checks before writing.
         */
        public QuotaSetting quota;
        /**
         * Created on the first bind and reused, so each holder's field has exactly one watcher
         * attached.
         */
        public TextWatcher limitWatcher;

        public VolumeViewHolder(View view) {
            super(view);
            context = view.getContext();
            root = view;
            nameText = view.findViewById(R.id.quota_volume_name);
            usedText = view.findViewById(R.id.quota_volume_used);
            fsIcon = view.findViewById(R.id.quota_volume_icon);
            editButton = view.findViewById(R.id.quota_volume_edit);
            settingGroup = view.findViewById(R.id.quota_volume_setting);
            limitInput = view.findViewById(R.id.quota_volume_limit);
            unitText = view.findViewById(R.id.quota_volume_unit);
            limitHint = view.findViewById(R.id.quota_volume_hint);
        }

        public void bindQuota(QuotaSetting setting) {
            quota = setting;
        }
    }

    /** An app row (item_quota_00fe). */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final View view;
        public final TextView name;
        public final AppCompatCheckBox checkBox;
        public final ImageView icon;

        public AppViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            view = itemView;
            checkBox = itemView.findViewById(2131296579);
            icon = itemView.findViewById(2131297095);
            name = itemView.findViewById(2131297456);
        }
    }
}
