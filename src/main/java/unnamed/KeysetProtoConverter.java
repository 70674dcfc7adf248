/*
 * Builds a keyset summary from a full keyset message. The primary key id is copied over, and for
 * each key its type URL, status, output prefix type and id go into a new info entry, in list
 * order. Key material other than the type URL is not copied.
 */
package unnamed;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.nio.charset.Charset;
import java.util.List;

public abstract class KeysetProtoConverter {
    public static final int DEFAULT_ID;

    public static KeysetInfoMessage toKeysetInfo(KeysetMessage keyset) {
        MessageBuilder infoBuilder = KeysetInfoMessage.newBuilder();
        int primaryKeyId = keyset.getPrimaryKeyId();
        // Every setter on a builder's instance is preceded by copyOnWrite, so writes go to a copy
        // the builder owns, not to an already built message.
        infoBuilder.copyOnWrite();
        KeysetInfoMessage.setPrimaryKeyId((KeysetInfoMessage) infoBuilder.instance, primaryKeyId);
        // An empty key list gives an info message with just the primary id and no entries.
        for (KeyMessage key : (List<KeyMessage>) keyset.getKeyList()) {
            MessageBuilder keyInfoBuilder = KeyInfoMessage.newBuilder();
            String typeUrl = key.getKeyData().getTypeUrl();
            keyInfoBuilder.copyOnWrite();
            KeyInfoMessage.setTypeUrl((KeyInfoMessage) keyInfoBuilder.instance, typeUrl);
            KeyStatusType statusType = key.getStatus();
            keyInfoBuilder.copyOnWrite();
            KeyInfoMessage.setStatus((KeyInfoMessage) keyInfoBuilder.instance, statusType);
            OutputPrefixType prefixType = key.getOutputPrefixType();
            keyInfoBuilder.copyOnWrite();
            KeyInfoMessage.setOutputPrefixType((KeyInfoMessage) keyInfoBuilder.instance, prefixType);
            int keyId = key.getKeyId();
            keyInfoBuilder.copyOnWrite();
            KeyInfoMessage.setKeyId((KeyInfoMessage) keyInfoBuilder.instance, keyId);
            // Each key gets its own builder, built before being appended, so entries never share
            // state.
            KeyInfoMessage keyInfo = (KeyInfoMessage) keyInfoBuilder.build();
            infoBuilder.copyOnWrite();
            KeysetInfoMessage.addKeyInfo((KeysetInfoMessage) infoBuilder.instance, keyInfo);
        }
        return (KeysetInfoMessage) infoBuilder.build();
    }

    static {
        // The charset lookup's result is dropped, so the block only fixes DEFAULT_ID to 0.
        DEFAULT_ID = 0;
        Charset.forName("UTF-8");
    }
}
