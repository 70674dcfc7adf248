/*
 * Lists storage volumes, each as a card with its name, total, used and free sizes, an optional
 * status line and a donut pie chart of the volume's DiskData shares. getView caches child views in
 * an ItemHolder and binds text on every call, then initialChart styles the chart and calls setData
 * to fill it, so the chart is rebuilt and its animation replayed each time a row is bound. Tapping
 * a row switches the expand icon according to whether the chart is currently visible.
 */
package as.arc.aicontrol.adapter.monitor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.item.chart.DiskData;
import as.arc.aicontrol.item.monitor.VolumeItem;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.interfaces.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Legend;

import java.util.ArrayList;

public class VolumeAdapter extends BaseAdapter {
	private static final String TAG = "VolumeAdapter";

	/**
	 * getCount treats a null list as empty.
	 */
	private ArrayList<VolumeItem> mItems;
	private LayoutInflater inflater;
	private Context context;

	public VolumeAdapter(Context context,ArrayList<VolumeItem> mItemsToAdd) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		mItems = mItemsToAdd;
	}

	@Override
	public int getCount() {
		return mItems != null ? mItems.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class ItemHolder {
		RelativeLayout volume_frame,volume_frame_expanded;
		PieChart chart;
		ImageView action;
		TextView group,state, total, used, free,text_left;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final VolumeItem item = (VolumeItem) getItem(position);
		final ItemHolder holder;
		
		View view = null;
		// Inflating with parent and false gives the row the parent's layout params without
		// attaching it; the holder is kept in the view tag for reuse.
		if (convertView == null) {
			holder = new ItemHolder();
				view = inflater.inflate(R.layout.adapter_volume,
						parent, false);
				holder.group = (TextView) view
						.findViewById(R.id.volume_name);
				holder.total = (TextView) view.findViewById(R.id.text_total);
				holder.state = (TextView) view.findViewById(R.id.text_state);
				holder.used = (TextView) view.findViewById(R.id.text_used);
				holder.free = (TextView) view.findViewById(R.id.text_free);
				holder.chart = (PieChart) view.findViewById(R.id.chart);
				holder.action =(ImageView)view.findViewById(R.id.action_expand);
				
				holder.volume_frame= (RelativeLayout) view.findViewById(R.id.volume_frame);
				holder.volume_frame_expanded= (RelativeLayout) view.findViewById(R.id.volume_frame_expanded);
				holder.text_left=(TextView)view.findViewById(R.id.text_left);
				view.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
			view = convertView;
		}
		// Backgrounds and the DISK label are set on every bind, so new and recycled rows look the
		// same.
		holder.volume_frame.setBackground(context.getResources().getDrawable(R.drawable.rounded_corners_top_list_one));
		holder.volume_frame_expanded.setBackground(context.getResources().getDrawable(R.drawable.rounded_corners_bottom_list_one));
		holder.text_left.setText(R.string.DISK);
		holder.group.setText( item.getName());

		String sCapacity, sUsed, sFree;
		// Sizes are multiplied by 1024.0 before Global.tools.getUnitSize formats them, so a
		// capacity of 2048 is passed on as 2097152.0.
		sCapacity = Global.tools.getUnitSize(item.getCapacity() * 1024.0);
		sUsed = Global.tools.getUnitSize(item.getUsed() * 1024.0);
		sFree = Global.tools.getUnitSize(item.getFree() * 1024.0);

		String total =context.getString(R.string.TOTAL_CAPACITY)+ " : " + sCapacity;
		String used = context.getString(R.string.USED) +" : "+ sUsed;
		String free = context.getString(R.string.FREE)+" : " +sFree;

		holder.total.setText(total);
		holder.used.setText(used);
		holder.free.setText(free);
		// Only volumes of type "MyArchive" show a status line; for others the text is cleared and
		// the view set to GONE, so a recycled row does not keep the previous volume's status.
		// getType must not return null here.
		if(item.getType().equals("MyArchive")){
			String state = context.getString(R.string.STATUS) + " : "
					+ item.getState();
			holder.state.setText(state);
			holder.state.setVisibility(View.VISIBLE);
		} else {
			holder.state.setText("");
			holder.state.setVisibility(View.GONE);
		}
		
		// The chart is restyled and refilled on every bind.
		initialChart(holder.chart,
				item.getDiskDataList(), item.getName());
		// The listener only swaps the icon, to collapse while the chart is visible and to expand
		// otherwise; it does not change the chart's visibility.
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (holder.chart.getVisibility()==View.VISIBLE) {
					holder.action.setImageResource(R.drawable.ic_action_collapse);
				}else{
					holder.action.setImageResource(R.drawable.ic_action_expand);
				}
				
			}
		});

		return view;
	}

	/**
	 * Sets the hole color and radius 40, Roboto fonts, hides the description, y values and x
	 * values, and keeps rotation by touch. setData runs before animateXY and spin, so the
	 * animations play on the new data; the legend is then placed to the right of the chart.
	 */
	private void initialChart(PieChart mChart, ArrayList<DiskData> mPalei,
			String mTitle) {
		mChart.setHoleColor(context.getResources().getColor(R.color.list_bg));
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/roboto/Roboto-Light.ttf");
		mChart.setValueTypeface(tf);
		
		mChart.setCenterTextTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto/Roboto-Light.ttf"));
		mChart.setHoleRadius(40f);
		
		mChart.setDescription("");
		mChart.setDrawYValues(false);
		mChart.setDrawCenterText(true);
		mChart.setDrawHoleEnabled(true);
		mChart.setRotationAngle(0);
		mChart.setDrawXValues(false);
		// enable rotation of the chart by touch
		mChart.setRotationEnabled(true);

		mChart.setOnChartValueSelectedListener(chart_select_listener);
		setData(mPalei, mChart);

		// Both axes animate for 1500 ms, and the chart spins one full turn from 0 to 360 degrees
		// over 2000 ms.
		mChart.animateXY(1500, 1500);
		mChart.spin(2000, 0, 360);

		Legend lengend = mChart.getLegend();
		lengend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
		lengend.setTextColor( context.getResources().getColor(R.color.chart_legend));
		

		lengend.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/roboto/Roboto-Regular.ttf"));
		lengend.setXEntrySpace(7f);
		lengend.setYEntrySpace(5f);
	}

	/**
	 * Each DiskData gives one slice: its percent becomes the entry value at index i and its name
	 * the title at the same index, so entries and titles line up by position. The double reaches
	 * float through its string form, so 0.25 becomes 0.25f. An empty list yields a chart with no
	 * slices.
	 */
	private void setData(ArrayList<DiskData> data,PieChart mChart) {

		ArrayList<Entry> yVals1 = new ArrayList<Entry>();

		
		for (int i = 0; i < data.size(); i++) {
			double mPecent= data.get(i).getPercent();
			yVals1.add(new Entry(Float.parseFloat(String.valueOf(mPecent)), i));
		}

		ArrayList<String> mTitles = new ArrayList<String>();

		for (int i = 0; i < data.size(); i++)
			mTitles.add(data.get(i).getName());

		// create pie data set
		PieDataSet dataSet = new PieDataSet(yVals1, "");
		dataSet.setSliceSpace(3f);

		// add many colors
		int[] mColors = {
				Color.rgb(234, 201, 63),
				Color.rgb(234, 130, 17),
				Color.rgb(83, 211, 158),
				Color.rgb(255, 80, 80),
				Color.rgb(52, 176, 207),
				Color.rgb(125, 107, 191),
				Color.rgb(142, 153, 77),
				Color.rgb(87, 168, 234),
				Color.rgb(186, 153, 153),
				Color.rgb(160, 163, 168)
		};
		// Slice colors are taken in list order: the ten custom colors come first, then the
		// library's template palettes, and holo blue last.
		ArrayList<Integer> colors = new ArrayList<Integer>();

		for (int c : mColors)
			colors.add(c);

		for (int c : ColorTemplate.VORDIPLOM_COLORS)
			colors.add(c);

		for (int c : ColorTemplate.JOYFUL_COLORS)
			colors.add(c);

		for (int c : ColorTemplate.COLORFUL_COLORS)
			colors.add(c);

		for (int c : ColorTemplate.LIBERTY_COLORS)
			colors.add(c);

		for (int c : ColorTemplate.PASTEL_COLORS)
			colors.add(c);

		colors.add(ColorTemplate.getHoloBlue());

		dataSet.setColors(colors);
		PieData mData = new PieData(mTitles, dataSet);
		mChart.setData(mData);
		// undo all highlights
		mChart.highlightValues(null);

		// invalidate redraws the chart with the new data and the highlights cleared just above.
		mChart.invalidate();
	}
	
	/**
	 * Receives slice selections; both callbacks are empty, so selecting a slice triggers nothing
	 * beyond the chart's own behavior.
	 */
	private OnChartValueSelectedListener chart_select_listener = new OnChartValueSelectedListener() {

		@Override
		public void onValueSelected(Entry entry, int dataSetIndex) {
		}

		@Override
		public void onNothingSelected() {

		}
	};

}
