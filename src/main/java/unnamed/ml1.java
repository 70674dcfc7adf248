/*
 * Fixed insets where only one side is nonzero: a returns the stored value for any density, while
 * b, c and d always return 0. Equality and the hash depend only on that value.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class ml1
implements k36 {
    public final int a;

    public ml1(int n) {
        this.a = n;
    }

    @Override
    public final int a(e21 density) {
        return this.a;
    }

    @Override
    public final int b(e21 density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final int c(e21 density) {
        return 0;
    }

    @Override
    public final int d(e21 density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ml1 && this.a == ((ml1) object).a) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches the usual 31-based hash of (left, top, right, bottom) with the zeros folded in:
        // ((0*31+a)*31+0)*31+0 = a*961; for example, a=2 gives 1922.
        return this.a * 961;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Insets(left=0, top=");
        stringBuilder.append(this.a);
        stringBuilder.append(", right=0, bottom=0");
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
