package com.velveza.aimaster.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.room.util.DBUtil;

import com.velveza.libraryasustorfcm.NotificationIdHandleService;
import com.velveza.libraryasustorfcm.database.ReceiverDatabase;
import com.velveza.libraryasustorfcm.database.ReceiverDatabase_Impl;
import com.velveza.libraryasustorfcm.database.ReceiverEntity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DatabaseOpener;
import unnamed.PushManager;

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
        PushManager instance = PushManager.getInstance(getApplicationContext());
        Context context = getApplicationContext();
        // A null or empty token is neither cached nor saved, so the token already stored under
        // "FCM_TOKEN" stays in place.
        if (context != null && token != null && token.length() != 0) {
            instance.token = token;
            // apply() writes in the background. The in-memory field was set first, so readers in
            // this process see the new token at once.
            context.getSharedPreferences("FCM_TOKEN", Context.MODE_PRIVATE).edit().putString("token", token).apply();
        }

        instance = PushManager.getInstance(getApplicationContext());
        context = getApplicationContext();
        if (context == null) {
            return;
        }
        // Registers every stored receiver again when not registered
        if (!instance.isRegistered(context)) {
            // The stored receivers are read in a blocking call on the calling thread.
            List<ReceiverEntity> receiverEntityList = (List<ReceiverEntity>) DBUtil.performBlocking(
                    (ReceiverDatabase_Impl) ReceiverDatabase.getInstance(context).receiverDao().database,
                    true, false, connection -> DatabaseOpener.getAll(connection));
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
            String body = remoteMessage.getNotification().getBody();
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
        new Handler(Looper.getMainLooper()).post(() -> handleMessage(remoteMessage));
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

    /**
     * Shows the notification of a received NAS event (run on the main thread; the body of the
     * former dispatcher case). Only a message from a saved login's host and account, with
     * notifications of that NAS not blocked, is shown; tapping it opens FcmActivity for that host.
     */
    public final void handleMessage(RemoteMessage message) {
        // The data map keeps only the String values the sender put in.
        Map<String, String> data = message.getData();

        if ((data != null) && (data.size() != 0)) {
            // Data is sent along with the FCM message
            String price = String.valueOf(data.get("price"));
            String hostId = String.valueOf(data.get("HostId"));
            String account = data.containsKey("Account") ? String.valueOf(data.get("Account")) : null;

            String title = getString(2131886562);

            boolean accountExist = false;

            if (data.containsKey("Uuid")) {
                String uuid = String.valueOf(data.get("Uuid"));

                // A notification whose Uuid was already handled is not shown again
                if ((NotificationIdHandleService.notificationIds != null)
                        && (NotificationIdHandleService.notificationIds.size() != 0)
                        && (uuid.length() != 0)) {
                    if (NotificationIdHandleService.notificationIds.contains(uuid)) {
                        accountExist = true;
                    }
                }

                if (accountExist) {
                    scheduleHandleJob();
                    return;
                }

                if (NotificationIdHandleService.notificationIds == null) {
                    NotificationIdHandleService.notificationIds = new ArrayList<>();
                }
                // The Uuid is recorded before any checks on the login list.
                NotificationIdHandleService.notificationIds.add(uuid);

                scheduleHandleJob();
            } else {
                // Only messages without a Uuid get "(account)" appended to the title.
                title = title + (account == null ? "" : "(" + account + ")");
            }

            List<LoginInfoEntity> hostList = LoginDatabase.getInstance(getApplicationContext()).loginInfoDao().getLoginInfoList();

            accountExist = false;
            if (hostList != null) {
                for (LoginInfoEntity entity : hostList) {
                    if (entity == null) {
                        continue;
                    }
                    String savedHostId = entity.getHostId();
                    String savedAccount = entity.getAccount();
                    if ((savedHostId == null) || (savedHostId.length() == 0)
                            || (savedAccount == null) || (savedAccount.length() == 0)) {
                        continue;
                    }
                    // Host ids and accounts are compared without regard to case. A message with
                    // no Account matches any saved account on the same host.
                    if (savedHostId.equalsIgnoreCase(hostId)
                            && (account == null || savedAccount.equalsIgnoreCase(account))) {
                        accountExist = true;
                        break;
                    }
                }
            }

            // An unknown host or account removes the stored registration, using lowercase keys,
            // and shows nothing.
            if (!accountExist) {
                PushManager registry = PushManager.getInstance(getApplicationContext());
                Context appContext = getApplicationContext();
                if (appContext != null && account != null) {
                    String lowerHostId = hostId.toLowerCase();
                    String lowerAccount = account.toLowerCase();
                    registry.removeHost(appContext, lowerHostId, lowerAccount);
                    ReceiverDatabase database = ReceiverDatabase.getInstance(appContext);
                    DBUtil.performBlocking((ReceiverDatabase_Impl) database.receiverDao().database, false, true,
                            connection -> DatabaseOpener.delete(connection, lowerHostId, lowerAccount));
                }
                return;
            }

            // A message without an account never reaches the notification.
            if ((account == null) || (title == null)) {
                return;
            }

            if (!PushManager.isNotificationEnabled(getApplicationContext(), hostId, account)) {
                return;
            }

            Intent mainIntent = new Intent(this, FcmActivity.class);
            mainIntent.setAction(Intent.ACTION_MAIN);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            mainIntent.putExtra("BUNDLE_KEY_HOST_ID", hostId);

            // Case-insensitive: "info", "Info" and "INFO..." all open the log screen.
            if (price.toUpperCase().startsWith("INFO")) {
                mainIntent.putExtra("BUNDLE_KEY_REDIRECT_ACTIVITY", "LogActivity");
            }

            // The current time is part of the hashed string, so a repeated message still gets a
            // new id and shows as a separate notification.
            String idString = hostId + account + title + price + System.currentTimeMillis();
            int id;
            try {
                // The notification id is the XOR of the MD5 digest's four little-endian words.
                byte[] digestBytes = MessageDigest.getInstance("MD5").digest(idString.getBytes(StandardCharsets.UTF_8));
                int value = 0;
                for (int i = 0; i < 4; i++) {
                    value = value
                            ^ ((0xff & digestBytes[(i * 4)])
                            | ((0xff & digestBytes[(i * 4) + 1]) << 8)
                            | ((0xff & digestBytes[(i * 4) + 2]) << 16)
                            | ((0xff & digestBytes[(i * 4) + 3]) << 24));
                }
                id = value;
            } catch (Exception e) {
                id = (int) System.currentTimeMillis();
            }

            // The notification id is also the request code, so each host id extra stays apart.
            PendingIntent contentIntent = PendingIntent.getActivity(this, id, mainIntent, PendingIntent.FLAG_IMMUTABLE);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "aimaster_channel_id")
                        .setContentTitle(title)
                        .setContentText(price)
                        .setSmallIcon(2131231199)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(price));
                if (contentIntent != null) {
                    builder.setContentIntent(contentIntent);
                }
                manager.notify(id, builder.build());
            }
        }
    }
}
