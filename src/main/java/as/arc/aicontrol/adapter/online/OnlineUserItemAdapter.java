/*
 * Shows online sessions as rows of the online_item layout with source address, user name, protocol
 * label and formatted time. Protocol codes arrive as numeric strings, and protolFormat turns them
 * into display names both for the row and for the detail screen. Tapping a row stores the
 * OnlineUser in the application's Global object and opens OnlineUserInfoActivity for a result
 * under Define.BLOCK_IP, passing the same fields in a Bundle.
 */
package as.arc.aicontrol.adapter.online;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.fun.online.OnlineUserInfoActivity;
import as.arc.aicontrol.item.online.OnlineUser;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.Tools;

import java.util.ArrayList;

public class OnlineUserItemAdapter extends BaseAdapter {

	private static final String TAG = "OnlineUserItemAdapter";
	private Context context;
	private LayoutInflater inflater;
	private Tools tools;
	private ArrayList<OnlineUser> items;
	private Global global;

	public OnlineUserItemAdapter(Context c, ArrayList<OnlineUser> array) {
		context = c;
		inflater = LayoutInflater.from(context);
		items = array;

		// The cast requires the application object to be a Global; any other application class
		// throws ClassCastException here.
		global = (Global) context.getApplicationContext();
		tools = Global.tools;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public class ItemHolder {
		LinearLayout content;
		ImageView img;
		TextView ip;
		TextView user;
		TextView type;
		TextView date;
	}

	/**
	 * Turns codes "0" to "7" into names, so "5" gives "SAMBA". A number with no case, such as "9",
	 * leaves the empty string, and a null or non-numeric value makes parseInt throw, which is
	 * caught and also yields "".
	 */
	private String protolFormat(String protocol) {
		String type = "";

		try {
			switch (Integer.parseInt(protocol)) {
			case 0:
				type = "AFP";
				break;
			case 1:
				type = "FTP";
				break;
			case 2:
				type = "HTTP/HTTPS";
				break;
			case 3:
				type = "ISCSI";
				break;
			case 4:
				type = "RSYNC";
				break;
			case 5:
				type = "SAMBA";
				break;
			case 6:
				type = "SSH";
				break;
			case 7:
				type = "WebDAV";
				break;
			}
		} catch (Exception e) {
		}
		return type;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.online_item, null);
			holder = new ItemHolder();
			holder.content = (LinearLayout) convertView
					.findViewById(R.id.item_layout);
			holder.img = (ImageView) convertView.findViewById(R.id.item_img);
			holder.ip = (TextView) convertView.findViewById(R.id.item_ip);
			holder.user = (TextView) convertView.findViewById(R.id.item_user);
			holder.type = (TextView) convertView.findViewById(R.id.item_type);
			holder.date = (TextView) convertView.findViewById(R.id.item_date);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		// Final so the click listener below can capture the item bound to this row.
		final OnlineUser item = items.get(position);
		holder.content.setBackgroundColor(context.getResources().getColor(
				R.color.list_one));
		holder.ip.setText(item.getFrom());
		holder.user.setText(item.getUser());
		holder.type.setText(protolFormat(item.getProtocol()));
		holder.date.setText(tools.millisecondsStrToDate(item.getTime(), "s"));

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stored before the activity starts so the detail screen can reach the whole
				// object, while the Bundle carries only position and string fields.
				global.tmpOnlineUser = item;

				Intent intent = new Intent();
				intent.setClass(context, OnlineUserInfoActivity.class);
				Bundle b = new Bundle();
				b.putInt("position", position);
				b.putString("ip", item.getFrom());
				b.putString("user", item.getUser());
				b.putString("type", protolFormat(item.getProtocol()));
				b.putString("date",
						tools.millisecondsStrToDate(item.getTime(), "s"));
				b.putString("pid", item.getPid());
				b.putString("sid", item.getSid());
				b.putString("protocol", item.getProtocol());
				b.putString("access_resource", item.getAccess_resource());

				intent.putExtras(b);
				((Activity) context).startActivityForResult(intent,
						Define.BLOCK_IP);
			}
		});
		return convertView;
	}
}
