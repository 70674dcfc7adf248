/*
 * Two unrelated helpers. One turns a string into a ByteArrayBody using the charset implied by a
 * content type. The other walks up a TextView's parents when an input connection exists but the
 * editor has no hint.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import java.nio.charset.Charset;

import kotlin.Pair;

public abstract class InputUtils {

    public static final ByteArrayBody encodeToBytes(String inputString, ContentType contentType) {
        Pair pair = CharsetResolver.resolve(contentType);
        Charset charset = (Charset) pair.a();
        // The content type recorded in the body comes from the resolver, not directly from the
        // argument.
        ContentType resolvedType = (ContentType) pair.b();
        byte[] bytes = inputString.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // Length counts encoded bytes, not characters; with UTF-8, "é" alone gives 2.
        int length = bytes.length;

        RangeChecks.checkOffsetAndCount(bytes.length, 0, length);
        return new ByteArrayBody(resolvedType, length, bytes);
    }

    public static void scanParentViews(InputConnection connection, EditorInfo editorInfo, TextView textView) {
        // Nothing happens for a null connection or when hint text is already set. editorInfo must
        // be non-null whenever connection is non-null.
        if (connection != null && editorInfo.hintText == null) {
            // Walks up the view hierarchy without inspecting any parent.
            ViewParent parent = textView.getParent();
            while (parent instanceof View) {
                parent = parent.getParent();
            }
        }
    }
}
