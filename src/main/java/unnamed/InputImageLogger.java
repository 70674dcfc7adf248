/*
 * Records an input bitmap's size and reports input-image-construction events to ML Kit's logging.
 * The constructor keeps the bitmap with its width and height and sets format to -1.
 * logImageConstruction gets a shared logger from a lazily created component factory and skips the
 * report if the same event was logged within the last 30 seconds. Otherwise it builds an event
 * record with the format, size and elapsed time and hands it to a background executor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;

import com.google.android.gms.internal.mlkit_vision_common.zzii;
import com.google.android.gms.internal.mlkit_vision_common.zzio;
import com.google.android.gms.internal.mlkit_vision_common.zziv;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class InputImageLogger {

    public final int width;
    public final int height;
    public final int format;
    public volatile Bitmap bitmap;

    public InputImageLogger(Bitmap bitmap) {
        Preconditions3.checkNotNull(bitmap);
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.format = -1;
    }

    /**
     * startTimeMs must come from SystemClock.elapsedRealtime, because the duration is that clock's
     * current value minus it.
     */
    public static void logImageConstruction(int imageFormat, int imageHeight, int imageWidth, long startTimeMs, int imageByteSize) {
        com.google.android.gms.internal.mlkit_vision_common.a logger;
        synchronized (ItemSheetKt.class) {
            byte b = (byte) ((byte) 1 | 2);
            if (b != 3) {
                StringBuilder sb = new StringBuilder();
                if ((b & 1) == 0) {
                    sb.append(" enableFirelog");
                }
                if ((b & 2) == 0) {
                    sb.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
            }
            ImageRequest request = new ImageRequest();
            synchronized (ItemSheetKt.class) {
                // The factory is created on the first call only and reused by later calls, guarded
                // by the class lock.
                if (ItemSheetKt.sheetCache == null) {
                    ItemSheetKt.sheetCache = new MlKitComponentFactory(0);
                }
                logger = (com.google.android.gms.internal.mlkit_vision_common.a) ItemSheetKt.sheetCache.create(request);
            }
        }
        long durationMs = SystemClock.elapsedRealtime() - startTimeMs;
        zziv eventName = zziv.INPUT_IMAGE_CONSTRUCTION;
        ClickEvent optionalName = logger.e;
        long now = SystemClock.elapsedRealtime();
        HashMap hashMap = logger.i;
        // Log this event at most once every 30 seconds
        if (hashMap.get(eventName) != null && now - ((Long) logger.i.get(eventName)).longValue() <= TimeUnit.SECONDS.toMillis(30)) {
            return;
        }
        // The timestamp is stored before the event is built, so a second call within 30 seconds
        // returns early even if this one fails further down.
        logger.i.put(eventName, Long.valueOf(now));
        AutoBlackBinding eventBuilder = new AutoBlackBinding(0);
        eventBuilder.imageType = zzii.BITMAP;
        zzio sourceFormat;
        // Format codes map 1 to bitmap, 2 to byte array, 3 to byte buffer and 4 to file path; any
        // other value, such as 0 or 5, maps to media image.
        if (imageFormat == 1) {
            sourceFormat = zzio.BITMAP;
        } else if (imageFormat == 2) {
            sourceFormat = zzio.BYTEARRAY;
        } else if (imageFormat != 3) {
            sourceFormat = imageFormat != 4 ? zzio.ANDROID_MEDIA_IMAGE : zzio.FILEPATH;
        } else {
            sourceFormat = zzio.BYTEBUFFER;
        }
        eventBuilder.imageFormat = sourceFormat;
        // Masking with Integer.MAX_VALUE clears the sign bit, so an input of -1 is recorded as
        // 2147483647 rather than as a negative number.
        eventBuilder.imageByteSize = 2147483647 & imageByteSize;
        eventBuilder.imageHeight = Integer.MAX_VALUE & imageHeight;
        eventBuilder.imageWidth = Integer.MAX_VALUE & imageWidth;
        eventBuilder.durationMs = Long.MAX_VALUE & durationMs;
        eventBuilder.rotation = 0;
        MlKitEventData eventData = new MlKitEventData(eventBuilder);
        MetricsRecord record = new MetricsRecord(22, false);
        record.data = eventData;
        TaskContext taskContext = new TaskContext();
        taskContext.initial = new FragmentInitialBinding(0);
        taskContext.record = record;
        CurveSegment.initialize();
        String name;
        // The reported name is the logger's optional value when present; otherwise it is resolved
        // from the logger's g field.
        if (optionalName.isPresent()) {
            name = (String) optionalName.get();
        } else {
            name = DefaultFormatter.instance.resolve(logger.g);
        }
        com.google.mlkit.common.sdkinternal.a.c().execute(new LoginSyncTask(logger, taskContext, name));
    }

}
