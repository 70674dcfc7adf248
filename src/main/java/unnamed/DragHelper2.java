/*
 * Handles a drop onto a TextView or any View: each method requests drag-and-drop permissions for
 * the event, wraps the event's ClipData in a builder chosen by SDK level with 3 as its flags, and
 * passes the built payload to ContentReceiveHelper.performReceiveContent, always reporting the
 * drop as handled.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragHelper2 {
    public static boolean handleTextDrop(DragEvent dragEvent, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        // The drop point becomes a character offset, and the caret is moved there before anything
        // is received, so the content goes in where the user released it.
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // The finally block ends the batch edit even if receiving content throws, so the caret
        // move and the insertion are grouped in one batch.
        textView.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            ClipDataBuilder clipDataBuilder;
            if (Build.VERSION.SDK_INT >= 31) {
                clipDataBuilder = new Api31ClipDataBuilder(clipData, 3);
            } else {
                LegacyClipDataBuilder legacyClipDataBuilder = new LegacyClipDataBuilder();
                clipDataBuilder = legacyClipDataBuilder;
                legacyClipDataBuilder.clipData = clipData;
                legacyClipDataBuilder.flags = 3;
            }
            ContentReceiveHelper.performReceiveContent(textView, clipDataBuilder.build());
        } finally {
            textView.endBatchEdit();
        }
        return true;
    }

    public static boolean handleViewDrop(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ClipDataBuilder clipDataBuilder;
        // Unlike handleTextDrop, this path sets no selection and opens no batch edit.
        if (Build.VERSION.SDK_INT >= 31) {
            clipDataBuilder = new Api31ClipDataBuilder(clipData, 3);
        } else {
            LegacyClipDataBuilder legacyClipDataBuilder = new LegacyClipDataBuilder();
            clipDataBuilder = legacyClipDataBuilder;
            legacyClipDataBuilder.clipData = clipData;
            legacyClipDataBuilder.flags = 3;
        }
        ContentReceiveHelper.performReceiveContent(view, clipDataBuilder.build());
        return true;
    }
}
