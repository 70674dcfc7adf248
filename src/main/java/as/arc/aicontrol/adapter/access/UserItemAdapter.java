/*
 * Adapter for the user list, with an edit mode for picking users. In normal mode a row tap stores
 * the user in Global, clears Global's temporary user and opens UserEditGenActivity for a result.
 * In edit mode a tap flips the user's check mark and enables the floating button only while at
 * least one user is checked. Rows for the logged-in account, uid "999" or uid "998" are disabled
 * and get no visible check box. Leaving edit mode through setEditMode clears every check mark.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.fun.access.UserEditGenActivity;
import as.arc.aicontrol.item.access.UserItem;
import as.arc.aicontrol.utils.CustomFloatingActionButton;

import java.util.ArrayList;

public class UserItemAdapter extends BaseAdapter {
	private static final String TAG = "UserItemAdapter";
	/**
	 * Drives check box visibility in getView and which branch a row tap takes.
	 */
	private boolean isEditMode = false;
	private Context context = null;
	private Global global = null;
	private LayoutInflater inflater = null;
	private ArrayList<UserItem> items = null;
	/**
	 * Must be set through setFab before any tap in edit mode, since the click handler dereferences
	 * it without a check.
	 */
	private CustomFloatingActionButton mFab = null;

	public UserItemAdapter(Context context, ArrayList<UserItem> items)
	{
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.global = (Global) this.context.getApplicationContext();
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

	public ArrayList<UserItem> getList()
	{
		return this.items;
	}

	/**
	 * Turning edit mode off clears every item's check, so the next edit session starts with none
	 * checked; notifyDataSetChanged then redraws the rows with the new mode.
	 */
	public void setEditMode(boolean isEdit)
	{
		isEditMode = isEdit;

		if (!isEditMode)
		{
			for (int i = 0; i < items.size(); i++)
			{
				UserItem item = (UserItem) items.get(i);
				item.setCheck(false);
			}
		}

		notifyDataSetChanged();
	}

	public void setFab(CustomFloatingActionButton fab)
	{
		mFab = fab;
	}

	@Override
	public View getView(int pos, View view, ViewGroup parent)
	{
		ItemHolder holder = null;
		if (view == null)
		{
			view = inflater.inflate(R.layout.user_item, null);

			holder = new ItemHolder();
			holder.content = (RelativeLayout) view.findViewById(R.id.item_layout);
			holder.img = (ImageView) view.findViewById(R.id.item_img);
			holder.mCheckBox = (ImageView) view.findViewById(R.id.check_box);
			holder.user = (TextView) view.findViewById(R.id.item_user);
			holder.info = (TextView) view.findViewById(R.id.item_info);
			holder.status = (TextView) view.findViewById(R.id.item_status);

			view.setTag(holder);
		}
		else
			holder = (ItemHolder) view.getTag();

		final UserItem item = (UserItem) items.get(pos);

		// 填充控件內容及設定監聽事件
		holder.content.setBackgroundColor(context.getResources().getColor(
				R.color.list_one));
		holder.user.setText(item.getName());
		holder.info.setText(item.getDescription());

		holder.status.setText(item.getStatus());
		setStatusTextColor(item.getStatus(), holder.status);

		// The name is compared case-insensitively with the logged-in account, and the uid with the
		// two literal values.
		if (item.getName().equalsIgnoreCase(Global.mCurrentLoginInfo.getAccount())
				|| item.getUid().equalsIgnoreCase("999")
				|| item.getUid().equalsIgnoreCase("998"))
		{
			view.setEnabled(false);
			// In edit mode INVISIBLE keeps the box's space, so these rows line up with selectable
			// rows; outside edit mode the box takes no space.
			holder.mCheckBox.setVisibility(isEditMode ? View.INVISIBLE
					: View.GONE);
		}
		else
		{
			view.setEnabled(true);
			holder.mCheckBox.setVisibility(isEditMode ? View.VISIBLE
					: View.GONE);
		}

		// The check image is only refreshed in edit mode; otherwise the box is hidden.
		if (isEditMode)
		{
			if (item.isCheck())
				holder.mCheckBox.setImageResource(R.drawable.ic_file_checked);
			else
				holder.mCheckBox.setImageResource(R.drawable.ic_file_unchecked);
		}

		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				if (isEditMode)
				{
					// Flip first and redraw, so the row's image matches the new state.
					item.setCheck(!item.isCheck());

					UserItemAdapter.this.notifyDataSetChanged();

					// The button starts disabled with the pressed color, and the loop re-enables
					// it at the first checked user. For example, unchecking the only checked user
					// leaves it disabled.
					mFab.setEnabled(false);
					mFab.setColorNormal(context.getResources().getColor(R.color.fab_action_press));

					for (int i = 0; i < items.size(); i++)
					{
						UserItem userItem = (UserItem) items.get(i);

						if (userItem.isCheck())
						{
							mFab.setEnabled(true);
							mFab.setColorNormal(context.getResources().getColor(R.color.fab_action));

							break;
						}
					}
				}
				else
				{
					Intent it = new Intent();
					// Clearing the temporary user ensures the editor starts from the chosen item,
					// not from one left by an earlier edit.
					global.setUserItem(item);
					global.setTmpUser(null);
					// The result comes back with request code 1234.
					it.setClass(context, UserEditGenActivity.class);
					((Activity) context).startActivityForResult(it, 1234);
				}
			}
		});

		return view;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	private void setStatusTextColor(String status, TextView view)
	{
		// Only "Active", in any letter case, gets the enabled color; every other status gets the
		// disabled color.
		if (status.equalsIgnoreCase("Active"))
			view.setTextColor(context.getResources().getColor(
					R.color.status_enable));
		else
			view.setTextColor(context.getResources().getColor(
					R.color.status_disable));
	}

	public class ItemHolder
	{
		RelativeLayout content;
		ImageView img;
		ImageView mCheckBox;
		TextView info;
		TextView status;
		TextView user;
	}
}
