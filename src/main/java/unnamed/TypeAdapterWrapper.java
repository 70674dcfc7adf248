/*
 * Adds nothing to BaseRenderer; the constructor only forwards the options.
 */
package unnamed;

public final class TypeAdapterWrapper extends BaseRenderer
{

    public TypeAdapterWrapper(RendererOptions options)
    {
        super(options);
    }

}
