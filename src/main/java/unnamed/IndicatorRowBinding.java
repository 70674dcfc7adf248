/*
 * Binds a row layout's root ConstraintLayout, indicator image and rule text views to fields,
 * looking each view up by ID once in bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IndicatorRowBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView rule;

  public IndicatorRowBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView indicator, @NonNull final TextView rule) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.rule = rule;
  }

  @NonNull
  public static IndicatorRowBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block is left as soon as a view is missing, with id still naming the failed
    // lookup, so the exception reports that view's resource name. The root must be a
    // ConstraintLayout or the cast throws.
    missingId: {
      id = R.id.indicator;
      final ImageView indicator = rootView.findViewById(id);
      if (indicator != null) {
        id = R.id.rule;
        final TextView rule = rootView.findViewById(id);
        if (rule != null) {
          return new IndicatorRowBinding((ConstraintLayout) rootView, indicator, rule);
        }
        break missingId;
      }
      break missingId;
    }
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
