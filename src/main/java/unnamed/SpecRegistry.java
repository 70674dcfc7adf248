/*
 * Builds a fixed table of encoder and decoder pairs once, when the class loads. PlatformView
 * fields wrap an encoder and a decoder along with the constant 9. SpecCodec fields take the
 * decoder first and the encoder second. resolveOrFalse looks a key up through a resolver and
 * returns Boolean.FALSE when nothing is found.
 */
package unnamed;

public abstract class SpecRegistry {
    /**
     * Each final field below is assigned exactly once in the static block, in the same order as
     * declared. A new field must be assigned there too, or the class will not compile.
     */
    public static final PlatformView specA;
    public static final PlatformView pairB;
    public static final PlatformView pairC;
    public static final PlatformView pairD;
    public static final PlatformView specE;
    public static final PlatformView specF;
    public static final PlatformView specG;
    public static final PlatformView specH;
    public static final PlatformView specI;
    public static final PlatformView specJ;
    public static final PlatformView specK;
    public static final PlatformView specL;
    public static final PlatformView specM;
    public static final PlatformView specN;
    public static final PlatformView specO;
    public static final SpecCodec pairP;
    public static final SpecCodec pairQ;
    public static final SpecCodec pairR;
    public static final SpecCodec pairS;
    public static final PlatformView specT;
    public static final PlatformView specU;
    public static final SpecCodec pairV;
    public static final SpecCodec pairW;
    public static final SpecCodec pairX;
    public static final PlatformView specY;
    public static final PlatformView specZ;
    public static final PlatformView specAa;
    public static final SpecCodec pairBB;
    public static final SpecCodec pairCC;
    public static final SpecCodec pairDD;

