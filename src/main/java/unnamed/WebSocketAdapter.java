/*
 * Base listener whose closing and binary-message handlers only check their arguments for null and
 * do nothing else; subclasses may override them.
 */
package unnamed;

import okio.ByteString;

public abstract class WebSocketAdapter {
    public void onClosing(final WebSocket webSocket, final int n, final String s) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(s, "reason");
    }

    public void onMessage(final WebSocket webSocket, final ByteString byteString) {
        Intrinsics.checkNotNullParameter(webSocket, "webSocket");
        Intrinsics.checkNotNullParameter(byteString, "bytes");
    }
}
