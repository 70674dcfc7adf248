/*
 * Sets insets for a type mask on the platform builder, first converting both the mask and the
 * compat insets to their platform forms.
 */
package unnamed;

import android.graphics.Insets;

public class WindowInsetsBuilder extends WindowInsetsBuilderImpl29 {
   public WindowInsetsBuilder() {
   }

   public WindowInsetsBuilder(InsetsHolder insets) {
      super(insets);
   }

   @Override
   public void assignKeyHandler(int typeMask, InsetsCompat insets) {
      int amap = TypeMasks.toPlatformType(typeMask);
      Insets ainsets = insets.toPlatformInsets();
      InsetsUtils.setInsets(this.builder, amap, ainsets);
   }
}
