/*
 * A response body that serves the given byte source and a fixed content length. It parses its
 * content-type string into a media type on each getContentType call.
 */
package unnamed;

import kotlin.text.Regex;

public final class SourceResponseBody extends ApiPayload {
    public final long contentLength;
    public final String contentType;
    public final BufferedByteSource source;

    public SourceResponseBody(String contentType, long contentLength, BufferedByteSource source) {
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final ContentMediaType getContentType() {
        String str = this.contentType;
        // A missing content type gives null rather than a default media type.
        if (str == null) {
            return null;
        }
        Regex regex = ContentMediaType.PATTERN;
        try {
            return MediaTypeParser.parse(str);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public final ByteSource getSource() {
        return this.source;
    }
}
