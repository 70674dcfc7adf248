// Stands in for ML Kit's barcode scanner (com.google.mlkit.vision.barcode.BarcodeScanning), whose native
// detector doesn't run here: getClient().process(bitmap) hands the image's pixels to ZXing core's QR reader
// and completes its Task with the codes found (a code whose text is a URL carries it as url.url).
package unnamed;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static Client getClient() {
        return new Client();
    }

    public static final class UrlBookmark {
        public final String title;
        public final String url;

        UrlBookmark(String title, String url) {
            this.title = title;
            this.url = url;
        }
    }

    public static final class Barcode {
        public final String rawValue;
        /** Set when the text is a URL (http/https, or a MEBKM bookmark), else null. */
        public final UrlBookmark url;

        Barcode(String rawValue) {
            this.rawValue = rawValue;
            this.url = urlOf(rawValue);
        }

        private static UrlBookmark urlOf(String text) {
            String lower = text.toLowerCase(Locale.ROOT);
            if (lower.startsWith("http://") || lower.startsWith("https://")) return new UrlBookmark(null, text);
            if (lower.startsWith("mebkm:")) {
                String title = null, url = null;
                for (String field : text.substring(6).split(";")) {
                    if (field.regionMatches(true, 0, "URL:", 0, 4)) url = field.substring(4);
                    else if (field.regionMatches(true, 0, "TITLE:", 0, 6)) title = field.substring(6);
                }
                return url == null ? null : new UrlBookmark(title, url);
            }
            return null;
        }
    }

    public static final class Client {
        /** ML Kit's InputImage needs ML Kit's runtime, so the stand-in takes the image's bitmap. */
        public Task<List<Barcode>> process(Bitmap bitmap) {
            TaskCompletionSource<List<Barcode>> source = new TaskCompletionSource<>();
            Executors.newSingleThreadExecutor().execute(() -> {
                try {
                    source.setResult(decode(bitmap));
                } catch (RuntimeException e) {
                    source.setException(e);
                }
            });
            return source.getTask();
        }

        static List<Barcode> decode(Bitmap bitmap) {
            List<Barcode> found = new ArrayList<>();
            if (bitmap == null) return found;
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] pixels = new int[w * h];
            bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            try {
                Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
                found.add(new Barcode(result.getText()));
            } catch (NotFoundException | com.google.zxing.ChecksumException | com.google.zxing.FormatException e) {
                // No readable QR code in the image: an empty list, as the scanner reports.
            }
            return found;
        }
    }
}
