/*
 * Binds system-log entries to list rows showing account, info text, date and a severity icon, and
 * on tap opens an alert titled with the system-log string that shows the entry's full info text.
 */
package as.arc.aicontrol.adapter.log;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import as.arc.aicontrol.R;
import as.arc.aicontrol.item.log.SysLogItem;
import as.arc.aicontrol.utils.AlertDialogManager;

import java.util.ArrayList;

public class SysLogItemAdapter extends BaseAdapter {
	
	private static final String TAG = "SysLogItemAdapter";
	private ArrayList<SysLogItem> items = null;
	private Context context = null;
	private LayoutInflater inflater = null;
	private AlertDialogManager dialogManager;
	
	public class ItemHolder{
		LinearLayout content;
		ImageView type;
		TextView user;
		TextView info;
		TextView date;
	}
	
	/**
	 * Expects a non-null list, which getCount and getView use directly without checks.
	 */
	public SysLogItemAdapter(Context context, ArrayList<SysLogItem> items){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		dialogManager = new AlertDialogManager();
	}
	
	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int index) {
		return this.items.get(index);
	}
	
	public long getItemId(int index) {
		return index;
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		ItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sys_log_item, null);
			holder = new ItemHolder();
			holder.content = (LinearLayout) convertView.findViewById(R.id.item_layout);
			holder.type = (ImageView) convertView.findViewById(R.id.item_type);
			holder.user = (TextView) convertView.findViewById(R.id.item_user);
			holder.info = (TextView) convertView.findViewById(R.id.item_info);
			holder.date = (TextView) convertView.findViewById(R.id.item_date);
			convertView.setTag(holder);
		}else{
			holder = (ItemHolder)convertView.getTag();
		}
		
		final SysLogItem item = this.items.get(index);
		
		// Every row gets the same background, so a recycled row keeps no earlier colour.
		int color = context.getResources().getColor(R.color.list_one);
		holder.content.setBackgroundColor(color);
		
		holder.user.setText(item.getAccount());
		// Info is shown as received; the same string becomes the dialog body on tap.
		holder.info.setText(item.getInfo());
		holder.date.setText(item.getDate());
		
		int type = item.getType();
		
		// Type codes 2, 4 and 8 pick the warning, error and critical icons; any other value, 0
		// included, shows the info icon.
		switch(type){
		case 2:
			holder.type.setImageResource(R.drawable.type_warning);
			break;
		case 4:
			holder.type.setImageResource(R.drawable.type_error);
			break;
		case 8:
			holder.type.setImageResource(R.drawable.type_ctritical);
			break;
		default:
			holder.type.setImageResource(R.drawable.type_info);
		}
		
		// The listener is replaced on every bind, so a recycled row always opens the info of the
		// item bound to it now.
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				dialogManager.showAlertDialog(context, 
										      context.getString(R.string.SYSTEM_LOG),
										      item.getInfo().toString(), 
										      null);
			}
		});
		
		return convertView;
	}
}
