package com.velveza.aimaster.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.room.util.DBUtil;

import com.velveza.libraryasustorfcm.NotificationIdHandleService;
import com.velveza.libraryasustorfcm.database.ReceiverDatabase;
import com.velveza.libraryasustorfcm.database.ReceiverDatabase_Impl;
import com.velveza.libraryasustorfcm.database.ReceiverEntity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import unnamed.QueryBlock;
import unnamed.ReceiverRegistry;
import unnamed.TaskRunnable3;

/**
 * Receives FCM token refreshes and messages. On a token refresh it re-registers every stored
 * receiver if the registry reports it is not registered.
 */
public class VelvezaFirebaseMessagingService extends FirebaseMessagingService {
    public static final int $stable = 0;

    /**
     * Called when a new FCM token is generated or refreshed.
     *
     * @param token new FCM token after refresh
     */
    @Override
    public final void onNewToken(String token) {
        ReceiverRegistry instance = ReceiverRegistry.getInstance(getApplicationContext());
        Context context = getApplicationContext();
        // A null or empty token is neither cached nor saved, so the token already stored under
        // "FCM_TOKEN" stays in place.
        if (context != null && token != null && token.length() != 0) {
            instance.token = token;
            // apply() writes in the background. The in-memory field was set first, so readers in
            // this process see the new token at once.
            context.getSharedPreferences("FCM_TOKEN", 0).edit().putString("token", token).apply();
        }

        instance = ReceiverRegistry.getInstance(getApplicationContext());
        context = getApplicationContext();
        if (context == null) {
            return;
        }
        // Registers every stored receiver again when not registered
        if (!instance.isRegistered(context)) {
            // The stored receivers are read in a blocking call on the calling thread.
            List<ReceiverEntity> receiverEntityList = (List<ReceiverEntity>) DBUtil.performBlocking(
                    (ReceiverDatabase_Impl) ReceiverDatabase.getInstance(context).receiverDao().database,
                    true, false, new QueryBlock(4));
            for (ReceiverEntity entity : receiverEntityList) {
                if (entity == null) {
                    continue;
                }
                String hostId = entity.getHostId();
                String account = entity.getAccount();
                // An entry is registered only when it has both a host id and an account.
                if (hostId.isEmpty() || account.isEmpty()) {
                    continue;
                }
                instance.registerReceiver(context, hostId, account);
            }
        }
    }

    /**
     * Called when a message is received.
     *
     * @param remoteMessage RemoteMessage
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) {
            String str = remoteMessage.getNotification().getBody();
        }

        Context context = getApplicationContext();
        if (context != null) {
            context = context.getApplicationContext();
            // This runs for every message. Creating a channel whose id already exists does not add
            // a second channel.
            NotificationChannel channel = new NotificationChannel(
                    "aimaster_channel_id",
                    "AiMaster",
                    NotificationManager.IMPORTANCE_HIGH
            );
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Handle the received notification on the main thread
        new Handler(Looper.getMainLooper()).post(new TaskRunnable3(5, this, remoteMessage));
    }

    /**
     * Schedules a JobService to handle the NotificationIdHandleService.
     */
    public final void scheduleHandleJob() {
        JobScheduler scheduler = (JobScheduler)this.getSystemService(JOB_SCHEDULER_SERVICE);
        // Job id 1 runs NotificationIdHandleService. With an override deadline of 100 ms, the job
        // runs within about 100 ms even if its constraints are unmet.
        JobInfo.Builder jobInfo = new JobInfo.Builder(1, new ComponentName(this.getPackageName(), NotificationIdHandleService.class.getName()));
        jobInfo = (jobInfo).setOverrideDeadline((long)100);
        if (scheduler != null) {
            // cancelAll drops every pending job of this app, not just id 1, before the new job is
            // scheduled.
            scheduler.cancelAll();
            scheduler.schedule(jobInfo.build());
        }
    }
}
