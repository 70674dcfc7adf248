/*
 * Drives a one-click initial setup form. The user picks a disk group, a RAID option and an
 * optional Btrfs switch, and enters a hostname, an administrator name and a password, then starts
 * the setup through InitialOneClickSetupViewModel. onCreate builds the view binding by hand, and
 * setupViews wires listeners, prefills fields from the InitialManager singleton and starts disk
 * polling. Two LiveData streams feed back: settings drives onDiskList, which redraws the disk and
 * RAID sections, and diskList drives onSetupResult, which opens InitialProgressActivity or shows
 * an error. Each validator marks its TextInputLayout and returns a pass flag; validators run on
 * every edit and all together on Next.
 */
package com.velveza.aimaster.initial;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.initial.data.Disk;
import com.velveza.aimaster.initial.data.InitialInformation;
import com.velveza.aimaster.initial.model.InitialManager;
import com.velveza.aimaster.initial.viewmodel.InitialOneClickSetupViewModel;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Pattern;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.AccountValidator;
import unnamed.ApiResult;
import unnamed.DataResult;
import unnamed.DialogUtils;
import unnamed.Failure;
import unnamed.InitialOneClickSetupBinding;
import unnamed.InitialSetupFormatKt;

/**
 * The disk-group radios and the three RAID radios are not placed in RadioGroups. The
 * checked-change listeners set up in setupViews keep each set exclusive by unchecking the others
 * whenever one becomes checked.
 */
public final class InitialOneClickSetupActivity extends AppCompatActivity {

    public static final int $stable;
    /**
     * Progress dialog shown while a setup request is pending. startSetup reuses it if it is still
     * showing, and onSetupResult dismisses it before acting on the result.
     */
    public AlertDialog mDialog;
    /**
     * Assigned once in onCreate, just before setupViews runs. Every read checks for null and
     * throws the Kotlin uninitialized-property exception, so no method here may run before
     * onCreate has found all views.
     */
    public InitialOneClickSetupBinding mBinding;
    /**
     * Lazily resolved view model scoped to this activity's ViewModelStore, so the same instance is
     * returned on every getViewModel call and survives configuration changes.
     */
    public final ViewModelLazy<InitialOneClickSetupViewModel> viewModel$delegate;

    static {
        $stable = 0;
    }

