/*
 * Factory whose create() builds one of three ML Kit objects from an options argument, chosen by
 * kind. Kind 0 takes VisionOptions, kind 1 takes MlKitLoggingOptions and any other kind takes
 * BarcodeOptions, and a cast fails on the wrong type. Each result is constructed from the
 * application context of SdkContext.getInstance() and the InstanceIdProvider that SdkContext
 * supplies.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class MlKitComponentFactory extends BaseRenderer {
    public final int kind;

    public MlKitComponentFactory(int kind) {
        super(5);
        this.kind = kind;
    }

    @Override
    public final Object create(Object o) {
        switch (kind) {
            case 0:
                VisionOptions option = (VisionOptions)o;
                Object obj = com.google.android.gms.internal.mlkit_vision_common.a.j;
                SdkContext app = SdkContext.getInstance();
                Context context = SdkContext.getInstance().getApplicationContext();
                // Kind 0 also wraps the context and options in an AdapterGroup that is passed to
                // the constructor.
                AdapterGroup adapter = new AdapterGroup(context, option);
                Context context1 = app.getApplicationContext();
                return new com.google.android.gms.internal.mlkit_vision_common.a(context1, (InstanceIdProvider) app.get(InstanceIdProvider.class), adapter);
            case 1:
                MlKitLoggingOptions optionm = (MlKitLoggingOptions)o;
                Object objm = com.google.android.gms.internal.mlkit_common.b.b;
                SdkContext appm = SdkContext.getInstance();
                Context contextm = SdkContext.getInstance().getApplicationContext();
                ArrayList list11 = new ArrayList();
                SecurityHelper builder = new SecurityHelper(16);
                TransportDestination enc = TransportDestination.INSTANCE;
                // TransportLogger is initialized with the context before getInstance() is asked
                // for a factory for the TransportDestination instance.
                TransportLogger.initialize(contextm);
                TransportLogger.getInstance().newFactory(enc);
                TransportDestination.SUPPORTED_ENCODINGS.contains(new EncodingName("json"));
                list11.add(builder);
                Context context1m = appm.getApplicationContext();
                return new com.google.android.gms.internal.mlkit_common.b(context1m, (InstanceIdProvider) appm.get(InstanceIdProvider.class));
            default:
                BarcodeOptions barOption = (BarcodeOptions)o;
                Object obj6 = com.google.android.gms.internal.mlkit_vision_barcode.q.k;
                SdkContext app6 = SdkContext.getInstance();
                Context context6 = SdkContext.getInstance().getApplicationContext();
                // The barcode case passes a BarcodeAdapter over the options, plus the options'
                // name as the last argument.
                BarcodeAdapter adapter6 = new BarcodeAdapter(context6, barOption);
                String format6 = barOption.name;
                Context context62 = app6.getApplicationContext();
                return new com.google.android.gms.internal.mlkit_vision_barcode.q(context62, (InstanceIdProvider) app6.get(InstanceIdProvider.class), adapter6, format6);
        }
    }
}
