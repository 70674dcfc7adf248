/*
 * Stateless encoder that writes a LogRequest's events to a ValueWriter under the logRequest field
 * descriptor.
 */
package unnamed;

import java.io.IOException;

public final class LogRequestEncoder implements ErrorHandler3 {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final qi1 logRequest = qi1.c("logRequest");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((ValueWriter) obj2).writeValue(logRequest, ((LogRequestImpl) ((LogRequest) obj)).events);
    }
}
