/*
 * Chooses and inflates the enter or exit animation for a fragment operation and caches the outcome
 * from the first call. loadAnimation picks a resource from the fragment's AnimationStyle using the
 * isEntering flag and whether the operation's state is VISIBLE. When that gives 0, it falls back
 * to a transit-based resource, then loads the resource as a view Animation or an Animator
 * depending on its type. A container with a LayoutTransition, a zero resource or a load that
 * returns null all cache null, and later calls return the cached value.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.SpecialEffectsController$Operation$State;

import androidx.fragment.R;

/**
 * Loads the animation or animator for a fragment operation once and caches the result.
 */
public final class FragmentAnimationLoader extends BaseRenderer {
    /**
     * Set once loadAnimation has finished, so a null cachedAnimation can still be the final
     * answer.
     */
    public boolean animationLoaded;
    public AnimationOrAnimator cachedAnimation;
    /**
     * Chooses between the enterAnim/exitAnim pair and the popEnterAnim/popExitAnim pair of the
     * style.
     */
    public final boolean isEntering;

    public FragmentAnimationLoader(FragmentOperation operation, boolean isEntering) {
        super(operation);
        NullChecks.checkParameter(operation, "operation");

        this.isEntering = isEntering;
    }

    public final AnimationOrAnimator loadAnimation(Context context) {
        AnimationOrAnimator animation = null;
        if (this.animationLoaded) return this.cachedAnimation;

        FragmentOperation operation = (FragmentOperation) this.operation;
        BaseFragment fragment = operation.fragment;
        boolean isVisible;
        // VISIBLE picks the enter member of the chosen pair; any other state picks the exit
        // member.
        if (operation.state == SpecialEffectsController$Operation$State.VISIBLE) {
            isVisible = true;
        } else {
            isVisible = false;
        }

        AnimationStyle animationStyle = fragment.animations;
        // A missing style means no explicit animation and no transit.
        int transitStyle = animationStyle == null ? 0 : animationStyle.transit;
        int animCode;
        if (this.isEntering) {
            if (isVisible) {
                if (animationStyle != null) {
                    animCode = animationStyle.enterAnim;
                } else {
                    animCode = 0;
                }
            } else {
                animCode = animationStyle != null ? animationStyle.exitAnim : 0;
            }
        } else if (isVisible) {
            animCode = animationStyle != null ? animationStyle.popEnterAnim : 0;
        } else {
            animCode = animationStyle != null ? animationStyle.popExitAnim : 0;
        }

        // The style's values were read above, before this call passes zeros for all four
        // transition values.
        fragment.setNextTransition(0, 0, 0, 0);
        ViewGroup fragmentContainer = fragment.fragmentView;
        if (fragmentContainer != null && fragmentContainer.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            fragment.fragmentView.setTag(R.id.visible_removing_fragment_view_tag, null);
        }

        resolve: {
            fragmentContainer = fragment.fragmentView;
            if (fragmentContainer != null) {
                ViewGroup container = fragmentContainer;
                // A container running its own LayoutTransition gets no animation, and null is
                // cached.
                if (container.getLayoutTransition() != null) break resolve;
            }

            // The transit value is used only when no explicit animation was set. 4097, 8194 and
            // 4099 map to the library's open, close and fade resources; 8197 and 4100 map to the
            // theme's activity close and open animations; any other transit maps to -1.
            if (animCode == 0 && transitStyle != 0) {
                if (transitStyle != 4097) {
                    if (transitStyle != 8194) {
                        if (transitStyle != 8197) {
                            if (transitStyle != 4099) {
                                if (transitStyle == 4100) {
                                    if (isVisible) {
                                        animCode = ThemeUtils.resolveAttr(context, android.R.attr.activityOpenEnterAnimation);
                                    } else {
                                        animCode = ThemeUtils.resolveAttr(context, android.R.attr.activityOpenExitAnimation);
                                    }
                                } else {
                                    animCode = -1;
                                }
                            } else if (isVisible) {
                                animCode = R.anim.fragment_fade_enter;
                            } else {
                                animCode = R.anim.fragment_fade_exit;
                            }
                        } else if (isVisible) {
                            animCode = ThemeUtils.resolveAttr(context, android.R.attr.activityCloseEnterAnimation);
                        } else {
                            animCode = ThemeUtils.resolveAttr(context, android.R.attr.activityCloseExitAnimation);
                        }
                    } else if (isVisible) {
                        animCode = R.anim.fragment_close_enter;
                    } else {
                        animCode = R.anim.fragment_close_exit;
                    }
                } else if (isVisible) {
                    animCode = R.anim.fragment_open_enter;
                } else {
                    animCode = R.anim.fragment_open_exit;
                }
            }

            if (animCode != 0) {
                // The resource type name decides the first attempt: "anim" resources are tried as
                // a view Animation, and others go straight to AnimatorInflater.
                boolean isAnimResource = "anim".equals(context.getResources().getResourceTypeName(animCode));
                if (isAnimResource) {
                    try {
                        Animation animation2 = AnimationUtils.loadAnimation(context, animCode);
                        if (animation2 != null) {
                            animation = new AnimationOrAnimator(animation2);
                        }
                        break resolve;
                    } catch (Resources.NotFoundException notFound) {
                        throw notFound;
                    } catch (RuntimeException ignored) {
                        // fall back to loading it as an animator
                    }
                }

                try {
                    Animator animator = AnimatorInflater.loadAnimator(context, animCode);
                    if (animator != null) {
                        animation = new AnimationOrAnimator(animator);
                    }
                } catch (RuntimeException e) {
                    // If the animator attempt fails, a resource that is not "anim" gets one last
                    // try as a view Animation. An "anim" resource, already tried that way,
                    // rethrows.
                    if (!isAnimResource) {
                        Animation animation3 = AnimationUtils.loadAnimation(context, animCode);
                        if (animation3 != null) {
                            animation = new AnimationOrAnimator(animation3);
                        }
                    } else {
                        throw e;
                    }
                }
            }
        }

        // Exceptions thrown above skip these lines, so a load that threw is tried again on the
        // next call.
        this.cachedAnimation = animation;
        this.animationLoaded = true;
        return this.cachedAnimation;
    }
}
