/*
 * Shows a list of groups, each with a checkbox, and keeps the checks in step with the temporary
 * user held by the Global application object. For each row, getView first reads the group list
 * stored on that user when it is non-empty. It then forces the "users" group on, and for uid "999"
 * the "administrators" group too. Taps on the box or on the row change the item's selected flag
 * and then pass the whole adapter list to the user's setGroupCheckItemList. The Context's
 * application context must be Global, or the cast in the constructor fails.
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
import as.arc.aicontrol.item.access.GroupCheckItem;
import as.arc.aicontrol.item.access.UserObject;

import java.util.ArrayList;

public class GroupCheckItemAdapter extends BaseAdapter
{
	
	/**
	 * Rows in display order; getView and both click handlers write selection straight into these
	 * objects through setSelected.
	 */
	private ArrayList<GroupCheckItem> items;
	/**
	 * Only compared with "999", ignoring case, to decide whether the administrators row is locked
	 * on.
	 */
	private String uid;
    private LayoutInflater inflater;
    private Context context;
    private Global global;
    
    private final static String TAG = "GroupCheckItemAdapter";
    /**
     * Fetched from Global once, in the constructor, so a later change of Global's temporary user
     * is not seen here. Its group list is read on each render and replaced after each tap.
     */
    private UserObject user;
	
	public GroupCheckItemAdapter (Context c, ArrayList<GroupCheckItem> item, String uid)
	{
		context = c;	
		inflater = LayoutInflater.from(c);
		this.items = item;	
		this.uid = uid;
		global = (Global) context.getApplicationContext();
        user = global.getTmpUser();
		
	}
	
	
	
	public ArrayList<GroupCheckItem> getItems() 
	{
		return items;
	}



	public void setItems(ArrayList<GroupCheckItem> items) 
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
		// A recycled row already carries its ItemHolder as a tag, so findViewById runs only once
		// per inflated row.
		if (v == null)
		{
			v = inflater.inflate(R.layout.group_check_item, null);
			holder = new ItemHolder();
			
			holder.content = (LinearLayout) v.findViewById(R.id.item_layout);
			holder.img = (ImageView) v.findViewById(R.id.item_img);
			holder.user = (TextView) v.findViewById(R.id.item_user);
			holder.info = (TextView) v.findViewById(R.id.item_info);
			holder.check = (CheckBox) v.findViewById(R.id.item_check);
			v.setTag(holder);
		}
		else
			holder = (ItemHolder) v.getTag();
		
		// Final so the listeners below capture this row's item; they are replaced on every call,
		// so a recycled row never acts on the item it showed before.
		final GroupCheckItem item = items.get(position);
		
		holder.content.setBackgroundColor(context.getResources().getColor(R.color.list_one));
		
		holder.user.setText(item.getName());
		holder.info.setText(item.getDescription());
		
		
        // A non-empty stored list on the user overrides the item's own flag and is copied into it.
        // Entries are matched by gid with case-sensitive equals. If no entry matches, the box
        // shows the item's own flag.
        if(user.getGroupCheckItemList().size() != 0)
        {
        	String 			 name = item.getGid();
        	GroupCheckItem cgroup = null;
        	holder.check.setChecked(item.isSelected());
        	for(int i=0; i<user.getGroupCheckItemList().size(); i++)
        	{
        		cgroup = user.getGroupCheckItemList().get(i);
        		if(cgroup.getGid().equals(name))
        		{
        			if(cgroup.isSelected())
        			{
	        			holder.check.setChecked(true);
	        			item.setSelected(true);
        			}
        			else
        			{
        				// A stored "not selected" entry is still overridden here: with uid "999",
        				// a row named "Administrators" in any letter case shows checked.
        				if(uid.equalsIgnoreCase("999") && item.getName().equalsIgnoreCase("administrators"))
        				{
        					holder.check.setChecked(true);
        		        	item.setSelected(true);
        				}
        				else
        				{
        					holder.check.setChecked(false);
        		        	item.setSelected(false);
        				}
        			}
        			break;
        		}
        	}
        }
        else
        	holder.check.setChecked(item.isSelected());
        
        
        // Every user always belongs to the "users" group
        if(item.getName().equalsIgnoreCase("users"))
    	{
    		holder.check.setChecked(true);
        	item.setSelected(true);
        	// Drawing the "users" row passes the adapter's whole list to the user, not just this
        	// item, so stored selections are refreshed even before any tap.
        	user.setGroupCheckItemList(items);
    	}
        
        
        
        
        // User 999 always stays in the "administrators" group
        if(uid.equalsIgnoreCase("999") && item.getName().equalsIgnoreCase("administrators"))
    	{
    		// Both the box and the item's flag are forced here.
    		holder.check.setChecked(true);
        	item.setSelected(true);
    	}
        
        
        
        holder.check.setOnClickListener(new OnClickListener()
		{		
			@Override
			public void onClick(View v) 
			{			
				// The CheckBox has already toggled itself when onClick runs, so isChecked is the
				// new state. For example, unchecking "users" sets the flag false, and the block
				// below turns box and flag back on.
				if(holder.check.isChecked())
				{
					item.setSelected(true);
					
					if(item.getName().equalsIgnoreCase("users"))
			    	{
	
						item.setSelected(true);
						holder.check.setChecked(true);
			    	}
					
					if(uid.equalsIgnoreCase("999") && item.getName().equalsIgnoreCase("administrators"))
			    	{
						item.setSelected(true);
						holder.check.setChecked(true);
			    	}
				}
				else
					item.setSelected(false);
				
				if(item.getName().equalsIgnoreCase("users"))
		    	{
					item.setSelected(true);
					holder.check.setChecked(true);
		    	}
				
				if(uid.equalsIgnoreCase("999") && item.getName().equalsIgnoreCase("administrators"))
		    	{
					item.setSelected(true);
					holder.check.setChecked(true);
		    	}
				
				user.setGroupCheckItemList(items);
			}
		});
		
        v.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// Tapping the row outside the box does not toggle it, so the state is inverted by
				// hand. Checked rows turn off except "users" and, for uid "999", "administrators";
				// unchecked rows always turn on.
				if(holder.check.isChecked())
				{
					if(item.getName().equalsIgnoreCase("users"))
			    	{
						holder.check.setChecked(true);
			        	item.setSelected(true);
			    	}
					else if(uid.equalsIgnoreCase("999"))
					{
						if(item.getName().equalsIgnoreCase("administrators"))
						{
							holder.check.setChecked(true);
				        	item.setSelected(true);
						}
						else
						{
							holder.check.setChecked(false);
				        	item.setSelected(false);
						}
					}
					else
					{
						holder.check.setChecked(false);
			        	item.setSelected(false);
					}
				}
				else
				{
					holder.check.setChecked(true);
		        	item.setSelected(true);
				}
				
				
				user.setGroupCheckItemList(items);
			}
		});
		
		
		
		
		
		return v;
	}
	
	
	/**
	 * Child views of one row, looked up once at inflation and stored as the row's tag.
	 */
	public class ItemHolder
	{
		LinearLayout content;
		ImageView img;
		TextView user;
		TextView info;
		CheckBox check;
	}

}
