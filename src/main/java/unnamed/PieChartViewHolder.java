/*
 * Binds a pie-chart card layout to a view holder by looking up nine required child views by
 * resource id. The first lookup that returns null stops the chain and throws with that view's
 * resource name. When all are found, seven are kept in a ChartHolder, and the chart is styled as a
 * static, non-interactive ring with a transparent hole and center text.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.PieChart;

public final class PieChartViewHolder extends androidx.recyclerview.widget.o {
    public final ChartHolder binding;

    public PieChartViewHolder(View rootView) {
        super(rootView);
        // Id of the view that is looked up next; named in the error if it is missing.
        int missingId = 2131296576;
        PieChart chart = (PieChart) ViewLookup.findChildViewById(rootView, 2131296576);
        if (chart != null) {
            // Each step sets missingId to the next id before looking it up, so the exception names
            // exactly the first view that was not found.
            missingId = 2131296578;
            TextView chartLabel = (TextView) ViewLookup.findChildViewById(rootView, 2131296578);
            if (chartLabel != null) {
                missingId = 2131297016;
                TextView count = (TextView) ViewLookup.findChildViewById(rootView, 2131297016);
                if (count != null) {
                    missingId = 2131297017;
                    // This CardView is only checked for presence and is not kept.
                    if ((CardView) ViewLookup.findChildViewById(rootView, 2131297017) != null) {
                        missingId = 2131298024;
                        ImageView icon = (ImageView) ViewLookup.findChildViewById(rootView, 2131298024);
                        if (icon != null) {
                            missingId = 2131298027;
                            TextView iconLabel = (TextView) ViewLookup.findChildViewById(rootView, 2131298027);
                            if (iconLabel != null) {
                                missingId = 2131298167;
                                TextView detailText = (TextView) ViewLookup.findChildViewById(rootView, 2131298167);
                                if (detailText != null) {
                                    missingId = 2131298237;
                                    TextView statusText = (TextView) ViewLookup.findChildViewById(rootView, 2131298237);
                                    if (statusText != null) {
                                        missingId = 2131298238;
                                        // Like the first card, this CardView is required but not
                                        // stored.
                                        if ((CardView) ViewLookup.findChildViewById(rootView, 2131298238) != null) {
                                            // The cast requires the root itself to be a CardView;
                                            // any other root type throws ClassCastException here.
                                            CardView root = (CardView) rootView;
                                            binding = new ChartHolder(chart, chartLabel, count, icon, iconLabel, detailText, statusText);
                                            // With the chart disabled and touch off, it only
                                            // displays. Description, legend, entry labels and
                                            // percent values are switched off.
                                            chart.setEnabled(false);
                                            chart.getDescription().enabled = false;
                                            chart.getLegend().enabled = false;
                                            chart.setTouchEnabled(false);
                                            chart.setUsePercentValues(false);
                                            chart.setDrawEntryLabels(false);
                                            chart.setDrawCenterText(true);
                                            chart.setRotationEnabled(false);
                                            chart.setDrawHoleEnabled(true);
                                            // Both colors are read through the root view's context
                                            // from color resources.
                                            int circleColor = rootView.getContext().getColor(2131100995);
                                            int centerTextColor = rootView.getContext().getColor(2131101000);
                                            chart.setRotationAngle(0.0F);
                                            chart.setCenterTextColor(centerTextColor);
                                            chart.setCenterTextSize(18.0F);
                                            // Radii are percent of the pie radius. A hole of 48
                                            // inside a transparent circle of 56 leaves an 8-point
                                            // translucent ring around a see-through hole (color
                                            // 0). Alpha 112 of 255 makes that ring about 44%
                                            // opaque.
                                            chart.setHoleRadius(48.0F);
                                            chart.setHoleColor(0);
                                            chart.setTransparentCircleRadius(56.0F);
                                            chart.setTransparentCircleColor(circleColor);
                                            chart.setTransparentCircleAlpha(112);
                                            chart.o();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the recorded id into a
        // readable name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

}
