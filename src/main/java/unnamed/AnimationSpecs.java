/*
 * Builds shared animation specs once, at class load: an enter spec from 600 and 100 with the
 * default easing curve, and an exit spec from 350 and 100 with a fixed four-point curve. A loop
 * spec is made by createTween from 350, 2 and that same curve.
 */
package unnamed;

import androidx.compose.animation.j;

public abstract class AnimationSpecs {
    public static final KeyedFactory enterSpec;
    public static final KeyedFactory exitSpec;
    public static final KeyedFactory loopSpec;

    static {
        int i = ColorComponents.DEFAULT_VALUE;
        int i2 = Defaults.DEFAULT_INDEX;
        KeyedFactory keyedFactory = new KeyedFactory(600, 100, EasingCurves.DEFAULT);
        enterSpec = keyedFactory;
        // The exit spec and the loop spec both use this one curve instance.
        Vector4 vector4 = new Vector4(0.0f, 1.0f, 0.0f, 1.0f);
        KeyedFactory keyedFactory2 = new KeyedFactory(350, 100, vector4);
        exitSpec = keyedFactory2;
        loopSpec = ReflectionAccessor.createTween(350, 2, vector4);
        KeyedFactory keyedFactory3 = new KeyedFactory(600, 100, EasingCurves.DEFAULT);
        KeyedFactory keyedFactory4 = new KeyedFactory(350, 100, vector4);
        // These calls pass fresh factories with the same arguments into the combined transitions,
        // and keep none of the results.
        j.f(keyedFactory, 2).a(j.e(keyedFactory3, 14));
        j.g(keyedFactory2, 2).a(j.l(keyedFactory4, 14));
    }
}
