/*
 * Binds connection-log entries to list rows showing account, date, IP, a severity icon and a
 * sign-in, sign-out or failure label, and shows that label in an alert titled with the
 * connection-log string when a row is tapped.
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
import as.arc.aicontrol.item.log.ConnectLogItem;
import as.arc.aicontrol.utils.AlertDialogManager;

import java.util.ArrayList;

public class ConnectLogItemAdapter extends BaseAdapter {
	
	private static final String TAG = "ConnectLogItemAdapter";
	private ArrayList<ConnectLogItem> items = null;
	private Context context = null;
	private LayoutInflater inflater = null;
	private AlertDialogManager dialogManager;

	
	public class ItemHolder{
		LinearLayout content;
		ImageView type;
		TextView user;
		TextView info;
		TextView date;
		TextView ip;
	}
	
	/**
	 * Expects a non-null list, which getCount and getView use directly without checks.
	 */
	public ConnectLogItemAdapter(Context context, ArrayList<ConnectLogItem> items){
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
			convertView = inflater.inflate(R.layout.connect_log_item, null);
			holder = new ItemHolder();
			holder.content = (LinearLayout) convertView.findViewById(R.id.item_layout);
			holder.type = (ImageView) convertView.findViewById(R.id.item_type);
			holder.user = (TextView) convertView.findViewById(R.id.item_user);
			holder.info = (TextView) convertView.findViewById(R.id.item_info);
			holder.date = (TextView) convertView.findViewById(R.id.item_date);
			holder.ip = (TextView) convertView.findViewById(R.id.item_ip);
			convertView.setTag(holder);
		}else{
			holder = (ItemHolder)convertView.getTag();
		}
		
		final ConnectLogItem item = this.items.get(index);
		
		// Every row gets the same background, so a recycled row keeps no earlier colour.
		int color = context.getResources().getColor(R.color.list_one);
		holder.content.setBackgroundColor(color);
		
		holder.user.setText(item.getAccount());
		holder.date.setText(item.getDate());
		holder.ip.setText(item.getIp());
		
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
		
		String infoStr = null;
		// Info code "0" means sign-in, "1" means sign-out, and any other value means a failed
		// sign-in; for example "5" shows the failure label. A null info throws here.
		if(item.getInfo().equals("0")){
			infoStr = this.context.getString(R.string.SIGN_IN);
		}else if(item.getInfo().equals("1")){
			holder.info.setText(this.context.getString(R.string.SIGN_OUT));
			infoStr = this.context.getString(R.string.SIGN_OUT);
		}else{
			holder.info.setText(this.context.getString(R.string.SIGN_IN_FAIL));
			infoStr = this.context.getString(R.string.SIGN_IN_FAIL);
		}
		
		// This single call sets the label for all three branches.
		holder.info.setText(infoStr);
		
		// The tap reads the label from the row at tap time, so the dialog shows the translated
		// text, not the raw code.
		final ItemHolder itemHolder = holder;
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				dialogManager.showAlertDialog(context, 
											  context.getString(R.string.CONNECT_LOG), 
											  itemHolder.info.getText().toString(), 
											  null);
			}
		});
		
		return convertView;
	}
}
