/*
 * Rejects each stream passed to rejectStream by calling d with ErrorCode.REFUSED_STREAM.
 */
package unnamed;

import okhttp3.internal.http2.ErrorCode;

public final class RefusedStreamHandler extends StreamEventListener {
    @Override
    public final void rejectStream(StreamChannel streamChannel) {
        streamChannel.d(ErrorCode.REFUSED_STREAM, null);
    }
}
