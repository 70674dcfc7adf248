/*
 * Shows the saved login servers as rows with a logo, a selection mark and a wake-on-LAN button,
 * and in drawer mode adds one extra manage row after the last server. getItemViewType,
 * getItemCount and onCreateViewHolder share one rule: the manage row sits at position size (or 0
 * with no list) and uses view type 0. Select and drawer mode only change what onBind shows, so
 * callers must refresh the adapter after switching them. Taps and long presses pass the saved
 * entry to the registered listeners, while a tap on the manage row passes null.
 */
package com.velveza.libraryasustorlogin.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorlogin.R;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.wol.WakeOnLan;
import com.velveza.libraryasustorlogin.utilities.ParsingTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class ServerManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<LoginInfoEntity> mLoginInfoList;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * These flags are read only during binding. Setting them does not notify the adapter, so
     * visible rows keep their old look until they are rebound.
     */
    private boolean isSelectMode = false;
    private boolean isDrawerMode = false;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public ServerManagerAdapter(Context context) {
        mContext = context;
    }

    public void setSelectMode(boolean enable) {
        isSelectMode = enable;
    }

    public boolean isSelectMode() {
        return isSelectMode;
    }

    public void setDrawerMode(boolean enable) {
        isDrawerMode = enable;
    }

    public boolean isDrawerMode() {
        return isDrawerMode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                View manageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer_manage, parent, false);
                holder = (ManageViewHolder) new ManageViewHolder(manageView);
                break;
            case 1:
                View server = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_list, parent, false);
                holder = (NasInfoViewHolder) new NasInfoViewHolder(server);
                break;
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_list, parent, false);
                holder = (NasInfoViewHolder) new NasInfoViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // In drawer mode the row after the last server is the manage row. A null list puts it at
        // position 0, which matches a count of 1.
        if (isDrawerMode && position == (mLoginInfoList != null ? mLoginInfoList.size() : 0)) {
            return 0; //setting item
        }
        else {
            return 1; //NAS item
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NasInfoViewHolder) {
            ((NasInfoViewHolder) holder).onBind(position);
        }
        else {
            ((ManageViewHolder) holder).onBind(position);
        }
    }

    @Override
    public int getItemCount() {
        // Drawer mode adds the manage row, so even a null list shows one row.
        if (isDrawerMode) {
            return mLoginInfoList != null ? (mLoginInfoList.size() + 1) : 1;
        }
        else {
            return mLoginInfoList != null ? mLoginInfoList.size() : 0;
        }
    }

    /**
     * Stores the list object as given and redraws every row.
     */
    public void setServerList(ArrayList<LoginInfoEntity> list) {
        mLoginInfoList = list;
        notifyDataSetChanged();
    }

    class NasInfoViewHolder extends RecyclerView.ViewHolder {

        ImageView nasIcon;
        ImageView wowIcon;
        ImageView selectedIcon;
        TextView serverName;
        TextView description;

        NasInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            nasIcon = itemView.findViewById(R.id.imageView_nas_icon);
            wowIcon = itemView.findViewById(R.id.imageView_wow_icon);
            selectedIcon = itemView.findViewById(R.id.imageView_selected);

            // server name & description TextViews
            serverName = itemView.findViewById(R.id.textView_serverName);
            description = itemView.findViewById(R.id.textView_description);
        }

        /**
         * Position maps straight to the list index because the manage row, when present, comes
         * after every server.
         */
        void onBind(int position) {
            LoginInfoEntity data = mLoginInfoList.get(position);
            // A null entry leaves the recycled row showing whatever it last held.
            if (data != null) {
                String name = data.getServerName();
                serverName.setText(name != null ? data.getServerName() : "" );
                String desc = data.getDescription();
                if (desc == null || desc.equalsIgnoreCase("")) {
                    description.setText(data.getAccount());
                }
                else {
                    description.setText(desc);
                }

                // create get logo.jpg url
                String validPort = "";
                // Port rule: the HTTP port, then the general port, then 8000 if both are null or
                // empty.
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
                if (data.getIpArray() != null) {
                    String[] ipAry = ParsingTool.convertStringToArray(data.getIpArray());
                    if (ipAry.length > 0) {
                        for (String str : ipAry) {
                            if (!str.equals("0.0.0.0")) {// use the first IP that is not 0.0.0.0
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

                // Selection is stored on the entry itself, so the check mark follows the data
                // rather than the row.
                if (data.isSelect()) {
                    selectedIcon.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(R.drawable.ic_avatar_pick)
                            .circleCrop()
                            .into(selectedIcon);
                }
                else {
                    selectedIcon.setVisibility(View.GONE);
                }

                // INVISIBLE rather than GONE keeps the button's space, so the row layout is the
                // same in every mode.
                if (!isSelectMode && !isDrawerMode) {
                    wowIcon.setVisibility(View.VISIBLE);
                }
                else {
                    // hide wake on icon
                    wowIcon.setVisibility(View.INVISIBLE);
                }

                // The bundled drawable is shown while loading and on failure, and the disk cache
                // is skipped.
                Glide.with(mContext)
                        .load(logoUrl)
                        .placeholder(R.drawable.velveza_server)
                        .error(R.drawable.velveza_server)
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(nasIcon);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, so the entry matches the row's current
                        // position even after the list changes.
                        int pos = getAdapterPosition();
                        if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                            mOnItemClickListener.onClick(v, (mLoginInfoList.get(pos)));
                        }
                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = getAdapterPosition();
                        if (mOnItemLongClickListener != null && pos != RecyclerView.NO_POSITION) {
                            mOnItemLongClickListener.onLongClick(v, (mLoginInfoList.get(pos)));
                        }
                        // Returns true even with no listener, so the long press is always consumed
                        // and no plain click follows it.
                        return true;
                    }
                });
                // Sends wake-on-LAN for the entry at the current position. Only a visible button
                // takes taps, so this works only outside select and drawer modes.
                wowIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = getAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            WakeOnLan.wake_on_lan(mContext, (mLoginInfoList.get(pos)));
                        }
                    }
                });
            }
        }
    }

    /**
     * Holder for the drawer's manage row; its layout needs no view lookups.
     */
    class ManageViewHolder extends RecyclerView.ViewHolder {

        ManageViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        void onBind(int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The manage row has no entry, so the click listener receives null in its
                    // place.
                    mOnItemClickListener.onClick(view, null);
                }
            });
        }
    }
}
