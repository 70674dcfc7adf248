/*
 * Binds a list of Block records to rows of the block_item layout, showing each record's IP, an
 * icon and label picked from its blocktime code, and a remaining-time text. Rows are reused
 * through an ItemHolder kept in the view's tag, so every bind has to reset each field it shows. A
 * long press on a row and a tap on its delete icon both broadcast the same Define.INTENT_FILTER
 * intent carrying the row position, and whatever receives that intent does the confirming and
 * removing.
 */
package as.arc.aicontrol.adapter.online;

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
import as.arc.aicontrol.item.online.Block;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.Tools;

import java.util.ArrayList;

public class BlockItemAdapter extends BaseAdapter {

	private static final String TAG = "BlockItemAdapter";
	private Context context;
	private Tools tools;
	private LayoutInflater inflater;
	/**
	 * Held by reference from the constructor, so rows reflect changes the caller makes to this
	 * list once the adapter is refreshed.
	 */
	private ArrayList<Block> items;

	public BlockItemAdapter(Context c, ArrayList<Block> arrayItems) {
		context = c;
		inflater = LayoutInflater.from(context);
		items = arrayItems;
		// Read once from the static Global.tools, so it must be set before the adapter is built;
		// it formats the remaining time for timed blocks.
		tools = Global.tools;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The position doubles as the id, so ids shift whenever items before a row are added or
	 * removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches the child views found once per inflated row, so recycled rows skip the findViewById
	 * lookups.
	 */
	public class ItemHolder {
		RelativeLayout content;
		ImageView img;
		ImageView status;
		ImageView delBlockIp;
		TextView ip;
		TextView statusInfo;
		TextView date;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.block_item, null);
			holder = new ItemHolder();
			holder.content = (RelativeLayout) convertView.findViewById(R.id.item_layout);
			holder.img = (ImageView) convertView.findViewById(R.id.item_img);
			holder.status = (ImageView) convertView.findViewById(R.id.item_status);
			holder.delBlockIp = (ImageView)convertView.findViewById(R.id.delBlockIp);
			holder.ip = (TextView) convertView.findViewById(R.id.item_ip);
			holder.statusInfo = (TextView) convertView.findViewById(R.id.item_satus_info);
			holder.date = (TextView) convertView.findViewById(R.id.item_date);

			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		Block item = items.get(position);
		// Set on every bind because a recycled row arrives with whatever the previous binding left
		// on it.
		holder.content.setBackgroundColor(context.getResources().getColor(R.color.list_one));
		holder.ip.setText(item.getIp());

		String blocktime = item.getBlocktime();
		// Codes "1" to "5" each select their own icon and label and show getRemaintime through
		// secondsStrToDate; "0" and any other string fall back to the forever icon with an empty
		// date, so a row reused from a timed block never keeps its old date.
		if (blocktime.equals("0")) {
			holder.status.setImageResource(R.drawable.icon_block_forever);
			holder.statusInfo.setText(context.getResources().getString(R.string.BLOCK_FOREVER));
			holder.date.setText("");
		} else if (blocktime.equals("1")) {
			holder.status.setImageResource(R.drawable.icon_block_1day);
			holder.statusInfo.setText(context.getResources().getString(R.string.BLOCK_1DAY));
			holder.date.setText(tools.secondsStrToDate(item.getRemaintime()));
		} else if (blocktime.equals("2")) {
			holder.status.setImageResource(R.drawable.icon_block_2days);
			holder.statusInfo.setText(context.getResources().getString(R.string.BLOCK_2DAYS));
			holder.date.setText(tools.secondsStrToDate(item.getRemaintime()));
		} else if (blocktime.equals("3")) {
			holder.status.setImageResource(R.drawable.icon_block_3days);
			holder.statusInfo.setText(context.getResources().getString(R.string.BLOCK_3DAYS));
			holder.date.setText(tools.secondsStrToDate(item.getRemaintime()));
		} else if (blocktime.equals("4")) {
			holder.status.setImageResource(R.drawable.icon_block_1week);
			holder.statusInfo.setText(context.getResources().getString(R.string.BLOCK_1WEEK));
			holder.date.setText(tools.secondsStrToDate(item.getRemaintime()));
		} else if (blocktime.equals("5")) {
			holder.status.setImageResource(R.drawable.icon_block_1month);
			holder.statusInfo.setText(context.getResources().getString(R.string.BLOCK_1MONTH));
			holder.date.setText(tools.secondsStrToDate(item.getRemaintime()));
		} else {
			holder.status.setImageResource(R.drawable.icon_block_forever);
			holder.statusInfo.setText(context.getResources().getString(R.string.BLOCK_FOREVER));
			holder.date.setText("");
		}

		// The listener is replaced on each bind so that the captured position matches the item now
		// shown, not the one the recycled view held before.
		convertView.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View v) {

				Intent intent = new Intent(Define.INTENT_FILTER);
				intent.putExtra(Define.ACT_SHOW, Define.CONFIRM_DELETE);
				// The receiver must read the position under this "favorite_index" key.
				intent.putExtra("favorite_index", position);
				context.sendBroadcast(intent);

				// Returning true consumes the long press, so the view does not also treat it as a
				// click.
				return true;
			}
		});
		
		// Sends the same broadcast as the long press, so both gestures lead to one confirm-delete
		// path.
		holder.delBlockIp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Define.INTENT_FILTER);
				intent.putExtra(Define.ACT_SHOW, Define.CONFIRM_DELETE);
				intent.putExtra("favorite_index", position);
				context.sendBroadcast(intent);
			}
		});
		
		return convertView;
	}
}
