// Stands in for the PhotoView library's zoomable image view (com.github.chrisbanes:PhotoView, which does not
// resolve from Maven Central). The app only shows an image in it, sets its click listener and transition name:
// plain ImageView behaviour, no pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
