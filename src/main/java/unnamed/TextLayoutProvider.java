/*
 * Declares vertical and horizontal padding, plus two ways to build a c11 from a request.
 */
package unnamed;

public interface TextLayoutProvider {
    public float getHorizontalPadding();

    public float getVerticalPadding();

    public c11 buildTextLayout(RequestControlFactory request);

    public c11 buildTextLayoutWithLimit(RequestControlFactory request);
}
