/*
 * Single shared instance whose static setup runs a chain of helper calls; its one method always
 * throws.
 */
package unnamed;

public final class mk6
implements ji3 {
    public static final mk6 a = new mk6();

    static {
        Class<c96> clazz = c96.class;
        jy3.C(jy3.u(c96.class, jy3.w(jy3.u(clazz, new r86(1)), 2)));
    }

    @Override
    public final void a(Object object, Object object2) {
        throw jy3.i(object);
    }
}
