/*
 * When loaded, registers a cipher wrapper with KeyRegistry. Unless FeatureFlags reports restricted
 * mode, it also registers a key manager for KeyTypeMarker built from one factory entry (6,
 * BytesCipher). Any GeneralSecurityException becomes an ExceptionInInitializerError, so the class
 * fails to load and later uses of it fail too.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class PrimitiveKeyRegistry {
    public static final int DEFAULT_VALUE = 0;
    private static final int NUMBER_VALUE = 6;
    private static final PrimitiveFactoryEntry[] NUMBER_ENTRIES = {new PrimitiveFactoryEntry(NUMBER_VALUE, BytesCipher.class)};

    static {
        // Maps each primitive class to its factory entry and rejects a second entry for the same
        // class.
        HashMap<Class, PrimitiveFactoryEntry> indexMap = new HashMap<>();
        PrimitiveFactoryEntry firstEntry = NUMBER_ENTRIES[DEFAULT_VALUE];
        Class key = firstEntry.primitiveClass;

        if (indexMap.containsKey(key)) {
            throw new IllegalArgumentException(ClassNameUtils.appendCanonicalName(key, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }

        indexMap.put(key, firstEntry);
        Class secondKey = NUMBER_ENTRIES[DEFAULT_VALUE].primitiveClass;
        Collections.unmodifiableMap(indexMap);
        int configName = ConfigFieldNumbers.CONFIG_NAME_FIELD_NUMBER;

        try {
            // The wrapper is registered before the key manager, whose registration happens only
            // outside restricted mode.
            KeyRegistry.registerWrapper(CipherWrapper.INSTANCE);

            if (!FeatureFlags.isRestricted()) {
                Object sharedDefault = KeyManagerWrapper.DEFAULT;
                PrimitiveFactoryEntry[] entryArray = {new PrimitiveFactoryEntry(NUMBER_VALUE, BytesCipher.class)};
                KeyManagerWrapper keyManagerWrapper =
                        new KeyManagerWrapper(KeyTypeMarker.class, entryArray, NUMBER_VALUE);
                // The second argument is passed as true for this key manager.
                KeyRegistry.registerKeyManager(keyManagerWrapper, true);
            }

        } catch (GeneralSecurityException securityException) {
            // A failed registration stops class initialization, not just the current call.
            throw new ExceptionInInitializerError(securityException);
        }
    }
}
