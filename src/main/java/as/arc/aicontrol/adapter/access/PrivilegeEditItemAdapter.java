/*
 * Shows privileges with checkboxes for editing, synced through a privilege list kept on the Global
 * object. On every render, a non-empty stored list decides each box by exact name match, and its
 * value is copied into the item. Taps on the box or the row flip the item's flag, then pass the
 * whole adapter list to setTmpPrivilegeCheckItemList. Since the stored list is reread on every
 * render, that write after each tap is what keeps a redraw from bringing back earlier flags.
 */
package as.arc.aicontrol.adapter.access;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.item.access.PrivilegeCheckItem;

import java.util.ArrayList;

public class PrivilegeEditItemAdapter extends BaseAdapter
{
	private ArrayList<PrivilegeCheckItem> items;
    private LayoutInflater inflater;
    private Context context;
    private Global global;
    
    private final static String TAG = "PrivilegeEditItemAdapter";
	
	public PrivilegeEditItemAdapter (Context c, ArrayList<PrivilegeCheckItem> item)
	{
		context = c;	
		inflater = LayoutInflater.from(c);
		this.items = item;	
		this.global = (Global) context.getApplicationContext();
	}
	
	
	public ArrayList<PrivilegeCheckItem> getItems() 
	{
		return items;
	}


	/**
	 * Swaps the reference only; call notifyDataSetChanged afterwards so the list is redrawn.
	 */
	public void setItems(ArrayList<PrivilegeCheckItem> items) 
	{
		this.items = items;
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

	@Override
	public View getView(int position, View v, ViewGroup parent)
	{
		final ItemHolder holder;
		if (v == null)
		{
			// Reuses the same row layout as PrivilegeCheckItemAdapter.
			v = inflater.inflate(R.layout.privilege_check_item, null);
			holder = new ItemHolder();
			
			holder.content = (LinearLayout) v.findViewById(R.id.item_layout);
			holder.img = (ImageView) v.findViewById(R.id.item_img);
			holder.name = (TextView) v.findViewById(R.id.item_name);
			holder.check = (CheckBox) v.findViewById(R.id.item_check);
			v.setTag(holder);
		}
		else
		{
			holder = (ItemHolder) v.getTag();
		}
		
		final PrivilegeCheckItem item = items.get(position);
		
		holder.content.setBackgroundColor(context.getResources().getColor(R.color.list_one));
		
		holder.name.setText(item.getName());
		
        if(global.getTmpPrivilegeCheckItemList().size() != 0)
        {
        	String 					name = item.getName();
        	PrivilegeCheckItem privilege = null;
        	// Shown first from the item's own flag, which stays if no stored entry has the same
        	// name.
        	holder.check.setChecked(item.isSelected());
        	for(int i=0; i<global.getTmpPrivilegeCheckItemList().size(); i++)
        	{
        		privilege = global.getTmpPrivilegeCheckItemList().get(i);
        		// The name match is exact and case-sensitive, and the break means only the first
        		// matching entry counts.
        		if(privilege.getName().equals(name))
        		{
        			if(privilege.isSelected())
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
        	holder.check.setChecked(item.isSelected());
       
       
        holder.check.setOnClickListener(new OnClickListener()
		{		
			@Override
			public void onClick(View v) 
			{			
				// The box has already toggled itself when onClick runs, so the item simply takes
				// the new state.
				if(!holder.check.isChecked())		
					item.setSelected(false);
				else
					item.setSelected(true);
			
				global.setTmpPrivilegeCheckItemList(items);
			}
		});
		
        v.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				// setChecked does not call the box's click listener, so the flag and the stored
				// list are updated here as well.
				if(holder.check.isChecked())
				{
					holder.check.setChecked(false);
					item.setSelected(false);
				}
				else
				{
					holder.check.setChecked(true);
					item.setSelected(true);	
				}
				
				global.setTmpPrivilegeCheckItemList(items);
			}
		});
		
		
		return v;
	}
	
	
	public class ItemHolder
	{
		LinearLayout content;
		ImageView img;
		TextView name;
		CheckBox check;
	}

}
