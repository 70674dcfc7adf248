/*
 * Adapter for a checkable list of users, as used when choosing the members of the group held in
 * Global. Each time a row is drawn, the item's selected flag is replaced by the flag of the entry
 * with the same uid in the group's user check list, if one exists. A tap on the check box or on
 * the row flips the item's flag. The tap then passes this adapter's whole list to the group
 * through setUserCheckItemList, so the group's list drives the next redraw.
 */
package as.arc.aicontrol.adapter.access;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.item.access.GroupObject;
import as.arc.aicontrol.item.access.UserCheckItem;

import java.util.ArrayList;

public class UserCheckItemAdapter extends BaseAdapter {
	private static final String TAG = "UserCheckItemAdapter";
	private Context context = null;
	private Global global = null;
	private LayoutInflater inflater = null;
	private ArrayList<UserCheckItem> items = null;
	private GroupObject group = null;

	public UserCheckItemAdapter(Context context,
			ArrayList<UserCheckItem> items)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.global = (Global) this.context.getApplicationContext();
		// Read once at construction; every click writes selections into this same group object.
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

	public ArrayList<UserCheckItem> getItems()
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
			view = inflater.inflate(R.layout.group_check_item, null);

			holder = new ItemHolder();
			holder.content = (LinearLayout) view.findViewById(R.id.item_layout);
			holder.img = (ImageView) view.findViewById(R.id.item_img);
			holder.user = (TextView) view.findViewById(R.id.item_user);
			holder.info = (TextView) view.findViewById(R.id.item_info);
			holder.check = (CheckBox) view.findViewById(R.id.item_check);

			view.setTag(holder);
		}
		else
			holder = (ItemHolder) view.getTag();

		final UserCheckItem item = (UserCheckItem) items.get(pos);

		// 填充控件內容及設定監聽事件
		holder.content.setBackgroundColor(context.getResources().getColor(
				R.color.list_one));
		holder.user.setText(item.getName());
		holder.info.setText(item.getDescription());

		// When the group list is empty, the item keeps its own flag. Otherwise, a matching uid
		// overrides it, and an item without a match also keeps its own flag.
		if (group.getUserCheckItemList().size() != 0)
		{
			String uId = item.getUid();
			holder.check.setChecked(item.isSelected());

			for (int i = 0; i < group.getUserCheckItemList().size(); i++)
			{
				UserCheckItem checkItem = (UserCheckItem) group.getUserCheckItemList().get(i);
				
				// The first entry with an equal uid decides the state; the loop then stops.
				if (checkItem.getUid().equals(uId))
				{
					if (checkItem.isSelected())
					{
						holder.check.setChecked(true);
						item.setSelected(true);
					}
					else
					{
						holder.check.setChecked(false);
						item.setSelected(false);
					}
					break;
				}
			}
		}
		else
		{
			holder.check.setChecked(item.isSelected());
		}

		// A final copy, so both listeners below can reach this row's widgets.
		final ItemHolder itemHolder = holder;

		// The check box has already toggled itself when this runs, so the code only mirrors
		// isChecked into the item.
		itemHolder.check.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				if (itemHolder.check.isChecked())
				{
					item.setSelected(true);
				}
				else
				{
					item.setSelected(false);
				}
				
				// The whole list is handed over, not just this item, so the group sees every row's
				// current selection.
				group.setUserCheckItemList(items);
			}
		});

		// A row tap outside the box must toggle the box by hand, then store the same state in the
		// item.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if (itemHolder.check.isChecked())
				{
					itemHolder.check.setChecked(false);
					item.setSelected(false);
				}
				else
				{
					itemHolder.check.setChecked(true);
					item.setSelected(true);
				}
				
				group.setUserCheckItemList(items);
			}
		});

		return view;
	}

	public void setItems(ArrayList<UserCheckItem> items)
	{
		this.items = items;
	}

	public class ItemHolder
	{
		LinearLayout content;
		ImageView img;
		TextView info;
		CheckBox check;
		TextView user;
	}
}
