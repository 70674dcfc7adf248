/*
 * Lists share folders as rows with a name and a radio button, and a radio tap leaves exactly one
 * item selected. The selection lives in the ShareFolderItem objects themselves, so each bind
 * reapplies the radio state from isSelected, and a radio tap rewrites every item's flag before
 * refreshing the whole list. Tapping elsewhere on a row opens TouchShareFolderPathActivity for
 * that folder's physical path and its parent, with request code 1234 and a left-slide transition.
 */
package as.arc.aicontrol.adapter.touch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import as.arc.aicontrol.R;
import as.arc.aicontrol.fun.touch.TouchShareFolderPathActivity;
import as.arc.aicontrol.item.touch.ShareFolderItem;

import java.util.ArrayList;

public class ShareFolderItemAdapter extends BaseAdapter {

    private static final String TAG = "ShareFolderItemAdapter";
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is used directly, and selection flags are written into these same objects.
     */
    private ArrayList<ShareFolderItem> items;

    public ShareFolderItemAdapter(Context c, ArrayList<ShareFolderItem> arrayItems) {
        context = c;
        inflater = LayoutInflater.from(context);
        items = arrayItems;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public class ItemHolder {
        LinearLayout content;
        ImageView img;
        ImageView go;
        TextView name;
        RadioButton rBtn;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.touch_sharefolder_item, null);

            holder = new ItemHolder();

            holder.content = (LinearLayout) convertView.findViewById(R.id.item_layout);
            holder.img = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.go = (ImageView) convertView.findViewById(R.id.item_go);
            holder.name = (TextView) convertView.findViewById(R.id.item_name);
            holder.rBtn = (RadioButton) convertView.findViewById(R.id.item_radio);

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        ShareFolderItem item = items.get(position);

        // Taken from the model on every bind, since a recycled radio button may still show another
        // row's state.
        holder.rBtn.setChecked(item.isSelected());
        holder.content.setBackgroundColor(context.getResources().getColor(R.color.list_one));

        // The item text is trimmed before display, so leading or trailing spaces in the folder
        // name are not shown.
        String name = item.getText().toString().trim();
        holder.name.setText(name);

        // A new listener per bind ties the click to the item now shown in this recycled row.
        convertView.setOnClickListener(new shareFolderListener(item));

        holder.rBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every flag and sets only the tapped position; with three items and
                // position 1 tapped, the flags end false, true, false, whatever they were before.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelected(false);
                    if (i == position) {
                        items.get(i).setSelected(true);
                    }
                }
                // Redrawing all rows is what unchecks the previously selected radio, because that
                // radio belongs to a different row view.
                ShareFolderItemAdapter.this.notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Keeps the item it was created for, so a click opens the path of that item and not of
     * whatever row is visible later.
     */
    private class shareFolderListener implements View.OnClickListener {
        ShareFolderItem item;

        public shareFolderListener(ShareFolderItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {

            Intent intent = new Intent();
            intent.setClass(context, TouchShareFolderPathActivity.class);

            // A last '/' at index 0 means the path has only a leading slash, as with "/share", and
            // the parent becomes "/" instead of the empty substring.
            if (item.getPhy_path().lastIndexOf("/") == 0) {
                intent.putExtra("parent_node", "/");
            } else {
                intent.putExtra("parent_node",
                        item.getPhy_path().substring(0, item.getPhy_path().lastIndexOf("/")));
            }

            // current_node is the full phy_path, and the parent_node extra sent is everything
            // before its last '/', or "/" when that is empty. For example, "/vol/share" gives "/vol".
            intent.putExtra("current_node", item.getPhy_path());
            ((Activity) context).startActivityForResult(intent, 1234);
            ((Activity) context).overridePendingTransition(R.anim.activity_shift_left_hide,
                    R.anim.activity_shift_left);
        }
    }
}
