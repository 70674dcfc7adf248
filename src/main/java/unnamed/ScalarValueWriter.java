/*
 * Writes a single string or boolean value; each call returns a writer, so calls can be chained.
 */
package unnamed;

import java.io.IOException;

public interface ScalarValueWriter {
    public ScalarValueWriter writeString(String value) throws IOException;

    public ScalarValueWriter writeBoolean(boolean value) throws IOException;
}
