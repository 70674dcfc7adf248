/*
 * Looks up key parsers and registers parsers and serializers through one ParserRegistry held in an
 * AtomicReference. Readers call parseKey without a lock, fetching whichever registry is current.
 * Each register method is synchronized. It builds a FontTable from the current registry, registers
 * the new entry, and publishes a new ParserRegistry built from that table. parseKey falls back to
 * a LegacyKey when no parser is registered for the key's type id.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.proto.KeyData$KeyMaterialType;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class KeysetRegistry {
    public final AtomicReference<ParserRegistry> registry;
    /**
     * A shared instance; new instances start with no registrations beyond what FontTable(5)
     * supplies.
     */
    public static final KeysetRegistry DEFAULT = new KeysetRegistry();

    public KeysetRegistry() {
        FontTable builder = new FontTable(5);
        ParserRegistry parserRegistry = new ParserRegistry(builder);
        AtomicReference reference = new AtomicReference();
        reference.set(parserRegistry);
        this.registry = reference;
    }

    public final ParsedKey parseKey(LocationSettingsBinding keyset) throws GeneralSecurityException {
        AtomicReference reference = this.registry;
        boolean hasParser = false;
        ParserRegistry current = (ParserRegistry) reference.get();
        current.getClass();
        KeyTypeId typeId = (KeyTypeId) keyset.typeId;
        ParserIndex index = new ParserIndex(LocationSettingsBinding.class, typeId);
        // With no parser for the pair of LocationSettingsBinding and this type id, the key becomes
        // a LegacyKey, and the "No Key Parser" error is never thrown on this path.
        if (!current.keyParsers.containsKey(index)) {
            try {
                // Keeps the checked exception of the catch below reachable.
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                LegacyKey legacyKey = new LegacyKey();
                ((KeyData$KeyMaterialType) keyset.materialType).ordinal();
                return legacyKey;
            } catch (GeneralSecurityException e) {
                // The checked exception is wrapped in Tink's unchecked TinkBugException.
                throw new TinkBugException("Creating a LegacyProtoKey failed", e);
            }
        }
        // The registry is read a second time, and the lookup and parse below use this newer
        // snapshot, which picks up any registration published in between.
        ParserRegistry latest = (ParserRegistry) reference.get();
        latest.getClass();
        ParserIndex latestIndex = new ParserIndex(LocationSettingsBinding.class, typeId);
        HashMap parsers = latest.keyParsers;
        if (parsers.containsKey(latestIndex)) {
            hasParser = true;
        }
        if (!hasParser) {
            // Reached only when this second snapshot lacks a parser the first one had.
            throw new GeneralSecurityException("No Key Parser for requested key type " + latestIndex + " available");
        }
        return ((KeyParserEntry) parsers.get(latestIndex)).parser.parse(keyset);
    }

    /**
     * Synchronized so that two registrations at once cannot both start from the same registry,
     * which would let the later set discard the other's entry.
     */
    public final synchronized void registerKeyParser(KeyParserEntry parser) {
        FontTable builder = new FontTable((ParserRegistry) this.registry.get());
        builder.registerKeyParser(parser);
        ParserRegistry parserRegistry = new ParserRegistry(builder);
        this.registry.set(parserRegistry);
    }

    public final synchronized void registerKeySerializer(KeySerializerEntry serializer) {
        FontTable builder = new FontTable((ParserRegistry) this.registry.get());
        builder.registerKeySerializer(serializer);
        ParserRegistry parserRegistry = new ParserRegistry(builder);
        this.registry.set(parserRegistry);
    }

    public final synchronized void registerParametersParser(ParametersParserEntry parser) {
        FontTable builder = new FontTable((ParserRegistry) this.registry.get());
        builder.registerParametersParser(parser);
        ParserRegistry parserRegistry = new ParserRegistry(builder);
        this.registry.set(parserRegistry);
    }

    public final synchronized void registerParametersSerializer(ClassHolder classNameHolder) {
        FontTable builder = new FontTable((ParserRegistry) this.registry.get());
        builder.registerParametersSerializer(classNameHolder);
        ParserRegistry parserRegistry = new ParserRegistry(builder);
        this.registry.set(parserRegistry);
    }
}
