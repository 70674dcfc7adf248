/*
 * Holds two TextViews looked up from a row view by resource ID.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;


public final class TextPairBinding {
    public final TextView firstText;
    public final TextView secondText;

    public TextPairBinding(TextView firstText, TextView secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * missingId is set before each lookup, so the exception names the first ID that was not found.
     * The second lookup runs only after the first succeeds.
     */
    public static TextPairBinding bind(View view) {
        int missingId = 2131297409;
        TextView firstView = (TextView) view.findViewById(2131297409);
        if (firstView != null) {
            missingId = 2131298167;
            TextView secondView = (TextView) view.findViewById(2131298167);
            if (secondView != null) {
                // The root view is the row itself (item_information_pair)
                View rootLayout = view;
                return new TextPairBinding(firstView, secondView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
