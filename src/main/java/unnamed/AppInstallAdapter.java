/*
 * Shows a list of AppInstallInfo entries as RecyclerView rows: titles, section headers,
 * port-forward checkboxes and detail rows for shared folders, memory, ports, dependencies and
 * references. getItemViewType picks a row type from each entry's class and isSection flag,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills text, icon and
 * colour from the entry's name, beta flag and error code. All rows share one click listener and
 * one checked listener, which find their row at event time through the holder stored under the
 * R.id.read_owner tag. Licence clicks reach itemListener, and forward checks update ForwardData
 * and itemSet.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.appcentral.bean.AppInstallInfo;
import com.velveza.aimaster.adm.appcentral.bean.AppTitleData;
import com.velveza.aimaster.adm.appcentral.bean.DependencyData;
import com.velveza.aimaster.adm.appcentral.bean.ForwardData;
import com.velveza.aimaster.adm.appcentral.bean.LicenseData;
import com.velveza.aimaster.adm.appcentral.bean.MemoryData;
import com.velveza.aimaster.adm.appcentral.bean.NoneData;
import com.velveza.aimaster.adm.appcentral.bean.PortData;
import com.velveza.aimaster.adm.appcentral.bean.ProxyPortData;
import com.velveza.aimaster.adm.appcentral.bean.ReferenceData;
import com.velveza.aimaster.adm.appcentral.bean.ShareFolderData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.function.BiConsumer;

public final class AppInstallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order; each element is cast to AppInstallInfo when read, so an element of
     * another type throws ClassCastException.
     */
    public ArrayList items;
    /**
     * Ports of every checked ForwardData row, filled by onForwardChecked; it stays null until a
     * row with a non-empty port list is toggled.
     */
    public HashSet itemSet;
    /** Hears a click on a licence section (position, its LicenseData). */
    public BiConsumer<Integer, LicenseData> itemListener;
    /**
     * One listener instance serves every licence section; it reads the row from the clicked view's
     * tag instead of capturing a position at bind time.
     */
    public final View.OnClickListener clickHandler = this::onLicenseClick;
    /**
     * Shared in the same way by every forward checkbox.
     */
    public final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener = this::onForwardChecked;

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before items is
        // assigned.
        ArrayList list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    // 0: title, 1: section, 2: proxy port, 3: forward option, 4: detail row
    @Override
    public final int getItemViewType(final int position) {
        final AppInstallInfo appInstallInfo = (AppInstallInfo) this.items.get(position);
        if (appInstallInfo == null) {
            return 4;
        }
        if (appInstallInfo instanceof AppTitleData) {
            return 0;
        }
        // isSection is tested before the ProxyPortData and ForwardData checks, so a
        // section-flagged entry of either class becomes type 1.
        if (appInstallInfo.isSection()) {
            return 1;
        }
        if (appInstallInfo instanceof ProxyPortData) {
            return 2;
        }
        if (appInstallInfo instanceof ForwardData) {
            return 3;
        }
        return 4;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AppInstallInfo appInstallInfo = (AppInstallInfo) this.items.get(position);
        // The name is set only when the entry is an AppTitleData.
        if (holder instanceof TitleViewHolder) {
            final TitleViewHolder titleHolder = (TitleViewHolder) holder;
            if (appInstallInfo != null && appInstallInfo instanceof AppTitleData) {
                final String name = appInstallInfo.getName();
                titleHolder.title.setText(name);
                final String packageName = appInstallInfo.getPackageName();
                if (packageName != null && !packageName.isEmpty()) {
                    // DispatchCallback case 19 (what the title does with the "list-all" lookup of
                    // this package through AppQueryCallback) is not known: the lookup is not sent.
                }
            }
            // The loading view is made visible only for a title that is not at
            // position 0.
            if (position > 0) {
                // onViewRecycled hides the loading view again, so a reused holder that lands at
                // position 0 starts hidden.
                titleHolder.loadingView.setVisibility(View.VISIBLE);
                return;
            }
        }
        else {
            // The same drawable is used for licence sections and reference rows; here it marks
            // error code 6004 and, in sections, a true hasError.
            final int alertIcon = 2131231091;
            if (holder instanceof InstallSectionViewHolder) {
                final InstallSectionViewHolder installSectionViewHolder = (InstallSectionViewHolder) holder;
                final View clickArea = installSectionViewHolder.clickArea;
                final TextView titleText = installSectionViewHolder.titleText;
                final Context context = installSectionViewHolder.context;
                final ImageView icon = installSectionViewHolder.icon;
                if (appInstallInfo != null) {
                    final boolean hasError = appInstallInfo.hasError();
                    // The first matching class wins in the order shown; any other class gets the
                    // same string that NoneData is given below.
                    String title = appInstallInfo instanceof ShareFolderData ? context.getString(2131886553)
                            : appInstallInfo instanceof MemoryData ? context.getString(2131886546)
                            : appInstallInfo instanceof PortData ? context.getString(2131886549)
                            : appInstallInfo instanceof DependencyData ? context.getString(2131886541)
                            : appInstallInfo instanceof ReferenceData ? context.getString(2131886551)
                            : appInstallInfo instanceof LicenseData ? context.getString(2131886557) : context.getString(2131886547);
                    // Default title colour; only LicenseData replaces it.
                    int color = context.getColor(2131099772);
                    // NoneData hides the icon with INVISIBLE, so the icon keeps its space and
                    // titles stay aligned.
                    if (appInstallInfo instanceof NoneData) {
                        title = context.getString(2131886547);
                        icon.setVisibility(View.INVISIBLE);
                    }
                    else if (appInstallInfo instanceof LicenseData) {
                        icon.setImageResource(2131231091);
                        icon.setVisibility(View.VISIBLE);
                        // Licence sections always get this icon and colour, whatever hasError
                        // says.
                        color = context.getColor(2131099757);
                    }
                    else {
                        icon.setImageResource(!hasError ? 2131231090 : alertIcon);
                        icon.setVisibility(View.VISIBLE);
                    }
                    titleText.setText(title);
                    titleText.setTextColor(color);
                }
                // Only licence sections get the click listener and the tag it reads;
                // onViewRecycled clears the listener, so a holder reused for another section is
                // not clickable.
                if (appInstallInfo instanceof LicenseData) {
                    clickArea.setTag(R.id.read_owner, holder);
                    clickArea.setOnClickListener(this.clickHandler);
                }
                // contentView is shown only from position 2 on and when the row above is not a
                // title; otherwise it keeps its current visibility, which onViewRecycled sets to
                // GONE. Example: title at 0 and section at 1 leave it as is, while a section at 2
                // below that section shows it.
                if (position > 1 && this.getItemViewType(position - 1) != 0) {
                    installSectionViewHolder.contentView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            else if (holder instanceof ForwardViewHolder) {
                final ForwardViewHolder forwardViewHolder = (ForwardViewHolder) holder;
                final AppCompatCheckBox checkBox = forwardViewHolder.checkBox;
                if (appInstallInfo != null) {
                    final boolean beta = appInstallInfo.isBeta();
                    // Example: name "App" with beta set gives "App (beta)"; a null name gives ""
                    // or " (beta)".
                    final String label = new StringBuilder(appInstallInfo.getName() == null ? "" : appInstallInfo.getName()).append(beta ? " (beta)" : "").toString();
                    if (appInstallInfo instanceof ForwardData) {
                        final boolean check = ((ForwardData) appInstallInfo).isCheck();
                        final String checkBoxText = forwardViewHolder.context.getString(2131886505, label);
                        // The checked state is set before the listener is attached below, and
                        // onViewRecycled detaches it, so restoring a recycled row's state does not
                        // call onForwardChecked.
                        checkBox.setChecked(check);
                        checkBox.setText(checkBoxText);
                    }
                }
                // Storing the holder lets the shared listener read the row's adapter position at
                // the moment the box is toggled.
                checkBox.setTag(R.id.read_owner, forwardViewHolder);
                checkBox.setOnCheckedChangeListener(this.checkedChangeListener);
                return;
            }
            else if (holder instanceof InstallDetailViewHolder) {
                final InstallDetailViewHolder installDetailViewHolder = (InstallDetailViewHolder) holder;
                final TextView messageText = installDetailViewHolder.titleView;
                final Context context = installDetailViewHolder.context;
                final ImageView statusIcon = installDetailViewHolder.imageView;
                // A detail row needs a non-null entry; requireNonNull throws NullPointerException
                // otherwise. An entry of none of the classes below leaves the row unchanged.
                Objects.requireNonNull(appInstallInfo);
                if (appInstallInfo instanceof ShareFolderData) {
                    final ShareFolderData data = (ShareFolderData) appInstallInfo;
                    final String errorCode = data.getErrorCode();
                    final String folderName = data.getFolderName();
                    String message;
                    if (errorCode != null && !errorCode.isEmpty()) {
                        // The code is compared as text: "6004" gives alertIcon, and any other
                        // non-empty code gives 2131231086.
                        final int imageResource = !errorCode.equals(String.valueOf(6004)) ? 2131231086 : alertIcon;
                        // Codes 5008 and 5050 each pick a message carrying the folder name; any
                        // other code shows the same string as the fallback section title. With no
                        // code, the 5050 message is shown with icon 2131231090.
                        if (errorCode.equalsIgnoreCase("5008")) {
                            message = context.getString(2131886521, folderName);
                        }
                        else if (errorCode.equalsIgnoreCase("5050")) {
                            message = context.getString(2131886518, folderName);
                        }
                        else {
                            message = context.getString(2131886547);
                        }
                        statusIcon.setImageResource(imageResource);
                    }
                    else {
                        message = context.getString(2131886518, folderName);
                        statusIcon.setImageResource(2131231090);
                    }
                    statusIcon.setVisibility(View.VISIBLE);
                    messageText.setText(message);
                    return;
                }
                if (appInstallInfo instanceof MemoryData) {
                    final MemoryData data = (MemoryData) appInstallInfo;
                    final String errorCode = data.getErrorCode();
                    final String size = data.getSize();
                    // size is given in MB and shown in GB with at most four characters
                    String sizeText;
                    if (size != null && !size.isEmpty()) {
                        // Whole gigabytes: "2048" gives "2". Integer.parseInt throws
                        // NumberFormatException for text that is not an integer, such as "1.5".
                        if (Integer.parseInt(size) % 1024 == 0) {
                            sizeText = String.valueOf(Integer.parseInt(size) / 1024);
                        }
                        else {
                            final float gigabytes = Float.parseFloat(size) / 1024.0f;
                            // Longer results are cut to four characters, after adding 0.01 when
                            // the digit at index 4 is above 4. Example: "1000" gives 0.9765625,
                            // index 4 is 6, so 0.9865625 is cut to "0.98"; "500" gives 0.48828125,
                            // index 4 is 2, so "0.48"; "1536" gives "1.5" unchanged.
                            if (String.valueOf(gigabytes).length() > 4) {
                                sizeText = String.valueOf(Integer.parseInt(String.valueOf(gigabytes).substring(4, 5)) > 4
                                        ? (gigabytes * 100.0f + 1.0f) / 100.0f : gigabytes).substring(0, 4);
                            }
                            else {
                                sizeText = String.valueOf(gigabytes);
                            }
                        }
                    }
                    else {
                        // A null or empty size is shown as "0".
                        sizeText = "0";
                    }
                    String message;
                    // Any non-empty error code gives the alternate message and icon 2131231086;
                    // this row does not single out 6004.
                    if (errorCode != null && !errorCode.isEmpty()) {
                        message = context.getString(2131886511, sizeText);
                        statusIcon.setImageResource(2131231086);
                    }
                    else {
                        message = context.getString(2131886510, sizeText);
                        statusIcon.setImageResource(2131231090);
                    }
                    statusIcon.setVisibility(View.VISIBLE);
                    messageText.setText(message);
                    return;
                }
                if (appInstallInfo instanceof PortData) {
                    final PortData data = (PortData) appInstallInfo;
                    final boolean beta = data.isBeta();
                    final boolean hasError = data.hasError();
                    final String name = data.getName();
                    final String label = (name == null ? "" : name).concat(!beta ? "" : " (beta)");
                    String message;
                    // With an error, only the single getPort entry is reported; without one, every
                    // non-null entry of getPortList is listed.
                    if (hasError) {
                        final PortData.Port port = data.getPort();
                        // With no port, the method returns with neither text nor icon set in this
                        // bind.
                        if (port == null) {
                            return;
                        }
                        final String portText = InstallDetailViewHolder.stripMarks(port.getPort());
                        final String errorCode = data.getErrorCode();
                        final String usedDescription = port.getUsedDescription();
                        // A null used description becomes an empty message argument.
                        final String description = usedDescription != null ? usedDescription : "";
                        statusIcon.setImageResource(!errorCode.equals(String.valueOf(6004)) ? 2131231086 : alertIcon);
                        message = context.getString(2131886514, portText, label, description);
                    }
                    else {
                        final ArrayList<PortData.Port> portList = data.getPortList();
                        if (portList == null) {
                            return;
                        }
                        // Ports are joined with ", ", skipping null entries, and the first
                        // non-null port starts the builder. Example: entries whose stripped texts
                        // are A, a null entry, then B give "A, B".
                        StringBuilder builder = new StringBuilder();
                        for (final PortData.Port port : portList) {
                            if (port == null) {
                                continue;
                            }
                            if (builder.length() == 0) {
                                builder = new StringBuilder(InstallDetailViewHolder.stripMarks(port.getPort()));
                                continue;
                            }
                            builder.append(",");
                            builder.append(" ");
                            builder.append(InstallDetailViewHolder.stripMarks(port.getPort()));
                        }
                        message = context.getString(2131886503, label, builder.toString());
                        statusIcon.setImageResource(2131231090);
                    }
                    statusIcon.setVisibility(View.VISIBLE);
                    messageText.setText(message);
                    return;
                }
                if (appInstallInfo instanceof DependencyData) {
                    final DependencyData data = (DependencyData) appInstallInfo;
                    final boolean beta = data.isBeta();
                    final String name = data.getName();
                    final String label = (name == null ? "" : name).concat(beta ? " (beta)" : "");
                    final String errorCode = data.getErrorCode();
                    final String dependencyName = data.getDependencyName();
                    String message;
                    if (errorCode != null && !errorCode.isEmpty()) {
                        final int imageResource = !errorCode.equals(String.valueOf(6004)) ? 2131231086 : alertIcon;
                        // Code 60091 uses the raw name and dependency name without the beta
                        // suffix; other codes add a newline and a second string built from label,
                        // wrapped in parentheses.
                        if (errorCode.equals(String.valueOf(60091))) {
                            message = context.getString(2131886508, data.getName(), data.getDependencyName());
                        }
                        else {
                            message = context.getString(2131886517, label, dependencyName) + "\n(" + context.getString(2131886497, label) + ")";
                        }
                        statusIcon.setImageResource(imageResource);
                    }
                    else {
                        // With no code, the first message stands alone, with icon 2131231090.
                        message = context.getString(2131886517, label, dependencyName);
                        statusIcon.setImageResource(2131231090);
                    }
                    statusIcon.setVisibility(View.VISIBLE);
                    messageText.setText(message);
                    return;
                }
                if (appInstallInfo instanceof ReferenceData) {
                    final ReferenceData data = (ReferenceData) appInstallInfo;
                    final boolean beta = data.isBeta();
                    final String name = data.getName();
                    final String label = (name == null ? "" : name).concat(!beta ? "" : " (beta)");
                    final ArrayList<String> referenceList = data.getReferenceList();
                    // Non-empty references are joined with ", " and nulls or empty strings are
                    // skipped, so ["a", "", "b"] gives "a, b" and a null or empty list gives empty
                    // text.
                    StringBuilder builder = new StringBuilder();
                    if (referenceList != null && !referenceList.isEmpty()) {
                        for (int i = 0; i < referenceList.size(); ++i) {
                            final String reference = referenceList.get(i);
                            if (reference != null && !reference.isEmpty()) {
                                if (builder.toString().equalsIgnoreCase("")) {
                                    builder = new StringBuilder(reference);
                                }
                                else {
                                    builder.append(", ");
                                    builder.append(reference);
                                }
                            }
                        }
                    }
                    final String message = context.getString(2131886522, label, builder);
                    // Reference rows always get the same drawable as alertIcon.
                    statusIcon.setImageResource(2131231091);
                    statusIcon.setVisibility(View.VISIBLE);
                    messageText.setText(message);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Type numbers match getItemViewType; each inflates its own layout against the parent
        // without attaching it.
        if (viewType == 0) {
            return new TitleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493146, viewGroup, false));
        }
        if (viewType == 1) {
            return new InstallSectionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493145, viewGroup, false));
        }
        if (viewType == 2) {
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131493144, viewGroup, false);
            // Kotlin's check throws if inflate returned null.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "itemView");
            final ProxyPortViewHolder proxyPortViewHolder = new ProxyPortViewHolder(view);
            // missingId tracks which required child to report: if the first child is absent its
            // name is used, and if only the second is absent, that one is.
            int missingId = 2131297095;
            if ((ImageView) view.findViewById(2131297095) != null) {
                missingId = 2131297409;
                if ((TextView) view.findViewById(2131297409) != null) {
                    // the root view must be a ConstraintLayout
                    final ConstraintLayout layout = (ConstraintLayout) view;
                    return proxyPortViewHolder;
                }
            }
            final String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            // A missing child stops creation with a NullPointerException that names the resource.
            throw new NullPointerException(message);
        }
        if (viewType == 3) {
            return new ForwardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493142, viewGroup, false));
        }
        // Type 4 and any unknown type get a detail holder.
        return new InstallDetailViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131493143, viewGroup, false));
    }

    /**
     * Resets the state that binding relies on: the title loading view is hidden again, the
     * section content is GONE with no click listener, and the checkbox has no listener, so the
     * next setChecked does not fire it.
     */
    @Override
    public final void onViewRecycled(final RecyclerView.ViewHolder holder) {
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).loadingView.setVisibility(View.GONE);
        }
        else if (holder instanceof InstallSectionViewHolder) {
            final InstallSectionViewHolder installSectionViewHolder = (InstallSectionViewHolder) holder;
            installSectionViewHolder.contentView.setVisibility(View.GONE);
            installSectionViewHolder.clickArea.setOnClickListener(null);
        }
        else if (holder instanceof ForwardViewHolder) {
            ((ForwardViewHolder) holder).checkBox.setOnCheckedChangeListener(null);
        }
    }

    /** A licence section's click (what ClickHandler case 10 does): the listener hears the row's LicenseData. */
    public final void onLicenseClick(View view) {
        if (itemListener == null) {
            return;
        }
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag(R.id.read_owner);
        if (holder != null) {
            // getBindingAdapterPosition is -1 when the holder is no longer bound, so the range
            // check and the LicenseData test drop stale clicks.
            int position = holder.getBindingAdapterPosition();
            if (position >= 0 && position < items.size() && items.get(position) instanceof LicenseData) {
                itemListener.accept(position, (LicenseData) items.get(position));
            }
        }
    }

    /**
     * A port-forward choice (what CheckedChangeListener case 1 does): the row's check flag follows,
     * and its ports join or leave itemSet (a port listed by two rows is kept once).
     */
    public final void onForwardChecked(android.widget.CompoundButton compoundButton, boolean isChecked) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) compoundButton.getTag(R.id.read_owner);
        if (holder == null) {
            return;
        }
        int position = holder.getBindingAdapterPosition();
        // Stale positions and rows that are no longer ForwardData are ignored, as in
        // onLicenseClick.
        if (position < 0 || position >= items.size() || !(items.get(position) instanceof ForwardData)) {
            return;
        }
        ForwardData forwardData = (ForwardData) items.get(position);
        // The flag is stored first so that, when unchecking, the loop below does not add this
        // row's own ports back.
        forwardData.setCheck(isChecked);
        ArrayList<PortData.Port> portList = forwardData.getPortList();
        // A null or empty port list changes only the check flag.
        if (portList != null && portList.size() != 0) {
            if (itemSet == null) {
                itemSet = new HashSet<>();
            }
            if (isChecked) {
                itemSet.addAll(portList);
            } else {
                // Removing can drop ports that another checked row also lists, so every row still
                // checked adds its ports back. Example: A lists p and q, B lists q, and both
                // checked give {p, q}; unchecking A removes both, then B adds q, leaving {q}.
                itemSet.removeAll(portList);
                for (Object item : items) {
                    if (item instanceof ForwardData && ((ForwardData) item).isCheck() && ((ForwardData) item).getPortList() != null) {
                        itemSet.addAll(((ForwardData) item).getPortList());
                    }
                }
            }
        }
    }
}
