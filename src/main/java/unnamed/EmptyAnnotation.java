/*
 * Implements a memberless marker annotation as a shared instance; equal to every MarkerAnnotation,
 * hashing to 0 and printing as @ plus the type name.
 */
package unnamed;

public final class EmptyAnnotation implements MarkerAnnotation
{

    public static final EmptyAnnotation instance = new EmptyAnnotation();

    @Override
    public Class annotationType() {
        return MarkerAnnotation.class;
    }

    @Override
    public String toString() {
        return "@" + MarkerAnnotation.class.getName() + "()";
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MarkerAnnotation;
    }

}
