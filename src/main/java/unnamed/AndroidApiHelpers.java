/*
 * Static wrappers that each make exactly one framework call: on render effects, content-info
 * builders, scroll-capture targets, text-selection requests and network requests. They keep these
 * newer platform classes behind a single class. Callers that build a ContentInfo use
 * newContentInfoBuilder first, then the setContent* methods on the same builder.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.textclassifier.TextSelection;

import androidx.compose.ui.platform.AndroidComposeView;

public abstract class AndroidApiHelpers {
    public static void enableTextClassification(TextSelection.Request.Builder builder) {
        // Asks for the selection result to carry a text classification as well as the selected
        // range.
        builder.setIncludeTextClassification(true);
    }

    public static RenderEffect createEmptyRenderEffect() {
        // An offset of (0, 0) moves nothing, so this effect leaves the content exactly as it was.
        return RenderEffect.createOffsetEffect(0.0f, 0.0f);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        // Clip and source are fixed here; flags, link URI and extras are added afterwards through
        // the setContent* helpers before the builder is built.
        return new ContentInfo.Builder(clip, source);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(AndroidComposeView view, Rect localVisibleRect, Point positionInWindow, ScrollCaptureCallback callback) {
        // positionInWindow places the capture area: localVisibleRect is in the view's own
        // coordinates, offset by that point within the window.
        return new ScrollCaptureTarget(view, localVisibleRect, positionInWindow, callback);
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static void includeOtherUidNetworks(NetworkRequest.Builder builder) {
        // Lets the request match networks owned by other apps' UIDs as well as this app's.
        builder.setIncludeOtherUidNetworks(true);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
