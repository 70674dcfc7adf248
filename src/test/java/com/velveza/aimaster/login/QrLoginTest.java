/*
 * Feeds scan results straight into LoginContainerActivity.onQrScannerResult and checks what the
 * screen does with them. A scanned NAS address makes the screen ask the URL in the qr.info.url
 * property, here the local NasServer, for its details and fill host and port from the answer. An
 * address with no NAS behind it, or a gallery image whose code holds only a word, ends in the
 * scan-error dialog. GalleryImage replaces MediaStore's bitmap loader so the PNG written to the
 * cache directory is decoded for real. The last test only opens the scanner and closes it.
 */
package com.velveza.aimaster.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import com.velveza.aimaster.R;
import com.velveza.libraryasustorqrscanner.ui.VelvezaQrScannerActivity;

import nasstandin.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** QR login: a NAS code the scanner reads fills the login form (its QR info from the NAS); a code of no NAS shows the scan error. */
@RunWith(RobolectricTestRunner.class)
public class QrLoginTest {
    /**
     * Each test instance starts its own server, and stop() ends it.
     */
    private final NasServer nas = start();

    private static NasServer start() {
        try {
            return new NasServer().start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void freshStart() throws Exception {
        com.velveza.aimaster.FreshStart.reset();
    }

    @After
    public void stop() {
        nas.stop();
        // System properties are shared by the whole JVM, so the URL is cleared to keep it from
        // reaching later tests.
        System.clearProperty("qr.info.url");
    }

    /** The scanner's answer as LoginContainerActivity receives it (the code's text, as the camera reads it). */
    private static LoginContainerActivity scanned(String text) throws Exception {
        LoginContainerActivity a = Robolectric.buildActivity(LoginContainerActivity.class).setup().get();
        // A RESULT_OK intent with a "qr" extra stands for a camera read; the gallery test below
        // passes a data URI instead.
        a.onQrScannerResult(new ActivityResult(Activity.RESULT_OK, new Intent().putExtra("qr", text)));
        return a;
    }

    private static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The wait is bounded at 400 × 25 ms, about 10 s, and ends as soon as the condition holds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void nasCodeFillsTheLoginForm() throws Exception {
        // The property is set before the scan is handled, so the screen finds the server when it
        // processes the result.
        System.setProperty("qr.info.url", "http://127.0.0.1:" + nas.getPort());
        LoginContainerActivity a = scanned("https://standinnas.local:40319");
        EditText port = a.findViewById(R.id.editText_port);
        // The form is filled after a network round trip, so the test waits for the port field to
        // change before asserting.
        idle(() -> String.valueOf(nas.getHttpsPort()).equals(port.getText().toString()));
        assertEquals(String.valueOf(nas.getHttpsPort()), port.getText().toString());
        assertEquals("127.0.0.1", ((EditText) a.findViewById(R.id.editText_host)).getText().toString());
    }

    @Test
    public void codeOfNoNasShowsTheScanError() throws Exception {
        // No qr.info.url is set here, so the scanned address leads to no NAS details.
        LoginContainerActivity a = scanned("http://standinnas.local:8000");
        String reason = a.getString(R.string.lib_velveza_login_dialog_error_correct_qr);
        // message() returns an empty string while no dialog shows, so contains stays false until
        // the error appears.
        idle(() -> message().contains(reason));
        assertTrue(message().contains(reason));
    }

    /** The gallery's image as the device decodes it (Robolectric's MediaStore hands back a blank bitmap of its own). */
    @org.robolectric.annotation.Implements(android.provider.MediaStore.Images.Media.class)
    public static class GalleryImage {
        @org.robolectric.annotation.Implementation
        protected static android.graphics.Bitmap getBitmap(android.content.ContentResolver resolver, android.net.Uri uri) throws java.io.IOException {
            try (java.io.InputStream in = resolver.openInputStream(uri)) {
                return android.graphics.BitmapFactory.decodeStream(in);
            }
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(shadows = GalleryImage.class)
    public void imageWhoseCodeHoldsNoUrlShowsTheScanError() throws Exception {
        // Encodes the word "hello" as a 200 × 200 QR matrix; a code whose text is no URL is what
        // this test needs.
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode("hello", com.google.zxing.BarcodeFormat.QR_CODE, 200, 200);
        android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888);
        // Set modules become opaque black and the rest opaque white, one matrix cell per pixel.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) image.setPixel(x, y, code.get(x, y) ? 0xff000000 : 0xffffffff);
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            image.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        LoginContainerActivity a = Robolectric.buildActivity(LoginContainerActivity.class).setup().get();
        // The result carries the file URI as data instead of a "qr" extra, which routes it to the
        // image-decoding path.
        a.onQrScannerResult(new ActivityResult(Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)))); // picked from the gallery
        String reason = a.getString(R.string.lib_velveza_login_dialog_error_correct_qr);
        idle(() -> message().contains(reason));
        assertTrue(message().contains(reason));
    }

    @Test
    public void scannerOpensAndCloses() {
        VelvezaQrScannerActivity s = Robolectric.buildActivity(VelvezaQrScannerActivity.class).setup().get();
        // The close control is found by its visible text through the view tree, because the test
        // has no id for it.
        byText(s.getWindow().getDecorView(), s.getString(R.string.close)).performClick();
        // Closing must cancel the scan and finish the scanner.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(s).getResultCode());
        assertTrue(s.isFinishing());
    }

    private static android.view.View byText(android.view.View v, String text) {
        // Depth-first search in child order that returns the first view whose text matches
        // exactly, or null if none does.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View found = byText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A missing or hidden dialog, or one without a message view, gives no text.
        TextView v = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        // An empty string instead of null lets callers call contains without a null check.
        return v == null ? "" : String.valueOf(v.getText());
    }
}
