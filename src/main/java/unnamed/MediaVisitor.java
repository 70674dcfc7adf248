/*
 * Applies a source object to either a MediaExtractor or a MediaMetadataRetriever. Only the
 * extractor variant declares IOException.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaVisitor {
    void applyToExtractor(MediaExtractor extractor, Object source) throws IOException;

    void applyToRetriever(MediaMetadataRetriever retriever, Object source);
}
