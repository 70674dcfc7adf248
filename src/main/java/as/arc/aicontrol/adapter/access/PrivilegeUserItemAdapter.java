/*
 * Shows users with their app grants as a read-only list, each row with the same access_user icon.
 * Tapping a row stores that entry in Global with setTempPriUser and opens
 * PrivilegeUserInfoActivity for a result under request code 1234. The Context must be an Activity
 * for the cast in the click handler, and its application context must be Global.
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
import as.arc.aicontrol.fun.access.PrivilegeUserInfoActivity;
import as.arc.aicontrol.item.access.PrivilegeUserItem;

import java.util.ArrayList;

public class PrivilegeUserItemAdapter extends BaseAdapter
{
	private ArrayList<PrivilegeUserItem> items;
    private LayoutInflater inflater;
    private Context context;
    private Global global;
    
    private final static String TAG = "PrivilegeUserItemAdapter";
	
	public PrivilegeUserItemAdapter (Context c, ArrayList<PrivilegeUserItem> item)
	{
		context = c;	
		inflater = LayoutInflater.from(c);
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
		// The position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent)
	{
		final ItemHolder holder;
		if (v == null)
		{
			v = inflater.inflate(R.layout.privilege_user_item, null);
			holder = new ItemHolder();
			
			holder.content = (LinearLayout) v.findViewById(R.id.item_layout);
			holder.img = (ImageView) v.findViewById(R.id.item_img);
			holder.name = (TextView) v.findViewById(R.id.item_name);
			holder.info = (TextView) v.findViewById(R.id.item_info);
			v.setTag(holder);
		}
		else
		{
			holder = (ItemHolder) v.getTag();
		}
		
		final PrivilegeUserItem item = items.get(position);
		
		holder.img.setImageResource(R.drawable.access_user);
		holder.content.setBackgroundColor(context.getResources().getColor(R.color.list_one));
		
		holder.name.setText(item.getUser());
		holder.info.setText(item.getAppGrant());
		
		
		
		// A new listener replaces the old one on each bind, so a recycled row opens the entry now
		// at its position.
		v.setOnClickListener(new OnClickListener()
		{		
			@Override
			public void onClick(View v) 
			{
				// The entry goes into Global before startActivityForResult, so it is in place
				// before the new screen starts.
				global.setTempPriUser(item);
				Intent intent = new Intent();
				intent.setClass(context, PrivilegeUserInfoActivity.class);
				((Activity) context).startActivityForResult(intent, 1234);
			}
		});
		
		
		return v;
	}
	
	
	public class ItemHolder
	{
		LinearLayout content;
		ImageView img;
		TextView name;
		TextView info;
	}

}
