/*
 * Adapts service methods that return CancelableCall into IndexedAdapter instances that deliver
 * results on the given executor.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapterFactory extends CallAdapterFactory {
    public final Executor executor;

    public ExecutorCallAdapterFactory(Executor executor) {
        this.executor = executor;
    }

    @Override // unnamed.CallAdapterFactory
    public final ReturnTypeAdapter get(Type type, Annotation[] annotations) {
        // Returns null for any other return type so the type is declined.
        if (TypeUtils.getRawType(type) != CancelableCall.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            // Uses the upper bound of the first type argument, so CancelableCall<? extends Foo>
            // yields Foo.
            Type responseType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
            // If MarkerAnnotation is present, the adapter gets a null executor instead of the
            // stored one.
            return new IndexedAdapter(14, responseType, TypeUtils.isAnnotationPresent(annotations, MarkerAnnotation.class) ? null : this.executor);
        }
        // Reached for a raw CancelableCall with no type argument.
        throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
    }
}
