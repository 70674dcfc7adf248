/*
 * Drives a RecyclerView in one of five fixed modes chosen by the viewType field: app entries with
 * badges, file items, log records, processes, and online users. The mode decides which row layout
 * is inflated, how the untyped items field is cast and counted, how each row is bound and what a
 * click does. Binding stores the row's holder on the clickable view under a tag key. onClick reads
 * that holder back, takes its current adapter position, re-reads the item there and hands it to
 * the listener cast for that mode. Callers assign listener, and in every mode but 0 also items,
 * directly through the public fields.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.monitor.bean.ProcessData;
import com.velveza.aimaster.adm.onlineuser.bean.OnlineUserData;
import com.velveza.aimaster.adm.usbbackup.OneTouchBackupPickerActivity;
import com.velveza.aimaster.adm.usbbackup.bean.FileItem;
import com.velveza.aimaster.main.data.AdmApp;
import com.velveza.aimaster.main.utilities.AdmAppDefine;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// One adapter for several lists; viewType selects the kind of list shown
public final  class MultiTypeAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements  View.OnClickListener{
/**
 * Fixed at construction; every override switches on this field, so the viewType argument
 * RecyclerView passes to onCreateViewHolder is ignored. Values 0 to 3 pick their own layout and
 * item type, and any other value picks the online-user layout.
 */
