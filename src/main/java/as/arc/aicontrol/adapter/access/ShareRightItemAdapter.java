/*
 * Adapter that fills a list with one row per shared folder and shows the access right that the
 * user or group being edited holds on it. The constructor reads that user and group from the
 * application's Global object. For each row drawn, getView looks up the entry with the same name
 * in the user's share folder list (type USER) or the group's list (any other type). It copies that
 * entry's right into the row's item, so an item's right reflects the user or group only once its
 * row has been drawn. Tapping a row puts the item in Global and opens AccRightSetActivity for a
 * result; the context must be an Activity.
 */
package as.arc.aicontrol.adapter.access;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.fun.access.AccRightSetActivity;
import as.arc.aicontrol.item.access.GroupObject;
import as.arc.aicontrol.item.access.ShareRightItem;
import as.arc.aicontrol.item.access.UserObject;
import as.arc.aicontrol.utils.Define;

import java.util.ArrayList;

public class ShareRightItemAdapter extends BaseAdapter {
	/**
	 * Request code passed to startActivityForResult, so the host activity can tell this result
	 * apart.
	 */
	private static final int CHANGE = 1;
	private static final String TAG = "ShareRightItemAdapter";
	/**
	 * USER reads rights from the temporary user; every other value reads them from the temporary
	 * group.
	 */
	private Define.accRightFrom type;
	private Context context = null;
	private Global global = null;
	private LayoutInflater inflater = null;
	private ArrayList<ShareRightItem> items = null;
	/**
	 * Read once in the constructor; if Global later holds a different user or group object, this
	 * adapter keeps the one it read here.
	 */
	private UserObject user = null;
	private GroupObject group = null;

	public ShareRightItemAdapter(Context context, ArrayList<ShareRightItem> items, Define.accRightFrom type)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		// The application object must be a Global, or this cast throws.
		this.global = (Global) this.context.getApplicationContext();
		this.type = type;
		this.user = global.getTmpUser();
		this.group = global.getTmpGroup();
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	public ArrayList<ShareRightItem> getItems()
	{
		return items;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int pos, View view, ViewGroup arg2)
	{
		ItemHolder holder = null;
		if (view == null)
		{
			view = inflater.inflate(R.layout.share_right_item, null);

			holder = new ItemHolder();
			holder.content = (LinearLayout) view.findViewById(R.id.item_layout);
			holder.img = (ImageView) view.findViewById(R.id.item_img);
			holder.user = (TextView) view.findViewById(R.id.item_user);
			holder.info = (TextView) view.findViewById(R.id.item_info);

			// The holder is stored as the view's tag, so recycled rows skip the findViewById
			// lookups.
			view.setTag(holder);
		}
		else
			holder = (ItemHolder) view.getTag();

		final ShareRightItem item = (ShareRightItem) items.get(pos);

		// 填充控件內容及設定監聽事件
		holder.content.setBackgroundColor(context.getResources().getColor(
				R.color.list_one));
		holder.user.setText(item.getName());

		if (type == Define.accRightFrom.USER)
		{
			if (user.getShareFolderList().size() != 0)
			{
				// The right is cleared to 0 before the search, so a folder with no matching entry
				// ends at right 0. For example, folder "docs" missing from the user's list shows
				// right 0.
				String name = item.getName();
				item.setRight(0);
				holder.info.setText(item.getStrRight(context));

				// Linear scan by exact name; the first match wins and any later duplicate is
				// ignored.
				for (int i = 0; i < user.getShareFolderList().size(); i++)
				{
					ShareRightItem shareRightItem = (ShareRightItem) user
							.getShareFolderList().get(i);
					if (shareRightItem.getName().equals(name))
					{
						holder.info.setText(shareRightItem.getStrRight(context));
						item.setRight(shareRightItem.getRight());

						break;
					}
				}
			}
			else
			{
				holder.info.setText(item.getStrRight(context));
				item.setRight(0);
			}
		}
		else
		{
			if (group.getShareFolderList().size() != 0)
			{
				String name = item.getName();
				item.setRight(0);
				holder.info.setText(item.getStrRight(context));

				for (int i = 0; i < group.getShareFolderList().size(); i++)
				{
					ShareRightItem groupRightItem = (ShareRightItem) group
							.getShareFolderList().get(i);
					if (groupRightItem.getName().equals(name))
					{
						holder.info.setText(groupRightItem.getStrRight(context));
						item.setRight(groupRightItem.getRight());

						break;
					}
				}
			}
			else
			{
				holder.info.setText(item.getStrRight(context));
				item.setRight(0);
			}
		}		

		// The listener is set again on every call, so a recycled view opens the item now shown
		// rather than an earlier one.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// The item reaches AccRightSetActivity only through Global, because the Intent
				// carries no extras.
				global.setTempRight(item);

				Intent it = new Intent();
				it.setClass(context, AccRightSetActivity.class);
				((Activity) context).startActivityForResult(it, CHANGE);
			}
		});

		return view;
	}

	public void setItems(ArrayList<ShareRightItem> items)
	{
		this.items = items;
	}

	public class ItemHolder
	{
		LinearLayout content;
		ImageView img;
		TextView info;
		TextView user;
	}
}
