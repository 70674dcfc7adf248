/*
 * Callback that drives the archive detail screen, with one instance per actionId and apply3
 * picking its behavior from that id. Ids 2 through 5 take a non-null String, show progress and
 * start a view-model request. Ids 0, 1, 7, 8 and every other id except 6 take an ApiResult,
 * dismiss progress, and then finish, refresh or report the failure. Id 6 takes the archive
 * information result and repaints the toolbar, status, labels, pie chart and disk lists. Only id 6
 * reads the activity's binding, and it throws if that binding is unset.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.velveza.aimaster.adm.sotragemanager.data.MyArchiveInformation;
import com.velveza.aimaster.adm.sotragemanager.volume.MyArchiveDetailActivity;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.velveza.aimaster.R;

/**
 * Implements SingleArgFunction so the same class can be handed to view-model observers and
 * dialogs; the argument type apply3 expects depends on actionId, and a wrong type fails with
 * ClassCastException at the cast.
 */
public final class ArchiveDetailAction implements SingleArgFunction {
    /**
     * Screen whose views, adapter, pending alias and view model every branch reads or drives; held
     * for the life of this callback.
     */
    public final MyArchiveDetailActivity activity;
    /**
     * Fixed at construction and read only in apply3, so one instance always runs the same branch;
     * to get another behavior, build a new instance, as ids 8 and default do when they build the
     * confirm-dialog callback.
     */
    public final int actionId;

