/*
 * Supplies reflection behaviour chosen by mode: how a parameter is described, calling default
 * methods through CompatUtils2, and checking whether a method is default.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

public final class MethodInvocationAdapter extends LoginSyncHelper {
    public final int mode;

    public MethodInvocationAdapter(int i) {
        super(12);
        this.mode = i;
    }

    @Override
    public String describeParameter(Method method, int i) {
        // Only mode 1 uses the compiled parameter name, for example "parameter 'userId'". Names
        // exist only when the class file keeps them; otherwise, and in every other mode, the
        // superclass wording is used.
        switch (mode) {
            case 1: {
                Parameter parameter = method.getParameters()[i];
                return parameter.isNamePresent() ? "parameter '" + parameter.getName() + "'" : super.describeParameter(method, i);
            }
            default:
                return super.describeParameter(method, i);
        }
    }

    @Override
    public final Object invokeUnsupported(Method method, Class cls, Object obj, Object[] objArr) throws Throwable {
        // Both branches make the same call, so mode changes nothing here or in allowsDefault.
        switch (mode) {
            case 0:
                return CompatUtils2.invokeDefaultMethod(method, cls, obj, objArr);
            default:
                return CompatUtils2.invokeDefaultMethod(method, cls, obj, objArr);
        }
    }

    @Override
    public final boolean allowsDefault(Method method) {
        switch (mode) {
            case 0:
                return method.isDefault();
            default:
                return method.isDefault();
        }
    }
}
