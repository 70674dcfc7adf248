/*
 * Gets a transport from the held TransportFactory in one of four fixed setups chosen by index.
 * Every setup uses the same transport name; 0 and 2 use json encoding, the others proto, each with
 * its own third argument. Any index other than 0, 1 or 2 falls to the proto setup with an
 * AppFactory. Each get call builds new Encoding objects and, for index 2 and the default, a new
 * third argument.
 */
package unnamed;

public final class TransportFactoryProvider implements ValueProvider {
    public final int index;
    public final TransportFactory transportFactory;

    public TransportFactoryProvider(TransportFactory transportFactory, int index) {
        this.index = index;
        this.transportFactory = transportFactory;
    }

    @Override
    public final Object get() {
        int i = this.index;
        TransportFactory factory = this.transportFactory;
        switch (i) {
            case 0:
                Encoding jsonEncoding = new Encoding("json");
                ConfirmDialogs confirmDialogs = ConfirmDialogs.INSTANCE;
                return factory.getTransport("FIREBASE_ML_SDK", jsonEncoding, confirmDialogs);
            case 1:
                Encoding protoEncoding = new Encoding("proto");
                ContextKeyObject contextKeyObject = ContextKeyObject.SHARED_INSTANCE;
                return factory.getTransport("FIREBASE_ML_SDK", protoEncoding, contextKeyObject);
            case 2:
                Encoding jsonEncoding2 = new Encoding("json");
                CurveSegment curveSegment = new CurveSegment();
                return factory.getTransport("FIREBASE_ML_SDK", jsonEncoding2, curveSegment);
            default:
                Encoding protoEncoding2 = new Encoding("proto");
                AppFactory appFactory = new AppFactory(16);
                return factory.getTransport("FIREBASE_ML_SDK", protoEncoding2, appFactory);
        }
    }
}
