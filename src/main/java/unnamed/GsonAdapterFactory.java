/*
 * Builds converters around a shared gson object: each call wraps the requested Type in a
 * TypeToken2, looks up a value through gson.e, and pairs it with gson in a GsonBodyConverter from
 * findCustomConverter or a MultiHandler from createConverter. Annotations and the third argument
 * are not read; createDefault uses a newly built gson.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonAdapterFactory extends ConverterFactory
{

    public static GsonAdapterFactory createDefault() {
        com.google.gson.a defaultGson = new com.google.gson.a();
        return new GsonAdapterFactory(defaultGson);
    }

    public final com.google.gson.a gson;

    public GsonAdapterFactory(com.google.gson.a gson) {
        this.gson = gson;
    }

    @Override
    public final Processor findCustomConverter(final Type type) {
        final TypeToken2 value = TypeToken2.get(type);
        final com.google.gson.a gson = this.gson;
        final com.google.gson.b e = gson.e(value);
        return new GsonBodyConverter(gson, e);
    }

    @Override
    public final Processor createConverter(
        final Type type,
        final Annotation[] annotationArray,
        final ViewModelLazy viewModelLazy
    ) {
        final TypeToken2 value = TypeToken2.get(type);
        final com.google.gson.a gson = this.gson;
        final com.google.gson.b e = gson.e(value);
        return new MultiHandler(gson, e);
    }
}