    public ArchiveDetailAction(MyArchiveDetailActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object apply3(Object s) {
        int actionId = this.actionId;
        MyArchiveDetailActivity activity = this.activity;
        // Every branch that returns gives back Unit; branches that cannot handle their input throw
        // instead.
        Unit unit = Unit.INSTANCE;
        // Ids 0 to 8 have their own cases; any other value, negative or above 8, runs the default
        // branch.
        switch (actionId) {
            case 0: {
                // The argument must be an ApiResult; anything else fails here with
                // ClassCastException before progress is touched.
                ApiResult result = (ApiResult) s;
                // Progress is dismissed before branching, so it goes away on both success and
                // failure.
                activity.dismissProgress();
                if (result instanceof DataResult) {
                    // A successful result closes the screen.
                    activity.finish();
                } else if (result instanceof Failure) {
                    // Before reporting, a failure asks the view model to fetch the archive
                    // information again, then shows the code and message.
                    activity.getViewModel().getMyArchiveInformation();
                    Failure error = (Failure) result;
                    LoginErrors.showLoginError(activity, error.code, error.message);
                } else throw new NoWhenBranchMatchedException();
                return unit;
            }
            case 1: {
                ApiResult result = (ApiResult) s;
                activity.dismissProgress();
                if (result instanceof DataResult) {
                    // A successful result refreshes the screen with the argument false instead of
                    // closing it.
                    activity.refreshData(false);
                } else if (result instanceof Failure) {
                    Failure error = (Failure) result;
                    LoginErrors.showLoginError(activity, error.code, error.message);
                } else throw new NoWhenBranchMatchedException();
                return unit;
            }
            case 2: {
                String password = (String) s;
                // A null string throws here under the name "password", before progress is shown or
                // any request is started.
                Intrinsics.checkNotNullParameter(password, "password");
                activity.showDefaultProgress();
                // Reads pendingAlias at call time, so it sends whatever alias the activity stored
                // last, together with the received password.
                activity.getViewModel().editAlias(activity.pendingAlias, password);
                return unit;
            }
            case 3: {
                String it = (String) s;
                // A null string throws under the name "it"; a non-null one is passed unchanged to
                // removeMyArchive.
                Intrinsics.checkNotNullParameter(it, "it");
                activity.showDefaultProgress();
                activity.getViewModel().removeMyArchive(it);
                return unit;
            }
            case 4: {
                String password = (String) s;
                Intrinsics.checkNotNullParameter(password, "password");
                activity.showDefaultProgress();
                // Passes only the received password to remountMyArchive; no archive identifier is
                // given here.
                activity.getViewModel().remountMyArchive(password);
                return unit;
            }
            // Runs the same steps as id 4.
            case 5: {
                String password = (String) s;
                Intrinsics.checkNotNullParameter(password, "password");
                activity.showDefaultProgress();
                activity.getViewModel().remountMyArchive(password);
                return unit;
            }
            case 6: {
                ApiResult result = (ApiResult) s;
                // Unlike the other result ids, this one never dismisses the progress dialog; it
                // only stops the swipe-refresh spinner, and a null binding throws before anything
                // changes.
                MyArchiveDetailBinding binding = activity.binding;
                if (binding != null) {
                    binding.swipeRefresh.setRefreshing(false);
                    if (result instanceof DataResult) {
                        // The success payload is cast to MyArchiveInformation; any other payload
                        // type throws ClassCastException.
                        MyArchiveInformation info = (MyArchiveInformation) ((DataResult) result).data;
                        // Toolbar title and eject entries change only when isUsbDisk accepts this
                        // box name against the view model's archive list; otherwise the title and
                        // menu titles keep their earlier values.
                        if (DiskStatusFormatter.isUsbDisk(info.getBoxName(), activity.getViewModel().archiveList)) {
                            // Display name is the disk_first_name string, a space and
                            // requestCount; for example, a count of 2 gives "<name> 2".
                            String nameText = activity.getString(R.string.disk_first_name) + " " + activity.getViewModel().requestCount;
                            // Box name and port joined by a hyphen; for example, box "B1" with
                            // port 3 gives "B1-3".
                            String serialPort = info.getBoxName() + "-" + info.getPort();
                            MyArchiveDetailBinding binding1 = activity.binding;
                            if (binding1 != null) {
                                // Title puts the port pair in parentheses after the name, e.g.
                                // "<name> 2 (B1-3)".
                                binding1.toolbar.setTitle(nameText + " (" + serialPort + ")");
                                MyArchiveDetailBinding binding2 = activity.binding;
                                if (binding2 != null) {
                                    Menu menu = binding2.toolbar.getMenu();
                                    if (menu != null) {
                                        // A missing menu or item is skipped without error; when
                                        // found, my_archive_detail_item gets the eject tip plus
                                        // the box-port pair and is made visible.
                                        MenuItem umc = menu.findItem(R.id.my_archive_detail_item);
                                        if (umc != null) {
                                            umc.setTitle(activity.getString(R.string.disk_eject_tip) + " " + serialPort);
                                            umc.setVisible(true);
                                        }
                                    }
                                    MyArchiveDetailBinding binding3 = activity.binding;
                                    if (binding3 != null) {
                                        Menu menu1 = binding3.toolbar.getMenu();
                                        if (menu1 != null) {
                                            // This item is only retitled here with the eject tip
                                            // plus the name; whether it shows is decided by the
                                            // state checks below.
                                            MenuItem umv = menu1.findItem(R.id.id_7f090480);
                                            if (umv != null) {
                                                umv.setTitle(activity.getString(R.string.disk_eject_tip) + " " + nameText);
                                            }
                                        }
                                    } else {
                                        // Each binding read repeats the null check, and an unset
                                        // binding throws UninitializedPropertyAccessException
                                        // naming mBinding.
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        }

                        // The state chooses which of id_7f090480 and id_7f090478 is visible; a
                        // state other than the four named leaves both items as they were.
                        String state = info.getState();
                        // "active" shows id_7f090480 and hides id_7f090478.
                        if (Intrinsics.areEqual(state, "active")) {
                            MyArchiveDetailBinding binding2 = activity.binding;
                            if (binding2 != null) {
                                Menu menu = binding2.toolbar.getMenu();
                                if (menu != null) {
                                    MenuItem umv = menu.findItem(R.id.id_7f090480);
                                    if (umv != null) {
                                        umv.setVisible(true);
                                    }
                                }
                                MyArchiveDetailBinding binding3 = activity.binding;
                                if (binding3 != null) {
                                    Menu menu1 = binding3.toolbar.getMenu();
                                    if (menu1 != null) {
                                        MenuItem mount = menu1.findItem(R.id.id_7f090478);
                                        if (mount != null) {
                                            mount.setVisible(false);
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else if (Intrinsics.areEqual(state, "inactive") || Intrinsics.areEqual(state, "locked") || Intrinsics.areEqual(state, "protected")) {
                            MyArchiveDetailBinding binding2 = activity.binding;
                            if (binding2 != null) {
                                Menu menu = binding2.toolbar.getMenu();
                                if (menu != null) {
                                    MenuItem umv = menu.findItem(R.id.id_7f090480);
                                    if (umv != null) {
                                        umv.setVisible(false);
                                    }
                                }
                                MyArchiveDetailBinding binding3 = activity.binding;
                                if (binding3 != null) {
                                    Menu menu1 = binding3.toolbar.getMenu();
                                    if (menu1 != null) {
                                        MenuItem mount = menu1.findItem(R.id.id_7f090478);
                                        if (mount != null) {
                                            mount.setVisible(true);
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        }
                        int levelColor;
                        // The text comes from the raw state, and the color comes from the level
                        // that statusLevel maps that state to.
                        String levelText = DiskStatusFormatter.statusText(activity, info.getState());
                        String levelString = DiskStatusFormatter.statusLevel(info.getState());
                        // Only "good" and "bad" get their own colors; any other level falls
                        // through to colorStatusUnknow.
                        if (levelString.equals("good")) {
                            levelColor = activity.getColor(R.color.colorStatusGood);
                        } else if (levelString.equals("bad")) {
                            levelColor = activity.getColor(R.color.colorStatusBad);
                        } else {
                            levelColor = activity.getColor(R.color.colorStatusUnknow);
                        }
                        MyArchiveDetailBinding binding2 = activity.binding;
                        if (binding2 != null) {
                            binding2.statusText.setText(levelText);
                            MyArchiveDetailBinding binding3 = activity.binding;
                            if (binding3 != null) {
                                binding3.statusText.setTextColor(levelColor);
                                // Encrypted archives get the storage_encrypted text in parentheses
                                // after the file-system label.
                                String fileSystemLabel = DiskStatusFormatter.fileSystemLabel(info.getFileSystemType());
                                if (info.getEncrypted()) {
                                    fileSystemLabel = fileSystemLabel + " (" + activity.getString(R.string.storage_encrypted) + ")";
                                }
                                MyArchiveDetailBinding binding4 = activity.binding;
                                if (binding4 != null) {
                                    binding4.fileSystemText.setText(fileSystemLabel);
                                    String alias = info.getAlias();
                                    // A null or empty alias is shown as "--" so the field is never
                                    // blank.
                                    if (alias == null || (alias.length() == 0)) {
                                        alias = "--";
                                    }
                                    MyArchiveDetailBinding binding5 = activity.binding;
                                    if (binding5 != null) {
                                        binding5.aliasText.setText(alias);
                                        MyArchiveDetailBinding binding6 = activity.binding;
                                        if (binding6 != null) {
                                            // The edit button appears only when the state equals
                                            // "active"; otherwise it is GONE and takes no layout
                                            // space.
                                            binding6.editButton.setVisibility(Intrinsics.areEqual(info.getState(), "active") ? View.VISIBLE : View.GONE);
                                            String capacity = ConfirmDialogs.formatSize(activity, info.getCapacity(), false);
                                            // Free space is capacity minus used; for example,
                                            // capacity 1000 and used 250 give 750. All three sizes
                                            // are formatted by the same call with false.
                                            String free = ConfirmDialogs.formatSize(activity, info.getCapacity() - info.getUsed(), false);
                                            String used = ConfirmDialogs.formatSize(activity, info.getUsed(), false);
                                            String capacityLabel = activity.getString(R.string.storage_capacity) + " : " + capacity;
                                            String freeLabel = activity.getString(R.string.storage_available) + " : " + free;
                                            String usedLabel = activity.getString(R.string.storage_used) + " : " + used;
                                            MyArchiveDetailBinding binding7 = activity.binding;
                                            if (binding7 != null) {
                                                binding7.capacityText.setText(capacityLabel);
                                                MyArchiveDetailBinding binding8 = activity.binding;
                                                if (binding8 != null) {
                                                    binding8.usedText.setText(usedLabel);
                                                    MyArchiveDetailBinding binding9 = activity.binding;
                                                    if (binding9 != null) {
                                                        binding9.freeText.setText(freeLabel);
                                                        long usedSize = info.getUsed();
                                                        long capacitySize = info.getCapacity();
                                                        int usedPercent = 0;
                                                        int freePercent = 100;
                                                        // The guard keeps the division away from a zero or
                                                        // negative capacity, which then shows 0% used and
                                                        // 100% free.
                                                        if (capacitySize > 0L) {
                                                            // The int cast truncates toward zero, so 250 of 1000
                                                            // gives 25 and 999 of 1000 gives 99; free is the
                                                            // remainder to 100.
                                                            usedPercent = (int) ((double) usedSize / capacitySize * 100);
                                                            freePercent = 100 - usedPercent;
                                                        }
                                                        ArrayList<PieEntry> entries = new ArrayList();
                                                        // Entry order matches the color order below: used
                                                        // first, then available.
                                                        entries.add(new PieEntry(usedPercent, activity.getString(R.string.storage_used)));
                                                        entries.add(new PieEntry(freePercent, activity.getString(R.string.storage_available)));
                                                        ArrayList<Integer> colors = new ArrayList();
                                                        colors.add(activity.getColor(R.color.piechart_used));
                                                        colors.add(activity.getColor(R.color.piechart_avaliable));
                                                        // The data set has an empty label, and min/max are
                                                        // computed on both the set and the data before the
                                                        // chart receives them.
                                                        PieDataSet dataSet = new PieDataSet(entries, "");
                                                        dataSet.setColors(colors);
                                                        dataSet.calcMinMax();
                                                        // A selected slice shifts outward by 4.
                                                        dataSet.setSelectionShift(4.0F);
                                                        PieData pieData = new PieData(dataSet);
                                                        pieData.calcMinMax();
                                                        MyArchiveDetailBinding binding10 = activity.binding;
                                                        if (binding10 != null) {
                                                            // The center text is the truncated used percent,
                                                            // e.g. "25%".
                                                            binding10.pieChart.setCenterText(usedPercent + "%");
                                                            MyArchiveDetailBinding binding11 = activity.binding;
                                                            if (binding11 != null) {
                                                                binding11.pieChart.setData(pieData);
                                                                MyArchiveDetailBinding binding12 = activity.binding;
                                                                if (binding12 != null) {
                                                                    // notifyDataSetChanged followed by invalidate makes
                                                                    // the chart recompute from the new data and redraw.
                                                                    binding12.pieChart.notifyDataSetChanged();
                                                                    MyArchiveDetailBinding binding13 = activity.binding;
                                                                    if (binding13 != null) {
                                                                        binding13.pieChart.invalidate();
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                        // With no adapter both list updates are skipped;
                                                        // otherwise the archive list is set first, then this
                                                        // archive's disks are submitted.
                                                        StorageAndBackupAdapter storageAdapter = activity.adapter;
                                                        if (storageAdapter != null) {
                                                            storageAdapter.setItems(activity.getViewModel().archiveList);
                                                        }
                                                        StorageAndBackupAdapter adapter = activity.adapter;
                                                        if (adapter != null) {
                                                            adapter.submitList((java.util.List) info.getDisks());
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else if (result instanceof Failure) {
                        Failure error = (Failure) result;
                        // Unlike the other failure branches, this one passes a callback to the
                        // error dialog, and that callback finishes the activity.
                        LoginErrors.showLoginErrorWithCallback(activity, error.code, error.message, () -> activity.finish());
                    } else throw new NoWhenBranchMatchedException();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                return unit;
            }
            // Runs the same steps as id 0.
            case 7: {
                ApiResult result = (ApiResult) s;
                activity.dismissProgress();
                if (result instanceof DataResult) {
                    activity.finish();
                } else if (result instanceof Failure) {
                    activity.getViewModel().getMyArchiveInformation();
                    Failure error = (Failure) result;
                    LoginErrors.showLoginError(activity, error.code, error.message);
                } else throw new NoWhenBranchMatchedException();
                return unit;
            }
            case 8: {
                ApiResult result = (ApiResult) s;
                activity.dismissProgress();
                if (result instanceof DataResult) {
                    activity.refreshData(false);
                } else if (result instanceof Failure) {
                    Failure error = (Failure) result;
                    // Like id 1 on success; a failure with code 5013 opens a confirm dialog
                    // instead of an error.
                    if (error.code == 5013) {
                        // The dialog's callback is a new id 4 action, which remounts using the
                        // string it receives.
                        ConfirmDialogs.showConfirmDialog(activity, new ArchiveDetailAction(activity, 4));
                    } else {
                        LoginErrors.showLoginError(activity, error.code, error.message);
                    }
                } else throw new NoWhenBranchMatchedException();
                return unit;
            }
            // Any id not matched above handles results like id 8, except that code 5013 leads to
            // id 2.
            default: {
                ApiResult result = (ApiResult) s;
                activity.dismissProgress();
                if (result instanceof DataResult) {
                    activity.refreshData(false);
                } else if (result instanceof Failure) {
                    Failure error = (Failure) result;
                    if (error.code == 5013) {
                        // The id 2 callback edits the alias stored in pendingAlias using the
                        // string the dialog hands it.
                        ConfirmDialogs.showConfirmDialog(activity, new ArchiveDetailAction(activity, 2));
                    } else {
                        LoginErrors.showLoginError(activity, error.code, error.message);
                    }
                } else throw new NoWhenBranchMatchedException();
                return unit;
            }
        }
    }
}
