/*
 * Shows one row per ProcessItem with its pid, name, CPU share as a percentage and memory size, and
 * opens a detail dialog when a row is tapped. getView reuses rows through ItemHolder and binds
 * fresh values on every call, while the click listener captures the item at that position. Memory
 * text comes from the shared Global.tools instance, and the dialog from one AlertDialogManager
 * created with the adapter.
 */
package as.arc.aicontrol.adapter.monitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.item.monitor.ProcessItem;
import as.arc.aicontrol.utils.AlertDialogManager;
import as.arc.aicontrol.utils.Tools;

import java.text.NumberFormat;
import java.util.ArrayList;

public class ProcessItemAdapter extends BaseAdapter{
	private static final String TAG = "ProcessItemAdapter";
	
	private Context context;
	private LayoutInflater inflater;
	
	private ArrayList<ProcessItem> items;
	
	private Tools tools;
	
	private AlertDialogManager dialogManager;
	
	public ProcessItemAdapter (Context context, ArrayList<ProcessItem> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		tools = Global.tools;
		dialogManager = new AlertDialogManager();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class ItemHolder {
		LinearLayout content;
		TextView pid, name, memory, percent;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		// New rows are inflated and their views cached in the tag; recycled rows get the cached
		// holder back.
		if (convertView == null) {
	   		convertView = inflater.inflate(R.layout.process_item, null);
	   		holder = new ItemHolder();
	   		holder.content = (LinearLayout)convertView.findViewById(R.id.item_layout);
	   		holder.pid = (TextView)convertView.findViewById(R.id.item_pid);
	   		holder.name = (TextView)convertView.findViewById(R.id.item_name);
	   		holder.memory = (TextView)convertView.findViewById(R.id.item_mem);
	   		holder.percent = (TextView)convertView.findViewById(R.id.item_percent);
	   		convertView.setTag(holder);
	   	} else {
	   		holder = (ItemHolder)convertView.getTag();
	   	}

	   	final ProcessItem item = items.get(position);
	   	
	   	// The background is set on every bind, so new and recycled rows all get the list_one
	   	// color.
	   	holder.content.setBackgroundColor(context.getResources().getColor(R.color.list_one));
	   	holder.pid.setText(item.getPid());
	   	holder.name.setText(item.getName());
	   	
	   	NumberFormat nf = Tools.getCustomNumberFormat(0);
	   	// getProcess is parsed as a float, formatted with the format from
	   	// Tools.getCustomNumberFormat(0) and given a percent sign; the final cpu copy lets the
	   	// click listener show the same text in the dialog.
	   	final String cpu = nf.format(Float.parseFloat(item.getProcess())) + "%";
	   	String percent = nf.format(Float.parseFloat(item.getProcess())) + "%";
	   	
	   	holder.percent.setText(percent);
	   	// getMemory is multiplied by 1024 before getUnitSize formats it, so "512" is passed on as
	   	// 524288.
	   	holder.memory.setText(tools.getUnitSize((Float.parseFloat(item.getMemory()) * 1024)));
	   	
	   	// A new listener is set on each bind so a recycled row opens the dialog for the item it
	   	// now shows.
	   	convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// State code 2 shows running; 1 and any other code fall back to sleeping.
				String state = context.getString(R.string.PROCESS_SLEEPING);
				
				switch(item.getState()) {
				case 1:
					state = context.getString(R.string.PROCESS_SLEEPING);
					break;
				case 2:
					state = context.getString(R.string.PROCESS_RUNNING);
					break;
				}
				
				// The dialog gets a title followed by five label and value pairs: pid, name, CPU,
				// memory and status.
				dialogManager.showAlertDialogCustom(context, 
						context.getString(R.string.PROCESS),
						context.getString(R.string.monitor_process_title_pid),
						item.getPid(),
						context.getString(R.string.monitor_process_title_name),
						item.getName(),
						context.getString(R.string.monitor_process_title_cpu),
						cpu,
						context.getString(R.string.monitor_process_title_memory),
				   		tools.getUnitSize((Float.parseFloat(item.getMemory()) * 1024)),
						context.getString(R.string.monitor_process_title_status),
						state);
			}
	   		
	   	});
	   	
		return convertView;
	}

}
