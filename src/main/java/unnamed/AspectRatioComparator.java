package unnamed;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Comparator;

public final class AspectRatioComparator implements Comparator {
    public final Rational aspectRatio;
    public final RectF targetRect;

    public AspectRatioComparator(Rational rational, Rational rational2) {
        rational2 = rational2 == null ? new Rational(4, 3) : rational2;
        this.aspectRatio = rational2;
        this.targetRect = toRect(rational);
    }

    public static float intersectionArea(RectF rectF, RectF rectF2) {
        return (rectF.width() < rectF2.width() ? rectF.width() : rectF2.width()) * (rectF.height() < rectF2.height() ? rectF.height() : rectF2.height());
    }

    public final RectF toRect(Rational rational) {
        if (rational.floatValue() == this.aspectRatio.floatValue()) {
            return new RectF(0.0f, 0.0f, this.aspectRatio.getNumerator(), this.aspectRatio.getDenominator());
        }
        if (rational.floatValue() > this.aspectRatio.floatValue()) {
            return new RectF(0.0f, 0.0f, this.aspectRatio.getNumerator(), (float) rational.getDenominator() * this.aspectRatio.getNumerator() / rational.getNumerator());
        }
        return new RectF(0.0f, 0.0f, (float) rational.getNumerator() * this.aspectRatio.getDenominator() / rational.getDenominator(), this.aspectRatio.getDenominator());
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Rational rational = (Rational) first;
        Rational rational2 = (Rational) second;
        if (rational.equals(rational2)) {
            return 0;
        }
        RectF rect = toRect(rational);
        RectF rect2 = toRect(rational2);
        RectF rectF = this.targetRect;
        boolean z = rect.width() >= rectF.width() && rect.height() >= rectF.height();
        boolean z2 = rect2.width() >= rectF.width() && rect2.height() >= rectF.height();
        if (z && z2) {
            return (int) Math.signum((rect.width() * rect.height()) - (rect2.width() * rect2.height()));
        }
        if (z) {
            return -1;
        }
        if (z2) {
            return 1;
        }
        return -((int) Math.signum(intersectionArea(rect, rectF) - intersectionArea(rect2, rectF)));
    }
}
