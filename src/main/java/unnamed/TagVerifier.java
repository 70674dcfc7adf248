/*
 * MAC primitive over a keyset: encrypt computes a tag with the primary key, and initialize
 * verifies a tag against a message by trying the keys the tag selects. Keys matching the tag's
 * 5-byte output prefix are tried first, then the raw-prefix keys. A key of LEGACY prefix type
 * works on the message with MacWrapper.LEGACY_SUFFIX appended. The first key that verifies ends
 * the call, and if no key verifies a GeneralSecurityException is thrown.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class TagVerifier implements BytesTransform {
    public final MetricsRecord keyset;
    public final MonitorLogger fallbackKey;
    public final MonitorLogger primaryKey;

    public TagVerifier(MetricsRecord keyset) {
        this.keyset = keyset;
        // Both branches assign the same default logger to both key fields. The non-empty branch
        // also fetches the registered monitoring client, falling back to the default one, and
        // calls Monitoring.keysetInfo.
        boolean empty = ((AnnotationMap) keyset.annotations).entries.isEmpty();
        MonitorLogger logger = Monitoring.DEFAULT_LOGGER;
        if (empty) {
            this.primaryKey = logger;
            this.fallbackKey = logger;
        } else {
            MonitoringClient latestTag = (MonitoringClient) MonitoringRegistry.INSTANCE.client.get();
            if (latestTag == null) {
                latestTag = MonitoringRegistry.DEFAULT_CLIENT;
            }
            Monitoring.keysetInfo(keyset);
            latestTag.getClass();
            this.primaryKey = logger;
            this.fallbackKey = logger;
        }
    }

    @Override
    public final void initialize(byte[] tag, byte[] message) throws GeneralSecurityException {
        // Tags of 5 bytes or fewer are rejected before any lookup, so raw-prefix keys never see
        // them either.
        if (tag.length <= 5) {
            this.fallbackKey.getClass();
            throw new GeneralSecurityException("tag too short");
        }
        // For example, a 21-byte tag splits into bytes 0–4 as the key prefix and bytes 5–20 as the
        // tag checked by matching keys.
        byte[] prefix = Arrays.copyOf(tag, 5);
        byte[] suffix = Arrays.copyOfRange(tag, 5, tag.length);
        for (KeysetEntry entry : (List<KeysetEntry>) this.keyset.getByPrefix(prefix)) {
            byte[] processedMessage =
                    entry.prefixType.equals(OutputPrefixType.LEGACY) ?
                            LoginHelper.concat(message, MacWrapper.LEGACY_SUFFIX) : message;
            try {
                BytesTransform primitive = (BytesTransform) entry.primitive;
                primitive.initialize(suffix, processedMessage);
                this.fallbackKey.getClass();
                return;
            } catch (GeneralSecurityException e) {
                MacWrapper.logger.info("tag prefix matches a key, but cannot verify: " + e);
            }
        }
        // Raw-prefix keys get the whole tag and the unmodified message, with no legacy suffix.
        for (KeysetEntry entry : (List<KeysetEntry>) this.keyset.getByPrefix(PrefixBytes.RAW)) {
            try {
                BytesTransform primitive = (BytesTransform) entry.primitive;
                primitive.initialize(tag, message);
                this.fallbackKey.getClass();
                return;
            } catch (GeneralSecurityException ignored) {
            }
        }
        this.fallbackKey.getClass();
        throw new GeneralSecurityException("invalid MAC");
    }

    @Override
    public final byte[] encrypt(byte[] input) throws GeneralSecurityException {
        KeysetEntry entry = (KeysetEntry) this.keyset.primary;
        byte[] message =
                entry.prefixType.equals(OutputPrefixType.LEGACY) ?
                        LoginHelper.concat(input, MacWrapper.LEGACY_SUFFIX) : input;
        try {
            byte[] prefix = entry.identifier;
            byte[] tagPrefix;
            if (prefix == null) {
                tagPrefix = null;
            } else {
                tagPrefix = Arrays.copyOf(prefix, prefix.length);
            }
            BytesTransform primitive = (BytesTransform) entry.primitive;
            // The tag is a copy of the primary key's identifier followed by the primitive's output
            // on the possibly suffixed message.
            byte[] result = LoginHelper.concat(tagPrefix, primitive.encrypt(message));
            int keyId = entry.keyId;
            this.primaryKey.getClass();
            return result;
        } catch (GeneralSecurityException e) {
            this.primaryKey.getClass();
            // Failures are rethrown unchanged.
            throw e;
        }
    }
}
