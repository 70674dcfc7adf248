/*
 * Shows the details of one cloud task, named by the "taskName" extra, and refreshes them every 5
 * seconds. setData shows a loading dialog and schedules refreshTask, which starts a
 * getInfoAsyncTask and reposts itself. The info result fills the mode, source, destination and
 * pid; if pid is not "-1", a getProgressAsyncTask fetches the rate, size, file and percent. doRun
 * remembers that a running task was seen, so the progress reads 100% once pid becomes "-1".
 * Destroying the activity cancels both tasks and the pending refresh.
 */
package as.arc.aicontrol.fun.backup;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import as.arc.aicontrol.Global;
import as.arc.aicontrol.R;
import as.arc.aicontrol.utils.Define;

import helpers.Helper_CGI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudInfoActivity extends Helper_CGI
{
	private static final String TAG = "CloudInfoActivity";

    private TextView tvTaskName, tvMode, tvSource, tvDest, tvSpeed, tvTotalSize, tvFileName, tvTotalProgress;

    private String taskName;
    private Runnable refreshTask;

    private ProgressDialog loading;

    /**
     * Built with the no-argument constructor, so the refresh Runnable runs on the thread that
     * created the activity.
     */
    private Handler handler = new Handler();
    
    /**
     * doRun becomes true once a pid other than "-1" is seen, and goes back to false after 100% is
     * shown.
     */
    private boolean doRun = false;

    private getProgressAsyncTask getProgressTask;
    private getInfoAsyncTask getInfoTask;

    /**
     * Holds the pid from the last parsed task element; it starts empty until the first info result
     * arrives.
     */
    private String pid = "";

    private LinearLayout mBackingUpDetailLayout;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
    {
		MenuInflater inflater = new MenuInflater(this);
		inflater.inflate(R.menu.menu_refresh, menu);
		return super.onCreateOptionsMenu(menu);
	}

    @Override public boolean onOptionsItemSelected(MenuItem item)
    { 
       switch (item.getItemId()) 
       { 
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
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cloud_backup_info);
		setTitle(getString(R.string.INFORMATION));

        findViews();
        setStyle();
        setData();
	}

    @Override 
    protected void onDestroy()
    {
        // Unfinished tasks are cancelled and the dialog dismissed before the activity goes away.
        clearAllTask();
        
        if(loading!=null && loading.isShowing())
            loading.dismiss();
        
        try
        {
            handler.removeCallbacks(refreshTask);
        }
        catch(Exception e)
        {e.printStackTrace();}

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK:
                goBack(null);
                break;
        }
        return false;
    }

    private void clearAllTask()
    {
        // Only tasks that have not finished are cancelled, with interruption allowed.
        if((getInfoTask!=null) && (getInfoTask.getStatus()!= AsyncTask.Status.FINISHED))
            getInfoTask.cancel(true);

        if((getProgressTask!= null) && (getProgressTask.getStatus()!= AsyncTask.Status.FINISHED))
            getProgressTask.cancel(true);
    }

    private void findViews()
    {
        tvTaskName = (TextView)findViewById(R.id.tvTaskName);
        tvMode = (TextView)findViewById(R.id.tvMode);
        tvSource = (TextView)findViewById(R.id.tvSource);
        tvDest = (TextView)findViewById(R.id.tvDest);
        tvSpeed = (TextView)findViewById(R.id.tvSpeed);
        tvTotalSize = (TextView)findViewById(R.id.tvTotalSize);
        tvFileName = (TextView)findViewById(R.id.tvFileName);
        tvTotalProgress = (TextView)findViewById(R.id.tvTotalProgress);

        mBackingUpDetailLayout = (LinearLayout)findViewById(R.id.backing_up_detail_layout);
    }

    private void setStyle()
    {
        tvSpeed.setText(getString(R.string.DEFAULT_VALUE));
        tvTotalSize.setText(getString(R.string.DEFAULT_VALUE));
        tvFileName.setText(getString(R.string.DEFAULT_VALUE));
        tvTotalProgress.setText(getString(R.string.DEFAULT_VALUE));

		// The activity must be started with extras holding "taskName"; it is read once here and
		// reused by every refresh.
		taskName = getIntent().getExtras().getString("taskName");
    }

    private void setData()
    {
        loading = ProgressDialog.show(this, "", getString(R.string.LOADING), true);
        // The previously posted Runnable is removed before a new one is built, so a manual refresh
        // replaces the 5 second loop rather than starting a second one.
        handler.removeCallbacks(refreshTask);

        refreshTask = new Runnable()
        {
            public void run()
            {
                // Any info request still in flight is cancelled so that only one runs at a time.
                if((getInfoTask!=null) && (getInfoTask.getStatus()!= AsyncTask.Status.FINISHED))
                    getInfoTask.cancel(true);

                getInfoTask  = new getInfoAsyncTask();
                getInfoTask.execute(taskName);

                // The task reposts every 5 seconds whatever the result, until onDestroy removes
                // it.
                handler.postDelayed(refreshTask, (long)5000);
            }
        };

        // The first fetch starts 5 seconds after setData, and the loading dialog stays up until a
        // result dismisses it.
        handler.postDelayed(refreshTask, (long)5000);
    }

    public void goBack(View view) {
        finish();
    }

    public void goRefresh(View view) {
        setData();
    }

    private class getInfoAsyncTask extends getCloudInfo
    {
        getInfoAsyncTask()
        {
            super(CloudInfoActivity.this);
        }

        @Override
        protected void onPostExecute(String result)
        {
            // getOk, inherited from getCloudInfo, decides whether result is parsed as JSON or
            // shown as an error message.
            if(getOk)
            {
                try 
                {
                    JSONObject jsonOb = new JSONObject(result);

                    if(jsonOb.getString("success").equalsIgnoreCase("true"))
                    {
                        JSONArray jsonArray = jsonOb.getJSONArray("data");

                        // Every element writes to the same views, so the last element wins; an
                        // error in one element is shown and the loop moves on.
                        for(int i = 0 ; i < jsonArray.length() ; i++)
                        {   
                            try
                            {
                                JSONObject objectInArray = (JSONObject)jsonArray.opt(i);

                                tvTaskName.setText(taskName);
                                String backup_way = objectInArray.getString("backup_way");
                                tvMode.setText(backup_way);

                                // For "upload" the local directory is the source and the remote
                                // one the destination; any other mode swaps them.
                                if(backup_way.equalsIgnoreCase("upload"))
                                {
                                    String local = objectInArray.getString("local_dir");
                                    tvSource.setText(getPathList(local));

                                    String remote = objectInArray.getString("remote_dir");
                                    tvDest.setText(getPathList(remote));
                                }
                                else
                                {
                                    String remote = objectInArray.getString("remote_dir");
                                    tvSource.setText(getPathList(remote));

                                    String local = objectInArray.getString("local_dir");
                                    tvDest.setText(getPathList(local));
                                }

                                // If parsing fails before this line, pid keeps its earlier value.
                                pid = objectInArray.getString("pid");
                            }
                            catch(Exception e)
                            {
                                Global.tools.showInfo( e.getMessage(), false);
                            }
                        }

                        // A pid of "-1" is treated as no running process; any other pid triggers a
                        // progress request.
                        if(!pid.equals("-1"))
                        {
                            if(!doRun)
                            {
                                doRun = true;
                            }
                            
                            // A progress request still in flight is cancelled before a new one
                            // starts.
                            if((getProgressTask!=null) && (getProgressTask.getStatus()!= AsyncTask.Status.FINISHED))
                                getProgressTask.cancel(true);

                            getProgressTask = new getProgressAsyncTask();
                            getProgressTask.execute(pid);
                        }
                        else
                        {
                            // 100% is shown only if a running task was seen earlier, so a task
                            // that was idle from the start keeps the default text.
                            if(doRun)
                            {
                                tvTotalProgress.setText("100%");
                                doRun = false;
                            }
                            
                            if(loading!=null && loading.isShowing())
                                loading.dismiss();
                        }
                    }
                    else
                    {
                        if(loading!=null && loading.isShowing())
                            loading.dismiss();

                        Global.tools.showErrorMsgInfo(Define.actErrorType.get_cloud_task_info, jsonOb);
                    }
                }
                catch (JSONException e)
                {
                    if(loading!=null && loading.isShowing())
                        loading.dismiss();

                    Global.tools.showInfo( e.getMessage(), false);
                    e.printStackTrace();
                }
            }
            else
            {
                if(loading!=null && loading.isShowing())
                    loading.dismiss();

                // A null result falls back to the timeout message.
                if(result != null)
                    Global.tools.showInfo(result, false);
                else
                    Global.tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
            }
        }

        private String getPathList(String filePath)
        {
            // For example "a|||b///c" becomes "a", "b" and "c" on separate lines.
            String temp = filePath;
            
            // "|||" and "///" separate paths; replaced literally, not as regex
            if(temp.contains("|||"))
                temp = temp.replace("|||", "\n");
            
            if(temp.contains("///"))
                temp = temp.replaceAll("///", "\n");

            return temp;
        }
    }
    
    private class getProgressAsyncTask extends getProgress
    {
        getProgressAsyncTask()
        {
            super(CloudInfoActivity.this);
        }

        @Override
        protected void onPostExecute(String result)
        {
            if(getOk)
            {
                try 
                {
                    JSONObject jsonOb = new JSONObject(result);

                    if(jsonOb.getString("success").equalsIgnoreCase("true"))
                    {
                    	String currentRate = jsonOb.getString("transmitting_rate");
                    	String total_size = jsonOb.getString("total_size");
                        
                        // The detail section is shown only when state is exactly "running"
                        // (case-sensitive).
                        if(jsonOb.getString("state").equals("running"))
                            mBackingUpDetailLayout.setVisibility(View.VISIBLE);
                        else
                            mBackingUpDetailLayout.setVisibility(View.GONE);
                        
                        // The rate is shown as given with " KB/s" appended, so "120" becomes "120
                        // KB/s".
                        tvSpeed.setText(currentRate + " KB/s");
                        // total_size is parsed as a float before getUnitSize formats it; an empty
                        // or non-numeric value shows the default text.
                        try
                        {
                            tvTotalSize.setText(Global.tools.getUnitSize(Float.parseFloat(total_size)));
                        }
                        catch(NumberFormatException e)
                        {
                            tvTotalSize.setText(getString(R.string.DEFAULT_VALUE));
                        }
                        tvFileName.setText(jsonOb.getString("file_name"));
                        tvTotalProgress.setText(jsonOb.getString("percent"));
                            
                        // The first successful progress result hides the initial loading dialog.
                        if(loading!=null && loading.isShowing())
                             loading.dismiss();
                    }
                    else
                    {
                        if(loading!=null && loading.isShowing())
                            loading.dismiss();

                        Global.tools.showErrorMsgInfo(Define.actErrorType.get_amzs3_task_progress, jsonOb);
                    }
                }
                catch (JSONException e)
                {
                    if(loading!=null && loading.isShowing())
                        loading.dismiss();

                    Global.tools.showInfo( e.getMessage(), false);
                    e.printStackTrace();
                }
            }
            else
            {
                if(loading!=null && loading.isShowing())
                    loading.dismiss();

                if(result != null)
                    Global.tools.showInfo(result, false);
                else
                    Global.tools.showInfo(getString(R.string.TIMEOUT_INFO), false);
            }
        }
    }
}
