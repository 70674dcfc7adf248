/*
 * Contract for turning one DecodedResource into another under given DecodeOptions.
 */
package unnamed;

public interface ResultTransformer
{
    DecodedResource transform(final DecodedResource p0, final DecodeOptions p1);
}
