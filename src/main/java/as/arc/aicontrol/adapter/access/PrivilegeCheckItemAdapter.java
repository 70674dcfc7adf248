/*
 * Shows privileges with checkboxes, keeping each box and its item's selected flag in step. The
 * first time an item is rendered, a non-empty privilege list stored on Global's temporary user
 * sets its flag; after that, only the user's taps change it. Tapping either the box or the row
 * goes through one change listener that writes the new state into the item. Callers read the
 * result through getItems.
 */
package as.arc.aicontrol.adapter.access;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.item.access.PrivilegeCheckItem;
import as.arc.aicontrol.item.access.UserObject;

import java.util.ArrayList;
import java.util.HashSet;

public class PrivilegeCheckItemAdapter extends BaseAdapter
{
	private ArrayList<PrivilegeCheckItem> items;
    private LayoutInflater inflater;
    private Context context;
    private Global global;
    
    private final static String TAG = "PrivilegeCheckItemAdapter";
    private UserObject user;
    /**
     * Holds items whose stored override has already been applied. HashSet.add returns false on a
     * repeat, so the override runs at most once per item, with membership decided by
     * PrivilegeCheckItem's equals and hashCode.
     */
    private HashSet<PrivilegeCheckItem> appliedItems = new HashSet<PrivilegeCheckItem>();
	
	public PrivilegeCheckItemAdapter (Context c, ArrayList<PrivilegeCheckItem> item)
	{
		context = c;	
		inflater = LayoutInflater.from(context);
		this.items = item;	
		global = (Global) context.getApplicationContext();
        user = global.getTmpUser();
	}
	
	
	public ArrayList<PrivilegeCheckItem> getItems() 
	{
		return items;
	}


	/**
	 * Swaps the reference only; appliedItems is not cleared, and notifyDataSetChanged must be
	 * called to redraw.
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
	public View getView(int position, View v, ViewGroup parent)
	{
		final ItemHolder holder;
		if (v == null)
		{
			v = inflater.inflate(R.layout.privilege_check_item, null);
			holder = new ItemHolder();
			
			holder.content = (LinearLayout) v.findViewById(R.id.item_layout);
			holder.img = (ImageView) v.findViewById(R.id.item_img);
			holder.name = (TextView) v.findViewById(R.id.item_name);
			holder.check = (CheckBox) v.findViewById(R.id.item_check);
			v.setTag(holder);
		}
		else
			holder = (ItemHolder) v.getTag();
		
		final PrivilegeCheckItem item = items.get(position);
		
		holder.content.setBackgroundColor(context.getResources().getColor(R.color.list_one));
		
		holder.name.setText(item.getName());
		
        // The recycled box still holds the listener from its previous row. Clearing it first keeps
        // the setChecked calls below from writing into that other row's item.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(item.isSelected());
        // The first time an item is shown, a non-empty stored list on the user overrides the item's flag and is copied into it,
        // matched by exact name. This adapter only reads that list; changes stay in the item
        // objects, which callers get through getItems.
        if(user.getPrivilegeCheckItemList().size() != 0 && appliedItems.add(item))
        {
        	// Example: the stored entry "Camera" is selected and the item "Camera" is unchecked,
        	// so the first render checks it. If the user then unchecks it, later renders keep it
        	// unchecked, because add now returns false.
        	String 					name = item.getName();
        	PrivilegeCheckItem privilege = null;
        	for(int i=0; i<user.getPrivilegeCheckItemList().size(); i++)
        	{
        		privilege = user.getPrivilegeCheckItemList().get(i);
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
       
        
        // Attached only after the state is loaded, so only changes made by the user reach the
        // item.
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{		
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				item.setSelected(isChecked);
			}
		});
		
        v.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// Toggling the box here fires the change listener above, so the item is updated
				// without being written directly.
				if(holder.check.isChecked())			
					holder.check.setChecked(false);
				else
					holder.check.setChecked(true);
			}
		});
		
		return v;
	}
	
	
	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	
	public class ItemHolder
	{
		LinearLayout content;
		ImageView img;
		TextView name;
		CheckBox check;
	}

}
