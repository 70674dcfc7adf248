/*
 * Shows the system and CPU temperatures that the information screen hands over as intent extras.
 * It then fetches the disk list with a getDiskAsyncTask and lists each disk's temperature. setData
 * fills the two text views, opens a loading dialog and restarts the task. Its onPostExecute turns
 * the disks array into sorted DiskTemperatureItem rows, sets a DiskTemperatureList adapter and
 * sizes the list to fit every row. Refresh and onDestroy both cancel an unfinished task before it
 * is replaced or the screen closes.
 */
package as.arc.aicontrol.fun.sysinfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import as.arc.aicontrol.R;
import as.arc.aicontrol.utils.Define;
import as.arc.aicontrol.utils.UITool;

import helpers.AlphanumComparator;
import helpers.Helper_CGI;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemperatureActivity extends Helper_CGI {
    private static final String TAG = "TemperatureActivity";
    private TextView tvSysTemp;
    private TextView tvCpuTemp;
    private ProgressDialog loading;
    private ListView diskList;
    /**
     * The latest disk task, kept so that refresh and onDestroy can cancel it while it is
     * unfinished.
     */
    private getDiskAsyncTask getDiskTask;

    /**
     * One disk row. volume is the localized disk label followed by the did number, and temperature
     * is the value with its unit already appended.
     */
    public static class DiskTemperatureItem {
        String volume;
        String temperature;

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }

    /**
     * Gives the list a fixed height so it shows every row without scrolling itself. Each row
     * counts as 75dp converted by UITool.convertDpToPixel, plus one divider between each pair of
     * rows. For example, 3 rows of 150 px with 1 px dividers give 3 * 150 + 2 * 1 = 452 px. The
     * adapter must be a DiskTemperatureList, and nothing happens before an adapter is set.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        DiskTemperatureList listAdapter = (DiskTemperatureList) listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;

        for (int i = 0; i < listAdapter.getCount(); i++) {
            totalHeight += UITool.convertDpToPixel(75, this);
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack(null);
                break;
            case R.id.menu_refresh:
                goRefresh(null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature);
        setTitle(getString(R.string.TEMPERATURE));
        findViews();
        setData();
    }

    @Override
    protected void onDestroy() {
        clearAllTask();
        if (loading != null)
            loading.dismiss();
        super.onDestroy();
    }

    /**
     * Back finishes the activity through goBack. Every key returns false and the superclass is not
     * called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBack(null);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * cancel(true) may interrupt a running task, and a cancelled AsyncTask gets onCancelled
     * instead of onPostExecute.
     */
    private void clearAllTask()
    {
        if(getDiskTask != null) {
            if (getDiskTask.getStatus() != AsyncTask.Status.FINISHED) {
                getDiskTask.cancel(true);
            }
        }
    }

    /**
     * Disk Adapter class
     */
    private class DiskTemperatureList extends BaseAdapter {
        ArrayList<DiskTemperatureItem> list;
        private LayoutInflater inflater;

        DiskTemperatureList(ArrayList<DiskTemperatureItem> list) {
            this.list = list;
            this.inflater = LayoutInflater.from(TemperatureActivity.this);
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            return this.list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ItemHolder holder;
            // Views are inflated once and the tagged holder is reused, so both texts are set again
            // on every bind.
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.adapter_temperature, null);
                holder = new ItemHolder();
                holder.text_volume = (TextView) convertView.findViewById(R.id.text_left);
                holder.text_temperature = (TextView) convertView.findViewById(R.id.text_right);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            holder.text_volume.setText(list.get(position).getVolume());
            holder.text_temperature.setText(list.get(position).getTemperature());
            return convertView;
        }

    }

    /**
     * Caches the two text views and is stored as each row view's tag by DiskTemperatureList.
     */
    public class ItemHolder {
        TextView text_volume;
        TextView text_temperature;
    }

    private void findViews() {
        diskList = (ListView) findViewById(R.id.disk_list);
        tvSysTemp = (TextView) findViewById(R.id.tvSysTemp);
        tvCpuTemp = (TextView) findViewById(R.id.tvCpuTemp);
    }

    private void setData() {
        // Both extras must be present. Refresh reads the same extras again, so only the disk
        // temperatures are refetched.
        String sys_temp = getIntent().getExtras().getString("sys_temp");
        String cpu_temp = getIntent().getExtras().getString("cpu_temp");
        // "--" marks a reply that had no system temperature, so it is shown without the unit.
        if (sys_temp.equalsIgnoreCase("--")) {
            tvSysTemp.setText(sys_temp);
        } else {
            tvSysTemp.setText(sys_temp + "°C");
        }
        tvCpuTemp.setText(cpu_temp + "°C");
        loading = ProgressDialog.show(this, "", getString(R.string.LOADING), true);

        if (getDiskTask != null) {
            if (getDiskTask.getStatus() != AsyncTask.Status.FINISHED) {
                getDiskTask.cancel(true);
            }
        }
        // A fresh task is created on each call, since an AsyncTask instance runs only once.
        getDiskTask = new getDiskAsyncTask(this);
        getDiskTask.execute();
    }

    private class getDiskAsyncTask extends getDisk {
        getDiskAsyncTask(Context context) {
            super(context);
        }

        protected void onPostExecute(String result) {
            if (getOk) {
                try {
                    final JSONObject jResult = new JSONObject(result);
                    String return_success = jResult.getString("success");
                    if (return_success.equalsIgnoreCase("true")) {
                        JSONArray disks = jResult.getJSONArray("disks");
                        ArrayList<DiskTemperatureItem> disk_list = new ArrayList<DiskTemperatureItem>();
                        // Each disk needs did and temp. A missing key throws JSONException, which
                        // ends in the catch with no list set.
                        for (int i = 0; i < disks.length(); i++) {
                            JSONObject disk = disks.getJSONObject(i);
                            DiskTemperatureItem temperature = new DiskTemperatureItem();
                            temperature.setVolume(getString(R.string.DISK) + " " + disk.getInt("did"));
                            temperature.setTemperature(disk.getString("temp") + "°C");
                            disk_list.add(temperature);
                        }
                        // Rows are sorted with AlphanumComparator before the adapter takes them.
                        Collections.sort(disk_list, new AlphanumComparator());
                        final DiskTemperatureList adapter = new DiskTemperatureList(disk_list);
                        diskList.setAdapter(adapter);
                        // The height must be set after the adapter, because the sizing counts the
                        // adapter's rows.
                        setListViewHeightBasedOnChildren(diskList);
                        loading.dismiss();
                    } else {
                        loading.dismiss();
                        tools.showErrorMsgInfo(Define.actErrorType.get_disk_list, jResult);
                    }
                } catch (JSONException e) {
                    loading.dismiss();
                    tools.showInfo(e.getMessage(), false);
                    e.printStackTrace();
                }
            } else {
                // When getOk is false, the result text is shown, or the timeout text when result
                // is null. The dialog is dismissed on every path.
                loading.dismiss();
                if (result != null) {
                    tools.showInfo(result, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }
    }

    public void goBack(View v) {
        finish();
    }

    /**
     * Reruns setData, which re-reads the extras and restarts the disk fetch.
     */
    public void goRefresh(View v) {
        setData();
    }
}
