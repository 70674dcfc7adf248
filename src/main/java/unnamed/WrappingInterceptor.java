/*
 * Wraps each incoming insets value, together with the current config field, in a WrappedInsets.
 */
package unnamed;

public final class WrappingInterceptor extends ConsumedInsetsNode
{
    public LeftInsets config;
    
    @Override
    public final InsetValues consume(final InsetValues insets) {
        return new WrappedInsets(insets, this.config);
    }
}
