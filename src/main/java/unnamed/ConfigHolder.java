/*
 * Adds accessors for a flag, a raw map, a StreamRequest and a long offset.
 */
package unnamed;

import java.util.Map;

public interface ConfigHolder extends BaseHolder, ResultProvider {
    boolean isEnabled();
    Map getExtras();
    StreamRequest getRequest();

    long getOffset();
}
