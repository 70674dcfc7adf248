/*
 * Supplies Processor converters for a few specific types and returns null for all others. Category
 * 0 maps payload, Void and Unit types to fixed converters. Any other category wraps the converter
 * that host finds for Optional's element type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class ConverterFactoryAdapter extends ConverterFactory {
    public final int category;

    public ConverterFactoryAdapter(int i) {
        this.category = i;
    }

    @Override
    public final Processor createConverter(Type type, Annotation[] annotationArr, TermsBinding host) {
        switch (this.category) {
            case 0:
                // For ApiPayload, a StreamingAnno annotation selects Sink.instance and otherwise
                // DefaultSink.instance; Unit matches only while TypeUtils.kotlinAvailable is true.
                if (type == ApiPayload.class) {
                    return TypeUtils.hasAnnotation(annotationArr, StreamingAnno.class) ? Sink.instance : DefaultSink.instance;
                } else if (type == Void.class) {
                    return VoidSink.instance;
                } else {
                    return TypeUtils.kotlinAvailable && type == Unit.class ? MultiRoleStub.stubA : null;
                }
            default:
                CallbackDispatcher2 callbackDispatcher2 = null;
                // An Optional type must be a ParameterizedType. Its first type argument goes to
                // host.nextConverter, and the result is wrapped in CallbackDispatcher2 with 26.
                if (TypeUtils.getRawType(type) == Optional.class) {
                    Type l = TypeUtils.getParameter(0, (ParameterizedType) type);
                    Processor processor = host.nextConverter(l, annotationArr);
                    callbackDispatcher2 = new CallbackDispatcher2(26, processor);
                }
                return callbackDispatcher2;
        }
    }

    @Override
    public Processor findCustomConverter(Type type) {
        switch (this.category) {
            case 0:
                // Category 0 claims any StateRecord subtype; other categories defer to the
                // superclass.
                if (StateRecord.class.isAssignableFrom(TypeUtils.getRawType(type))) {
                    return MultiRoleHelper.typeOneInstance;
                }
                return null;
            default:
                return super.findCustomConverter(type);
        }
    }
}