public final int viewType;
    /**
     * Cast on click by mode: AdmFragmentWrapper for 0, BackupPickerCallback for 1,
     * ProcessClickListener for 3, UserAndLogActionListener for 2 and the rest. A null listener means
     * clicks do nothing.
     */
    public Object listener;
    /**
     * Holds a kotlin Lazy of an ArrayList in mode 0 and a plain list in every other mode, so each
     * mode casts this one field its own way; in those other modes a null list counts as zero rows.
     */
    public Object items;

    /**
     * Leaves items null and stable ids off, so the caller must assign items with the list type
     * that matches viewType; only the no-argument constructor prepares items for getItems.
     */
    public MultiTypeAdapter3(int viewType) {
        super();
        this.viewType = viewType;
    }

    /**
     * Builds mode 0: items becomes a lazily created ArrayList read through getItems, and stable
     * ids are turned on so getItemId can return each app's own id.
     */
    public MultiTypeAdapter3() {
        super();
        this.viewType = 0;
        items = kotlin.LazyKt.lazy(ArrayList::new);
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View local;
        // Each layout is paired with one holder class, and onBindViewHolder and onClick cast
        // holders back to these classes, so changing a pairing means changing all three switches.
        switch(this.viewType){
            case 0:
                local = LayoutInflater.from(parent.getContext()).inflate(2131493128, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(local, "inflate(...)");
                return new AdmAppViewHolder(local);
            case 1:
                local = LayoutInflater.from(parent.getContext()).inflate(2131493157, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNull(local);
                return new FileRowViewHolder(local);
            case 2:
                local = LayoutInflater.from(parent.getContext()).inflate(2131493160, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNull(local);
                return new LogRowViewHolder(local);
            case 3:
                local = LayoutInflater.from(parent.getContext()).inflate(2131493126, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNull(local);
                return new ProcessViewHolder(local);
            default:
                local = LayoutInflater.from(parent.getContext()).inflate(2131493163, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNull(local);
                return new OnlineUserViewHolder(local);
        }
    }

    /**
     * Unwraps the Lazy, creating the ArrayList on the first call and returning the same list
     * afterwards; it only works while items holds a Lazy, as the no-argument constructor sets it.
     */
    public ArrayList getItems() {
        return (ArrayList) ((kotlin.Lazy) items).getValue();
    }

    @Override
    public int getItemCount() {
        int len;
        // Modes 0, 1 and 3 count every item, while mode 2 and the default mode cap the count at
        // five.
        switch (viewType) {
            case 0:
                len = getItems().size();
                return len;
            case 1:
                // A null file list gives zero rows; otherwise every file item gets a row.
                List<FileItem> list = (List<FileItem>) items;
                if (list != null) {
                    len = list.size();
                    return len;
                } else {
                    len = 0;
                }
                return 0;
            case 2:

                ArrayList<LogRecord> list1 = (ArrayList<LogRecord>) items;
                if (list1 != null) {
                    len = list1.size();
                } else {
                    len = 0;
                }
                // the overview shows at most five entries
                if (len <= 5) {
                    return len;
                }

                return 5;
            case 3:
                len = 0;
                // Processes have no cap: every entry of a non-null list becomes a row.
                ArrayList<ProcessData> list2 = (ArrayList<ProcessData>) this.items;
                if (list2 != null) {
                    len = list2.size();
                }

                return len;
            default:
                ArrayList<OnlineUserData> list3 = (ArrayList<OnlineUserData>) items;
                if (list3 != null) {
                    len = list3.size();
                } else {
                    len = 0;
                }

                // Same five-row cap as the log mode: with eight online users only positions 0 to 4
                // are bound, and the rest are never shown.
                if (len <= 5) {
                    return len;
                } else {
                    return 5;
                }


        }
    }

    @Override
    public long getItemId(int position) {
        // Only mode 0 has stable ids, taken from the AdmApp at that position; other modes use the
        // base implementation, which returns RecyclerView.NO_ID.
        switch (viewType) {
            case 0:
                return ((AdmApp) getItems().get(position)).getId();
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList<OnlineUserData> onlineUserdata;
        switch (viewType) {
            case 0: {
                AdmAppViewHolder diskHolder = (AdmAppViewHolder) holder;
                View itemView = diskHolder.itemView;

                // getOrNull returns null for a position outside the list, so a stale position
                // leaves the row unbound instead of throwing.
                AdmApp app = (AdmApp) kotlin.collections.CollectionsKt.getOrNull(getItems(), position);
                if (app != null) {
                    DiskItemBinding binding = diskHolder.binding;
                    TextView tvName2 = binding.tvName;
                    TextView tvBadge = binding.tvBadge;

                    ImageView ivStatus2 = binding.ivStatus;

                    ivStatus2.setImageResource(app.getIcon());

                    // An app without a name resource shows an empty name rather than failing.
                    Number resourceId = app.getNameResourceId();
                    String text;
                    if (resourceId != null) {
                        text = itemView.getContext().getString(resourceId.intValue());
                        if (text == null) {
                            text = "";
                        }
                    } else {
                        text = "";
                    }

                    tvName2.setText(text);
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the name is 12dp and the badge
                    // 14dp, and neither follows the user's font scale.
                    tvName2.setTextSize(1, 12.0F);
                    boolean showBadge = app.isShowBadge();
                    tvBadge.setTextSize(1, 14.0F);
                    // 22dp is converted to pixels for the current density, e.g. 44 px at density
                    // 2.0; using it as both minimum and maximum fixes the badge width.
                    int size = (int) TypedValue.applyDimension(1, 22.0F, itemView.getResources().getDisplayMetrics());
                    tvBadge.setMinWidth(size);
                    tvBadge.setMaxWidth(size);
                    // 0 is View.VISIBLE and 8 is View.GONE, so a hidden badge takes no space in
                    // the row.
                    tvBadge.setVisibility(showBadge ? 0 : 8);


                    int defaultBadgeBackground = 2131230944;
                    // Icon badges clear any text and use the app's badge icon, falling back to the
                    // default background when it has none; text badges always get that default
                    // background.
                    if (app.isUseIconBadge()) {
                        tvBadge.setText("");
                        Integer badgeIcon = app.getBadgeIcon();
                        tvBadge.setBackgroundResource(badgeIcon != null ? badgeIcon.intValue() : defaultBadgeBackground);
                    } else {
                        // Null and empty badge text are treated alike, so setText runs only when
                        // there is at least one character.
                        String badgeText = app.getBadgeText();
                        if (badgeText != null) {
                            if (!(badgeText.length() > 0)) {
                                badgeText = null;
                            }

                            if (badgeText != null) {
                                tvBadge.setText(badgeText);
                            }
                        }


                        tvBadge.setBackgroundResource(2131230944);
                    }

                    // The holder goes on the row under the tag key onClick reads, and this adapter
                    // becomes the click listener, so a click can recover the holder's current
                    // position.
                    itemView.setTag(2131297067, diskHolder);
                    itemView.setOnClickListener(this);
                }
                return;
            }
            case 1: {
                FileRowViewHolder holder1 = (FileRowViewHolder) holder;
                View itemView1 = holder1.itemView;

                List fileItems = (List) this.items;
                if (fileItems != null) {
                    // Unlike mode 0, the item is read with get, so the position must lie within
                    // the assigned list.
                    FileItem item = (FileItem) fileItems.get(position);
                    if (item != null) {
                        ((TextView) holder1.binding.tvName).setText(item.getName());
                        itemView1.setTag(2131297067, holder1);
                        itemView1.setOnClickListener(this);
                    }
                }
                return;
            }
            case 2: {
                LogRowViewHolder viewHolder = (LogRowViewHolder) holder;
                LogRowBinding binding = viewHolder.binding;

                ArrayList logItems = (ArrayList) this.items;
                if (logItems != null) {
                    LogRecord log1 = (LogRecord) logItems.get(position);
                    if (log1 != null) {
                        TextView tvLog = (TextView) binding.tvEvent;
                        LinearLayout llItem = (LinearLayout) binding.llItem;
                        String event = log1.event;
                        if (event == null) {
                            event = "--";
                        }

                        tvLog.setText(event);

                        int iconRes;
                        // Level 2 has its own icon, levels 4 and 8 share a second one, and every
                        // other level uses the third.
                        switch (log1.level) {
                            case 2:
                                iconRes = 2131231269;
                                break;
                            case 4:
                            case 8:
                                iconRes = 2131231267;
                                break;
                            default:
                                iconRes = 2131231268;
                        }

                        ((ImageView) binding.ivLevel).setImageResource(iconRes);
                        // In this mode the click target is the inner llItem layout, not itemView,
                        // so the tag is placed on that layout for onClick to find.
                        llItem.setTag(2131297067, viewHolder);
                        llItem.setOnClickListener(this);
                    }
                }
                return;
            }
            case 3: {
                ProcessViewHolder processHolder = (ProcessViewHolder) holder;
                ProcessItemBinding binding3 = processHolder.binding;
                View itemView3 = processHolder.itemView;
                ArrayList processList = (ArrayList) this.items;
                ProcessData data;
                if (processList != null) {
                    data = (ProcessData) processList.get(position);
                } else {
                    data = null;
                }

                if (data != null) {
                    String pid = data.getPid();
                    String name = data.getName();
                    // CPU gets one decimal and a percent sign, e.g. 12.345 gives "12.3%";
                    // String.format without a Locale uses the device's default locale for the
                    // decimal separator.
                    String cpuText = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(data.getCpu())}, 1))
                            .concat("%");
                    Context context = itemView3.getContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

                    // The memory value is multiplied by 1024 before formatting, e.g. 2048 is
                    // passed to formatSize as 2097152.
                    String memoryText = ConfirmDialogs.formatSize(context, data.getMemory() * 1024, false);
                    ((TextView) binding3.tvPid).setText(pid);
                    ((TextView) binding3.tvName).setText(name);
                    ((TextView) binding3.tvCpu).setText(cpuText);
                    ((TextView) binding3.tvMemory).setText(memoryText);
                }

                // alternate row background colours
                int rowColor = position % 2 == 0 ? itemView3.getContext().getColor(2131099721) : itemView3.getContext().getColor(2131099722);
                ((ConstraintLayout) binding3.rootLayout).setBackgroundColor(rowColor);
                // The tag and click listener are set even when no ProcessData was found; such a
                // click then finds no data in onClick and calls nothing.
                itemView3.setTag(2131297067, processHolder);
                itemView3.setOnClickListener(this);
                return;
            }
            default: {
                OnlineUserViewHolder onlineUserHolder = (OnlineUserViewHolder) holder;
                OverviewOnlineUserBinding binding1 = onlineUserHolder.binding;


                onlineUserdata = (ArrayList<OnlineUserData>) this.items;
                if (onlineUserdata != null) {
                    OnlineUserData item1 = (OnlineUserData) onlineUserdata.get(position);
                    if (item1 != null) {
                        String name = item1.getAccount();
                        if (name == null) {
                            name = "--";
                        }

                        // getTime is subtracted from the current epoch time in seconds, e.g. now
                        // 5000 and time 4400 give 600 seconds for DurationFormatter.
                        long value2 = item1.getTime();
                        String value1 = DurationFormatter.format(System.currentTimeMillis() / 1000L - value2);
                        String value;
                        // Protocol codes 0, 1 and 3 to 8 have names; code 2 and any unlisted code
                        // show as HTTP/HTTPS.
                        switch (item1.getProtocol()) {
                            case 0:
                                value = "AFP";
                                break;
                            case 1:
                                value = "FTP";
                                break;
                            case 3:
                                value = "ISCSI";
                                break;
                            case 4:
                                value = "RSYNC";
                                break;
                            case 5:
                                value = "SAMBA";
                                break;
                            case 6:
                                value = "SSH";
                                break;
                            case 7:
                                value = "WebDAV";
                                break;
                            case 8:
                                value = "SFTP";
                                break;
                            default:
                                value = "HTTP/HTTPS";
                        }

                        TextView tvAccount = binding1.tvAccount;
                        View iconLogout = binding1.iconLogout;
                        TextView tvTime = binding1.tvTime;
                        TextView tvProtocol = binding1.tvProtocol;
                        tvAccount.setText(name);
                        tvProtocol.setText(value);
                        tvTime.setText(value1);
                        View itemView4 = onlineUserHolder.itemView;
                        // the current session cannot be logged out from here
                        int isNeedToHideLogoutIcon;
                        // 0 forces the logout icon visible and 1 forces it hidden; any other value
                        // compares the row's sid with the logged-in session's sid, ignoring case,
                        // and a match hides it.
                        switch (item1.getCurrentConnection()) {
                            case 0:
                                isNeedToHideLogoutIcon = 0;
                                break;
                            case 1:
                                isNeedToHideLogoutIcon = 1;
                                break;
                            default:
                                LoginSession.reviveHelper.getInstance();
                                String currentSid = LoginSession.getSid();
                                String userSid = item1.getSid();
                                isNeedToHideLogoutIcon = currentSid.equalsIgnoreCase(userSid) ? 1 : 0;
                        }

                        int textColor;
                        // A hidden icon uses View.INVISIBLE, which keeps its layout space, and is
                        // also disabled; rows with a visible icon use one colour for the account
                        // and another for protocol and time.
                        if (isNeedToHideLogoutIcon != 0) {
                            textColor = itemView4.getContext().getColor(2131100990);
                            tvAccount.setTextColor(textColor);
                            tvProtocol.setTextColor(textColor);
                            tvTime.setTextColor(textColor);
                            iconLogout.setVisibility(View.INVISIBLE);
                            iconLogout.setEnabled(false);
                        } else {
                            textColor = itemView4.getContext().getColor(2131100993);
                            int secondaryColor = itemView4.getContext().getColor(2131100992);
                            tvAccount.setTextColor(textColor);
                            tvProtocol.setTextColor(secondaryColor);
                            tvTime.setTextColor(secondaryColor);
                            iconLogout.setVisibility(View.VISIBLE);
                            iconLogout.setEnabled(true);
                        }

                        // Only the logout icon carries the tag and listener in this mode, so
                        // tapping elsewhere on the row does nothing, and a disabled or invisible
                        // icon yields no click.
                        iconLogout.setTag(2131297067, onlineUserHolder);
                        iconLogout.setOnClickListener(this);
                    }

                }
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        RecyclerView.ViewHolder holder;
        Object holderObject;

        // A null view, a tag of the wrong class, a negative position, a null list or item, or a
        // null listener each end the click without any action.
        switch (viewType) {
            case 0: {
                if (v != null) {
                    holderObject = v.getTag(2131297067);
                } else {
                    holderObject = null;
                }
                if (holderObject instanceof AdmAppViewHolder) {
                    holder = (AdmAppViewHolder) holderObject;
                } else {
                    holder = null;
                }

                if (holder != null) {
                    // getBindingAdapterPosition returns RecyclerView.NO_POSITION, which is -1,
                    // while the holder is unbound or its position is pending an update, so only
                    // non-negative positions go on.
                    int position = holder.getBindingAdapterPosition();
                    Integer type = position >= 0 ? Integer.valueOf(position) : null;
                    if (type != null) {
                        AdmApp app = (AdmApp) kotlin.collections.CollectionsKt.getOrNull(getItems(), type);
                        if (app != null) {
                            AdmFragmentWrapper item = (AdmFragmentWrapper) this.listener;
                            if (item != null) {
                                BaseFragment fragment = item.fragment;
                                // The app id selects the activity class to open; when no page is
                                // defined for that id the result is null and nothing starts,
                                // otherwise the listener's fragment launches it.
                                Class targetActivity = AdmAppDefine.INSTANCE.getTargetActivityPage(app.getId());
                                if (targetActivity != null) {
                                    fragment.startActivity(new Intent(fragment.requireContext(), targetActivity));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 1:
                if (v != null) {

                    holderObject = v.getTag(2131297067);
                    // Mode 1 accepts any ViewHolder found under the tag, not only
                    // FileRowViewHolder.
                    if (holderObject instanceof RecyclerView.ViewHolder) {
                        holder = (RecyclerView.ViewHolder) holderObject;
                    } else {
                        holder = null;
                    }

                    if (holder != null) {
                        int position = holder.getBindingAdapterPosition();
                        if (position >= 0) {
                            List fileItems = (List) this.items;
                            if (fileItems != null) {
                                FileItem fileItem = (FileItem) fileItems.get(position);
                                if (fileItem != null) {
                                    BackupPickerCallback callback = (BackupPickerCallback) this.listener;
                                    if (callback != null) {
                                        OneTouchBackupPickerActivity activity = callback.activity;
                                        int zeroFlag = OneTouchBackupPickerActivity.ZERO_FLAG;
                                        // The activity's binding must already be set: when it is
                                        // null the Kotlin helper throws an uninitialized-property
                                        // exception naming mBinding, and the throw after it is
                                        // never reached.
                                        LocationSettingsBinding locationBinding = activity.binding;
                                        if (locationBinding == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }

                                        BreadCrumbsView breadCrumbsView = (BreadCrumbsView) locationBinding.breadCrumbs;
                                        String displayName = fileItem.getDisplayName();
                                        // A breadcrumb is added only for a non-empty display name,
                                        // but showFolder below runs in either case.
                                        if (displayName != null && !displayName.isEmpty()) {
                                            BreadCrumbsAdapter adapter = breadCrumbsView.breadCrumbsAdapter;

                                            ArrayList entries = adapter.nodeList;
                                            if (entries != null && !entries.isEmpty()) {
                                                BreadCrumbNode entry = (BreadCrumbNode) adapter.nodeList.get(adapter.nodeList.size() - 1);
                                            }

                                            // The new crumb keeps the file item itself as its data
                                            // next to its display name, and the whole crumb list
                                            // is then refreshed.
                                            BreadCrumbNode entryNew = new BreadCrumbNode();
                                            entryNew.name = displayName;
                                            entryNew.data = fileItem;

                                            BreadCrumbsAdapter adapter1 = breadCrumbsView.breadCrumbsAdapter;
                                            adapter1.nodeList.add(entryNew);
                                            adapter1.notifyDataSetChanged();

                                            // keep the newest crumb in view
                                            int scrollPosition = breadCrumbsView.breadCrumbsAdapter.getItemCount() - 1;
                                            // The count is at least one right after the append,
                                            // e.g. three crumbs scroll to index 2.
                                            if (scrollPosition >= 0) {
                                                breadCrumbsView.smoothScrollToPosition(scrollPosition);
                                            }
                                        }

                                        // Runs after the breadcrumb update, passing the clicked
                                        // item and true, so an item with an empty display name
                                        // still reaches showFolder.
                                        activity.showFolder(fileItem, true);
                                    }
                                }
                            }
                        }
                    }

                }
                return;

            case 2: {
                if (v != null) {
                    holderObject = v.getTag(2131297067);
                } else {
                    holderObject = null;
                }

                LogRowViewHolder logHolder;
                if (holderObject instanceof LogRowViewHolder) {
                    logHolder = (LogRowViewHolder) holderObject;
                } else {
                    logHolder = null;
                }

                if (logHolder != null) {
                    int position = logHolder.getBindingAdapterPosition();

                    if (position >= 0) {
                        ArrayList logItems = (ArrayList) this.items;
                        if (logItems != null) {
                            LogRecord logItem = (LogRecord) logItems.get(position);
                            if (logItem != null) {
                                // Log clicks hand the position and LogRecord to
                                // UserAndLogActionListener, the same interface the online-user
                                // mode calls with an OnlineUserData.
                                UserAndLogActionListener actionListener = (UserAndLogActionListener) this.listener;
                                if (actionListener != null) {
                                    actionListener.onClick(position, logItem);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                if (v != null) {
                    holderObject = v.getTag(2131297067);
                } else {
                    holderObject = null;
                }

                ProcessViewHolder holderPos;


                if (holderObject instanceof ProcessViewHolder) {
                    holderPos = (ProcessViewHolder) holderObject;
                } else {
                    holderPos = null;
                }

                if (holderPos != null) {


                    int position = holderPos.getBindingAdapterPosition();
                    if (position >= 0) {
                        ArrayList processList = (ArrayList) this.items;
                        if (processList != null) {
                            ProcessData processData = (ProcessData) processList.get(position);
                            if (processData != null) {
                                // Process clicks go to onItemClick with the position and
                                // ProcessData.
                                ProcessClickListener refreshListener = (ProcessClickListener) this.listener;
                                if (refreshListener != null) {
                                    refreshListener.onItemClick(position, processData);
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                if (v != null) {
                    holderObject = v.getTag(2131297067);
                } else {
                    holderObject = null;
                }

                OnlineUserViewHolder holderPos;

                if (holderObject instanceof OnlineUserViewHolder) {
                    holderPos = (OnlineUserViewHolder) holderObject;
                } else {
                    holderPos = null;
                }

                if (holderPos != null) {


                    int position = holderPos.getBindingAdapterPosition();
                    if (position >= 0) {
                        ArrayList onlineUserdata = (ArrayList) this.items;
                        if (onlineUserdata != null) {
                            OnlineUserData userData = (OnlineUserData) onlineUserdata.get(position);
                            if (userData != null) {
                                // Only the logout icon can start this click, because it is the one
                                // view tagged in this mode; the position and OnlineUserData are
                                // passed on.
                                UserAndLogActionListener actionListener = (UserAndLogActionListener) this.listener;
                                if (actionListener != null) {
                                    actionListener.onClick(position, userData);
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
