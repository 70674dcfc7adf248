/*
 * Implements many callback and factory interfaces in one class; the int kind fixed at construction
 * picks the branch inside onFailure, onResult(Object), transform, parseKey and createContainer.
 * transform maps a double through one of two mutually inverse piecewise curves or a CurveLut
 * table, and parseKey validates a serialized Tink key entry and builds an AES-CMAC, AES-EAX,
 * AES-GCM, AES-GCM-SIV or ChaCha20-Poly1305 key. createContainer returns a new empty collection.
 * The other methods ignore kind, among them one that sizes a SurfaceTexture for a SurfaceRequest.
 * kind is the only field, so calls need no particular order.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.crypto.tink.config.internal.TinkFipsUtil$AlgorithmFipsCompatibility;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.components.ComponentRegistrar;
import com.google.gson.internal.LinkedTreeMap;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

// Shared implementation of several callbacks; the behaviour of each is picked by kind
final public class ConfigDispatcher implements Lifecycle, Named, InputConnectionFactory, ResultCallback5, ExceptionCallback, TaskCallback, Cancellable, DoubleFunction, KeyFactory, ContainerFactory {

    /**
     * Set once in the constructor; in every method that switches on it, any value not listed falls
     * to the default case.
     */
    final public int kind;

    public ConfigDispatcher(int i) {
        kind = i;
    }

    public ConfigDispatcher(int i, Callback callback) {
        kind = i;
    }

    // prints the failure
    @Override
    public void onFailure(Exception exception) {
        // Kind 7 and every other kind both print the stack trace to standard error, so the outcome
        // does not depend on kind.
        switch (kind) {
            case 7:
                exception.printStackTrace();
                return;
            default:
                exception.printStackTrace();
                return;
        }
    }

    // casts the result according to kind and ignores it
    @Override
    public void onResult(Object obj) {
        // The value is only cast, never kept: kind 6 expects an Integer and all other kinds a
        // Boolean, so a value of the other type throws ClassCastException, while null passes
        // either cast.
        switch (kind) {
            case 6:
                Integer intValue = (Integer) obj;
                return;
            default:
                Boolean boolValue = (Boolean) obj;
                return;
        }
    }

    /**
     * Returns exactly what the registrar reports, with no filtering or wrapping.
     */
    @Override
    public List getComponents(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    // allocates and configures surface
    @Override
    public void onResult(SurfaceRequest request) {
        SurfaceTexture texture = new SurfaceTexture(0);
        android.util.Size resolution = request.resolution;
        int width = resolution.getWidth();
        int height = resolution.getHeight();
        // The buffer size comes from the request's resolution before the Surface is created, so a
        // 1280x720 request yields 1280x720 buffers.
        texture.setDefaultBufferSize(width, height);
        // Detaching leaves the texture bound to no GL context, so a consumer can later attach it
        // to its own context with attachToGLContext.
        texture.detachFromGLContext();
        Surface surface = new Surface(texture);

        // The handler receives both the surface and the texture, since this method keeps no other
        // reference to either once provideSurface returns.
        SurfaceDestroyHandler surfaceDestroyHandler = new SurfaceDestroyHandler(0, surface, texture);

        request.provideSurface(surface, DirectExecutor.getInstance(), surfaceDestroyHandler);
    }

    @Override
    public void cancel() {}

    @Override
    public InputConnection createInputConnection(EditorInfo editorInfo) {
        throw null;
    }

    // creates the AES-CMAC primitive; refused in FIPS mode
    @Override
    public Object perform(KeyTemplate keyTemplate) throws GeneralSecurityException {
        // A keyTemplate of any other type fails this cast with ClassCastException before the FIPS
        // check runs.
        AesCmacKeyFormat val = (AesCmacKeyFormat) keyTemplate;
        HmacKeyBuilder keyBuilder = new HmacKeyBuilder();
        // Under Tink, ALGORITHM_NOT_FIPS reports compatible only while FIPS mode is off; the
        // builder is created beforehand either way.
        if (TinkFipsUtil$AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) {
            return keyBuilder;
        }
        throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
    }

    @Override
    public double transform(double value) {
        float[] curve;
        switch (kind) {
            case 13:
                // Kinds 13 and 14 work on the magnitude and restore the sign with copySign, so -x
                // maps to minus the image of x. Example: 0.5 under kind 14 gives
                // (0.94787*0.5+0.05213)^2.4 = 0.52607^2.4 ≈ 0.214, and 0.214 under kind 13 gives
                // (0.214^(1/2.4) − 0.05213)/0.94787 ≈ 0.5.
                double signSource = value;
                double magnitude = value;
                if (value < 0.0D) {
                    magnitude = -value;
                }

                // 0.41666… is 1/2.4, undoing kind 14's exponent, and the thresholds agree: 0.04045
                // × 0.0773994 ≈ 0.0031308, so each curve's linear piece ends where the other's
                // does.
                if (magnitude >= 0.0031308049535603718D) {
                    value = (Math.pow(magnitude, 0.4166666666666667D) - 0.05213270142180095D) / 0.9478672985781991D;
                } else {
                    // Linear piece near zero: e.g. 0.001 / 0.0773994 ≈ 0.01292, the inverse of
                    // kind 14's multiply.
                    value = magnitude / 0.07739938080495357D;
                }

                return Math.copySign(value, signSource);
            case 14:
                double original = value;
                magnitude = value;
                if (value < 0.0D) {
                    magnitude = -value;
                }

                if (magnitude >= 0.04045D) {
                    value = Math.pow(0.9478672985781991D * magnitude + 0.05213270142180095D, 2.4D);
                } else {
                    value = magnitude * 0.07739938080495357D;
                }

                return Math.copySign(value, original);
            case 15:
                // Kinds 15 and 16 read CurveLut.forwardTable, kind 17 and every other kind read
                // inverseTable, each through a different lookup routine.
                curve = CurveLut.values;
                return CurveLut.lookupForward(CurveLut.forwardTable, value);
            case 16:
                curve = CurveLut.values;
                return CurveLut.lookupInverse(CurveLut.forwardTable, value);
            case 17:
                curve = CurveLut.values;
                return CurveLut.lookupSecondary(CurveLut.inverseTable, value);
            default:
                curve = CurveLut.values;
                return CurveLut.lookupPrimary(CurveLut.inverseTable, value);
        }
    }

    @Override
    public KeyTemplate parseKey(Keyset keyset) throws GeneralSecurityException {
        // Each case checks its own type URL before the try, so a wrong URL escapes as
        // IllegalArgumentException rather than GeneralSecurityException; inside, the bytes are
        // parsed with an empty extension registry and only version 0 is accepted.
        switch (kind) {
            case 1:
                if (!((String) keyset.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    AesCmacKeyProto aesCmacKey = AesCmacKeyProto.parseFrom((ByteString) keyset.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (aesCmacKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    // The parameters builder starts with all three fields cleared and third set to
                    // NO_PREFIX_HOLDER; below, second gets the tag size and third the mapped
                    // prefix variant, while first stays null.
                    KeyBuilder parametersBuilder = new KeyBuilder(7, false);
                    parametersBuilder.first = null;
                    parametersBuilder.second = null;
                    parametersBuilder.third = ValueHolder4.NO_PREFIX_HOLDER;
                    parametersBuilder.setKeySize(aesCmacKey.getKeyValue().size());
                    int tagSize = aesCmacKey.getParams().getTagSize();
                    // The tag size must lie in 10..16 inclusive: 16 passes, while 9 or 17 throws.
                    if (tagSize < 10 || 16 < tagSize) {
                        throw new GeneralSecurityException(StringConcat.append(tagSize, "Invalid tag size for AesCmacParameters: "));
                    }
                    parametersBuilder.second = tagSize;
                    parametersBuilder.third = OutputPrefixMapper.toVariant((OutputPrefixType) keyset.outputPrefixType);
                    AesCmacParameters parameters = parametersBuilder.buildParameters();
                    KeyBuilder keyBuilder = new KeyBuilder(6, false);
                    keyBuilder.second = null;
                    keyBuilder.third = null;
                    keyBuilder.first = parameters;
                    // The key is assembled from the parameters, the raw key bytes wrapped by
                    // SecretBytes, and the entry's id requirement cast to Integer; cases 2 to 4
                    // repeat this pattern.
                    byte[] keyBytes = aesCmacKey.getKeyValue().toByteArray();
                    keyBuilder.second = new KeyValue(0, SecretBytes.copyFrom(keyBytes));
                    keyBuilder.third = (Integer) keyset.idRequirement;
                    return keyBuilder.buildKey();
                } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
            case 2:
                if (!((String) keyset.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    AesEaxKeyProto aesEaxKey = AesEaxKeyProto.parseFrom((ByteString) keyset.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (aesEaxKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    PrefixVariant variant = PrefixVariant.NO_PREFIX;
                    int keySize = aesEaxKey.getKeyValue().size();
                    // InvalidAlgorithmParameterException is a GeneralSecurityException but is not
                    // caught here, so it reaches the caller with its size message intact.
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize));
                    }

                    int ivSize = aesEaxKey.getParams().getIvSize();
                    // Only 12- or 16-byte IVs pass; the tag size is fixed at 16 when the
                    // parameters are built.
                    if (ivSize != 12 && ivSize != 16) {
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivSize));
                    }

                    OutputPrefixType prefixType = (OutputPrefixType) keyset.outputPrefixType;
                    // Ordinal mapping, shared by cases 2 to 4: 1 gives TINK, 2 and 4 give CRUNCHY,
                    // 3 keeps NO_PREFIX, and 0 or anything above 4 throws. An entry with ordinal 2
                    // therefore ends up CRUNCHY.
                    int ordinal = prefixType.ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                }
                                variant = PrefixVariant.CRUNCHY;
                            }
                        } else {
                            variant = PrefixVariant.CRUNCHY;
                        }
                    } else {
                        variant = PrefixVariant.TINK;
                    }

                    AesEaxParameters parameters = new AesEaxParameters(keySize, ivSize, 16, variant);
                    KeyBuilder keyBuilder = new KeyBuilder(8, false);
                    keyBuilder.second = null;
                    keyBuilder.third = null;
                    keyBuilder.first = parameters;
                    byte[] keyBytes = aesEaxKey.getKeyValue().toByteArray();
                    keyBuilder.second = new KeyValue(0, SecretBytes.copyFrom(keyBytes));
                    keyBuilder.third = (Integer) keyset.idRequirement;
                    return keyBuilder.buildEaxKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            case 3:
                if (!((String) keyset.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    AesGcmKeyProto aesGcmKey = AesGcmKeyProto.parseFrom((ByteString) keyset.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (aesGcmKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    AesGcmVariant variant = AesGcmVariant.NO_PREFIX;
                    int keySize = aesGcmKey.getKeyValue().size();
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize));
                    }

                    OutputPrefixType prefixType = (OutputPrefixType) keyset.outputPrefixType;
                    int ordinal = prefixType.ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                }
                                variant = AesGcmVariant.CRUNCHY;
                            }
                        } else {
                            variant = AesGcmVariant.CRUNCHY;
                        }
                    } else {
                        variant = AesGcmVariant.TINK;
                    }

                    // Unlike EAX, no IV size is read from the key; it is fixed at 12, with a
                    // 16-byte tag.
                    AesGcmParameters parameters = new AesGcmParameters(keySize, 12, 16, variant);
                    KeyBuilder keyBuilder = new KeyBuilder(9, false);
                    keyBuilder.second = null;
                    keyBuilder.third = null;
                    keyBuilder.first = parameters;
                    byte[] keyBytes = aesGcmKey.getKeyValue().toByteArray();
                    keyBuilder.second = new KeyValue(0, SecretBytes.copyFrom(keyBytes));
                    keyBuilder.third = (Integer) keyset.idRequirement;
                    return keyBuilder.buildGcmKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            case 4:
                if (!((String) keyset.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    AesGcmSivKeyProto aesGcmSivKey = AesGcmSivKeyProto.parseFrom((ByteString) keyset.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (aesGcmSivKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    AesGcmSivVariant variant = AesGcmSivVariant.NO_PREFIX;
                    int keySize = aesGcmSivKey.getKeyValue().size();
                    // Only 16 or 32 bytes are accepted, so a 24-byte key that GCM would take is
                    // rejected here.
                    if (keySize != 16 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", keySize));
                    }

                    OutputPrefixType prefixType = (OutputPrefixType) keyset.outputPrefixType;
                    int ordinal = prefixType.ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                }
                                variant = AesGcmSivVariant.CRUNCHY;
                            }
                        } else {
                            variant = AesGcmSivVariant.CRUNCHY;
                        }
                    } else {
                        variant = AesGcmSivVariant.TINK;
                    }

                    AesGcmSivParameters parameters = new AesGcmSivParameters(keySize, variant);
                    KeyBuilder keyBuilder = new KeyBuilder(10, false);
                    keyBuilder.second = null;
                    keyBuilder.third = null;
                    keyBuilder.first = parameters;
                    byte[] keyBytes = aesGcmSivKey.getKeyValue().toByteArray();
                    keyBuilder.second = new KeyValue(0, SecretBytes.copyFrom(keyBytes));
                    keyBuilder.third = (Integer) keyset.idRequirement;
                    return keyBuilder.buildGcmSivKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            default:
                // Every kind other than 1 to 4 lands here; no key size is checked in this method,
                // and the bytes go straight to ChaCha20Poly1305Keys.createKey.
                if (!((String) keyset.typeUrl).equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    ChaCha20Poly1305KeyProto chaChaKey = ChaCha20Poly1305KeyProto.parseFrom((ByteString) keyset.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (chaChaKey.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }

                    OutputPrefixType prefixType = (OutputPrefixType) keyset.outputPrefixType;
                    int ordinal = prefixType.ordinal();
                    ChaCha20Poly1305Variant variant;
                    // This is the same mapping as above, except that ordinal 3 sets NO_PREFIX
                    // explicitly because variant has no initial value here.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                variant = ChaCha20Poly1305Variant.NO_PREFIX;
                            } else {
                                if (ordinal != 4) {
                                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.getNumber());
                                }
                                variant = ChaCha20Poly1305Variant.CRUNCHY;
                            }
                        } else {
                            variant = ChaCha20Poly1305Variant.CRUNCHY;
                        }
                    } else {
                        variant = ChaCha20Poly1305Variant.TINK;
                    }

                    byte[] keyBytes = chaChaKey.getKeyValue().toByteArray();
                    return ChaCha20Poly1305Keys.createKey(variant, new KeyValue(0, SecretBytes.copyFrom(keyBytes)), (Integer) keyset.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
        }
    }

    @Override
    public Object createContainer() {
        // Each call returns a new empty collection: kinds 20–23 give insertion-ordered, sorted,
        // concurrent and concurrent sorted maps, and 24–27 give a list, an insertion-ordered set,
        // a sorted set and a deque; any other kind gives Gson's LinkedTreeMap.
        switch (kind) {
            case 20:
                return new LinkedHashMap();
            case 21:
                return new TreeMap();
            case 22:
                return new ConcurrentHashMap();
            case 23:
                return new ConcurrentSkipListMap();
            case 24:
                return new ArrayList();
            case 25:
                return new LinkedHashSet();
            case 26:
                return new TreeSet();
            case 27:
                return new ArrayDeque();
            default:
                return new LinkedTreeMap();
        }
    }

}