    static {
        // Every pair gets its own new encoder and decoder instances. Within each of EncoderLambda,
        // DecoderLambda, SpecEncoder and SpecDecoder, no int argument is used twice.
        EncoderLambda encoder1 = new EncoderLambda(23);
        DecoderLambda decoder1 = new DecoderLambda(10);
        new PlatformView(9, encoder1, decoder1);
        SpecEncoder encoder2 = new SpecEncoder(0);
        DecoderLambda decoder2 = new DecoderLambda(22);
        specA = new PlatformView(9, encoder2, decoder2);
        // pairB is the only pair built from the androidx.compose.ui.text types rather than the
        // local lambda classes.
        androidx.compose.ui.text.a textEncoder = new androidx.compose.ui.text.a();
        androidx.compose.ui.text.b textDecoder = new androidx.compose.ui.text.b();
        pairB = new PlatformView(9, textEncoder, textDecoder);
        // From here on, a SpecEncoder is often paired with a SpecDecoder. Which pairings exist is
        // fixed by these constructor calls, so swapping arguments changes the behaviour of the
        // field.
        SpecEncoder encoder3 = new SpecEncoder(18);
        SpecDecoder decoder3 = new SpecDecoder(5);
        pairC = new PlatformView(9, encoder3, decoder3);
        SpecEncoder encoder4 = new SpecEncoder(20);
        SpecDecoder decoder4 = new SpecDecoder(6);
        pairD = new PlatformView(9, encoder4, decoder4);
        EncoderLambda encoder5 = new EncoderLambda(28);
        DecoderLambda decoder5 = new DecoderLambda(19);
        specE = new PlatformView(9, encoder5, decoder5);
        SpecEncoder encoder6 = new SpecEncoder(9);
        SpecDecoder decoder6 = new SpecDecoder(0);
        specF = new PlatformView(9, encoder6, decoder6);
        SpecEncoder encoder7 = new SpecEncoder(19);
        SpecDecoder decoder7 = new SpecDecoder(7);
        specG = new PlatformView(9, encoder7, decoder7);
        SpecEncoder encoder8 = new SpecEncoder(21);
        SpecDecoder decoder8 = new SpecDecoder(8);
        specH = new PlatformView(9, encoder8, decoder8);
        SpecEncoder encoder9 = new SpecEncoder(22);
        DecoderLambda decoder9 = new DecoderLambda(9);
        specI = new PlatformView(9, encoder9, decoder9);
        EncoderLambda encoder10 = new EncoderLambda(24);
        DecoderLambda decoder10 = new DecoderLambda(11);
        specJ = new PlatformView(9, encoder10, decoder10);
        EncoderLambda encoder11 = new EncoderLambda(25);
        DecoderLambda decoder11 = new DecoderLambda(12);
        specK = new PlatformView(9, encoder11, decoder11);
        EncoderLambda encoder12 = new EncoderLambda(26);
        DecoderLambda decoder12 = new DecoderLambda(13);
        specL = new PlatformView(9, encoder12, decoder12);
        EncoderLambda encoder13 = new EncoderLambda(27);
        DecoderLambda decoder13 = new DecoderLambda(14);
        specM = new PlatformView(9, encoder13, decoder13);
        EncoderLambda encoder14 = new EncoderLambda(29);
        DecoderLambda decoder14 = new DecoderLambda(15);
        specN = new PlatformView(9, encoder14, decoder14);
        SpecEncoder encoder15 = new SpecEncoder(1);
        DecoderLambda decoder15 = new DecoderLambda(16);
        new PlatformView(9, encoder15, decoder15);
        SpecEncoder encoder16 = new SpecEncoder(2);
        DecoderLambda decoder16 = new DecoderLambda(17);
        specO = new PlatformView(9, encoder16, decoder16);
        // pairP is built from the shared DEFAULT instances of ResultMapper and MapConstants rather
        // than new lambdas, with the mapper passed first.
        MapConstants mapConstants = MapConstants.DEFAULT;
        ResultMapper resultMapper = ResultMapper.DEFAULT;
        pairP = new SpecCodec(resultMapper, mapConstants);
        SpecEncoder encoder17 = new SpecEncoder(3);
        DecoderLambda decoder17 = new DecoderLambda(18);
        // SpecCodec takes its decoder first, the reverse of PlatformView's encoder-then-decoder
        // order. Keep this order when adding a codec.
        pairQ = new SpecCodec(decoder17, encoder17);
        SpecEncoder encoder18 = new SpecEncoder(4);
        DecoderLambda decoder18 = new DecoderLambda(20);
        pairR = new SpecCodec(decoder18, encoder18);
        SpecEncoder encoder19 = new SpecEncoder(5);
        DecoderLambda decoder19 = new DecoderLambda(21);
        pairS = new SpecCodec(decoder19, encoder19);
        // PlatformView and SpecCodec assignments alternate from here. Each field's type decides
        // which constructor and argument order apply.
        SpecEncoder encoder20 = new SpecEncoder(6);
        DecoderLambda decoder20 = new DecoderLambda(23);
        specT = new PlatformView(9, encoder20, decoder20);
        SpecEncoder encoder21 = new SpecEncoder(7);
        DecoderLambda decoder21 = new DecoderLambda(24);
        specU = new PlatformView(9, encoder21, decoder21);
        SpecEncoder encoder22 = new SpecEncoder(8);
        DecoderLambda decoder22 = new DecoderLambda(25);
        pairV = new SpecCodec(decoder22, encoder22);
        SpecEncoder encoder23 = new SpecEncoder(10);
        DecoderLambda decoder23 = new DecoderLambda(26);
        pairW = new SpecCodec(decoder23, encoder23);
        SpecEncoder encoder24 = new SpecEncoder(11);
        DecoderLambda decoder24 = new DecoderLambda(27);
        pairX = new SpecCodec(decoder24, encoder24);
        SpecEncoder encoder25 = new SpecEncoder(12);
        DecoderLambda decoder25 = new DecoderLambda(28);
        specY = new PlatformView(9, encoder25, decoder25);
        SpecEncoder encoder26 = new SpecEncoder(13);
        DecoderLambda decoder26 = new DecoderLambda(29);
        specZ = new PlatformView(9, encoder26, decoder26);
        // The last four SpecEncoders, 14 to 17, are paired with SpecDecoders 1 to 4 in step.
        SpecEncoder encoder27 = new SpecEncoder(14);
        SpecDecoder decoder27 = new SpecDecoder(1);
        specAa = new PlatformView(9, encoder27, decoder27);
        SpecEncoder encoder28 = new SpecEncoder(15);
        SpecDecoder decoder28 = new SpecDecoder(2);
        pairBB = new SpecCodec(decoder28, encoder28);
        SpecEncoder encoder29 = new SpecEncoder(16);
        SpecDecoder decoder29 = new SpecDecoder(3);
        pairCC = new SpecCodec(decoder29, encoder29);
        SpecEncoder encoder30 = new SpecEncoder(17);
        SpecDecoder decoder30 = new SpecDecoder(4);
        pairDD = new SpecCodec(decoder30, encoder30);
    }

    /**
     * Returns FALSE for a null key without calling the resolver. For a non-null key, it returns
     * whatever the resolver gives, and FALSE when that is null. For example, a key the resolver
     * maps to "x" yields "x", and an unknown key yields FALSE.
     */
    public static final Object resolveOrFalse(Object key, SpecResolver resolver, SpecContext context) {
        Object resolved;
        return (key == null || (resolved = resolver.resolve(context, key)) == null) ? Boolean.FALSE : resolved;
    }
}
