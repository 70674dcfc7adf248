/*
 * Binds a list of LanData rows to list items that show the current download and upload rate with a
 * unit label, the name in upper case, and a line chart of recent samples. getView inflates a row
 * once and caches its child views in an ItemHolder, then formats the rates, lets initialChartView
 * style the chart, and hands both sample queues to setChartData. The sample queues belong to the
 * LanData items and are shared with this adapter: each bind reads samples from them and puts every
 * sample back, so their contents survive redraws. setList swaps the backing list and refreshes the
 * view.
 */
package as.arc.aicontrol.adapter.monitor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import as.arc.aicontrol.R;
import as.arc.aicontrol.item.chart.LanData;
import as.arc.aicontrol.utils.UITool;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

public class NetworkAdapter extends BaseAdapter {
	private static final String TAG = "NetworkAdapter";
	
	private LayoutInflater inflater; 
	private Context context;
	/**
	 * Backing list; getList hands out this same reference and setList replaces it.
	 */
	private ArrayList<LanData> items;
	
	public NetworkAdapter (Context context, ArrayList<LanData> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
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

	public ArrayList<LanData> getList () {
		return items;
	}

	/**
	 * Without notifyDataSetChanged the ListView would keep showing the old rows and count after
	 * the list is replaced.
	 */
	public void setList(ArrayList<LanData> list) { 
		items = list;
		notifyDataSetChanged(); 
	}
	
	/**
	 * Holds the row's child views in the view tag so a recycled row skips the findViewById
	 * lookups.
	 */
	public class ItemHolder {
		LineChart chart_download, chart_upload;
		TextView description, text_upload, text_download, text_unit_upload, text_unit_download;
	}
	
	@Override
	public View getView (int position, View convertView, ViewGroup parent) {
		LanData item = (LanData)getItem(position);
		
		ItemHolder holder;
		View view;
	   	// A null convertView means no recycled row is available, so a new one is inflated and its
	   	// holder attached with setTag; otherwise the holder stored earlier is read back.
	   	if (convertView == null) {
	   		holder = new ItemHolder();
    		view = inflater.inflate(R.layout.item_network, null);
    		holder.chart_download = (LineChart)view.findViewById(R.id.chart1);
    		holder.chart_upload = (LineChart)view.findViewById(R.id.chart2);
    		holder.text_download = (TextView)view.findViewById(R.id.text_num_download);
    		holder.text_upload = (TextView)view.findViewById(R.id.text_num_upload);
    		holder.description = (TextView)view.findViewById(R.id.text_description);
    		holder.text_unit_upload = (TextView)view.findViewById(R.id.text_unit_upload);
    		holder.text_unit_download = (TextView)view.findViewById(R.id.text_unit_download);
    		view.setTag(holder);
	   	} else {
	   		holder = (ItemHolder)convertView.getTag();
	   		view = convertView;
	   	}

	   	// The rate strings are parsed as integers and bucketed by powers of 1024: at least 1048576
	   	// shows GB/S, at least 1024 shows MB/S, anything lower KB/S. For example Rx "2048" picks "
	   	// MB/S". A non-numeric string makes parseInt throw NumberFormatException.
	   	if (Integer.parseInt(item.getRx()) >= 1048576) {
	   		holder.text_unit_download.setText(" GB/S");
	   	} else if (Integer.parseInt(item.getRx()) >= 1024) {
	   		holder.text_unit_download.setText(" MB/S");
	   	} else {
	   		holder.text_unit_download.setText(" KB/S");
	   	}
	   	if (Integer.parseInt(item.getTx()) >= 1048576) {
	   		holder.text_unit_upload.setText(" GB/S");
	   	} else if (Integer.parseInt(item.getTx()) >= 1024) {
	   		holder.text_unit_upload.setText(" MB/S");
	   	} else {
	   		holder.text_unit_upload.setText(" KB/S");
	   	}
	   	
		String text_download, text_upload;
		// The number is scaled with integer division to match the unit picked above, so fractions
		// are dropped: Rx "1536" gives 1536 / 1024 = 1, shown as "1" next to " MB/S", while Rx
		// "500" stays "500". The % 1024 keeps the shown figure below 1024.
		if (Integer.parseInt(item.getRx()) >= 1048576) {
			text_download = String.valueOf(((Integer.parseInt(item.getRx()) / 1048576) % 1024));
		} else if (Integer.parseInt(item.getRx()) >= 1024) {
	   		text_download = String.valueOf(((Integer.parseInt(item.getRx()) / 1024) % 1024));
	   	} else {
	   		text_download = String.valueOf(((Integer.parseInt(item.getRx())) % 1024));
	   	}
		if (Integer.parseInt(item.getTx()) >= 1048576) {
			text_upload = String.valueOf(((Integer.parseInt(item.getTx()) / 1048576) % 1024));
		} else if (Integer.parseInt(item.getTx()) >= 1024) {
			text_upload = String.valueOf(((Integer.parseInt(item.getTx()) / 1024) % 1024));
	   	} else {
	   		text_upload = String.valueOf(((Integer.parseInt(item.getTx())) % 1024));
	   	}
		holder.text_download.setText(text_download);
		holder.text_upload.setText(text_upload);
		// Typefaces are created from assets on every bind, for recycled rows as well as new ones.
		holder.description.setText(item.getName().toUpperCase());
		setTypeFace(holder.description, "fonts/roboto/Roboto-Light.ttf");
		setTypeFace(holder.text_download, "fonts/roboto/Roboto-Thin.ttf");
		setTypeFace(holder.text_upload, "fonts/roboto/Roboto-Thin.ttf");
		setTypeFace((TextView)view.findViewById(R.id.text_unit_download), "fonts/roboto/Roboto-Thin.ttf");
		setTypeFace((TextView)view.findViewById(R.id.text_unit_upload), "fonts/roboto/Roboto-Thin.ttf");
		
		// Both sample queues are drawn as two lines in the download chart; invalidate makes it
		// redraw with the new data.
		initialChartView(holder.chart_download, item);
		setChartData(holder.chart_download,10,true,item.getDownloadQueue(),item.getUploadQueue());
		holder.chart_download.invalidate();
		
		return view;
	}

	/**
	 * Creates a Typeface from the asset font at the given path and applies it to the view.
	 */
	private void setTypeFace(TextView mTextView,String set) {
		mTextView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), set));
	}	

	/**
	 * Fills the chart with the last ten download and upload samples,
	 * putting each sample back at the tail of its queue.
	 */
	private void setChartData(LineChart mChart, int count,
			boolean showSet,ArrayBlockingQueue mProcessQueue_download, ArrayBlockingQueue mProcessQueue_upload) {
		String processData;
		
		// The x labels are count empty strings, so the chart gets that many slots but shows no
		// axis text.
		ArrayList<String> dataX = new ArrayList<String>();	
		for (int i = 0; i < count; i++) {
		
			dataX.add("");
		}

		ArrayList<Entry> yValues_TX = new ArrayList<Entry>();
		ArrayList<Entry> yValues_RX = new ArrayList<Entry>();
		
		
		// Each round polls a queue's head, parses it as a float and adds it back at the tail, so a
		// queue of exactly ten samples ends in its original order and a shorter one cycles and
		// repeats values. A sample stored as "12" comes back as "12.0". An empty queue makes poll
		// return null, which String.valueOf turns into "null" and parseFloat rejects. Each value
		// becomes Entry(value, i), placing it at x index i.
		for (int i = 0; i < 10; i++) {
			processData=String.valueOf(mProcessQueue_download.poll());
			float fProcessData=Float.parseFloat(processData);
			// Re-adding right after the poll keeps the size unchanged, so the bounded queue has
			// room for add.
			mProcessQueue_download.add(String.valueOf(fProcessData));
			yValues_TX.add(new Entry(fProcessData, i));
			
			processData=String.valueOf(mProcessQueue_upload.poll());
			fProcessData=Float.parseFloat(processData);
			mProcessQueue_upload.add(String.valueOf(fProcessData));
			yValues_RX.add(new Entry(fProcessData, i));
		}

		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();

		// Set 0 holds the download samples and takes color chart_cpu; set 1 holds the upload
		// samples and takes chart_memory. Both are drawn as filled cubic curves without point
		// circles.
		for (int z = 0; z < 2; z++) {

			LineDataSet set;
			if (z==0) {
				set = new LineDataSet(yValues_TX, "DataSet" + z);
			} else {
				set = new LineDataSet(yValues_RX, "DataSet" + z);
			}
			set.setDrawCubic(true);
			set.setCubicIntensity(0.2f);
			set.setDrawFilled(true);
			set.setDrawCircles(false);
			set.setLineWidth(2f);
			set.setCircleSize(5f);
			set.setHighLightColor(Color.rgb(244, 117, 117));
			if(z==0){
				set.setColor(context.getResources().getColor(R.color.chart_cpu));
			}
			else{
				set.setColor(context.getResources().getColor(R.color.chart_memory));
			}
			
			dataSets.add(set);
		}

		// create a data object with the datasets
		LineData data = new LineData(dataX, dataSets);
		// set data
		mChart.setData(data);
	}

	/**
	 * Turns the chart into a static sparkline with the y axis starting at zero: no legend, labels,
	 * grid, border, value text or touch. Its height is set to a quarter of
	 * UITool.getScreenHeight() through RelativeLayout params, which assume a RelativeLayout
	 * parent.
	 */
	private void initialChartView(LineChart view, LanData datas) {
		view.setStartAtZero(true);
		view.setDrawYValues(false);
		view.setDrawBorder(false);
		view.setDrawLegend(false);
		view.setDescription("");
		view.setUnit("");
		view.setHighlightEnabled(false);
		view.setTouchEnabled(false);
		view.setDragEnabled(false);
		view.setScaleEnabled(false);
		view.setPinchZoom(false);
		view.setDrawGridBackground(false);
		view.setDrawVerticalGrid(false);
		
		view.setValueTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/roboto/Roboto-Light.ttf"));
		
		view.setDrawXLabels(false);
		view.setDrawYLabels(false);

		RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UITool.getScreenHeight()/4);
		view.setLayoutParams(layoutParams);
	}
}
