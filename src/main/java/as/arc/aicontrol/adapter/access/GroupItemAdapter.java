/*
 * Shows groups in two modes. Outside edit mode, a row tap stores the group in Global and opens
 * GroupEditGenActivity for a result. In edit mode, a tap flips the group's check flag, redraws the
 * list and enables the floating action button only while at least one group is checked. setFab
 * must be called before any edit-mode tap, since that handler uses mFab directly. Groups with gid
 * "999" or "100" get a disabled row and no checkbox.
 */
package as.arc.aicontrol.adapter.access;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.fun.access.GroupEditGenActivity;
import as.arc.aicontrol.item.access.GroupItem;
import as.arc.aicontrol.utils.CustomFloatingActionButton;

import java.util.ArrayList;

public class GroupItemAdapter extends BaseAdapter
{
	private ArrayList<GroupItem> items;
	/**
	 * Starts false, so a new adapter opens the edit screen on tap until setEditMode(true) is
	 * called.
	 */
	private boolean isEditMode = false;
    private LayoutInflater inflater;
    private Context context;
    private Global global;
    private CustomFloatingActionButton mFab;
    
    private final static String TAG = "GroupItemAdapter";
	
	public GroupItemAdapter (Context c, ArrayList<GroupItem> i)
	{
		context = c;	
		inflater = LayoutInflater.from(c);
		items = i;
		global = (Global) context.getApplicationContext();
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

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	public ArrayList<GroupItem> getList() 
	{
		return items;
	}

	public void setEditMode(boolean isEditMode) 
	{
		this.isEditMode = isEditMode;
        if (!isEditMode) 
        {
            // Leaving edit mode clears every check, so the next edit session starts with nothing
            // selected.
            for (int i = 0; i < items.size(); i++) 
            {
                items.get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
	}	
	
	public void setFab(CustomFloatingActionButton fab)
	{
		mFab = fab;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View v, ViewGroup parent)
	{
		final ItemHolder holder;
		if (v == null)
		{
			v = inflater.inflate(R.layout.group_item, null);
			holder = new ItemHolder();
			
			holder.content = (RelativeLayout) v.findViewById(R.id.item_layout);
			holder.img = (ImageView) v.findViewById(R.id.item_img);
			holder.mCheckBox = (ImageView) v.findViewById(R.id.check_box);
			holder.user = (TextView) v.findViewById(R.id.item_user);
			holder.info = (TextView) v.findViewById(R.id.item_info);
			
			v.setTag(holder);
		}
		else
		{
			holder = (ItemHolder) v.getTag();
		}
		
		final GroupItem item = items.get(position);
		
		holder.content.setBackgroundColor(context.getResources().getColor(R.color.list_one));
		
		holder.user.setText(item.getName());
		holder.info.setText(item.getDescription());
		
		// Groups 999 and 100 cannot be selected
		if(item.getGid().equalsIgnoreCase("999") || item.getGid().equalsIgnoreCase("100"))
		{
			// A disabled row does not pass touch taps to the click listener set below, so these
			// groups can be neither checked nor opened.
			v.setEnabled(false);
			// INVISIBLE keeps the box's space in edit mode so the text lines up with the other
			// rows; GONE drops the space when no row shows a box.
			holder.mCheckBox.setVisibility(isEditMode ? View.INVISIBLE : View.GONE);
		}
		else
		{
			// A recycled row may have shown a locked group, so the enabled state and box
			// visibility are reset in both branches.
			v.setEnabled(true);
			holder.mCheckBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
		}
		
		if (isEditMode)
		{
			if(item.isCheck()) 
				holder.mCheckBox.setImageResource(R.drawable.ic_file_checked);
            else 
            	holder.mCheckBox.setImageResource(R.drawable.ic_file_unchecked);
         
		}
		
		v.setOnClickListener(new OnClickListener()
		{		
			@Override
			public void onClick(View v) 
			{
				if(isEditMode)
				{
					item.setCheck(!item.isCheck());
		            notifyDataSetChanged();
		            // The action button is enabled only while some group is checked
		            mFab.setEnabled(false);
					mFab.setColorNormal(context.getResources().getColor(R.color.fab_action_press));
					for(int i = 0; i<items.size(); i++)
					{
						GroupItem g = items.get(i);
						if (g.isCheck())
						{
							mFab.setEnabled(true);
							mFab.setColorNormal(context.getResources().getColor(R.color.fab_action));
							break;
						}
						
					}
				}
				else
				{
					Intent intent = new Intent();
					// Stored before the activity starts. The Context is cast to Activity here, so
					// the adapter must be built with an Activity, and the result returns under
					// request code 1234.
					global.setGroupItem(item);
					intent.setClass(context, GroupEditGenActivity.class);
					((Activity) context).startActivityForResult(intent, 1234);
				}
				
			}
		});
		
		
		return v;
	}
	
	public class ItemHolder
	{
		RelativeLayout content;
		ImageView img;
		ImageView mCheckBox;
		TextView user;
		TextView info;
	}
}
