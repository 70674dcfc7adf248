/*
 * An androidx Observer that reacts to result events for an app detail screen, with the branch
 * chosen by the kind fixed at construction. Kind 0 hides the progress indicator first. On success
 * with data it stores the AppData in the static AppHandoff.payload, binds it, and fills the
 * screenshot adapter, the description and change-notes sections and a labelled info block. On
 * error it passes the result's code and message to showError. Any other kind only binds the data
 * on success.
 */
package unnamed;

import android.text.Html;
import android.view.View;

import com.velveza.aimaster.adm.appcentral.AppDetailActivity;
import com.velveza.aimaster.adm.appcentral.bean.AppData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import androidx.lifecycle.Observer;

public final class AppDetailObserver implements Observer<Object> {
    /**
     * Selects the branch in onChanged: 0 runs the full detail handling, and every other value runs
     * the bind-only path.
     */
    public final int kind;
    public final AppDetailActivity owner;

    @Override
    public final void onChanged(Object event) {
        switch (kind) {
            case 0:
                ResultFactory result = (ResultFactory) event;
                AppDetailActivity host = owner;

                // Runs before the result is inspected, so the indicator is hidden on success, on
                // error and on a result that is neither.
                host.dismissProgress();
                if (result.isSuccess()) {
                    AppData app = (AppData) result.data;
                    // A success with null data leaves the screen unchanged apart from the
                    // dismissed progress.
                    if (app != null) {
                        // Stored in a static field before binding, so it stays reachable from
                        // elsewhere after this call and is overwritten by the next successful
                        // load.
                        AppHandoff.payload = app;
                        host.bindAppData(app);
                        
                        ArrayList list = app.getScreenshot();
                        // The adapter's list is replaced outright rather than merged, and
                        // notifyDataSetChanged then redraws every row.
                        host.appListAdapter.items = list;
                        host.appListAdapter.notifyDataSetChanged();
                        
                        host.nameText.setMovementMethod(null);
                        String details = app.getDescription();
                        // A null description is treated as empty, which hides the whole
                        // description group.
                        if (details == null) details = "";
                        if (details.length() > 0) {
                            host.detailGroup.setVisibility(View.VISIBLE);
                            // Newlines become <br> because Html.fromHtml collapses raw line
                            // breaks.
                            host.nameText.setText(Html.fromHtml(details.replaceAll("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY));
                            // Posted to the view's queue so showExpandButton runs after the new
                            // text has been processed, not in the middle of setText.
                            host.nameText.post(() -> owner.showExpandButton(owner.nameText, owner.detailButton, owner.headerOverlay));
                        } else {
                            host.detailGroup.setVisibility(View.GONE);
                        }
                        
                        host.categoryLabel.setMovementMethod(null);
                        String notes = app.getChanges();
                        if (notes == null) notes = "";
                        if (notes.length() > 0) {
                            host.extraGroup.setVisibility(View.VISIBLE);
                            // The flag 0 is the same value as Html.FROM_HTML_MODE_LEGACY, so notes
                            // parse the same way as the description.
                            host.categoryLabel.setText(Html.fromHtml(notes.replaceAll("\n", "<br>"), 0));
                            host.categoryLabel.post(() -> owner.showExpandButton(owner.categoryLabel, owner.installInfoButton, owner.bottomOverlay));
                        } else {
                            host.extraGroup.setVisibility(View.GONE);
                        }
                        
                        String developer = app.getDeveloper();
                        String maintainer = app.getMaintainer();
                        String version = app.getVersion();
                        
                        String sizeText = ConfirmDialogs.formatSize(host, app.getSize(), false);
                        String category = app.getCategory();
                        
                        long download = app.getDownload();
                        
                        // The stored timestamp is in seconds and is scaled to milliseconds. A
                        // negative value is clamped, so -5 s becomes -5000 ms and then 0.
                        long timestamp = app.getTimestamp() * 1000L;
                        if (timestamp < 0L) timestamp = 0L;
                        Date date = new Date();
                        date.setTime(timestamp);
                        // The date style follows the device locale.
                        String datePart = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date);
                        String timePart;
                        // A zero timestamp gets the fixed text "00:00:00". Otherwise the time is
                        // formatted as 24-hour HH:mm:ss in the default time zone, while the date
                        // part keeps the locale's medium style.
                        if (timestamp <= 0L) {
                            timePart = "00:00:00";
                        } else {
                            Date timeDate = new Date();
                            timeDate.setTime(timestamp);
                            timePart = new SimpleDateFormat("HH:mm:ss", Locale.US).format(timeDate);
                        }
                        String dateText = datePart + " " + timePart;
                        
                        // Each line reads "label : value" followed by a newline, with labels from
                        // string resources. Developer, maintainer, version and category are
                        // skipped when null and the download count when negative. Size and date
                        // are always written.
                        StringBuilder sb = new StringBuilder();
                        if (developer != null) {
                            sb.append(host.getString(2131886538)).append(" : ").append(developer).append("\n");
                        }
                        if (maintainer != null) {
                            sb.append(host.getString(2131886545)).append(" : ").append(maintainer).append("\n");
                        }
                        if (version != null) {
                            sb.append(host.getString(2131886559)).append(" : ").append(version).append("\n");
                        }
                        sb.append(host.getString(2131886554)).append(" : ").append(sizeText).append("\n");
                        if (category != null) {
                            sb.append(host.getString(2131886535)).append(" : ").append(category).append("\n");
                        }
                        if (download >= 0L) {
                            sb.append(host.getString(2131886539)).append(" : ").append(download).append("\n");
                        }
                        sb.append(host.getString(2131886542)).append(" : ").append(dateText).append("\n");
                        
                        String info = sb.toString();
                        if (info != null) {
                            host.sizeText.setText(info);
                            host.sizeText.setVisibility(View.VISIBLE);
                        } else {
                            host.sizeText.setVisibility(View.GONE);
                        }
                    }
                } else if (result.isError()) {
                    // Only reached for a result that is not a success, so a failed load leaves the
                    // previously bound data in place.
                    host.showError(result.code, result.message);
                }
                return;
            default:
                // Unlike kind 0, this path neither dismisses progress nor reports errors. A failed
                // result is ignored.
                result = (ResultFactory) event;
                host = owner;
                if (result.isSuccess()) {
                    AppData resp = (AppData) result.data;
                    if (resp != null) {
                        host.bindAppData(resp);
                    }
                }
        }
    }

    public AppDetailObserver(AppDetailActivity host, int token) {
        this.kind = token;
        this.owner = host;
    }
}
