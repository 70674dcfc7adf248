/*
 * Pairs the int and object passed to the superclass with a volatile value that starts null and is
 * returned as is by getValue.
 */
package unnamed;

public class CachedValueHolder extends b23
{
    public volatile Object value;
    
    public CachedValueHolder(final int n, final Object o) {
        super(n, o);
        this.value = null;
    }
    
    @Override
    public final Object getValue() {
        return this.value;
    }
}
