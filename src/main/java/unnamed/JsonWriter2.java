package unnamed;

import java.io.IOException;

/**
 * Each write returns a writer, allowing chained calls, and may throw IOException.
 */
public interface JsonWriter2 {
    public JsonWriter2 writeString(String value) throws IOException;

    public JsonWriter2 writeBoolean(boolean value) throws IOException;
}
