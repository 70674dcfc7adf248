/*
 * Serves several callbacks for the volume detail screen in one SingleArgFunction, chosen by the
 * type given to the constructor. Type 0 fills the toolbar, status, redundancy, file system and
 * size texts, pie chart and adapter from a loaded volume. Types 1 and 2 dismiss progress, then
 * finish the activity on success or reload volume information and show an error on failure. Any
 * other type takes a non-null String and starts a removal through the view model. Results must be
 * DataResult or Failure, or NoWhenBranchMatchedException is thrown, and every branch returns
 * kotlin.Unit.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velveza.aimaster.adm.sotragemanager.data.VolumeInformation;
import com.velveza.aimaster.adm.sotragemanager.volume.VolumeDetailActivity;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class VolumeDetailCallback implements SingleArgFunction {
    /**
     * Selects the branch in apply3 and stays fixed for the life of the callback.
     */
    public final int type;
    /**
     * The screen whose binding, view model and adapter every branch reads or updates.
     */
    public final VolumeDetailActivity activity;

    public VolumeDetailCallback(VolumeDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object apply3(Object value) {
        final int i = this.type;
        // Fallback text for the worm list in type 2 when the volume has none.
        String string = "";
        final VolumeDetailActivity activity = this.activity;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {

            case 0: {
                ApiResult data = (ApiResult) value;
                VolumeDetailActivity screen = this.activity;
                VolumeDetailBinding mBinding = screen.mBinding;
                // mBinding is checked before each use; if it is still null, the Kotlin intrinsic
                // throws before any view is touched, so throw null is never reached.
                if (mBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                PostponeSwipeRefreshLayout swipeRefreshLayout = (PostponeSwipeRefreshLayout) mBinding.swipeRefresh;
                // The refresh indicator stops before the result is inspected, so it also stops on
                // failure.
                swipeRefreshLayout.setRefreshing(false);

                if (data instanceof DataResult) {
                    VolumeInformation volumeInfo = (VolumeInformation) ((DataResult) data).data;
                    // For a volume that DiskStatusFormatter.isUsbDisk matches against the view
                    // model's volume list, the toolbar title gets the box and port in parentheses.
                    // Example: retry count 3, box A and port 2 give "label 3 (A-2)". A menu item,
                    // if present, is titled with the box and port and made visible.
                    if (DiskStatusFormatter.isUsbDisk(volumeInfo.getBoxName(), screen.getViewModel().volumeList)) {
                        String concatStringsInt = screen.getString(2131888275) + " " + screen.getViewModel().retryCount;
                        String concatStringsInt2 = volumeInfo.getBoxName() + "-" + volumeInfo.getExpansionBoxPortNumber();
                        VolumeDetailBinding mBinding2 = screen.mBinding;
                        if (mBinding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((Toolbar) mBinding2.toolbar).setTitle(concatStringsInt + " (" + concatStringsInt2 + ")");
                        VolumeDetailBinding mBinding3 = screen.mBinding;
                        if (mBinding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        Menu menu = ((Toolbar) mBinding3.toolbar).getMenu();
                        if (menu != null) {
                            MenuItem item = menu.findItem(2131297396);
                            if (item != null) {
                                item.setTitle(screen.getString(2131888162) + " " + concatStringsInt2);
                                item.setVisible(true);
                            }
                        }
                    }

                    String raidLevelText = DiskStatusFormatter.raidLevelLabel(volumeInfo.getRaidLevel());
                    VolumeDetailBinding mBinding5 = screen.mBinding;
                    if (mBinding5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) mBinding5.raidLevelText).setText(raidLevelText);
                    // The status text comes from state, used and capacity; a suffix chosen below
                    // may be appended to it.
                    String statusText = DiskStatusFormatter.volumeStatusText(screen, volumeInfo.getState(), volumeInfo.getUsed(), volumeInfo.getCapacity());
                    String progressText;
                    String state2 = volumeInfo.getState();
                    if (state2 == null) {
                        progressText = null;
                    } else {
                        // The hashCode switch, with an equals check in every case, matches exact
                        // state strings; a collision or an unknown state gives no suffix. Seven of
                        // the listed states show the volume progress as "N%".
                        switch (state2.hashCode()) {
                            default:
                                progressText = null;
                                break;
                            case -1703684652:
                                if (!state2.equals("resyncing")) {
                                    progressText = null;
                                    break;
                                }
                                progressText = volumeInfo.getVolumeProgress() + "%";
                                break;
                            case -852085848:
                                if (!state2.equals("migrating")) {
                                    progressText = null;
                                    break;
                                }
                                progressText = volumeInfo.getVolumeProgress() + "%";
                                break;
                            case 287769819:
                                if (!state2.equals("fsexpanding")) {
                                    progressText = null;
                                    break;
                                }
                                progressText = volumeInfo.getVolumeProgress() + "%";
                                break;
                            case 795560349:
                                if (!state2.equals("healthy")) {
                                    progressText = null;
                                    break;
                                }
                                // A healthy volume gets a warning string with its vid only when
                                // more than 90% is used; 95 of 100 gives 0.95. Capacity 0 makes
                                // the double division Infinity when anything is used, which shows
                                // the warning, or NaN when nothing is, which does not.
                                double usedBytes = (double) volumeInfo.getUsed();
                                double capacity2 = (double) volumeInfo.getCapacity();
                                double usage = usedBytes / capacity2;
                                if (usage > 0.9) {
                                    progressText = screen.getString(2131888216, String.valueOf(volumeInfo.getVid()));
                                } else {
                                    progressText = null;
                                }
                                break;
                            case 831306597:
                                if (!state2.equals("fsiniting")) {
                                    progressText = null;
                                    break;
                                }
                                progressText = volumeInfo.getVolumeProgress() + "%";
                                break;
                            case 851230718:
                                if (!state2.equals("recovering")) {
                                    progressText = null;
                                    break;
                                }
                                progressText = volumeInfo.getVolumeProgress() + "%";
                                break;
                            case 1536898522:
                                if (!state2.equals("checking")) {
                                    progressText = null;
                                    break;
                                }
                                progressText = volumeInfo.getVolumeProgress() + "%";
                                break;
                            case 2009217672:
                                if (!state2.equals("appending")) {
                                    progressText = null;
                                    break;
                                }
                                progressText = volumeInfo.getVolumeProgress() + "%";
                                break;
                        }
                    }
                    // The status is shown as "S (40%)" for status S with suffix 40%; a null or
                    // empty suffix shows S alone.
                    VolumeDetailBinding mBinding6 = screen.mBinding;
                    if (mBinding6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) mBinding6.statusText).setText(progressText != null && progressText.length() != 0 ? statusText + " (" + progressText + ")" : statusText);
                    String state3 = volumeInfo.getState();
                    String volumeHealthLevel = DiskStatusFormatter.volumeHealthLevel(volumeInfo.getUsed(), state3, volumeInfo.getCapacity());
                    // The text color follows the health level string: "good" and "bad" have their
                    // own colors, and any other value gets a third color.
                    int color = volumeHealthLevel.equals("good") ? screen.getColor(2131101090) : volumeHealthLevel.equals("bad") ? screen.getColor(2131101083) : screen.getColor(2131101094);
                    VolumeDetailBinding mBinding7 = screen.mBinding;
                    if (mBinding7 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) mBinding7.statusText).setTextColor(color);
                    int redundantDiskCount = volumeInfo.getRedundantDiskCount();
                    String redundancyLabel;
                    int redundancyColor;
                    // A positive redundant disk count picks one label and color; zero or less
                    // picks the other.
                    if (redundantDiskCount > 0) {
                        redundancyLabel = screen.getString(2131888196);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(redundancyLabel, "getString(...)");
                        redundancyColor = screen.getColor(2131101090);
                    } else {
                        redundancyLabel = screen.getString(2131888203);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(redundancyLabel, "getString(...)");
                        redundancyColor = screen.getColor(2131101094);
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(redundancyLabel);
                    // SPAN_EXCLUSIVE_EXCLUSIVE: the color covers only the
                    // label and not the text appended after it.
                    builder.setSpan(new ForegroundColorSpan(redundancyColor), 0, redundancyLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Text appended after the label stays uncolored, giving for example "label
                    // (text : 2)" for two redundant disks.
                    builder.append(" (");
                    builder.append(screen.getString(2131888195));
                    builder.append(" : " + redundantDiskCount + ")");
                    VolumeDetailBinding mBinding8 = screen.mBinding;
                    if (mBinding8 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) mBinding8.redundancyText).setText(builder);
                    String fileSystemType = volumeInfo.getFileSystemType();
                    String fsLabel = "EXT4";
                    // A switch on a null String would throw NullPointerException, hence the null
                    // check. Null and any type not listed, ext4 included, show EXT4.
                    if (fileSystemType != null) {
                        switch (fileSystemType) {
                            case "ntfs":
                                fsLabel = "NTFS";
                                break;
                            case "btrfs":
                                fsLabel = "Btrfs";
                                break;
                            case "exfat":
                                fsLabel = "exFAT";
                                break;
                            case "hfsplus":
                                fsLabel = "HFS+";
                                break;
                            default:
                                break;
                        }
                    }
                    String fileSystemState = volumeInfo.getFileSystemState();
                    double fileSystemHandleProgress = volumeInfo.getFileSystemHandleProgress();
                    String progressText2 = "";
                    // File system progress shows only for 0 <= p < 100, so finished or negative
                    // values hide it. NaN also passes, since both comparisons are false.
                    if (!(fileSystemHandleProgress < 0.0 || fileSystemHandleProgress >= 100.0)) {
                        // Formats with two decimals in the default locale, so 42.5 becomes
                        // "42.50", or "42,50" in a locale that uses a comma.
                        String formatted = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(fileSystemHandleProgress)}, 1));
                        if (fileSystemState != null) {
                            // State "1", "2" or "3" adds its own label before the percentage. Any
                            // other state, or null, leaves the text empty, and only the file
                            // system name is shown.
                            switch (fileSystemState) {
                                case "1":
                                    progressText2 = screen.getString(2131888185) + " " + formatted + "%";
                                    break;
                                case "2":
                                    progressText2 = screen.getString(2131888209) + " " + formatted + "%";
                                    break;
                                case "3":
                                    progressText2 = screen.getString(2131888190) + " " + formatted + "%";
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    VolumeDetailBinding mBinding9 = screen.mBinding;
                    if (mBinding9 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) mBinding9.fileSystemText).setText(progressText2.length() != 0 ? fsLabel + " (" + progressText2 + ")" : fsLabel);
                    // Free space is capacity minus used; all three sizes go through
                    // ConfirmDialogs.formatSize with false as the last argument.
                    String formatSize = ConfirmDialogs.formatSize(screen, volumeInfo.getCapacity(), false);
                    String formatSize2 = ConfirmDialogs.formatSize(screen, volumeInfo.getCapacity() - volumeInfo.getUsed(), false);
                    String formatSize3 = ConfirmDialogs.formatSize(screen, volumeInfo.getUsed(), false);
                    String total = screen.getString(2131888273) + " : " + formatSize;
                    String free = screen.getString(2131888263) + " : " + formatSize2;
                    String usedText = screen.getString(2131888274) + " : " + formatSize3;
                    VolumeDetailBinding mBinding10 = screen.mBinding;
                    if (mBinding10 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) mBinding10.totalSizeText).setText(total);
                    VolumeDetailBinding mBinding11 = screen.mBinding;
                    if (mBinding11 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) mBinding11.freeSizeText).setText(free);
                    VolumeDetailBinding mBinding12 = screen.mBinding;
                    if (mBinding12 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((TextView) mBinding12.usedSizeText).setText(usedText);
                    long used4 = volumeInfo.getUsed();
                    long capacity5 = volumeInfo.getCapacity();
                    // The int cast truncates the percentage: 1 used of 3 gives 33 used and 67
                    // free. A capacity of 0 or less shows 0 used instead of dividing.
                    int usedPercent = capacity5 > 0L ? (int) (((double) used4 / capacity5) * 100) : 0;
                    int freePercent = 100 - usedPercent;
                    // Entries and colors pair up by position, used first and free second.
                    ArrayList entries = new ArrayList();
                    entries.add(new PieEntry(usedPercent, screen.getString(2131888274)));
                    entries.add(new PieEntry(freePercent, screen.getString(2131888263)));
                    ArrayList colors = new ArrayList();
                    colors.add(Integer.valueOf(screen.getColor(2131101102)));
                    colors.add(Integer.valueOf(screen.getColor(2131101089)));
                    PieDataSet pieValueSet = new PieDataSet(entries, "");
                    pieValueSet.setColors(colors);
                    // The data set and the PieData each recompute their min and max before the
                    // data is handed to the chart.
                    pieValueSet.calcMinMax();
                    pieValueSet.setSelectionShift(4.0f);
                    PieData dataAdapter = new PieData(pieValueSet);
                    dataAdapter.calcMinMax();
                    VolumeDetailBinding mBinding13 = screen.mBinding;
                    if (mBinding13 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    PieChart pieChart = (PieChart) mBinding13.usagePieChart;
                    pieChart.setCenterText(usedPercent + "%");
                    VolumeDetailBinding mBinding14 = screen.mBinding;
                    if (mBinding14 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((PieChart) mBinding14.usagePieChart).setData(dataAdapter);
                    // setData is followed by notifyDataSetChanged and invalidate, so the chart
                    // recalculates and redraws with the new entries.
                    VolumeDetailBinding mBinding15 = screen.mBinding;
                    if (mBinding15 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((PieChart) mBinding15.usagePieChart).notifyDataSetChanged();
                    VolumeDetailBinding mBinding16 = screen.mBinding;
                    if (mBinding16 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((PieChart) mBinding16.usagePieChart).invalidate();
                    // Both calls go to the same screen.adapter: setItems with the view model's
                    // volume list, then submitList with the volume's disks. A null adapter skips
                    // both.
                    StorageAndBackupAdapter storageAdapter = screen.adapter;
                    if (storageAdapter != null) {
                        storageAdapter.setItems(screen.getViewModel().volumeList);
                    }
                    StorageAndBackupAdapter backupAdapter = screen.adapter;
                    if (backupAdapter != null) {
                        backupAdapter.submitList((List) volumeInfo.getDisks());
                    }
                } else {
                    if (!(data instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Failure failure = (Failure) data;
                    // A failure shows an error dialog whose OK closes this screen.
                    LoginErrors.showLoginErrorWithCallback(screen, failure.code, failure.message, () -> screen.finish());
                }
                return unit;
            }

            case 1: {
                ApiResult data1 = (ApiResult) value;
                // Progress is dismissed before either outcome is handled.
                activity.dismissProgress();
                if (data1 instanceof DataResult) {
                    // On success the screen closes.
                    activity.finish();
                } else {
                    if (!(data1 instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // On failure the volume information is requested again before the error is
                    // shown.
                    activity.getViewModel().getVolumeInformation();
                    Failure failure = (Failure) data1;
                    LoginErrors.showLoginError(activity, failure.code, failure.message);
                }
                return unit;
            }
            case 2: {
                ApiResult result = (ApiResult) value;
                activity.dismissProgress();
                if (result instanceof DataResult) {
                    activity.finish();
                } else {
                    if (!(result instanceof Failure)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    activity.getViewModel().getVolumeInformation();
                    Failure failure = (Failure) result;
                    int code = failure.code;
                    // Code 50193 gets its own message dialog, but only when volume information is
                    // loaded; otherwise nothing is shown. Every other code goes to showLoginError.
                    if (code == 50193) {
                        VolumeInformation volumeInfo = activity.getViewModel().volumeInformation;
                        if (volumeInfo != null) {
                            // The title puts the label and the retry count into a format string.
                            String title = activity.getString(2131888251, activity.getString(2131888275) + " " + activity.getViewModel().retryCount);
                            List<String> wormList = volumeInfo.getWormList();
                            if (wormList != null) {
                                // Worm list entries are joined with "; ", so [a, b] gives "a; b";
                                // a null list leaves the empty fallback.
                                String stringList = String.join("; ", wormList);
                                if (stringList != null) {
                                    string = stringList;
                                }
                            }

                            // trimIndent drops the blank first and last lines and the common
                            // indentation, leaving the title, a blank line and the list.
                            String message = kotlin.text.StringsKt.trimIndent("\n            " + title + "\n            \n            " + string + "\n        ");
                            DialogUtils.showMessageDialog(activity, activity.getString(2131888277), message, new NoOpListener(1));
                        }
                    } else {
                        LoginErrors.showLoginError(activity, code, failure.message);
                    }
                }

                return unit;
            }
            default: {
                String keyword = (String) value;
                // Kotlin's check throws if the String is null, before any progress is shown.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyword, "it");
                // Progress is shown before removeVolume is called with the String.
                activity.showDefaultProgress();
                activity.getViewModel().removeVolume(keyword);
                return unit;
            }
        }
    }
}
