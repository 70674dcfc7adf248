/*
 * Bridges ReceivedContent to the platform View content-receiving API. The content is converted to
 * a ContentInfo and offered to the view, and the part the view does not consume is mapped back
 * into a ReceivedContent.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ViewContentCompat {

    public static ReceivedContent performReceiveContent(View view, ReceivedContent content) {
        ContentInfo contentInfo = content.impl.toContentInfo();
        Objects.requireNonNull(contentInfo);
        ContentInfo receiveContent = view.performReceiveContent(contentInfo);
        // The platform returns null when the view consumed everything, so null is returned. The
        // same object back means nothing was consumed, so the original wrapper is reused. Any
        // other result gets a new wrapper.
        if (receiveContent == null) {
            return null;
        }
        if (receiveContent == contentInfo) {
            return content;
        }
        return new ReceivedContent(new TaggedHolder(receiveContent));
    }

    public static String[] getMimeTypes(View view) {
        // The platform returns null for a view that declares no MIME types.
        return view.getReceiveContentMimeTypes();
    }
}
