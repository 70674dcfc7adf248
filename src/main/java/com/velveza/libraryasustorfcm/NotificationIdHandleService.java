/*
 * Android job that does work only while the shared static notificationIds list holds entries.
 * onStartJob keeps the job parameters in jobParams and starts a NotificationIdTimer, and onStopJob
 * cancels that timer if one was started.
 */
package com.velveza.libraryasustorfcm;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.util.ArrayList;

import unnamed.NotificationIdTimer;

public class NotificationIdHandleService extends JobService {     // 處理收到FCM內[nid]相關事項的JobService
    public static ArrayList notificationIds = null;

    public JobParameters jobParams = null;
    public NotificationIdTimer timer = null;

    @Override
    public final boolean onStartJob(JobParameters params) {       // 開始JobService; 若[notificationIds]內沒資料就結束JobService工作, 否則啟動Timer
        if ((notificationIds == null) || (notificationIds.size() == 0)) {
            // With no pending ids, false reports to the system that the job has already finished.
            return false;
        }

        jobParams = params;
        timer = new NotificationIdTimer(this, 1);
        timer.start();

        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {            // 結束通知服務的JobService
        if (timer != null) {
            timer.cancel();
        }

        return false;
    }
}
