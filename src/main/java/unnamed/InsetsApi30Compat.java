/*
 * Applies one inset type's values to a platform insets builder by turning the compat type and the
 * compat insets into their platform forms.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsApi30Compat extends WindowInsetsCompatImpl {
    public InsetsApi30Compat() {}

    public InsetsApi30Compat(InsetsHolder insetsHolder) {
        super(insetsHolder);
    }

    @Override
    public void applyInsets(int i, InsetsCompat insetsCompat) {
        // Turns the compat type index into the platform type constant before it goes to the
        // builder.
        int type = InsetsTypeMapper.toPlatformType(i);
        Insets insets = insetsCompat.toPlatformInsets();
        InsetsUtils.setInsets(this.builder, type, insets);
    }
}
