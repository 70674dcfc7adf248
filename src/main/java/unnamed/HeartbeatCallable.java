/*
 * Runs one of three jobs, chosen by taskType, on the object it was built with. Type 0 records a
 * heartbeat: under the store's lock it formats the current time as a date, reads the user agent
 * and queues a HeartbeatTask on the heartbeat store's executor, then returns null. Type 1 takes a
 * snapshot of the recorded heartbeats and queues a follow-up task. It then returns the snapshot as
 * gzip-compressed JSON, encoded in Base64. Any other type returns the result of
 * TextureBufferImpl.a on the target.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.TextureBufferImpl;

public final class HeartbeatCallable implements Callable {

    /**
     * Picks the branch in call; types 0 and 1 expect an UnlockAwareStore target, and every other
     * value expects a TextureBufferImpl.
     */
    public final int taskType;

    /**
     * Cast in each branch; a target of the wrong type makes call throw ClassCastException.
     */
    public final Object target;

    public HeartbeatCallable(int i, Object obj) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        switch (taskType) {
            case 0:
                UnlockAwareStore store = (UnlockAwareStore) this.target;
                // The store is locked first and the heartbeat store inside it, the same order case
                // 1 uses.
                synchronized (store) {
                    HeartbeatStore surveyService = (HeartbeatStore) store.heartbeatStore.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    String userAgent = ((UserAgentSource) store.userAgentSource.get()).getUserAgent();
                    synchronized (surveyService) {
                        String formatDate = surveyService.formatDate(currentTimeMillis);
                        NamedKey serialName = BlockUtils.createName(userAgent);
                        surveyService.executor.enqueue(new HeartbeatTask(surveyService, formatDate, userAgent, serialName, 2));
                    }
                    return null;
                }
            case 1:
                UnlockAwareStore store2 = (UnlockAwareStore) this.target;
                synchronized (store2) {
                    HeartbeatStore serialName2 = (HeartbeatStore) store2.heartbeatStore.get();
                    // The snapshot is read before the UiUpdateContinuation is queued on the
                    // executor.
                    ArrayList results = serialName2.snapshot();
                    synchronized (serialName2) {
                        serialName2.executor.enqueue(new UiUpdateContinuation(25, serialName2));
                    }
                    // Builds {"heartbeats":[{"agent":…,"dates":[…]},…],"version":"2"}, with one
                    // object for each snapshot entry.
                    JSONArray heartbeats = new JSONArray();
                    for (int i = 0; i < results.size(); i++) {
                        HeartBeatResult result = (HeartBeatResult) results.get(i);
                        JSONObject object = new JSONObject();
                        object.put("agent", result.userAgent);
                        object.put("dates", new JSONArray(result.usedDates));
                        heartbeats.put(object);
                    }
                    JSONObject json = new JSONObject();
                    json.put("heartbeats", heartbeats);
                    json.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // gzipped JSON, Base64 encoded URL-safe without padding or line wraps
                    try (Base64OutputStream base64Stream = new Base64OutputStream(byteArrayOutputStream, 11)) {
                        // Try-with-resources closes the gzip stream before the Base64 stream, so
                        // the gzip trailer is written and encoded before the buffer is read.
                        try (OutputStream gZIPOutputStream = new GZIPOutputStream(base64Stream)) {
                            gZIPOutputStream.write(json.toString().getBytes("UTF-8"));
                        }
                    }
                    // Base64 output is ASCII, so reading the buffer as UTF-8 gives back the
                    // encoded text unchanged.
                    return byteArrayOutputStream.toString("UTF-8");
                }
            default:
                return TextureBufferImpl.a((TextureBufferImpl) this.target);
        }
    }
}
