/*
 * Source of a float factor whose key defaults to the shared constant zu5.p.
 */
package unnamed;

public interface KeyedFloatSource extends fu0 {
    @Override
    default gu0 getKey() {
        return zu5.p;
    }

    float getFactor();
}
