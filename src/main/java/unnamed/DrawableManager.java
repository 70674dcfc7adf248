/*
 * Loads, caches and tints drawables for a single shared instance. getDrawable runs a one-time
 * vector-drawable sanity check first. It then tries loadDrawable, which serves per-context weak
 * caches of constant states and builds a few layered resources itself, and falls back to
 * Context.getDrawable. Every result then passes through tintDrawable, which uses either a cached
 * per-context tint list or a color filter picked from the resource id. All of the special cases
 * depend on the delegate being set; with a null delegate drawables come back untinted and
 * uncached.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class DrawableManager {

    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
    /**
     * Holds at most 6 filters, shared across all instances.
     */
    public static final ColorFilterLruCache COLOR_FILTER_CACHE = new ColorFilterLruCache(6);

    /**
     * Created lazily by get(), which is synchronized so only one instance is made.
     */
    public static DrawableManager INSTANCE;

    /**
     * Created on first use; keyed by Context, so a context's cached tint lists can be dropped once
     * the context is no longer strongly held.
     */
    public WeakHashMap tintLists;
    /**
     * Set to true before the check itself calls getDrawable, so that nested call skips the check
     * instead of recursing forever.
     */
    public boolean hasCheckedVectorDrawable;
    public Keyset delegate;
    /**
     * A single reused scratch value, so loadDrawable does not allocate on each call.
     */
    public TypedValue tmpTypedValue;

    /**
     * Maps each Context to a cache from resource key to a weak reference to a
     * Drawable.ConstantState.
     */
    public final WeakHashMap drawableCaches = new WeakHashMap(0);

    public static synchronized DrawableManager get() {
        if (INSTANCE == null) {
            INSTANCE = new DrawableManager();
        }
        return INSTANCE;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(
            int color, PorterDuff.Mode mode) {
        // Cache key combines the color and the mode.
        int colorHash = (31 + color) * 31;
        PorterDuffColorFilter filter =
                (PorterDuffColorFilter) COLOR_FILTER_CACHE.get(mode.hashCode() + colorHash);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            COLOR_FILTER_CACHE.put(mode.hashCode() + colorHash, filter);
        }
        return filter;
    }

    public final Drawable loadDrawable(Context context, int resId) {
        if (tmpTypedValue == null) {
            tmpTypedValue = new TypedValue();
        }
        TypedValue tv = tmpTypedValue;
        // Resolves the resource to its asset cookie and data, and from those the cache key is
        // built.
        context.getResources().getValue(resId, tv, true);
        // Cache key combines the asset cookie and the resource data.
        long key = (((long) tv.assetCookie) << 32) | tv.data;

        Drawable dr;

        synchronized (this) {
            dr = null;
            LongSparseCache cache = (LongSparseCache) drawableCaches.get(context);
            if (cache != null) {
                WeakReference wr = (WeakReference) cache.get(key);
                if (wr != null) {
                    Drawable.ConstantState vec = (Drawable.ConstantState) wr.get();
                    // A live constant state gives a fresh drawable from the shared state. A
                    // cleared weak reference is removed so the entry does not linger.
                    if (vec != null) {
                        dr = vec.newDrawable(context.getResources());
                    } else {
                        cache.remove(key);
                    }
                }
            }
        }

        if (dr != null) {
            return dr;
        }

        // Only these four resource ids are built here, and only when a delegate is set. Any other
        // id returns null, and the caller falls back to Context.getDrawable.
        Keyset delegate = this.delegate;
        if (delegate != null) {
            if (resId == AbcDrawables.abc_cab_background_top_material) {
                Drawable selectAll = getDrawable(context, AbcDrawables.abc_cab_background_internal_bg);
                Drawable shareText = getDrawable(context, AbcDrawables.abc_cab_background_top_mtrl_alpha);
                dr = new LayerDrawable(new Drawable[]{selectAll, shareText});
            } else if (resId == AbcDrawables.abc_ratingbar_material) {
                dr = Keyset.createRatingBarDrawable(this, context, AbcDimens.abc_star_big);
            } else if (resId == AbcDrawables.abc_ratingbar_indicator_material) {
                dr = Keyset.createRatingBarDrawable(this, context, AbcDimens.abc_star_medium);
            } else if (resId == AbcDrawables.abc_ratingbar_small_material) {
                dr = Keyset.createRatingBarDrawable(this, context, AbcDimens.abc_star_small);
            }
        }

        if (dr != null) {
            dr.setChangingConfigurations(tv.changingConfigurations);
            // Only drawables that expose a constant state are cached. The reference is weak, so
            // the cache never keeps the state alive by itself.
            synchronized (this) {
                Drawable.ConstantState cs = dr.getConstantState();
                if (cs != null) {
                    LongSparseCache cache = (LongSparseCache) drawableCaches.get(context);
                    if (cache == null) {
                        cache = new LongSparseCache(null);
                        drawableCaches.put(context, cache);
                    }
                    cache.put(key, new WeakReference(cs));
                }
            }
        }

        return dr;
    }

    public final synchronized Drawable getDrawable(Context context, int resId) {
        return getDrawableInternal(context, resId, false);
    }

    public final synchronized Drawable getDrawableInternal(
            Context context, int resId, boolean failIfNotKnown) {
        // The check runs once, on the first call. If it fails, the flag is reset so the next call
        // checks again and throws again.
        if (!hasCheckedVectorDrawable) {
            hasCheckedVectorDrawable = true;
            Drawable vectorTest = getDrawable(context, VectorTestId.abc_vector_test);
            if (vectorTest == null || !(vectorTest instanceof VectorDrawableBase)
                    && !"android.graphics.drawable.VectorDrawable".equals(
                    vectorTest.getClass().getName())) {
                hasCheckedVectorDrawable = false;
                throw new IllegalStateException(
                        "This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
            }
        }

        Drawable dr = loadDrawable(context, resId);
        if (dr == null) {
            // Handles every resource not produced by loadDrawable.
            dr = context.getDrawable(resId);
        }
        if (dr != null) {
            // Tinting may replace the drawable with a mutated one. With failIfNotKnown it may
            // return null, which then skips the fixer.
            dr = tintDrawable(context, resId, failIfNotKnown, dr);
        }
        if (dr != null) {
            DrawableFixer.fix(dr);
        }
        return dr;
    }

    public final synchronized ColorStateList getTintList(Context context, int resId) {
        // Looks in the per-context cache first, then asks the delegate. Only non-null answers are
        // cached, so a resource with no tint list is asked of the delegate on every call.
        ColorStateList tint = null;

        IntSparseCache tlList = null;
        if (tintLists != null) {
            tlList = (IntSparseCache) tintLists.get(context);
        }
        if (tlList != null) {
            tint = (ColorStateList) tlList.get(resId);
        }

        if (tint == null) {
            Keyset delegate = this.delegate;
            if (delegate != null) {
                tint = delegate.getTintList(context, resId);
            }

            if (tint != null) {
                if (tintLists == null) {
                    tintLists = new WeakHashMap();
                }
                tlList = (IntSparseCache) tintLists.get(context);
                if (tlList == null) {
                    tlList = new IntSparseCache(0);
                    tintLists.put(context, tlList);
                }
                tlList.put(resId, tint);
            }
        }
        return tint;
    }

    public final Drawable tintDrawable(
            Context context, int resId, boolean failIfNotKnown, Drawable drawable) {
        ColorStateList tintList = getTintList(context, resId);
        if (tintList != null) {
            // Mutating first keeps the tint off other drawables that share the same constant
            // state.
            Drawable wrappedDrawable = drawable.mutate();
            wrappedDrawable.setTintList(tintList);

            PorterDuff.Mode tintMode = null;
            // The switch thumb multiplies its tint over the drawable; every other resource keeps
            // the drawable's default tint mode.
            if (delegate != null && resId == AbcDrawables.abc_switch_thumb_material) {
                tintMode = PorterDuff.Mode.MULTIPLY;
            }
            if (tintMode != null) {
                wrappedDrawable.setTintMode(tintMode);
            }
            return wrappedDrawable;
        } else {
            boolean tinted = false;
            PorterDuff.Mode backgroundTintMode = TintFilters.DEFAULT_MODE;
            if (delegate != null) {
                // The seek bar track and the three rating bars are colored layer by layer. The
                // cast assumes they are layer drawables, and a different drawable type would throw
                // ClassCastException. These branches return before failIfNotKnown is checked.
                if (resId == AbcDrawables.abc_seekbar_track_material) {
                    LayerDrawable ld = (LayerDrawable) drawable;
                    Keyset.setPorterDuffColorFilter(
                            ld.findDrawableByLayerId(android.R.id.background),
                            ThemeUtils.getThemeColor(context, AbcAttrs.colorControlNormal),
                            backgroundTintMode);
                    Keyset.setPorterDuffColorFilter(
                            ld.findDrawableByLayerId(android.R.id.secondaryProgress),
                            ThemeUtils.getThemeColor(context, AbcAttrs.colorControlNormal),
                            backgroundTintMode);
                    Keyset.setPorterDuffColorFilter(
                            ld.findDrawableByLayerId(android.R.id.progress),
                            ThemeUtils.getThemeColor(context, AbcAttrs.colorControlActivated),
                            backgroundTintMode);
                    return drawable;
                } else if (resId == AbcDrawables.abc_ratingbar_material
                        || resId == AbcDrawables.abc_ratingbar_indicator_material
                        || resId == AbcDrawables.abc_ratingbar_small_material) {
                    LayerDrawable ld = (LayerDrawable) drawable;
                    Keyset.setPorterDuffColorFilter(
                            ld.findDrawableByLayerId(android.R.id.background),
                            ThemeUtils.getDisabledColor(context, AbcAttrs.colorControlNormal),
                            backgroundTintMode);
                    Keyset.setPorterDuffColorFilter(
                            ld.findDrawableByLayerId(android.R.id.secondaryProgress),
                            ThemeUtils.getThemeColor(context, AbcAttrs.colorControlActivated),
                            backgroundTintMode);
                    Keyset.setPorterDuffColorFilter(
                            ld.findDrawableByLayerId(android.R.id.progress),
                            ThemeUtils.getThemeColor(context, AbcAttrs.colorControlActivated),
                            backgroundTintMode);
                    return drawable;
                }
            }

            Keyset delegate = this.delegate;
            if (delegate != null) {
                PorterDuff.Mode tintMode = TintFilters.DEFAULT_MODE;
                boolean colorAttrSet = true;
                int iconColorAttr;
                // -1 means the alpha is left unchanged. The list divider is the only case that
                // sets it, to Math.round(40.8f) = 41 on the 0–255 scale.
                int alpha = -1;
                // The first match in this order decides the color attribute. A resource in both
                // the normal and the activated lists gets colorControlNormal.
                if (Keyset.arrayContains((int[]) delegate.colorControlNormalIds, resId)) {
                    iconColorAttr = AbcAttrs.colorControlNormal;
                } else if (Keyset.arrayContains((int[]) delegate.colorControlActivatedIds, resId)) {
                    iconColorAttr = AbcAttrs.colorControlActivated;
                } else if (Keyset.arrayContains((int[]) delegate.colorBackgroundMultiplyIds, resId)) {
                    iconColorAttr = android.R.attr.colorBackground;
                    tintMode = PorterDuff.Mode.MULTIPLY;
                } else if (resId == AbcDrawables.abc_list_divider_mtrl_alpha) {
                    iconColorAttr = android.R.attr.colorForeground;
                    alpha = Math.round(40.8f);
                } else if (resId == AbcDrawables.abc_dialog_material_background) {
                    iconColorAttr = android.R.attr.colorBackground;
                } else {
                    iconColorAttr = 0;
                    colorAttrSet = false;
                }

                if (colorAttrSet) {
                    int colorAttr = ThemeUtils.getThemeColor(context, iconColorAttr);
                    Drawable wrappedDrawable = drawable.mutate();
                    wrappedDrawable.setColorFilter(TintFilters.create(colorAttr, tintMode));
                    if (alpha != -1) {
                        wrappedDrawable.setAlpha(alpha);
                    }
                    tinted = true;
                }
            }

            // Callers that pass failIfNotKnown get null for a resource this method had no color
            // rule for. getDrawable passes false, so it always receives the drawable.
            if (!tinted && failIfNotKnown) {
                return null;
            }
            return drawable;
        }
    }
}
