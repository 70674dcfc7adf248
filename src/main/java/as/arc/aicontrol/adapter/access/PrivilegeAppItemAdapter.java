/*
 * Shows app privilege entries as a read-only list, with each row's name, its getUserGrant text,
 * and an Enable/Disable label coloured by status. Tapping a row stores that entry in Global with
 * setTempPriApp and opens PrivilegeAppInfoActivity for a result under request code 1234. That tap
 * needs the Context to be an Activity, because of the cast in the click handler.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.fun.access.PrivilegeAppInfoActivity;
import as.arc.aicontrol.item.access.PrivilegeAppItem;

import java.util.ArrayList;

public class PrivilegeAppItemAdapter extends BaseAdapter
{
	private ArrayList<PrivilegeAppItem> items;
    private LayoutInflater inflater;
    private Context context;
    private Global global;
    
    private final static String TAG = "PrivilegeAppItemAdapter";
	
	public PrivilegeAppItemAdapter (Context c, ArrayList<PrivilegeAppItem> item)
	{
		context = c;	
		inflater = LayoutInflater.from(context);
		this.items = item;	
		this.global = (Global) context.getApplicationContext();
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
			v = inflater.inflate(R.layout.privilege_app_item, null);
			holder = new ItemHolder();
			
			holder.content = (LinearLayout) v.findViewById(R.id.item_layout);
			holder.img = (ImageView) v.findViewById(R.id.item_img);
			holder.name = (TextView) v.findViewById(R.id.item_name);
			holder.info = (TextView) v.findViewById(R.id.item_info);
			holder.status = (TextView) v.findViewById(R.id.item_status);
			v.setTag(holder);
		}
		else
		{
			holder = (ItemHolder) v.getTag();
		}
		
		final PrivilegeAppItem item = items.get(position);
		
		holder.content.setBackgroundColor(context.getResources().getColor(R.color.list_one));
		
		holder.name.setText(item.getName());
		holder.info.setText(item.getUserGrant());
		
		// Only the string "true", in any letter case, reads as enabled; "false", "yes" or "" all
		// show "Disable". A null status throws here.
		String crt = item.getStatus();
		if(crt.equalsIgnoreCase("true"))
			holder.status.setText("Enable");
		else
			holder.status.setText("Disable");
		// Uses the same test as the label, so the colour always agrees with the text.
		setStatusTextColor(crt,holder.status);
		
		
		v.setOnClickListener(new OnClickListener()
		{		
			@Override
			public void onClick(View v) 
			{
				// The entry goes into Global before startActivityForResult, so it is in place
				// before the new screen starts.
				global.setTempPriApp(item);
				Intent intent = new Intent();
				intent.setClass(context, PrivilegeAppInfoActivity.class);
				((Activity) context).startActivityForResult(intent, 1234);
			}
		});
		
		
		
		return v;
	}
	
	/**
	 * Picks status_enable for "true" in any letter case and status_disable for anything else; crt
	 * must not be null.
	 */
	private void setStatusTextColor(String crt, TextView text)
	{
		if(crt.equalsIgnoreCase("true"))
			text.setTextColor(context.getResources().getColor(R.color.status_enable));
		else
			text.setTextColor(context.getResources().getColor(R.color.status_disable));		
	}
	
	public class ItemHolder
	{
		LinearLayout content;
		ImageView img;
		TextView name;
		TextView info;
		TextView status;
	}

}