    public InitialOneClickSetupActivity() {
        // The store, factory and creation-extras producers are only invoked when the view model is
        // first requested, so passing these method references before onCreate is fine.
        this.viewModel$delegate = new ViewModelLazy<>(JvmClassMappingKt.getKotlinClass(InitialOneClickSetupViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory, this::getDefaultViewModelCreationExtras);
    }

    /**
     * Accepts 1 to 32 characters drawn from letters, digits and '-', clearing the layout's error
     * on success. An empty name gets the "required" message; a name that is too long or has any
     * other character gets the allowed-characters message. Example: "my-nas01" passes, "my_nas"
     * fails on the underscore, and a 33-letter name fails on length with that same character
     * message.
     */
    public final boolean validateHostname(String hostname) {
        if (hostname.length() == 0) {
            InitialOneClickSetupBinding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding.hostnameLayout.setErrorEnabled(true);
            InitialOneClickSetupBinding binding2 = this.mBinding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding2.hostnameLayout.setError(getString(2131888335));
            return false;
        }
        // Because the pattern uses '*', it would also match an empty string. The length bounds
        // decide the size here, and both a bad length and a bad character fall through to the
        // shared error below.
        if (hostname.length() != 0 && hostname.length() <= 32) {
            if (Pattern.compile("[-a-zA-Z0-9]*", Pattern.CASE_INSENSITIVE).matcher(hostname).matches()) {
                InitialOneClickSetupBinding binding3 = this.mBinding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding3.hostnameLayout.setErrorEnabled(false);
                return true;
            }
        }
        InitialOneClickSetupBinding binding4 = this.mBinding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding4.hostnameLayout.setErrorEnabled(true);
        InitialOneClickSetupBinding binding5 = this.mBinding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The format arguments fill the message with a separator and the list of allowed
        // characters.
        binding5.hostnameLayout.setError(getString(2131887047, ":", "0-9, a-z, A-Z, '-'"));
        return false;
    }

    /**
     * The first call creates the view model through viewModel$delegate, and later calls return the
     * same instance.
     */
    public final InitialOneClickSetupViewModel getViewModel() {
        return (InitialOneClickSetupViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Posting defers the scroll to the scroll view's message queue so it runs after any pending
     * layout pass. The target is the view's x and y within its own parent.
     */
    public final void scrollToView(View view) {
        InitialOneClickSetupBinding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding.scrollView.post(() -> binding.scrollView.smoothScrollTo((int) view.getX(), (int) view.getY()));
    }

    /**
     * Decides which disk-group radio is checked and labels both radios with their disk counts. A
     * null list counts as -1, so null and empty lists behave the same. When a forced setChecked
     * actually changes a radio's state, its listener also re-runs updateDiskLayout and
     * updateSummary.
     */
    public final void updateDiskOptions() {
        List<Disk> md2Disks = getViewModel().diskListContent.getMd2Disks();
        int md2DiskCount = md2Disks == null ? -1 : md2Disks.size();
        // With no md2 disks, the disk group is forced on and the list is hidden.
        // The md2 group is never left selected with nothing in it.
        if (md2DiskCount <= 0) {
            InitialOneClickSetupBinding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding.diskGroupRadio.setChecked(true);
            InitialOneClickSetupBinding binding2 = this.mBinding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding2.md2GroupRadio.setChecked(false);
            InitialOneClickSetupBinding binding3 = this.mBinding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding3.diskListLayout.setVisibility(View.GONE);
            return;
        }
        // Only reached when the md2 group has at least one disk. If the main group is empty, the
        // md2 group is forced on instead and the list is hidden.
        List<Disk> disks = getViewModel().diskListContent.getDisks();
        int diskCount = disks == null ? -1 : disks.size();
        if (diskCount <= 0) {
            InitialOneClickSetupBinding binding4 = this.mBinding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding4.diskGroupRadio.setChecked(false);
            InitialOneClickSetupBinding binding5 = this.mBinding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding5.md2GroupRadio.setChecked(true);
            InitialOneClickSetupBinding binding6 = this.mBinding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding6.diskListLayout.setVisibility(View.GONE);
            return;
        }
        // Both groups hold disks here, so only the labels change and the user's current choice is
        // kept.
        InitialOneClickSetupBinding binding7 = this.mBinding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The label uses the count format for more than one disk and the singular string
        // otherwise. Example: 3 disks fill the format with "3", while exactly 1 disk uses the
        // singular text.
        binding7.diskGroupRadio.setText(diskCount > 1 ? getString(2131887398, String.valueOf(diskCount)) : getString(2131887406));
        InitialOneClickSetupBinding binding8 = this.mBinding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Same labeling rule for the md2 group, using its own pair of strings.
        binding8.md2GroupRadio.setText(md2DiskCount > 1 ? getString(2131887399, String.valueOf(md2DiskCount)) : getString(2131887407));
    }

    /**
     * Shows the RAID options that fit the disk count of the selected group. A null list, 0 or 1
     * disks show only the single-disk layout. 2 or 3 disks show the multi-disk layouts but give
     * the 4+ option the inactive color. 4 or more show everything.
     */
    public final void updateDiskLayout() {
        // The RAID section follows whichever group radio is checked. If the main group is not
        // checked, the md2 list is used, including when neither radio is checked.
        List<Disk> disks;
        InitialOneClickSetupBinding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (binding.diskGroupRadio.isChecked()) {
            disks = getViewModel().diskListContent.getDisks();
        } else {
            disks = getViewModel().diskListContent.getMd2Disks();
        }
        // A null list counts as -1, which lands in the single-disk branch just like 0 or 1 disks.
        int diskCount = disks == null ? -1 : disks.size();
        // Both colors are read on every call. They only change the text color of the two
        // multi-disk radios and do not enable or disable anything.
        int activeColor = getColor(2131100067);
        int inactiveColor = getColor(2131100066);
        if (diskCount > 1) {
            // With 2 or 3 disks, fourPlusRadio stays visible and can still be clicked. Only its
            // inactive text color marks it as not fitting.
            if (2 <= diskCount && diskCount < 4) {
                InitialOneClickSetupBinding binding2 = this.mBinding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding2.singleDiskLayout.setVisibility(View.GONE);
                InitialOneClickSetupBinding binding3 = this.mBinding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding3.multiDiskLayout.setVisibility(View.VISIBLE);
                InitialOneClickSetupBinding binding4 = this.mBinding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding4.twoPlusLayout.setVisibility(View.VISIBLE);
                InitialOneClickSetupBinding binding5 = this.mBinding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding5.fourPlusLayout.setVisibility(View.VISIBLE);
                InitialOneClickSetupBinding binding6 = this.mBinding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding6.threeDiskLayout.setVisibility(View.VISIBLE);
                InitialOneClickSetupBinding binding7 = this.mBinding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding7.fourPlusRadio.setTextColor(inactiveColor);
                InitialOneClickSetupBinding binding8 = this.mBinding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding8.twoToThreeRadio.setTextColor(activeColor);
            } else {
                // Reached for 4 or more disks: every multi-disk row is shown and both multi-disk
                // radios get the active color.
                InitialOneClickSetupBinding binding9 = this.mBinding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding9.singleDiskLayout.setVisibility(View.GONE);
                InitialOneClickSetupBinding binding10 = this.mBinding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding10.multiDiskLayout.setVisibility(View.VISIBLE);
                InitialOneClickSetupBinding binding11 = this.mBinding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding11.twoPlusLayout.setVisibility(View.VISIBLE);
                InitialOneClickSetupBinding binding12 = this.mBinding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding12.fourPlusLayout.setVisibility(View.VISIBLE);
                InitialOneClickSetupBinding binding13 = this.mBinding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding13.threeDiskLayout.setVisibility(View.VISIBLE);
                InitialOneClickSetupBinding binding14 = this.mBinding;
                if (binding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding14.fourPlusRadio.setTextColor(activeColor);
                InitialOneClickSetupBinding binding15 = this.mBinding;
                if (binding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding15.twoToThreeRadio.setTextColor(activeColor);
            }
        } else {
            // Reached for a null list or at most one disk: only the single-disk row stays visible.
            InitialOneClickSetupBinding binding16 = this.mBinding;
            if (binding16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding16.singleDiskLayout.setVisibility(View.VISIBLE);
            InitialOneClickSetupBinding binding17 = this.mBinding;
            if (binding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding17.multiDiskLayout.setVisibility(View.GONE);
            InitialOneClickSetupBinding binding18 = this.mBinding;
            if (binding18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding18.twoPlusLayout.setVisibility(View.GONE);
            InitialOneClickSetupBinding binding19 = this.mBinding;
            if (binding19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding19.fourPlusLayout.setVisibility(View.GONE);
            InitialOneClickSetupBinding binding20 = this.mBinding;
            if (binding20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding20.threeDiskLayout.setVisibility(View.GONE);
            InitialOneClickSetupBinding binding21 = this.mBinding;
            if (binding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding21.fourPlusRadio.setTextColor(inactiveColor);
            InitialOneClickSetupBinding binding22 = this.mBinding;
            if (binding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding22.twoToThreeRadio.setTextColor(inactiveColor);
        }
        // The descriptions for options 0, 1 and 2 are rebuilt on every call because describeRaid
        // is told which disk group is checked.
        InitialOneClickSetupBinding binding23 = this.mBinding;
        if (binding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding23.raidDescription0.setText(getViewModel().describeRaid(this, 0, binding23.diskGroupRadio.isChecked()));
        InitialOneClickSetupBinding binding24 = this.mBinding;
        if (binding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding24.raidDescription1.setText(getViewModel().describeRaid(this, 1, binding24.diskGroupRadio.isChecked()));
        InitialOneClickSetupBinding binding25 = this.mBinding;
        if (binding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding25.raidDescription2.setText(getViewModel().describeRaid(this, 2, binding25.diskGroupRadio.isChecked()));
        InitialOneClickSetupBinding binding26 = this.mBinding;
        if (binding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The list is looked up again to pick the default RAID radio by count: at most 1 disk
        // checks singleDiskRadio, 2 or 3 check twoToThreeRadio, and 4 or more check fourPlusRadio.
        // Example: 5 disks check fourPlusRadio, and its listener unchecks the other two. Any
        // earlier manual choice is replaced each time this runs.
        List<Disk> disks2 = binding26.diskGroupRadio.isChecked() ? getViewModel().diskListContent.getDisks() : getViewModel().diskListContent.getMd2Disks();
        int size2 = disks2 != null ? disks2.size() : -1;
        if (size2 <= 1) {
            InitialOneClickSetupBinding binding27 = this.mBinding;
            if (binding27 != null) {
                binding27.singleDiskRadio.setChecked(true);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        if (2 <= size2 && size2 < 4) {
            InitialOneClickSetupBinding binding28 = this.mBinding;
            if (binding28 != null) {
                binding28.twoToThreeRadio.setChecked(true);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        InitialOneClickSetupBinding binding29 = this.mBinding;
        if (binding29 != null) {
            binding29.fourPlusRadio.setChecked(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Fills the summary with describeRaid for option 0 of the checked group. It does not read
     * which RAID radio is selected, so changing the RAID option alone leaves the summary
     * unchanged.
     */
    public final void updateSummary() {
        InitialOneClickSetupBinding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TextView textView = binding.summaryText;
        InitialOneClickSetupViewModel viewModel = getViewModel();
        InitialOneClickSetupBinding binding2 = this.mBinding;
        if (binding2 != null) {
            textView.setText(viewModel.describeRaid(this, 0, binding2.diskGroupRadio.isChecked()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
    }

    /**
     * Inflates the layout and looks up each required child by id in a fixed order. The first
     * lookup that returns null ends the chain and falls through to the exception at the end. Only
     * when every view is found is the binding stored, the content view set and setupViews called.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492957, null, false);
        // Tracks the id of the view being looked up, for the error message if it is missing
        int missingId = 2131296311;
        TextInputEditText usernameEdit = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296311);
        if (usernameEdit != null) {
            missingId = 2131296312;
            TextView adminLayout = (TextView) ViewBindings.findChildViewById(view, 2131296312);
            if (adminLayout != null) {
                missingId = 2131296313;
                TextInputLayout usernameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131296313);
                if (usernameLayout != null) {
                    missingId = 2131296493;
                    RadioButton twoToThreeRadio = (RadioButton) ViewBindings.findChildViewById(view, 2131296493);
                    if (twoToThreeRadio != null) {
                        missingId = 2131296494;
                        LinearLayout threeDiskLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296494);
                        if (threeDiskLayout != null) {
                            missingId = 2131296495;
                            TextView raidDescription2 = (TextView) ViewBindings.findChildViewById(view, 2131296495);
                            if (raidDescription2 != null) {
                                missingId = 2131296520;
                                // This view and the next one are required to exist but are not
                                // kept in the binding.
                                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296520) != null) {
                                    missingId = 2131296530;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131296530) != null) {
                                        missingId = 2131296531;
                                        ConstraintLayout btrfsView = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131296531);
                                        if (btrfsView != null) {
                                            missingId = 2131296533;
                                            SwitchCompat btrfsSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, 2131296533);
                                            if (btrfsSwitch != null) {
                                                missingId = 2131296770;
                                                RadioButton fourPlusRadio = (RadioButton) ViewBindings.findChildViewById(view, 2131296770);
                                                if (fourPlusRadio != null) {
                                                    missingId = 2131296771;
                                                    LinearLayout fourPlusLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296771);
                                                    if (fourPlusLayout != null) {
                                                        missingId = 2131296772;
                                                        TextView raidDescription1 = (TextView) ViewBindings.findChildViewById(view, 2131296772);
                                                        if (raidDescription1 != null) {
                                                            missingId = 2131296841;
                                                            LinearLayout diskListLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296841);
                                                            if (diskListLayout != null) {
                                                                missingId = 2131297053;
                                                                RadioButton diskGroupRadio = (RadioButton) ViewBindings.findChildViewById(view, 2131297053);
                                                                if (diskGroupRadio != null) {
                                                                    missingId = 2131297054;
                                                                    LinearLayout nextButton = (LinearLayout) ViewBindings.findChildViewById(view, 2131297054);
                                                                    if (nextButton != null) {
                                                                        missingId = 2131297333;
                                                                        RadioButton md2GroupRadio = (RadioButton) ViewBindings.findChildViewById(view, 2131297333);
                                                                        if (md2GroupRadio != null) {
                                                                            missingId = 2131297334;
                                                                            LinearLayout cancelButton = (LinearLayout) ViewBindings.findChildViewById(view, 2131297334);
                                                                            if (cancelButton != null) {
                                                                                missingId = 2131297383;
                                                                                RadioButton singleDiskRadio = (RadioButton) ViewBindings.findChildViewById(view, 2131297383);
                                                                                if (singleDiskRadio != null) {
                                                                                    missingId = 2131297384;
                                                                                    LinearLayout twoPlusLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297384);
                                                                                    if (twoPlusLayout != null) {
                                                                                        missingId = 2131297385;
                                                                                        TextView raidDescription0 = (TextView) ViewBindings.findChildViewById(view, 2131297385);
                                                                                        if (raidDescription0 != null) {
                                                                                            missingId = 2131297588;
                                                                                            TextInputEditText passwordEdit = (TextInputEditText) ViewBindings.findChildViewById(view, 2131297588);
                                                                                            if (passwordEdit != null) {
                                                                                                missingId = 2131297591;
                                                                                                TextInputEditText extraEdit = (TextInputEditText) ViewBindings.findChildViewById(view, 2131297591);
                                                                                                if (extraEdit != null) {
                                                                                                    missingId = 2131297594;
                                                                                                    TextInputLayout passwordConfirmLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131297594);
                                                                                                    if (passwordConfirmLayout != null) {
                                                                                                        missingId = 2131297601;
                                                                                                        TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131297601);
                                                                                                        if (passwordLayout != null) {
                                                                                                            missingId = 2131297803;
                                                                                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, 2131297803);
                                                                                                            if (scrollView != null) {
                                                                                                                missingId = 2131297862;
                                                                                                                TextInputEditText hostnameEdit = (TextInputEditText) ViewBindings.findChildViewById(view, 2131297862);
                                                                                                                if (hostnameEdit != null) {
                                                                                                                    missingId = 2131297863;
                                                                                                                    TextInputLayout hostnameLayout = (TextInputLayout) ViewBindings.findChildViewById(view, 2131297863);
                                                                                                                    if (hostnameLayout != null) {
                                                                                                                        missingId = 2131298015;
                                                                                                                        Button switchButton = (Button) ViewBindings.findChildViewById(view, 2131298015);
                                                                                                                        if (switchButton != null) {
                                                                                                                            missingId = 2131298034;
                                                                                                                            TextView summaryText = (TextView) ViewBindings.findChildViewById(view, 2131298034);
                                                                                                                            if (summaryText != null) {
                                                                                                                                missingId = 2131298035;
                                                                                                                                LinearLayout singleDiskLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131298035);
                                                                                                                                if (singleDiskLayout != null) {
                                                                                                                                    missingId = 2131298036;
                                                                                                                                    TextView multiDiskLayout = (TextView) ViewBindings.findChildViewById(view, 2131298036);
                                                                                                                                    if (multiDiskLayout != null) {
                                                                                                                                        missingId = 2131298179;
                                                                                                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131298179);
                                                                                                                                        if (toolbar != null) {
                                                                                                                                            // The inflated root is itself the ConstraintLayout
                                                                                                                                            // that the binding holds as its root.
                                                                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                                                            this.mBinding = new InitialOneClickSetupBinding(rootLayout,
                                                                                                                                                    usernameEdit, adminLayout, usernameLayout, twoToThreeRadio,
                                                                                                                                                    threeDiskLayout, raidDescription2, btrfsView, btrfsSwitch,
                                                                                                                                                    fourPlusRadio, fourPlusLayout, raidDescription1, diskListLayout,
                                                                                                                                                    diskGroupRadio, nextButton, md2GroupRadio, cancelButton,
                                                                                                                                                    singleDiskRadio, twoPlusLayout, raidDescription0, passwordEdit,
                                                                                                                                                    extraEdit, passwordConfirmLayout, passwordLayout, scrollView,
                                                                                                                                                    hostnameEdit, hostnameLayout, switchButton, summaryText,
                                                                                                                                                    singleDiskLayout, multiDiskLayout, toolbar);
                                                                                                                                            // setupViews must come after mBinding is assigned,
                                                                                                                                            // because every step in it reads the binding.
                                                                                                                                            setContentView(rootLayout);
                                                                                                                                            setupViews();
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
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id whose lookup failed, so the message names that view's
        // resource entry.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Registers observers and listeners before setting any initial state, so the programmatic
     * changes below also run through the listeners. It reads the shared InitialManager holder,
     * whose login entity and initial information must already be set, or this throws.
     */
    private void setupViews() {
        // Results on settings go to onDiskList and results on diskList go to onSetupResult.
        // Because they are bound to this activity's lifecycle, delivery stops once it is
        // destroyed.
        getViewModel().settings.observe(this, this::onDiskList);
        getViewModel().diskList.observe(this, this::onSetupResult);
        InitialOneClickSetupBinding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ConstraintLayout rootLayout = binding.rootLayout;
        // Pads the root by the system bar insets so content stays clear of the status and
        // navigation bars. It returns the insets unchanged so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> { Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()); v.setPadding(bars.left, bars.top, bars.right, bars.bottom); return insets; });
        InitialOneClickSetupBinding binding2 = this.mBinding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The toolbar's navigation arrow goes through the same leave confirmation as back and
        // cancel.
        binding2.toolbar.setNavigationOnClickListener(v -> confirmLeave());
        InitialOneClickSetupBinding binding3 = this.mBinding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Next runs the full validation and, if it passes, the setup request.
        binding3.nextButton.setOnClickListener(v -> startSetup());
        InitialOneClickSetupBinding binding4 = this.mBinding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding4.cancelButton.setOnClickListener(v -> confirmLeave());
        InitialOneClickSetupBinding binding5 = this.mBinding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Each RAID row can be tapped as a whole. twoPlusLayout checks singleDiskRadio,
        // fourPlusLayout checks fourPlusRadio and threeDiskLayout checks twoToThreeRadio, through
        // checkRaidOption's index.
        binding5.twoPlusLayout.setOnClickListener(v -> checkRaidOption(0));
        InitialOneClickSetupBinding binding6 = this.mBinding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding6.fourPlusLayout.setOnClickListener(v -> checkRaidOption(1));
        InitialOneClickSetupBinding binding7 = this.mBinding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding7.threeDiskLayout.setOnClickListener(v -> checkRaidOption(2));
        InitialOneClickSetupBinding binding8 = this.mBinding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Tapping anywhere on the Btrfs row flips its switch, so the whole row acts as the
        // control.
        binding8.btrfsView.setOnClickListener(v -> this.mBinding.btrfsSwitch.toggle());
        InitialOneClickSetupBinding binding9 = this.mBinding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding9.switchButton.setOnClickListener(null); // its action (a hub case) is not in the tree
        InitialOneClickSetupBinding binding10 = this.mBinding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Each field's validator runs on every edit, so its error appears and clears while the
        // user types.
        binding10.hostnameEdit.addTextChangedListener(afterChange(this::validateHostname));
        InitialOneClickSetupBinding binding11 = this.mBinding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding11.usernameEdit.addTextChangedListener(afterChange(this::validateUsername));
        InitialOneClickSetupBinding binding12 = this.mBinding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The password may not equal the username, ignoring case. A username edit therefore
        // re-checks the password, but only when the password field is not empty.
        binding12.usernameEdit.addTextChangedListener(afterChange(t -> { if (this.mBinding.passwordEdit.length() > 0) validatePassword(String.valueOf(this.mBinding.passwordEdit.getText())); }));
        InitialOneClickSetupBinding binding13 = this.mBinding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding13.passwordEdit.addTextChangedListener(afterChange(this::validatePassword));
        InitialOneClickSetupBinding binding14 = this.mBinding;
        if (binding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The confirmation is compared against the password, so a password edit re-checks the
        // confirmation when it is not empty.
        binding14.passwordEdit.addTextChangedListener(afterChange(t -> { if (this.mBinding.extraEdit.length() > 0) validatePasswordConfirm(String.valueOf(this.mBinding.extraEdit.getText())); }));
        InitialOneClickSetupBinding binding15 = this.mBinding;
        if (binding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding15.extraEdit.addTextChangedListener(afterChange(this::validatePasswordConfirm));
        InitialOneClickSetupBinding binding16 = this.mBinding;
        if (binding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Checking either group radio unchecks the other. Both checking and unchecking redraw the
        // RAID section and the summary from the current state.
        binding16.diskGroupRadio.setOnCheckedChangeListener((button, checked) -> { if (checked) this.mBinding.md2GroupRadio.setChecked(false); updateDiskLayout(); updateSummary(); });
        InitialOneClickSetupBinding binding17 = this.mBinding;
        if (binding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding17.md2GroupRadio.setOnCheckedChangeListener((button, checked) -> { if (checked) this.mBinding.diskGroupRadio.setChecked(false); updateDiskLayout(); updateSummary(); });
        InitialOneClickSetupBinding binding18 = this.mBinding;
        if (binding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Keeps the three RAID radios exclusive: whichever becomes checked unchecks the other two.
        // Unchecking needs no action.
        binding18.singleDiskRadio.setOnCheckedChangeListener((button, checked) -> { if (checked) { this.mBinding.fourPlusRadio.setChecked(false); this.mBinding.twoToThreeRadio.setChecked(false); } });
        InitialOneClickSetupBinding binding19 = this.mBinding;
        if (binding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding19.fourPlusRadio.setOnCheckedChangeListener((button, checked) -> { if (checked) { this.mBinding.singleDiskRadio.setChecked(false); this.mBinding.twoToThreeRadio.setChecked(false); } });
        InitialOneClickSetupBinding binding20 = this.mBinding;
        if (binding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding20.twoToThreeRadio.setOnCheckedChangeListener((button, checked) -> { if (checked) { this.mBinding.singleDiskRadio.setChecked(false); this.mBinding.fourPlusRadio.setChecked(false); } });
        // First draw from the disk lists the view model already holds. updateDiskLayout is called
        // directly because updateDiskOptions only triggers it through a listener when a radio's
        // state actually changes.
        updateDiskOptions();
        updateDiskLayout();
        InitialOneClickSetupBinding binding21 = this.mBinding;
        if (binding21 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TextView textView = binding21.hostnameEdit;
        getViewModel();
        // InitialManager is a shared holder filled before this screen opens. Its login entity
        // supplies the hostname, and its initial information decides whether the Btrfs row is
        // shown.
        InitialManager modelHolder = InitialManager.getInstance();
        NasLoginInfoEntity nasLoginInfoEntity = modelHolder.mNasLoginInfoEntity;
        if (nasLoginInfoEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mNasLoginInfoEntity");
            throw null;
        }
        String serverName = nasLoginInfoEntity.getServerName();
        // A null server name becomes an empty field. The hostname watcher is already attached, so
        // setting the text runs validateHostname on the prefilled value.
        textView.setText(serverName == null ? "" : serverName);
        InitialOneClickSetupBinding binding22 = this.mBinding;
        if (binding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View btrfsView = binding22.btrfsView;
        getViewModel();
        InitialInformation initialInformation = modelHolder.initialInformation;
        if (initialInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("initialInformation");
            throw null;
        }
        // The Btrfs row is shown only when the initial information reports support for it.
        // Otherwise it is removed from the layout, and the switch keeps its default state.
        btrfsView.setVisibility(initialInformation.getBtrfs() ? View.VISIBLE : View.GONE);
        getViewModel();
        // Older systems only allow the default administrator account name
        if (!InitialSetupFormatKt.isVersionNewerWithSuffix("3.2.4.R000", modelHolder.getSystemVersion())) {
            InitialOneClickSetupBinding binding23 = this.mBinding;
            if (binding23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // The name is fixed, the field disabled and adminLayout hidden. Setting the text also
            // fires both username watchers, so the name is validated right away.
            binding23.usernameEdit.setText("admin");
            InitialOneClickSetupBinding binding24 = this.mBinding;
            if (binding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding24.usernameEdit.setEnabled(false);
            InitialOneClickSetupBinding binding25 = this.mBinding;
            if (binding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding25.adminLayout.setVisibility(View.GONE);
        }
        // Sets the summary once more now that the group radios and the prefilled fields are in
        // their initial state.
        updateSummary();
        // Starts the view model's disk-list polling once the screen is fully wired.
        getViewModel().pollingDiskList();
        // The callback is created enabled and tied to this activity, so system back always asks
        // for confirmation instead of closing at once.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) { @Override public void handleOnBackPressed() { confirmLeave(); } });
    }

    /**
     * Checks run in this order: empty, reserved name, then the format rules in AccountValidator.
     * The first failure sets its message and returns false. Only a name that passes all three
     * clears the error.
     */
    public final boolean validateUsername(String username) {
        if (username.length() == 0) {
            InitialOneClickSetupBinding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding.usernameLayout.setErrorEnabled(true);
            InitialOneClickSetupBinding binding2 = this.mBinding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding2.usernameLayout.setError(getString(2131888335));
            return false;
        }
        // A reserved name gets its own message even if its characters are otherwise valid.
        if (AccountValidator.isReservedName(username)) {
            InitialOneClickSetupBinding binding3 = this.mBinding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding3.usernameLayout.setErrorEnabled(true);
            InitialOneClickSetupBinding binding4 = this.mBinding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding4.usernameLayout.setError(getString(2131886950));
            return false;
        }
        if (!AccountValidator.isValidUsername(username)) {
            InitialOneClickSetupBinding binding5 = this.mBinding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding5.usernameLayout.setErrorEnabled(true);
            InitialOneClickSetupBinding binding6 = this.mBinding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TextInputLayout usernameLayout = binding6.usernameLayout;
            // The forbidden characters and the allowed extras are passed as format arguments into
            // the two explanatory strings.
            String string = getString(2131886849, "# $ % * + = [ ] | \\ : ; \" ' < > , ? /");
            String string2 = getString(2131887049, "@ '-'");
            String string3 = getString(2131886911);
            // trimIndent removes the shared leading spaces and the blank first and last lines,
            // leaving three lines, one per message.
            usernameLayout.setError(StringsKt.trimIndent(new StringBuilder("\n                        ").append(string).append("\n                        ").append(string2)
                    .append("\n                        ").append(string3).append("\n                    ").toString()));
            return false;
        }
        InitialOneClickSetupBinding binding7 = this.mBinding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding7.usernameLayout.setErrorEnabled(false);
        return true;
    }

    /**
     * The confirmation must be non-empty and must equal the password field's current text. An
     * empty confirmation gets the "required" message before any comparison is made.
     */
    public final boolean validatePasswordConfirm(String confirmation) {
        if (confirmation.length() == 0) {
            InitialOneClickSetupBinding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding.passwordConfirmLayout.setErrorEnabled(true);
            InitialOneClickSetupBinding binding2 = this.mBinding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding2.passwordConfirmLayout.setError(getString(2131888335));
            return false;
        }
        InitialOneClickSetupBinding binding3 = this.mBinding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The comparison is exact and case-sensitive. Example: a password of "Secret1" with a
        // confirmation of "secret1" shows the mismatch message.
        if (!String.valueOf(binding3.passwordEdit.getText()).equals(confirmation)) {
            InitialOneClickSetupBinding binding4 = this.mBinding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding4.passwordConfirmLayout.setErrorEnabled(true);
            InitialOneClickSetupBinding binding5 = this.mBinding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding5.passwordConfirmLayout.setError(getString(2131886925));
            return false;
        }
        InitialOneClickSetupBinding binding6 = this.mBinding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding6.passwordConfirmLayout.setErrorEnabled(false);
        return true;
    }

    /**
     * Checks run in this order: empty, allowed characters, a minimum length of 6, then
     * AccountValidator's forbidden check together with the username comparison. Each stage has its
     * own message and the first failure returns false.
     */
    public final boolean validatePassword(String password) {
        if (password.length() == 0) {
            InitialOneClickSetupBinding binding = this.mBinding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding.passwordLayout.setErrorEnabled(true);
            InitialOneClickSetupBinding binding2 = this.mBinding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding2.passwordLayout.setError(getString(2131888335));
            return false;
        }
        // Every character must be an ASCII letter, a digit, whitespace or one of the listed
        // symbols. Any other character fails, for example an accented letter such as "é".
        if (!Pattern.compile("^[a-zA-Z0-9~!@#$%^&*`()\\-_+=\\[\\]{}:;\"'<>,?/|\\\\.\\s]+$", Pattern.CASE_INSENSITIVE).matcher(password).matches()) {
            // The same allowed set, written out for the error message.
            StringBuilder builder = new StringBuilder("'0-9', 'a-z', 'A-Z', ~', '!', '@', '#', '$', '%', '^', '&', '*', '`', '(', ')', '-', '_', '+', '=', '[', ']', '{', '}', ':', ';', '\"', ''', '<', '>', ',', '?', '/', '|', '\\', '.', ' '");
            InitialOneClickSetupBinding binding3 = this.mBinding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding3.passwordLayout.setErrorEnabled(true);
            InitialOneClickSetupBinding binding4 = this.mBinding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding4.passwordLayout.setError(getString(2131887047, ":", builder));
            return false;
        }
        // Example: "abc12" passes the character check and fails here, with "6" filled in as the
        // minimum length.
        if (password.length() < 6) {
            InitialOneClickSetupBinding binding5 = this.mBinding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding5.passwordLayout.setErrorEnabled(true);
            InitialOneClickSetupBinding binding6 = this.mBinding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            binding6.passwordLayout.setError(getString(2131886924, "6"));
            return false;
        }
        // Passes only when AccountValidator does not flag the password and the password differs
        // from the username, ignoring case. Both failures share one message. Example: username
        // "Storage1" with password "storage1" is rejected.
        if (!AccountValidator.isForbiddenPassword(password)) {
            InitialOneClickSetupBinding binding7 = this.mBinding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            if (!String.valueOf(binding7.usernameEdit.getText()).equalsIgnoreCase(password)) {
                InitialOneClickSetupBinding binding8 = this.mBinding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                binding8.passwordLayout.setErrorEnabled(false);
                return true;
            }
        }
        InitialOneClickSetupBinding binding9 = this.mBinding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding9.passwordLayout.setErrorEnabled(true);
        InitialOneClickSetupBinding binding10 = this.mBinding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        binding10.passwordLayout.setError(getString(2131886923));
        return false;
    }
    /** A RAID option's row was tapped: its radio is checked (0 single/first, 1 second, 2 third option). */
    private void checkRaidOption(int option) {
        // Checking the chosen radio fires its listener, which unchecks the other two. Any index
        // other than 0 or 1 maps to twoToThreeRadio.
        RadioButton radio = option == 0 ? this.mBinding.singleDiskRadio : option == 1 ? this.mBinding.fourPlusRadio : this.mBinding.twoToThreeRadio;
        radio.setChecked(true);
    }

    /** A watcher that hands the field's new text to check. */
    private static TextWatcher afterChange(Consumer<String> check) {
        // Only afterTextChanged forwards anything, and it passes the whole current text, so check
        // always sees the field's final content rather than the changed span.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                check.accept(String.valueOf(s));
            }
        };
    }

    /** Back, the toolbar's arrow and cancel ask first; OK closes the setup. */
    private void confirmLeave() {
        DialogUtils.showConfirmDialogWithCancel(this, getString(2131886645), getString(com.velveza.aimaster.R.string.initial_leave_setup_question), getString(com.velveza.aimaster.R.string.ok), (dialog, which) -> finish());
    }

    /** Next: every field is checked (the first wrong one is scrolled to), then the one-click setup starts with the chosen disks and RAID option. */
    private void startSetup() {
        // All four validators run without short-circuiting, so every wrong field shows its own
        // error at the same time.
        InitialOneClickSetupBinding binding = this.mBinding;
        boolean hostnameOk = validateHostname(String.valueOf(binding.hostnameEdit.getText()));
        boolean usernameOk = validateUsername(String.valueOf(binding.usernameEdit.getText()));
        boolean passwordOk = validatePassword(String.valueOf(binding.passwordEdit.getText()));
        boolean confirmOk = validatePasswordConfirm(String.valueOf(binding.extraEdit.getText()));
        if (!hostnameOk || !usernameOk || !passwordOk || !confirmOk) {
            // The scroll target is the first failing field in form order: hostname, username,
            // password, then confirmation.
            scrollToView(!hostnameOk ? binding.hostnameLayout : !usernameOk ? binding.usernameLayout : !passwordOk ? binding.passwordLayout : binding.passwordConfirmLayout);
            return;
        }
        // Index 0 means single disk and 1 means fourPlus. Every other case gives 2, including when
        // no RAID radio is checked.
        int option = binding.singleDiskRadio.isChecked() ? 0 : binding.fourPlusRadio.isChecked() ? 1 : 2;
        // Showing the dialog only when none is showing keeps a repeated tap on Next from stacking
        // a second progress dialog.
        if (this.mDialog == null || !this.mDialog.isShowing()) {
            this.mDialog = DialogUtils.showProgressInContent(this, getString(2131887801));
        }
        // Sends the hostname, username, password, the Btrfs switch state, whether the main disk
        // group is chosen and the option index, all read at the moment of the tap.
        getViewModel().startInitial(String.valueOf(binding.hostnameEdit.getText()), String.valueOf(binding.usernameEdit.getText()),
                String.valueOf(binding.passwordEdit.getText()), binding.btrfsSwitch.isChecked(), binding.diskGroupRadio.isChecked(), option);
    }

    /** A changed disk list redraws the options; a failed poll is shown and closes the screen. */
    public final void onDiskList(ApiResult result) {
        // A data result redraws the group labels, the RAID section and the summary. Result types
        // other than DataResult and Failure are ignored.
        if (result instanceof DataResult) {
            updateDiskOptions();
            updateDiskLayout();
            updateSummary();
        } else if (result instanceof Failure) {
            Failure failure = (Failure) result;
            // Uses the numeric code when the message is null or empty. Example: a Failure with an
            // empty message and code 7 shows "7".
            String message = failure.message != null && !failure.message.isEmpty() ? failure.message : String.valueOf(failure.code);
            // The dialog's listener finishes this activity, so a failed disk poll ends the setup
            // screen.
            DialogUtils.showMessageDialog(this, getString(2131886645), message, (dialog, which) -> finish());
        }
    }

    /** The setup started: its progress screen takes over; a failure is shown. */
    public final void onSetupResult(ApiResult result) {
        // The progress dialog is dismissed first, so it does not outlive this activity when the
        // success path finishes it below.
        if (this.mDialog != null && this.mDialog.isShowing()) {
            this.mDialog.dismiss();
        }
        if (result instanceof DataResult) {
            // finish removes this form from the back stack, so going back from the progress screen
            // does not return here.
            startActivity(new Intent(this, InitialProgressActivity.class));
            finish();
        } else if (result instanceof Failure) {
            Failure failure = (Failure) result;
            String message = failure.message != null && !failure.message.isEmpty() ? failure.message : String.valueOf(failure.code);
            // A failed setup only closes the message dialog, leaving the form filled in so the
            // user can try Next again.
            DialogUtils.showMessageDialog(this, getString(2131886645), message, (dialog, which) -> dialog.dismiss());
        }
    }
}
