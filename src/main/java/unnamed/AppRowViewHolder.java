/*
 * Binds one app record to a RecyclerView row whose controls depend on the view type fixed at
 * construction. The constructor looks up every child view once. bindData then fills in the text,
 * picks which of the action button, action layout, progress group, enable switch and lock icon to
 * show for the record's status, and sets the progress bar. When the record is non-null, each
 * type's branch first calls loadIcon, which fetches the icon through Glide with rounded corners.
 * Type 0 shows category and an action button, type 1 shows maintainer and version with an enable
 * switch, and any other type adds numbered revision notes.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.utils.component.TranslucentLayout;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

public class AppRowViewHolder extends RecyclerView.ViewHolder {
    /**
     * Selects the branch of bindData that runs: 0, 1, or the default branch for any other value.
     * It cannot change after construction.
     */
    public final int viewType;

    /**
     * Context of the row view, used to read strings, colours and display density, and to reach
     * Glide through its application context.
     */
    public final Context context;
    public final ImageView iconView;
    public final ImageView betaBadge;
    public final ConstraintLayout actionLayout;
    public final TextView nameView;
    public final TextView subtitleView;
    public final Button actionButton;
    public final SwitchCompat enableSwitch;
    public final ImageView lockIcon;
    public final ProgressBar progressBar;
    public final ImageView statusIcon;
    public final Group progressGroup;
    public final TranslucentLayout overlayLayout;
    public final TextView revisionView;
    public final TextView infoView;
    public final View divider;

    /**
     * Each child view is resolved once here, so rebinding during scrolling needs no lookups. A
     * field whose id is absent from the inflated layout stays null, and each bindData branch
     * touches only some of the fields.
     */
    public AppRowViewHolder(View view, int type) {
        super(view);
        this.viewType = type;
        this.context = view.getContext();
        this.iconView = (ImageView) view.findViewById(2131297150);
        this.betaBadge = (ImageView) view.findViewById(2131297143);
        this.actionLayout = (ConstraintLayout) view.findViewById(2131297160);
        this.nameView = (TextView) view.findViewById(2131297162);
        this.subtitleView = (TextView) view.findViewById(2131297166);
        this.actionButton = (Button) view.findViewById(2131297145);
        this.enableSwitch = (SwitchCompat) view.findViewById(2131297165);
        this.lockIcon = (ImageView) view.findViewById(2131297167);
        this.progressBar = (ProgressBar) view.findViewById(2131297163);
        this.statusIcon = (ImageView) view.findViewById(2131297146);
        this.progressGroup = (Group) view.findViewById(2131297164);
        this.overlayLayout = (TranslucentLayout) view.findViewById(2131297148);
        this.revisionView = (TextView) view.findViewById(2131297147);
        this.infoView = (TextView) view.findViewById(2131297161);
        this.divider = view.findViewById(2131297149);
    }

    /**
     * Loads the record's icon into iconView. When the record is null, or its icon URL is null or
     * empty, the method returns before the clear call, so the view keeps whatever image it already
     * shows.
     */
    public final void loadIcon(AppData appData) {
        String iconUrl;
        String version;
        boolean enabled;
        boolean isBeta;
        if (appData != null && (iconUrl = appData.getIcon()) != null && !iconUrl.isEmpty()) {
            // Relative icon paths are resolved against the server base URL
            if (!iconUrl.toLowerCase().startsWith("http")) {
                iconUrl = LoginSession.getIpUrl2().concat(iconUrl);
            }
            version = appData.getVersion();
            // A missing version becomes "--", so the cache signature below still has a stable
            // part.
            if (version == null) {
                version = "--";
            }
            enabled = appData.isEnabled();
            isBeta = appData.isBeta();
        } else {
            return;
        }
        Context context = this.context;
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this converts 12 dp to pixels. At density 2.0
        // that gives 24 px; at 2.625 it gives 31.5, which the cast truncates to 31.
        int radiusPx = (int) TypedValue.applyDimension(1, 12.0f, context.getResources().getDisplayMetrics());
        RequestOptions roundedCorners = RequestOptions.bitmapTransform(new RoundedCorners(radiusPx));
        ImageView imageView = this.iconView;
        // Cancels any earlier request bound to this view first, so a recycled row cannot receive
        // the image of the record it showed before.
        Glide.with(context.getApplicationContext()).clear(imageView);
        // One drawable serves as placeholder, error and fallback image. The signature joins
        // version, enabled flag and beta flag, e.g. "1.2truefalse". A change to any of these
        // therefore changes the cache key, and Glide loads again instead of reusing the cached
        // image for the same URL.
        Glide.with(context.getApplicationContext()).load(iconUrl).placeholder(2131231084).error(2131231084).fallback(2131231084).apply(roundedCorners).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).signature(new ObjectKey(version + enabled + isBeta)).into(imageView);
    }

    /**
     * Fills the row for the record according to viewType; a null record leaves the row unchanged.
     * Status is a raw int, and each view type maps the same codes to different controls, so a
     * change to one branch does not carry over to the others.
     */
    public void bindData(AppData appData) {
        int visibility;
        switch (viewType) {
            case 0:
                if (appData != null) {
                    loadIcon(appData);
                    String name = appData.getName();
                    // Null name and category are shown as "--" so the text views never show stale
                    // text from a recycled row.
                    if (name == null) {
                        name = "--";
                    }
                    String category = appData.getCategory();
                    if (category == null) {
                        category = "--";
                    }
                    boolean isBeta2 = appData.isBeta();

                    nameView.setText(name);
                    subtitleView.setText(category);
                    // GONE rather than INVISIBLE, so the badge takes no space for non-beta apps.
                    visibility = isBeta2 ? View.VISIBLE : View.GONE;
                    betaBadge.setVisibility(visibility);

                    // Each status branch below sets the visibility of all three of actionButton,
                    // actionLayout and progressGroup. A recycled row therefore never keeps
                    // controls from its previous status, and a new branch must do the same.
                    int status = appData.getStatus();

                    // Only statuses 2 and 3 leave the button enabled; statuses 1, 4, 5, 8 and 9
                    // show it as a disabled label with its own text and colour.
                    if (status == 1) {
                        String downloaded = context.getString(2131886480);
                        int textColor = context.getColor(2131099751);
                        actionButton.setText(downloaded);
                        actionButton.setTextColor(textColor);
                        actionButton.setEnabled(false);
                        actionButton.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.GONE);
                        progressGroup.setVisibility(View.GONE);
                    } else if (status == 2) {
                        String download = context.getString(2131886474);
                        int textColor = context.getColor(2131099753);
                        actionButton.setText(download);
                        actionButton.setTextColor(textColor);
                        actionButton.setEnabled(true);
                        actionButton.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.GONE);
                        progressGroup.setVisibility(View.GONE);
                    } else if (status == 3) {
                        String update = context.getString(2131886485);
                        int textColor = context.getColor(2131099754);
                        actionButton.setText(update);
                        actionButton.setTextColor(textColor);
                        actionButton.setEnabled(true);
                        actionButton.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.GONE);
                        progressGroup.setVisibility(View.GONE);
                    } else if (status == 4) {
                        String installed = context.getString(2131886475);
                        int textColor = context.getColor(2131099751);
                        actionButton.setText(installed);
                        actionButton.setTextColor(textColor);
                        actionButton.setEnabled(false);
                        actionButton.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.GONE);
                        progressGroup.setVisibility(View.GONE);
                    } else if (status == 5) {
                        String pause = context.getString(2131886472);
                        int textColor = context.getColor(2131099751);
                        actionButton.setText(pause);
                        actionButton.setTextColor(textColor);
                        actionButton.setEnabled(false);
                        actionButton.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.VISIBLE);
                        progressGroup.setVisibility(View.GONE);
                    } else if (status == 6 || status == 7) {
                        actionButton.setVisibility(View.GONE);
                        actionLayout.setVisibility(View.GONE);
                        progressGroup.setVisibility(View.VISIBLE);
                    } else if (status == 8) {
                        String resume = context.getString(2131886484);
                        int textColor = context.getColor(2131099751);
                        actionButton.setText(resume);
                        actionButton.setTextColor(textColor);
                        actionButton.setEnabled(false);
                        actionButton.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.GONE);
                        progressGroup.setVisibility(View.GONE);
                    } else if (status == 9) {
                        String installed = context.getString(2131886475);
                        int textColor = context.getColor(2131099751);
                        actionButton.setText(installed);
                        actionButton.setTextColor(textColor);
                        actionButton.setEnabled(false);
                        actionButton.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.VISIBLE);
                        progressGroup.setVisibility(View.GONE);
                    } else {
                        actionButton.setVisibility(View.GONE);
                        actionLayout.setVisibility(View.GONE);
                        progressGroup.setVisibility(View.GONE);
                    }

                    // Progress is written for every status, whether or not the progress group is
                    // visible.
                    int progress = appData.getProgress();
                    progressBar.setProgress(progress);
                    return;
                }
                return;
            case 1:
                if (appData != null) {
                    loadIcon(appData);
                    String rawName = appData.getName();
                    // The subtitle is "maintainer / version"; a null maintainer with version "2.0"
                    // gives "-- / 2.0".
                    String name = rawName != null ? rawName : "--";

                    String maintainer = appData.getMaintainer();
                    if (maintainer == null) {
                        maintainer = "--";
                    }
                    String rawVersion = appData.getVersion();
                    String version = rawVersion != null ? rawVersion : "--";
                    String text = maintainer + " / " + version;

                    boolean enabled = appData.isEnabled();

                    nameView.setText(name);
                    subtitleView.setText(text);
                    // The switch state is set before the status branches, so it is current whether
                    // or not the switch ends up visible.
                    enableSwitch.setChecked(enabled);

                    int status = appData.getStatus();

                    // Statuses 3 and 4 show the switch and lock icon; 5, 8 and 9 show only
                    // actionLayout; 6 and 7 show only the progress group; any other status hides
                    // all five controls. Each branch sets all five, so a recycled row is fully
                    // reset.
                    if (status != 4 && status != 3) {
                        if (status != 5 && status != 8 && status != 9) {
                            if (status == 6 || status == 7) {
                                actionLayout.setVisibility(View.GONE);
                                actionButton.setVisibility(View.GONE);
                                lockIcon.setVisibility(View.GONE);
                                enableSwitch.setVisibility(View.GONE);
                                progressGroup.setVisibility(View.VISIBLE);
                            } else {
                                actionLayout.setVisibility(View.GONE);
                                actionButton.setVisibility(View.GONE);
                                lockIcon.setVisibility(View.GONE);
                                enableSwitch.setVisibility(View.GONE);
                                progressGroup.setVisibility(View.GONE);
                            }
                        } else {
                            actionLayout.setVisibility(View.VISIBLE);
                            actionButton.setVisibility(View.GONE);
                            lockIcon.setVisibility(View.GONE);
                            enableSwitch.setVisibility(View.GONE);
                            progressGroup.setVisibility(View.GONE);
                        }
                    } else {
                        actionLayout.setVisibility(View.GONE);
                        actionButton.setVisibility(View.GONE);
                        lockIcon.setVisibility(View.VISIBLE);
                        enableSwitch.setVisibility(View.VISIBLE);
                        progressGroup.setVisibility(View.GONE);
                    }

                    // This runs after the status branches, so a locked record hides the switch
                    // even in statuses 3 and 4; the lock icon keeps the visibility set above.
                    if (appData.isLocked()) {
                        enableSwitch.setVisibility(View.GONE);
                    }

                    int progress = appData.getProgress();
                    progressBar.setProgress(progress);
                    return;
                }
                return;
            default:
                if (appData != null) {
                    loadIcon(appData);

                    String rawName = appData.getName();
                    String name = rawName != null ? rawName : "--";

                    String maintainer = appData.getMaintainer();
                    if (maintainer == null) {
                        maintainer = "--";
                    }

                    String rawVersion = appData.getVersion();
                    String version = rawVersion != null ? rawVersion : "--";
                    // The subtitle format matches view type 1, e.g. "-- / 2.0" for a null
                    // maintainer.
                    String versionText = maintainer + " / " + version;

                    String revision = appData.getRevisionDescription();
                    String formattedRevision;
                    // Null or empty revision text gives an empty revisionView rather than a lone
                    // "1. ".
                    if (revision != null && revision.length() != 0) {
                        String cleaned = revision.trim();

                        // Turn "</br>"-separated entries into a numbered list
                        int counter = 2;
                        formattedRevision = "1. " + cleaned;
                        // trim applies to the whole text only, not to each entry. For
                        // "a</br>b</br>c" the loop yields "1. a\n2. b\n3. c", and a single entry
                        // "a" gives "1. a". replaceFirst takes a regular expression, which is fine
                        // here because "</br>" has no special characters.
                        while (formattedRevision.contains("</br>")) {
                            formattedRevision = formattedRevision.replaceFirst("</br>", "\n" + counter + ". ");
                            counter++;
                        }
                    } else {
                        formattedRevision = "";
                    }

                    nameView.setText(name);
                    subtitleView.setText(versionText);
                    revisionView.setText(formattedRevision);

                    int status = appData.getStatus();

                    // Unlike view type 0, statuses 3 and 9 here both offer an enabled update
                    // button, and status 1 joins 6 and 7 in showing the progress group.
                    if (status == 3 || status == 9) {
                        String update = context.getString(2131886485);
                        int textColor = context.getColor(2131099754);
                        actionButton.setText(update);
                        actionButton.setTextColor(textColor);
                        actionButton.setEnabled(true);
                        actionButton.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.GONE);
                        progressGroup.setVisibility(View.GONE);
                    } else if (status == 5) {
                        String pause = context.getString(2131886472);
                        int textColor = context.getColor(2131099751);
                        actionButton.setText(pause);
                        actionButton.setTextColor(textColor);
                        actionButton.setEnabled(false);
                        actionButton.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.VISIBLE);
                        progressGroup.setVisibility(View.GONE);
                    } else if (status == 1 || status == 6 || status == 7) {
                        actionButton.setVisibility(View.GONE);
                        actionLayout.setVisibility(View.GONE);
                        progressGroup.setVisibility(View.VISIBLE);
                    } else if (status == 8) {
                        String resume = context.getString(2131886484);
                        int textColor = context.getColor(2131099751);
                        actionButton.setText(resume);
                        actionButton.setTextColor(textColor);
                        actionButton.setEnabled(false);
                        actionButton.setVisibility(View.VISIBLE);
                        actionLayout.setVisibility(View.VISIBLE);
                        progressGroup.setVisibility(View.GONE);
                    } else {
                        actionLayout.setVisibility(View.GONE);
                        actionButton.setVisibility(View.GONE);
                        progressGroup.setVisibility(View.GONE);
                    }

                    int progress = appData.getProgress();
                    progressBar.setProgress(progress);
                    return;
                }
                return;
        }
    }
}
