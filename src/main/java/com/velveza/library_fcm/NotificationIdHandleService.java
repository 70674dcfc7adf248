/*
 * Keeps a process-wide list of notification IDs and runs a scheduled job only while that list
 * holds any. addId and containsId share the static list. onStartJob stores the job parameters and
 * starts a one-minute countdown, which reads them back through the static helpers to log and
 * finish the job. onStopJob cancels that countdown.
 */
package com.velveza.library_fcm;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.CountDownTimer;
import android.util.Log;

import java.util.ArrayList;

import unnamed.JobCountDownTimer;

public class NotificationIdHandleService extends JobService {

    /**
     * Created lazily by the first addId; null and empty both mean no IDs.
     */
    public static ArrayList<String> idList;
    public JobParameters jobParameters;
    public CountDownTimer timer;

    public boolean debug = false;

    // Used by the count down timer to log through the service
    public static void logMessage(NotificationIdHandleService service, String msg) {
        service.log(msg);
    }

    // Used by the count down timer to finish the running job
    public static JobParameters getJobParameters(NotificationIdHandleService service) {
        return service.jobParameters;
    }

    public static void addId(String id) {
        if (idList == null) {
            idList = new ArrayList<>();
        }
        idList.add(id);
    }

    public static boolean containsId(String id) {
        if (idList != null && idList.size() != 0) {
            for (String idFromList : idList) {
                // Matching ignores case, so "ABC" and "abc" count as one ID.
                if (idFromList.equalsIgnoreCase(id))
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean onStartJob(final JobParameters jobParameters) {
        log("onStartJob ...");
        if (idList == null || idList.size() == 0) {
            log("No ID_LIST, skip job ...");
            // False tells the system no work remains, so the job ends immediately.
            return false;
        } else {
            log("Count down start ...");
            this.jobParameters = jobParameters;
            startCountDown();
            // True keeps the job running after return; the stored parameters let the timer finish
            // it.
            return true;
        }
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        log("onStopJob ...");
        if (timer != null) {
            log("Cancel timer ... after job stopped");
            timer.cancel();
        }
        // False asks the system not to reschedule the stopped job.
        return false;
    }

    public final void log(String msg) {
        if (debug)
            Log.d("CountDownTimer", msg);
    }

    public final void startCountDown() {
        // 60 * 1000 ms with a 1000 ms interval gives about sixty one-second ticks.
        timer = new JobCountDownTimer(this, 60 * 1000L, 1000L);
        timer.start();
    }
}
