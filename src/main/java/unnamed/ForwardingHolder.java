/*
 * Keeps a single final reference to the f24 given at construction.
 */
package unnamed;

public final class ForwardingHolder implements h24
{
    public final f24 source;
    
    public ForwardingHolder(final f24 source) {
        this.source = source;
    }
}
