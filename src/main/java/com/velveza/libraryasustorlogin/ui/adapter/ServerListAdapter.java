/*
 * Builds one scrolling list from two sources: saved login entries and servers found by network
 * service discovery. Each group is shown under its own header row, and only when it has entries.
 * With n saved and m discovered servers, position 0 is a header, 1..n are saved servers, n+1 is
 * the second header and n+2 onward are discovered servers; with no saved servers the discovered
 * group starts at position 0. checkItemViewType picks the row layout, checkItemType says which
 * source a position belongs to and getItemOffset turns a position into a list index, so all three
 * must agree with getItemCount. Row taps go to the registered listener with the matching entry,
 * and saved servers also get a wake-on-LAN button.
 */
package com.velveza.libraryasustorlogin.ui.adapter;

import android.content.Context;
import android.net.nsd.NsdServiceInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorlogin.R;
import com.velveza.libraryasustorlogin.autoScan.AutoScanHelper;
import com.velveza.libraryasustorlogin.autoScan.AutoScanInfo;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.wol.WakeOnLan;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class ServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source of a position as returned by checkItemType. These numbers are separate from the
     * VIEW_TYPE values below, so the two sets must not be compared with each other.
     */
    private final static int TYPE_SECTION = 0;
    private final static int TYPE_SERVER_LIST = 1;
    private final static int TYPE_AUTOSCAN_LIST = 2;

    /**
     * View types returned to RecyclerView; onCreateViewHolder switches on these.
     */
    private final static int VIEW_TYPE_SECTION = 1;
    private final static int VIEW_TYPE_NAS_INFO = 2;

    private Context mContext;
    /**
     * Both lists are held by reference as passed in. A null list and an empty one are treated
     * alike: either hides the whole group, including its header.
     */
    private ArrayList<LoginInfoEntity> mLoginList;
    private ArrayList<NsdServiceInfo> mAutoScanList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Receives the entry behind a tapped row; while it is null, row taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public ServerListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_SECTION:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_list_section, parent, false);
                holder = (SectionViewHolder) new SectionViewHolder(view);
                break;
            case VIEW_TYPE_NAS_INFO:
                View viewServer = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_list, parent, false);
                holder = (NasInfoViewHolder) new NasInfoViewHolder(viewServer);
                break;
            // Any unexpected view type falls back to the server row layout, so a holder is always
            // returned.
            default:
                View viewUnknow = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_list, parent, false);
                holder = (NasInfoViewHolder) new NasInfoViewHolder(viewUnknow);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int itemType = checkItemViewType(position);
        return itemType;
    }

    /**
     * Header rows sit at 0 and, when saved servers exist, at n+1; every other position is a server
     * row. For example, with 2 saved servers positions 0 and 3 are headers. If both lists are null
     * or empty no position is a header, which matches a count of zero.
     */
    private int checkItemViewType(int position) {
        int result = VIEW_TYPE_NAS_INFO;
        if (mLoginList != null && mLoginList.size() != 0) {
            if (position == 0) {
                result = VIEW_TYPE_SECTION;
            }
            else if (position == mLoginList.size() + 1) {
                result = VIEW_TYPE_SECTION;
            }
            else {
                result = VIEW_TYPE_NAS_INFO;
            }
        }
        else {
            if (mAutoScanList != null && mAutoScanList.size() != 0) {
                if (position == 0) {
                    result = VIEW_TYPE_SECTION;
                }
                else {
                    result = VIEW_TYPE_NAS_INFO;
                }
            }
        }

        return result;
    }



    /**
     * Positions past the saved block, including the second header at n+1, report
     * TYPE_AUTOSCAN_LIST. Header rows are told apart only by checkItemViewType, and
     * SectionViewHolder relies on this by looking one row ahead.
     */
    private int checkItemType(int position) {
        int type = TYPE_SECTION;
        if (mLoginList != null && mLoginList.size() != 0) {
            if (position > 0 && position <= mLoginList.size()) {
                type = TYPE_SERVER_LIST;
            }
            else if (position > mLoginList.size()) {
                type = TYPE_AUTOSCAN_LIST;
            }
        }
        else {
            if (mAutoScanList != null && mAutoScanList.size() != 0) {
                if (position > 0 && position <= mAutoScanList.size()) {
                    type = TYPE_AUTOSCAN_LIST;
                }
            }
        }
        return type;
    }

    /**
     * Returns how much to subtract from a position to get the index in its list. For example, with
     * 2 saved and 3 discovered servers, positions 1 and 2 subtract 1 to give indexes 0 and 1, and
     * positions 4, 5 and 6 subtract n+2=4 to give 0, 1 and 2. Headers get 0, and the header holder
     * never uses it as an index.
     */
    private int getItemOffset(int position) {
        int offset = 0;
        if (mLoginList != null && mLoginList.size() != 0) {
            if (position > 0 && position <= mLoginList.size()) {
                offset = 1;
            }
            else if (position > 0 && mAutoScanList != null && mAutoScanList.size() != 0) {
                if (position == mLoginList.size() + 1) {
                    offset = 0;
                }
                else {
                    offset = mLoginList.size() + 2;
                }
            }
        }
        else {
            if (mAutoScanList != null && mAutoScanList.size() != 0) {
                if (position > 0 && position <= mAutoScanList.size()) {
                    offset = 1;
                }
            }
        }
        return offset;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).onBind(position);
        }
        else if (holder instanceof NasInfoViewHolder) {
            // Holders are recycled, so the previous image request is cancelled and both texts are
            // blanked before binding. This stops a late logo load from landing on the wrong row.
            Glide.with(mContext).clear(((NasInfoViewHolder) holder).nasIcon);
            ((NasInfoViewHolder) holder).description.setText("");
            ((NasInfoViewHolder) holder).serverName.setText("");
            ((NasInfoViewHolder) holder).onBind(position);
        }
    }

    @Override
    public int getItemCount() {
        // Each non-empty list adds one header row on top of its entries; for example, 2 saved and
        // 3 discovered servers give 3 + 4 = 7 rows.
        int autoScanCount = 0;
        if (mAutoScanList != null && mAutoScanList.size() != 0) {
            autoScanCount = mAutoScanList.size() + 1;
        }
        int logInCount = 0;
        if (mLoginList != null && mLoginList.size() != 0) {
            logInCount = mLoginList.size() + 1 ;
        }
        return logInCount + autoScanCount;
    }

    /**
     * Replaces the list and redraws every row. Later edits to the same list object are not shown
     * until another call here or another notify.
     */
    public void setLoginList(ArrayList<LoginInfoEntity> loginInfoEntityList) {
        mLoginList = loginInfoEntityList;
        notifyDataSetChanged();
    }

    public void setAutoScanList(ArrayList<NsdServiceInfo> list) {
        mAutoScanList = list;
        notifyDataSetChanged();
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {

        private TextView sectionTitle;

        SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            sectionTitle = itemView.findViewById(R.id.section_title);
        }

        /**
         * Titles the header by looking at the row below it: the switch-user title when the next
         * row is a saved server, otherwise the local-server title.
         */
        private void onBind(int position) {
            if (checkItemType(position + 1) == TYPE_SERVER_LIST) {
                sectionTitle.setText(R.string.switch_user);
            }
            else {
                sectionTitle.setText(R.string.local_server);
            }
        }
    }

    class NasInfoViewHolder extends RecyclerView.ViewHolder {

        ImageView nasIcon;
        ImageView wowIcon;
        TextView serverName;
        TextView description;

        NasInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            nasIcon = itemView.findViewById(R.id.imageView_nas_icon);
            wowIcon = itemView.findViewById(R.id.imageView_wow_icon);

            // server name & description TextViews
            serverName = itemView.findViewById(R.id.textView_serverName);
            description = itemView.findViewById(R.id.textView_description);
        }

        void onBind(int position) {
            // Chooses the data source by position, then reads the entry at position minus
            // getItemOffset.
            int currentType = checkItemType(position);
            if (currentType == TYPE_SERVER_LIST) {
                // show registered server list
                LoginInfoEntity data = mLoginList.get(position - getItemOffset(position));

                String name = data.getServerName();
                serverName.setText(name != null ? data.getServerName() : "" );
                String desc = data.getDescription();
                description.setTextColor(mContext.getResources().getColor(R.color.black_55));
                if (desc == null || desc.equalsIgnoreCase("")) {
                    description.setText(data.getAccount());
                }
                else {
                    description.setText(desc);
                }

                // create get logo.jpg url
                String validPort = "";
                // Port for the logo request: the HTTP port when set, otherwise the general port,
                // and 8000 if both are null or empty.
                if (data.getPortHttp() != null && !data.getPortHttp().equals("")) {
                    validPort = data.getPortHttp();
                }
                else {
                    validPort = data.getPort();
                }
                if (validPort == null || validPort.equals("")) {
                    validPort = "8000";
                }

                String logoUrl = "";
                // The logo host is the first address in the stored address list that is not
                // 0.0.0.0. The saved host name is used instead when there is no list or it parses
                // to no entries.
                if (data.getIpArray() != null) {
                    String[] ipAry = ParsingTool.convertStringToArray(data.getIpArray());
                    if (ipAry.length > 0) {
                        for (String str : ipAry) {
                            if (!str.equals("0.0.0.0")) {
                                logoUrl = "http://"+str+":" + validPort + "/portal/resources/images/login/logo.jpg";
                                break;
                            }
                        }
                    }
                    else {
                        logoUrl = "http://"+data.getHost()+":" + validPort + "/portal/resources/images/login/logo.jpg";
                    }
                }
                else {
                    logoUrl = "http://"+data.getHost()+":" + validPort + "/portal/resources/images/login/logo.jpg";
                }

                // set server logo image
                Glide.with(mContext)
                        .load(logoUrl)
                        .placeholder(R.drawable.velveza_server)
                        .error(R.drawable.velveza_server)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(nasIcon);

                // The position is read again at tap time because the bound position goes stale
                // once rows move. NO_POSITION means the row has no current adapter position, so
                // the tap is ignored.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = getAdapterPosition();
                        if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                            mOnItemClickListener.onClick(view,
                                    (mLoginList.get(pos - getItemOffset(pos))));
                        }
                    }
                });

                // A recycled holder may come from a discovered row where this icon was hidden, so
                // it is made visible again here.
                wowIcon.setVisibility(View.VISIBLE);
                wowIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            WakeOnLan.wake_on_lan(mContext, (mLoginList.get(pos - getItemOffset(pos))));
                        }
                    }
                });

            }
            else {
                // show local network server list
                NsdServiceInfo info = mAutoScanList.get(position - getItemOffset(position));
                // The raw service name is set first; setItemInfo then overwrites it with the
                // converted value.
                serverName.setText(info.getServiceName());
                setItemInfo(info);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = getAdapterPosition();
                        if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                            mOnItemClickListener.onClick(view,
                                    (mAutoScanList.get(pos - getItemOffset(pos))));
                        }
                    }
                });

                // Discovered servers offer no wake-on-LAN. GONE hides the button, so a listener
                // left over from an earlier saved-server binding cannot be tapped.
                wowIcon.setVisibility(View.GONE);

            }
        }

        /**
         * Fills a discovered row from the AutoScanInfo form of the service. The host becomes the
         * description, services whose type marks them as uninitialized get a red suffix and a
         * disabled icon, and other services get the server logo.
         */
        private void setItemInfo(NsdServiceInfo data) {
            AutoScanInfo info = AutoScanHelper.getInstance().convertToAutoScanInfo(data);

            serverName.setText(info.getServiceName());
            description.setText(info.getHost());

            // check is uninitializedNas
            if (isUninitializedNas(data)) {
                description.append(" " + mContext.getString(R.string.uninitialized));
                description.setTextColor(mContext.getResources().getColor(R.color.red_ff7479));
            }
            else {
                // The color is reset because a recycled holder may still carry the red used for
                // uninitialized servers.
                description.setTextColor(mContext.getResources().getColor(R.color.black_55));
            }

            // set server logo
            String lookUpPort = info.getHttpPort().equals("") ? info.getPort() : info.getHttpPort();
            String logoUrl = "http://"+info.getHost()+":" + lookUpPort + "/portal/resources/images/login/logo.jpg";
            // Uninitialized servers get the disabled drawable, and no network request is made for
            // them.
            if (isUninitializedNas(data)) {
                Glide.with(mContext)
                        .load(R.drawable.velveza_server_dis)
                        .placeholder(R.drawable.velveza_server_dis)
                        .error(R.drawable.velveza_server_dis)
                        .into(nasIcon);
            }
            else {
                Glide.with(mContext)
                        .load(logoUrl)
                        .placeholder(R.drawable.velveza_server)
                        .error(R.drawable.velveza_server)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(nasIcon);
            }
        }

        private boolean isUninitializedNas(NsdServiceInfo data) {
            // Cutting at 18 characters drops the trailing dot, so the match works whether or not
            // the reported service type ends with one.
            String uninitNasPrefix = "_VELVEZA_INIT._tcp.".substring(0, 18);
            if (data.getServiceType().contains(uninitNasPrefix)) {
                return true;
            }
            return false;
        }
    }
}
