/*
 * Returns a layout cache entry for a given direction, style, density and font resolver, reusing an
 * existing entry whenever all four keys match. It checks the caller's previous entry first, then
 * the process-wide LayoutCacheEntry.last, and builds a new entry only when neither matches.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class ConstraintsCache implements ConstraintProvider {
    public static final LambdaGroup sharedLock = new LambdaGroup(2);

    public static LayoutCacheEntry getCachedConstraints(LayoutCacheEntry prevConstraints, LayoutDirection layoutDirection,
                                             zg5 style, e21 density, FontResolver fontFamilyResolver) {
        LayoutCacheEntry consConstraints = null;
        if (prevConstraints != null) {
            // The style is resolved for the direction before comparing, because stored entries
            // hold the resolved style; the font resolver must be the same instance, so an equal
            // but distinct resolver misses.
            if (layoutDirection == prevConstraints.layoutDirection &&
                    StyleResolver.resolve(style, layoutDirection).equals(prevConstraints.style) &&
                    density.getDensity() == ((h21) prevConstraints.density).c &&
                    fontFamilyResolver == prevConstraints.fontResolver) {
                consConstraints = prevConstraints;
            }
        }

        if (consConstraints == null) {
            // use global cache if available
            LayoutCacheEntry cachedConstraints = LayoutCacheEntry.last;
            if (cachedConstraints != null
                    && layoutDirection == cachedConstraints.layoutDirection
                    && StyleResolver.resolve(style, layoutDirection)
                    .equals(cachedConstraints.style)
                    && density.getDensity()
                    == ((h21) cachedConstraints.density).c
                    && fontFamilyResolver == cachedConstraints.fontResolver
            ) {
                consConstraints = cachedConstraints;
            }
        }

        if (consConstraints == null) {
            zg5 resolvedStyle = StyleResolver.resolve(style, layoutDirection);
            float density1 = density.getDensity();
            float fontScale = density.P();
            h21 cDensity = new h21(density1, fontScale);
            consConstraints = new LayoutCacheEntry(layoutDirection, resolvedStyle, cDensity,
                    fontFamilyResolver);
            // The new entry replaces the shared last entry, so a later call with a null or
            // non-matching previous entry but the same keys reuses it.
            LayoutCacheEntry.last = consConstraints;
        }

        return consConstraints;
    }
}
