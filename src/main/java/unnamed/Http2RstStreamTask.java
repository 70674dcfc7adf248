/*
 * Task that writes an HTTP/2 RST_STREAM frame for one stream with the given error code. If the
 * write throws IOException, the whole connection is closed with PROTOCOL_ERROR.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public final class Http2RstStreamTask implements Supplier {
   public final Http2Connection connection;
   public final int streamId;
   public final ErrorCode errorCode;

   /**
    * A write failure is not rethrown; the exception goes into the connection close, and Unit is
    * returned in both cases.
    */
   @Override
   public final Object execute() {
      Http2Connection thisRef = this.connection;
      int streamId = this.streamId;
      ErrorCode errorCode = this.errorCode;
      try {
         thisRef.writer.writeRstStream(streamId, errorCode);
      } catch (IOException e) {
         ErrorCode errorCode2 = ErrorCode.PROTOCOL_ERROR;
         thisRef.close(errorCode2, errorCode2, e);
      }

      return Unit.INSTANCE;
   }

   public Http2RstStreamTask(Http2Connection connection, int streamId, ErrorCode errorCode) {
      this.connection = connection;
      this.streamId = streamId;
      this.errorCode = errorCode;
   }
}
