/*
 * Shows a list of NAS system information. setData opens a loading dialog and starts a
 * getSysInfoAsyncTask, whose onPostExecute parses the JSON reply into ItemInfo rows in info_list.
 * Those rows are handed to an InfoAdapter on the pull-to-refresh list. The refresh menu item and
 * the pull gesture both rerun setData, which first cancels any unfinished task; onDestroy does the
 * same cancel before dismissing the dialog. The parsed system and CPU temperatures are kept in
 * fields so that the temperature row can pass them to TemperatureActivity, while the network row
 * opens NetworkActivity.
 */
package as.arc.aicontrol.fun.sysinfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.utils.Define;

import com.velveza.libraryasustorlogin.utilities.UtilTool;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import helpers.Helper_CGI;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InformationActivity extends Helper_CGI {
    private static final String TAG = "InformationActivity";
    private PullToRefreshListView listview;
    private ProgressDialog loading;
    /**
     * Raw temperature text from the last successful reply. sys_temp is "--" when the reply has no
     * systemp key. goTemperature sends both values on as extras.
     */
    private String sys_temp;
    private String cpu_temp;
    /**
     * Rebuilt from scratch on each reply, so the adapter set after a refresh never holds rows from
     * an earlier load.
     */
    private ArrayList<ItemInfo> info_list;
    /**
     * The latest task, kept so that setData and clearAllTask can cancel it if it has not finished.
     */
    private getSysInfoAsyncTask getSysInfoTask;

    /**
     * One row. type is the localized label, which getView also compares to choose the icon,
     * background and click target; detail is the value shown.
     */
    private class ItemInfo {
        String type;
        String detail;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /**
     * Rows are appended in call order, so the order of the buildInfoList calls in onPostExecute is
     * the order of the rows on screen.
     */
    private void buildInfoList(String type, String detail) {
        ItemInfo info = new ItemInfo();
        info.setType(type);
        info.setDetail(detail);
        info_list.add(info);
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
                goHome(null);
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
        setContentView(R.layout.activity_information);
        setTitle(getString(R.string.ABOUT_NAS));
        findViews();
        setData();
        setRefreshListener();
    }

    @Override
    protected void onDestroy() {
        clearAllTask();
        if (loading != null)
            loading.dismiss();
        super.onDestroy();
    }

    /**
     * Back finishes the activity through goHome. Every key returns false and the superclass is not
     * called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goHome(null);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * cancel(true) may interrupt a running task. A cancelled AsyncTask gets onCancelled instead of
     * onPostExecute, so a closed screen receives no list update.
     */
    private void clearAllTask()
    {
        if(getSysInfoTask != null) {
            if (getSysInfoTask.getStatus() != AsyncTask.Status.FINISHED) {
                getSysInfoTask.cancel(true);
            }
        }
    }

    /**
     * List Adapter class
     */
    private class InfoAdapter extends BaseAdapter {
        private ArrayList<ItemInfo> list;
        private LayoutInflater inflater;

        InfoAdapter(ArrayList<ItemInfo> list) {
            this.list = list;
            this.inflater = LayoutInflater.from(InformationActivity.this);
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public ItemInfo getItem(int position) {
            return this.list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ItemInfo item = getItem(position);
            final ItemHolder holder;
            // Views are inflated once and their child lookups are cached in an ItemHolder tag.
            // Recycled rows reuse the holder, so every visible property must be set again below.
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.adapter_information, null);
                holder = new ItemHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                holder.type = (TextView) convertView.findViewById(R.id.type);
                holder.detail = (TextView) convertView.findViewById(R.id.detail);
                holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            // The temperature and network rows use the icon form, which hides the text. The row
            // type decides this, so a detail value never selects it.
            if (item.getType().equalsIgnoreCase(getString(R.string.SYSTEM_TEMPERATURE)) || item.getType().equalsIgnoreCase(getString(R.string.NETWORK))) {
                holder.icon.setVisibility(View.VISIBLE);
                holder.detail.setVisibility(View.GONE);
            } else {
                holder.icon.setVisibility(View.GONE);
                holder.detail.setVisibility(View.VISIBLE);
            }
            holder.type.setText(item.getType());
            holder.detail.setText(item.getDetail());

            // The server-name row gets rounded top corners and the network row rounded bottom
            // corners, matching their first and last places in the list. A row of any other type
            // at position 0 gets no background, and every other row gets a square white one.
            if(item.getType().equalsIgnoreCase(getString(R.string.SERVER_NAME))) {
                holder.layout.setBackground(getResources().getDrawable(R.drawable.rounded_corners_top_list_one));
            } else if(item.getType().equalsIgnoreCase(getString(R.string.NETWORK))) {
                holder.layout.setBackground(getResources().getDrawable(R.drawable.rounded_corners_bottom_list_one));
            }else if(position == 0) {
                holder.layout.setBackground(null);
            }else {
                holder.layout.setBackground(getResources().getDrawable(R.drawable.unrounded_corners_white));
            }

            // A new listener is attached on each bind because a recycled view may now show a
            // different item. Rows other than temperature and network do nothing when tapped.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getType().equalsIgnoreCase(getString(R.string.SYSTEM_TEMPERATURE))) {
                        goTemperature(null);
                    } else if (item.getType().equalsIgnoreCase(getString(R.string.NETWORK))) {
                        goNetwork(null);
                    }
                }
            });
            return convertView;
        }

        class ItemHolder {
            ImageView icon;
            TextView type;
            TextView detail;
            RelativeLayout layout;
        }
    }

    /**
     * Each call shows a new dialog and creates a new task, since an AsyncTask instance can run
     * only once. An unfinished earlier task is cancelled so that its onPostExecute does not run.
     */
    private void setData() {
        loading = ProgressDialog.show(this, "", getString(R.string.LOADING), true);

        if (getSysInfoTask != null) {
            if (getSysInfoTask.getStatus() != AsyncTask.Status.FINISHED) {
                getSysInfoTask.cancel(true);
            }
        }
        getSysInfoTask = new getSysInfoAsyncTask(this);
        getSysInfoTask.execute();
    }

    class getSysInfoAsyncTask extends getSysInfo {
        public getSysInfoAsyncTask(Context context) {
            super(context);
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * The dialog and the pull indicator are ended first, so they close on every path, success
         * or error.
         */
        protected void onPostExecute(String result) {
            loading.dismiss();
            listview.onRefreshComplete();
            info_list = new ArrayList<ItemInfo>();
            // When getOk is false, the result text is shown as a message, or the timeout text is
            // shown when result is null.
            if (getOk) {
                try {
                    JSONObject jResult = new JSONObject(result);
                    String return_success = jResult.getString("success");
                    if (return_success.equalsIgnoreCase("true")) {
                        // The key is searched for in the raw reply text. A missing systemp gives
                        // "--", which TemperatureActivity shows without a unit. cputemp has no
                        // fallback, so its absence throws JSONException.
                        if (result.contains("systemp")) {
                            sys_temp = jResult.getString("systemp");
                        } else {
                            sys_temp = "--";
                        }
                        cpu_temp = jResult.getString("cputemp");
                        // The server name comes from the stored login info, not from the reply.
                        buildInfoList(getString(R.string.SERVER_NAME), Global.mCurrentLoginInfo.getServerName());
                        buildInfoList(getString(R.string.ADM_VERSION), jResult.getString("os"));
                        buildInfoList(getString(R.string.UPTIME), organizeUpTime(jResult.getString("uptime"), jResult.getString("os")));
                        buildInfoList(getString(R.string.VELVEZA_ID), jResult.getString("aid"));
                        buildInfoList(getString(R.string.MODEL), jResult.getString("model"));
                        buildInfoList(getString(R.string.PROCESSOR), jResult.getString("cpu"));
                        // mem is scaled by 1024 * 1024 before formatting; for example "2" becomes
                        // 2097152 for getUnitSize.
                        buildInfoList(getString(R.string.MEMORY), tools.getUnitSize(Float.parseFloat(jResult.getString("mem")) * 1024 * 1024));
                        // The temperature and network details are placeholder words, because
                        // getView hides the detail text for these two rows and shows the icon
                        // instead.
                        buildInfoList(getString(R.string.SYSTEM_TEMPERATURE), "temperature");
                        //Check login version
                        if (Integer.parseInt(Global.mCurrentLoginInfo.getVersion().substring(0, Global.mCurrentLoginInfo.getVersion().lastIndexOf(".")).replace(".", "")) >= 230) {
                            JSONArray array = jResult.getJSONArray("fan_speed");
                            String speed = "";
                            // Joins every fan; for example [1200, 1300] gives "1200RPM/1300RPM".
                            // An empty array leaves the detail empty.
                            for (int i = 0; i < array.length(); i++) {
                                if (i == 0) {
                                    speed = array.getInt(i) + "RPM";
                                } else {
                                    speed += "/" + array.getInt(i) + "RPM";
                                }
                            }
                            buildInfoList(getString(R.string.FAN_SPEED), speed);
                        } else {
                            // Only fan2speed is optional. A missing fanspeed throws JSONException,
                            // which reaches the outer catch.
                            String fan_speed = jResult.getString("fanspeed");
                            //If it cannot get fan2speed string,catch it
                            try {
                                String fan_speed2 = jResult.getString("fan2speed");
                                buildInfoList(getString(R.string.FAN_SPEED), fan_speed + "RPM / " + fan_speed2 + "RPM");
                            } catch (Exception e) {
                                buildInfoList(getString(R.string.FAN_SPEED), fan_speed + "RPM");
                            }

                        }
                        buildInfoList(getString(R.string.NETWORK), "network");
                        listview.onRefreshComplete();
                        InfoAdapter adapter = new InfoAdapter(info_list);
                        // The adapter goes on the inner ListView of the pull-to-refresh wrapper.
                        listview.getRefreshableView().setAdapter(adapter);
                    } else {
                        loading.dismiss();
                        // When success is anything other than "true", the whole reply is passed to
                        // the shared error display with the get_sys_info error type.
                        tools.showErrorMsgInfo(Define.actErrorType.get_sys_info, jResult);
                    }
                } catch (JSONException e) {
                    // Any missing or mistyped key ends the load here, so no new adapter is set and
                    // the previous adapter, if any, stays.
                    loading.dismiss();
                    tools.showInfo(e.getMessage(), false);
                    e.printStackTrace();
                }
            } else {
                loading.dismiss();
                if (result != null) {
                    tools.showInfo(result, false);
                } else {
                    tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
                }
            }
        }

        /**
         * Uptime seconds are reformatted only when isValidAdmVersion accepts os against
         * "2.7.0.RF71"; otherwise the reply text is returned unchanged. Days, hours and minutes
         * are peeled off by division and subtraction. For example, 90061 gives 1 day with 3661
         * left, then 1 hour with 61 left, then 1 minute and 1 second. It is rendered as 1 day, 01
         * hours, 01 minutes, 01 seconds with the localized unit strings.
         */
        private String organizeUpTime(String result, String os) {
            if (UtilTool.isValidAdmVersion("2.7.0.RF71", os)) {
                long s = Long.parseLong(result);
                int day = (int) ((s / 3600) / 24);
                String day_string = day + getString(R.string.DAYS) + " ";
                s = s - day * 24 * 3600;
                int hour = (int) (s / 3600);
                String hour_string = hour + getString(R.string.HOURS) + " ";
                s = s - hour * 3600;
                int minute = (int) (s / 60);
                String minute_string = minute + getString(R.string.MINUTES) + " ";
                s = s - minute * 60;
                int second = (int) (s);
                String second_string = second + getString(R.string.SECONDS);


                //Drop empty leading parts and pad single digits with a zero
                if (day == 0) {
                    day_string = "";
                }
                if (hour == 0) {
                    hour_string = "";
                } else {
                    if (hour / 10 == 0) {
                        hour_string = "0" + hour_string;
                    }
                }
                // Minutes are dropped only when hours are also zero. So 45 seconds shows as
                // seconds alone, while 3605 keeps the zero minutes as 01 hours 00 minutes 05
                // seconds.
                if (hour == 0 && minute == 0) {
                    minute_string = "";
                } else {
                    if (minute / 10 == 0) {
                        minute_string = "0" + minute_string;
                    }
                }
                // Seconds are always shown and are padded with a zero below 10.
                if (second / 10 == 0) {
                    second_string = "0" + second_string;
                }
                result = day_string + hour_string + minute_string + second_string;
            }
            return result;
        }
    }

    private void findViews() {
        listview = (PullToRefreshListView) findViewById(R.id.listview);
    }

    public void goHome(View v) {
        finish();
    }

    public void goRefresh(View v) {
        setData();
    }

    /**
     * TemperatureActivity reads both extras by these keys. The row that calls this method exists
     * only after a load has set them.
     */
    public void goTemperature(View v) {
        Intent intent = new Intent();
        intent.putExtra("sys_temp", sys_temp);
        intent.putExtra("cpu_temp", cpu_temp);
        intent.setClass(InformationActivity.this, TemperatureActivity.class);
        startActivity(intent);
    }

    public void goNetwork(View v) {
        Intent intent = new Intent();
        intent.setClass(InformationActivity.this, NetworkActivity.class);
        startActivity(intent);
    }

    /**
     * Pulling the list reruns setData, the same path as the refresh menu item.
     */
    private void setRefreshListener() {
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                goRefresh(null);
            }
        });
    }
}
