/*
 * Orders candidate aspect ratios by how well each one fits a target ratio. toRect turns every
 * ratio, the target included, into a rectangle at the origin, scaled against the reference
 * aspectRatio box. compare ranks those rectangles: ratios whose rectangle covers the target's come
 * first, smallest area first. The rest follow, with the largest overlap with the target first. The
 * constructor must set aspectRatio before building targetRect, because toRect reads it.
 */
package unnamed;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;

public final class AspectRatioComparator implements Comparator {
    public final Rational aspectRatio;
    public final RectF targetRect;

    public AspectRatioComparator(Rational target, Rational aspectRatio) {
        aspectRatio = aspectRatio == null ? new Rational(4, 3) : aspectRatio;
        this.aspectRatio = aspectRatio;
        this.targetRect = toRect(target);
    }

    /**
     * Every rectangle here starts at the origin, so the overlap is the smaller width times the
     * smaller height.
     */
    public static float intersectionArea(RectF a, RectF b) {
        return (a.width() < b.width() ? a.width() : b.width()) * (a.height() < b.height() ? a.height() : b.height());
    }

    /**
     * Example with aspectRatio 4:3: 16:9 is wider, so the width stays 4 and the height is 9*4/16 =
     * 2.25; 1:1 is narrower, so the height stays 3 and the width is 1*3/1 = 3.
     */
    public final RectF toRect(Rational ratio) {
        if (ratio.floatValue() == this.aspectRatio.floatValue()) {
            return new RectF(0.0f, 0.0f, this.aspectRatio.getNumerator(), this.aspectRatio.getDenominator());
        }
        if (ratio.floatValue() > this.aspectRatio.floatValue()) {
            return new RectF(0.0f, 0.0f, this.aspectRatio.getNumerator(), (float) ratio.getDenominator() * this.aspectRatio.getNumerator() / ratio.getNumerator());
        }
        return new RectF(0.0f, 0.0f, (float) ratio.getNumerator() * this.aspectRatio.getDenominator() / ratio.getDenominator(), this.aspectRatio.getDenominator());
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Rational firstRatio = (Rational) first;
        Rational secondRatio = (Rational) second;
        if (firstRatio.equals(secondRatio)) {
            return 0;
        }
        RectF firstRect = toRect(firstRatio);
        RectF secondRect = toRect(secondRatio);
        RectF target = this.targetRect;
        boolean firstCovers = firstRect.width() >= target.width() && firstRect.height() >= target.height();
        boolean secondCovers = secondRect.width() >= target.width() && secondRect.height() >= target.height();
        // When both cover the target, the smaller area sorts first.
        if (firstCovers && secondCovers) {
            return (int) Math.signum((firstRect.width() * firstRect.height()) - (secondRect.width() * secondRect.height()));
        }
        if (firstCovers) {
            return -1;
        }
        if (secondCovers) {
            return 1;
        }
        // When neither covers, the result is negated so the larger overlap with the target sorts
        // first.
        return -((int) Math.signum(intersectionArea(firstRect, target) - intersectionArea(secondRect, target)));
    }
}
