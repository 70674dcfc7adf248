/*
 * Opens a content URI's asset descriptor through MediaStore in read-only mode with no cancellation
 * signal; a missing file raises FileNotFoundException.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

public abstract class MediaStoreUtils {

  public static AssetFileDescriptor openAssetDescriptor(ContentResolver resolver, Uri uri) throws FileNotFoundException {
    return MediaStore.openAssetFileDescriptor(resolver, uri, "r", null);
  }
}
