package unnamed;

import android.os.CountDownTimer;

import com.velveza.libraryasustorfcm.NotificationIdHandleService;

/**
 * The countdown of libraryasustorfcm.NotificationIdHandleService's
 * notification-id job, as long as the given number of minutes with a tick each second. When it ends,
 * the handled message ids are forgotten and the job is finished.
 */
public final class NotificationIdTimer extends CountDownTimer {
    private final NotificationIdHandleService service;

    public NotificationIdTimer(NotificationIdHandleService service, int minutes) {
        super(minutes * 60 * 1000L, 1000L);
        this.service = service;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        NotificationIdHandleService.notificationIds = null;
        service.jobFinished(service.jobParams, false);
    }
}
