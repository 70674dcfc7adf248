/*
 * Builds one shared EntryDefinition when the class loads, pairing a STRING key type, a MESSAGE
 * value type and DefaultMessage's default instance.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.WireFormat$FieldType;

public abstract class DefaultEntries {
    public static final EntryDefinition defaultEntry;
    static {
        WireFormat$FieldType key = WireFormat$FieldType.STRING;
        WireFormat$FieldType value = WireFormat$FieldType.MESSAGE;
        DefaultMessage instance = DefaultMessage.getDefaultInstance();
        defaultEntry = new EntryDefinition(key, value, instance);
    }
}
