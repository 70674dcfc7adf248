/*
 * Shows a form with three input sections, one for each type code 0, 1 or 2 picked in a spinner,
 * and closes with RESULT_OK once the view model's error state emits a DataResult. onCreate builds
 * the view binding by finding every required view, then wires the spinner, five IpTextWatcher
 * instances, three TrustedListAddClickListener instances and two observers on the view model. The
 * static validation methods read the range or subnet fields, judge them with AppUtils address
 * checks or the view model, and write errors onto the matching TextInputLayout. The binding and
 * the lazily fetched view model are the shared state; binding reads outside the callbacks first
 * check that onCreate has set it.
 */
package com.velveza.aimaster.adm.defender.adm500.trusted;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.defender.adm500.trusted.viewmodel.TrustedListAddViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;

import android.widget.AdapterView;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppUtils;
import unnamed.DataResult;
import unnamed.Failure;
import unnamed.IpTextWatcher;
import unnamed.TrustedListAddBinding;
import unnamed.TrustedListAddClickListener;
import unnamed.ViewModelProviderHelper;

public final class TrustedListAddActivity extends BaseActivity
{
    /**
     * Equals the first type code in the spinner's list; the fallback selection in onCreate uses
     * the literal 0, not this constant.
     */
    public static final int DEFAULT_TYPE = 0;

    /**
     * Assigned once in onCreate after all required views are found; until then each checked read
     * throws an uninitialized-property error naming mBinding.
     */
    public TrustedListAddBinding binding;

    /**
     * Null until the first getViewModel call fills it.
     */
    public TrustedListAddViewModel viewModelLazy;

    /**
     * Checks the pair read from rangeStartEdit and rangeEndEdit and puts any error on
     * rangeEndLayout only; it returns nothing, so the outcome is visible only through that
     * layout's error state. Two cases are rejected, each with its own string resource: a non-empty
     * first entry equal to the second, and two entries that differ in whether they are IPv4.
     */
    public static final void access$validatePasswords(TrustedListAddActivity activity)
    {
        TrustedListAddBinding currentBinding = activity.binding;
        if (currentBinding == null)
        {
            // throwUninitializedPropertyAccessException throws, so the throw null after it is
            // never reached; the same pair guards every checked binding read in this file.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        // String.valueOf turns a null Editable into the four characters "null" instead of failing,
        // so the checks below always get a string.
        String password = String.valueOf(((TextInputEditText)currentBinding.rangeStartEdit).getText());
        currentBinding = activity.binding;
        if (currentBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        String confirmPassword = String.valueOf(((TextInputEditText)currentBinding.rangeEndEdit).getText());
        if (password.length() > 0 && password.equals(confirmPassword))
        {
            currentBinding = activity.binding;
            if (currentBinding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            ((TextInputLayout)currentBinding.rangeEndLayout).setErrorEnabled(true);
            currentBinding = activity.binding;
            if (currentBinding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            ((TextInputLayout)currentBinding.rangeEndLayout).setError(activity.getString(2131886897));
            return;
        }

        // Both entries must be of the same address family
        if (AppUtils.isIpv4Address(password) != AppUtils.isIpv4Address(confirmPassword))
        {
            currentBinding = activity.binding;
            if (currentBinding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            ((TextInputLayout)currentBinding.rangeEndLayout).setErrorEnabled(true);
            currentBinding = activity.binding;
            if (currentBinding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            ((TextInputLayout)currentBinding.rangeEndLayout).setError(activity.getString(2131886896));
            return;
        }

        // Reached only when neither rule fired, so an earlier error on the end field is cleared
        // here.
        currentBinding = activity.binding;
        if (currentBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        ((TextInputLayout)currentBinding.rangeEndLayout).setErrorEnabled(false);
    }

    /**
     * Checks the subnet pair, subnetIpEdit and subnetMaskEdit, stopping at the first problem; the
     * address error goes to subnetIpLayout and every mask error goes to subnetMaskLayout.
     */
    public static final void access$validateFields(TrustedListAddActivity activity)
    {
        TrustedListAddBinding currentBinding = activity.binding;
        if (currentBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        String host = String.valueOf(((TextInputEditText)currentBinding.subnetIpEdit).getText());
        // An empty address is handed to validateInput, which sets the empty-field error on
        // subnetIpLayout; the mask is then not checked at all.
        if (host.length() == 0)
        {
            currentBinding = activity.binding;
            if (currentBinding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            activity.validateInput(host, (TextInputLayout)currentBinding.subnetIpLayout);
            return;
        }

        // A non-empty address is not passed to validateInput here; its text only decides, through
        // isIpv4Address, which mask rule applies below.
        currentBinding = activity.binding;
        if (currentBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        String port = String.valueOf(((TextInputEditText)currentBinding.subnetMaskEdit).getText());
        // An empty mask gets the same empty-field string resource that validateInput uses for an
        // empty address.
        if (port.length() == 0)
        {
            currentBinding = activity.binding;
            if (currentBinding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            ((TextInputLayout)currentBinding.subnetMaskLayout).setErrorEnabled(true);
            currentBinding = activity.binding;
            if (currentBinding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            ((TextInputLayout)currentBinding.subnetMaskLayout).setError(activity.getString(2131886959));
            return;
        }

        boolean valid;
        // An IPv4 address leaves the mask rule to the view model's isValidMask; any other address
        // text needs the mask to be a whole number.
        if (AppUtils.isIpv4Address(host))
        {
            valid = activity.getViewModel().isValidMask(port);
        }
        else
        {
            // -1 lies outside the accepted range, so it marks text that did not parse.
            int number = -1;
            try
            {
                // parseInt accepts only an optional sign and digits, so "64" and "+64" give 64,
                // while "64 " or "/64" throws and leaves -1.
                number = Integer.parseInt(port);
            }
            catch (Exception e)
            {
                // Not a number, stays invalid
            }
            // The accepted range is 0 through 128 inclusive: "0" and "128" pass, while "129", "-1"
            // and any unparsed text fail.
            valid = number >= 0 && number < 129;
        }

        // Only subnetMaskLayout is touched from here on; subnetIpLayout keeps whatever error state
        // it already had.
        if (valid)
        {
            currentBinding = activity.binding;
            if (currentBinding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            ((TextInputLayout)currentBinding.subnetMaskLayout).setErrorEnabled(false);
        }
        else
        {
            currentBinding = activity.binding;
            if (currentBinding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            ((TextInputLayout)currentBinding.subnetMaskLayout).setErrorEnabled(true);
            // The mask text is passed as a format argument to the error resource, unlike the other
            // errors, which take no arguments.
            currentBinding = activity.binding;
            if (currentBinding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            ((TextInputLayout)currentBinding.subnetMaskLayout).setError(activity.getString(2131886945, port));
        }
    }

    /**
     * Returns true only for a non-empty string that AppUtils accepts as IPv4 or IPv6, and sets or
     * clears the layout's error to match; its two error texts are the same resources that the
     * range and subnet checks use.
     */
    public final boolean validateInput(String input, TextInputLayout layout)
    {
        if (input.length() == 0)
        {
            layout.setErrorEnabled(true);
            layout.setError(this.getString(2131886959));
            return false;
        }

        // Either address family is accepted here; the error string is the one also shown for a
        // range whose two entries differ in family.
        if (!AppUtils.isIpv4Address(input) && !AppUtils.isIpv6Address(input))
        {
            layout.setErrorEnabled(true);
            layout.setError(this.getString(2131886896));
            return false;
        }

        // The error is cleared in the same way the range and subnet checks clear theirs.
        layout.setErrorEnabled(false);
        return true;
    }

    /**
     * ViewModelProvider(this) returns the instance kept for this activity, so a recreated activity
     * gets the same view model, with its selectedIndex; the field only saves repeated lookups.
     */
    public final TrustedListAddViewModel getViewModel()
    {
        if (viewModelLazy == null) viewModelLazy = new ViewModelProvider(this).get(TrustedListAddViewModel.class);
        return viewModelLazy;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The layout is inflated without a parent; it becomes the content view only after every
        // required child view has been found.
        View view = this.getLayoutInflater().inflate(2131492921, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = 2131296520;
        // The included view is searched first, and its child text view is searched inside it
        // rather than in the root, so both must exist before any other lookup runs.
        View includedView = ViewBindings.findChildViewById(view, 2131296520);
        TextView applyText = includedView == null ? null : (TextView)ViewBindings.findChildViewById(includedView, 2131296518);
        // Each nested test guards the next lookup, so the first null result skips all later ones,
        // and control falls out of the nest to the exception at the end of onCreate.
        if (includedView != null && applyText != null)
        {
            missingId = 2131297012;
            LinearLayout firstLinearLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131297012);
            if (firstLinearLayout != null)
            {
                missingId = 2131297013;
                Spinner spinner = (Spinner)ViewBindings.findChildViewById(view, 2131297013);
                if (spinner != null)
                {
                    missingId = 2131297130;
                    TextInputEditText firstEdit = (TextInputEditText)ViewBindings.findChildViewById(view, 2131297130);
                    if (firstEdit != null)
                    {
                        missingId = 2131297131;
                        TextInputLayout firstLayout = (TextInputLayout)ViewBindings.findChildViewById(view, 2131297131);
                        if (firstLayout != null)
                        {
                            missingId = 2131297132;
                            TextInputEditText secondEdit = (TextInputEditText)ViewBindings.findChildViewById(view, 2131297132);
                            if (secondEdit != null)
                            {
                                missingId = 2131297133;
                                TextInputLayout secondLayout = (TextInputLayout)ViewBindings.findChildViewById(view, 2131297133);
                                if (secondLayout != null)
                                {
                                    missingId = 2131297134;
                                    // This view, like the ones checked for ids 2131297138 and
                                    // 2131297958 below, is only checked for presence and is not
                                    // passed to the binding.
                                    if ((LinearLayout)ViewBindings.findChildViewById(view, 2131297134) != null)
                                    {
                                        missingId = 2131297135;
                                        TextInputEditText thirdEdit = (TextInputEditText)ViewBindings.findChildViewById(view, 2131297135);
                                        if (thirdEdit != null)
                                        {
                                            missingId = 2131297136;
                                            TextInputLayout thirdLayout = (TextInputLayout)ViewBindings.findChildViewById(view, 2131297136);
                                            if (thirdLayout != null)
                                            {
                                                missingId = 2131297137;
                                                LinearLayout secondLinearLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131297137);
                                                if (secondLinearLayout != null)
                                                {
                                                    missingId = 2131297138;
                                                    if ((TextView)ViewBindings.findChildViewById(view, 2131297138) != null)
                                                    {
                                                        missingId = 2131297139;
                                                        TextInputEditText fourthEdit = (TextInputEditText)ViewBindings.findChildViewById(view, 2131297139);
                                                        if (fourthEdit != null)
                                                        {
                                                            missingId = 2131297140;
                                                            TextInputLayout fourthLayout = (TextInputLayout)ViewBindings.findChildViewById(view, 2131297140);
                                                            if (fourthLayout != null)
                                                            {
                                                                // This id is looked up as a plain View, with no
                                                                // cast, so any view type satisfies it.
                                                                missingId = 2131297958;
                                                                if (ViewBindings.findChildViewById(view, 2131297958) != null)
                                                                {
                                                                    missingId = 2131298043;
                                                                    TextInputEditText fifthEdit = (TextInputEditText)ViewBindings.findChildViewById(view, 2131298043);
                                                                    if (fifthEdit != null)
                                                                    {
                                                                        missingId = 2131298044;
                                                                        TextInputLayout fifthLayout = (TextInputLayout)ViewBindings.findChildViewById(view, 2131298044);
                                                                        if (fifthLayout != null)
                                                                        {
                                                                            missingId = 2131298045;
                                                                            LinearLayout thirdLinearLayout = (LinearLayout)ViewBindings.findChildViewById(view, 2131298045);
                                                                            if (thirdLinearLayout != null)
                                                                            {
                                                                                missingId = 2131298179;
                                                                                Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, 2131298179);
                                                                                if (toolbar != null)
                                                                                {
                                                                                    // The inflated root is cast to ConstraintLayout, so
                                                                                    // the layout's root must be that type or the cast
                                                                                    // throws.
                                                                                    ConstraintLayout rootLayout = (ConstraintLayout)view;
                                                                                    // Argument order must match the binding constructor:
                                                                                    // swapping two views of the same type, such as two
                                                                                    // edit fields, would still compile but bind the
                                                                                    // wrong views. The included view is cast to
                                                                                    // ConstraintLayout here, so it must be that type as
                                                                                    // well.
                                                                                    this.binding = new TrustedListAddBinding(rootLayout, (ConstraintLayout)includedView, applyText, firstLinearLayout, spinner, firstEdit, firstLayout, secondEdit, secondLayout, thirdEdit, thirdLayout, secondLinearLayout, fourthEdit, fourthLayout, fifthEdit, fifthLayout, thirdLinearLayout, toolbar);
                                                                                    // The content view is the binding's root, so the
                                                                                    // views the binding holds are the ones on screen.
                                                                                    this.setContentView(rootLayout);
                                                                                    TrustedListAddBinding currentBinding = this.binding;
                                                                                    if (currentBinding == null)
                                                                                    {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                        throw null;
                                                                                    }

                                                                                    // From here on onCreate only wires behaviour; every
                                                                                    // view has been found and the content view is set,
                                                                                    // so none of the checked binding reads below meets a
                                                                                    // null binding.
                                                                                    ConstraintLayout root = currentBinding.root;
                                                                                    ViewCompat.setOnApplyWindowInsetsListener(root, ViewModelProviderHelper.createInsetsListener(root, "getRoot(...)", 15));
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null)
                                                                                    {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                        throw null;
                                                                                    }

                                                                                    // Title and navigation icon come from resources; the
                                                                                    // navigation click goes to a
                                                                                    // TrustedListAddClickListener with index 2, while
                                                                                    // the type row and the apply text use indexes 0 and
                                                                                    // 1 of the same class below.
                                                                                    currentBinding.toolbar.setTitle(2131886761);
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null)
                                                                                    {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                        throw null;
                                                                                    }

                                                                                    currentBinding.toolbar.setNavigationIcon(2131231166);
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null)
                                                                                    {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                        throw null;
                                                                                    }

                                                                                    currentBinding.toolbar.setNavigationOnClickListener(new TrustedListAddClickListener(this, 2));
                                                                                    // types and labels are parallel lists: the spinner
                                                                                    // shows labels, and the picked position is turned
                                                                                    // back into a code through types, so both lists must
                                                                                    // keep the same length and order.
                                                                                    ArrayList types = new ArrayList<>(Arrays.asList(new Integer[]{0, 1, 2}));
                                                                                    // Labels are fetched with getString here, so they
                                                                                    // follow the locale in effect when onCreate runs.
                                                                                    ArrayList labels = new ArrayList<>(Arrays.asList(new String[]{this.getString(2131886667), this.getString(2131886668), this.getString(2131886679)}));
                                                                                    // Closed spinner items use the app's own item
                                                                                    // layout; the open list uses the platform's standard
                                                                                    // drop-down row.
                                                                                    ArrayAdapter adapter = new ArrayAdapter<>(this, 2131493269, labels);
                                                                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null)
                                                                                    {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                        throw null;
                                                                                    }

                                                                                    ((Spinner)currentBinding.typeSpinner).setAdapter(adapter);
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null)
                                                                                    {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                        throw null;
                                                                                    }

                                                                                    ((Spinner)currentBinding.typeSpinner).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                                        // The type code (not the position) becomes the view model's selectedIndex, then the matching section shows.
                                                                                        @Override
                                                                                        public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
                                                                                            int type = ((Number)types.get(position)).intValue();
                                                                                            getViewModel().selectedIndex = type;
                                                                                            // selectedIndex is set before validate() is called,
                                                                                            // so any use of it there sees the new type.
                                                                                            getViewModel().validate();
                                                                                            // Exactly one of the three sections stays visible
                                                                                            // for a code of 0, 1 or 2; a code outside that set
                                                                                            // would hide all three.
                                                                                            binding.ipLayout.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
                                                                                            binding.rangeLayout.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
                                                                                            binding.subnetLayout.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
                                                                                        }

                                                                                        // With nothing selected, the previous type and
                                                                                        // visible section stay as they are.
                                                                                        @Override
                                                                                        public void onNothingSelected(AdapterView<?> parent) {
                                                                                        }
                                                                                    });
                                                                                    // Falls back to the first entry when the selected type is not listed
                                                                                    int typeIndex = types.indexOf(this.getViewModel().getSelectedType());
                                                                                    // For example, a stored type code of 2 is found at
                                                                                    // position 2 and selected; a code of 5 gives -1,
                                                                                    // becomes null and falls back to position 0.
                                                                                    Integer foundIndex = typeIndex;
                                                                                    if (typeIndex < 0)
                                                                                    {
                                                                                        foundIndex = null;
                                                                                    }

                                                                                    int selection;
                                                                                    if (foundIndex != null)
                                                                                    {
                                                                                        selection = foundIndex;
                                                                                    }
                                                                                    else
                                                                                    {
                                                                                        selection = 0;
                                                                                    }

                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null)
                                                                                    {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                        throw null;
                                                                                    }

                                                                                    // setAdapter has already placed the non-empty
                                                                                    // spinner at position 0, so setSelection is skipped
                                                                                    // when the found position is 0; any other position
                                                                                    // is applied here, and the change then reaches the
                                                                                    // item-selected listener above.
                                                                                    if (selection != ((Spinner)currentBinding.typeSpinner).getSelectedItemPosition())
                                                                                    {
                                                                                        currentBinding = this.binding;
                                                                                        if (currentBinding == null)
                                                                                        {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                            throw null;
                                                                                        }

                                                                                        ((Spinner)currentBinding.typeSpinner).setSelection(selection);
                                                                                    }

                                                                                    // Each of the five edit fields gets its own
                                                                                    // IpTextWatcher, told apart by index 0 to 4 in the
                                                                                    // order ipEdit, rangeStartEdit, rangeEndEdit,
                                                                                    // subnetIpEdit, subnetMaskEdit.
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null)
                                                                                    {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                        throw null;
                                                                                    }

                                                                                    ((TextInputEditText)currentBinding.ipEdit).addTextChangedListener(new IpTextWatcher(this, 0));
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null)
                                                                                    {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                        throw null;
                                                                                    }

                                                                                    ((TextInputEditText)currentBinding.rangeStartEdit).addTextChangedListener(new IpTextWatcher(this, 1));
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null)
                                                                                    {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                        throw null;
                                                                                    }

                                                                                    ((TextInputEditText)currentBinding.rangeEndEdit).addTextChangedListener(new IpTextWatcher(this, 2));
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null)
                                                                                    {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                        throw null;
                                                                                    }

                                                                                    ((TextInputEditText)currentBinding.subnetIpEdit).addTextChangedListener(new IpTextWatcher(this, 3));
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null)
                                                                                    {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                        throw null;
                                                                                    }

                                                                                    ((TextInputEditText)currentBinding.subnetMaskEdit).addTextChangedListener(new IpTextWatcher(this, 4));
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null)
                                                                                    {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                        throw null;
                                                                                    }

                                                                                    // The apply text's label is set in code from a
                                                                                    // string resource, replacing whatever text the
                                                                                    // layout gave it.
                                                                                    currentBinding.applyText.setText(this.getString(2131886669));
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null)
                                                                                    {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                        throw null;
                                                                                    }

                                                                                    currentBinding.typeLayout.setOnClickListener(new TrustedListAddClickListener(this, 0));
                                                                                    currentBinding = this.binding;
                                                                                    if (currentBinding == null)
                                                                                    {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                                        throw null;
                                                                                    }

                                                                                    // Whether this text can be clicked is left to the
                                                                                    // resultState observer below.
                                                                                    currentBinding.applyText.setOnClickListener(new TrustedListAddClickListener(this, 1));
                                                                                    // Both holders are observed with this activity as
                                                                                    // owner, so updates arrive only while it is at least
                                                                                    // started and stop when it is destroyed; in the
                                                                                    // first observer, Boolean.TRUE.equals treats null or
                                                                                    // any non-Boolean value as false, so anything but
                                                                                    // true disables the apply text.
                                                                                    MutableLiveData<Object> resultState = this.getViewModel().getResultState();
                                                                                    // A valid entry for the chosen type enables the apply text.
                                                                                    resultState.observe(this, valid -> binding.applyText.setEnabled(Boolean.TRUE.equals(valid)));
                                                                                    MutableLiveData<Object> errorState = this.getViewModel().getErrorState();
                                                                                    // The NAS's answer to the add: done closes the screen with RESULT_OK, a refusal is shown.
                                                                                    errorState.observe(this, result -> {
                                                                                        // The progress display is dismissed for every
                                                                                        // emitted value, including one that is neither a
                                                                                        // DataResult nor a Failure, which otherwise changes
                                                                                        // nothing.
                                                                                        dismissProgress();
                                                                                        // setResult comes before finish so the calling
                                                                                        // screen receives RESULT_OK.
                                                                                        if (result instanceof DataResult) { setResult(RESULT_OK); finish(); }
                                                                                        else if (result instanceof Failure) showError(((Failure)result).code, ((Failure)result).message);
                                                                                    });
                                                                                    // BackPressedCallback(this, 7): its case is not in the tree; back closes the screen.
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

        // missingId still holds the id of the lookup that failed, so getResourceName turns it into
        // the resource name shown in the exception; a missing spinner, for instance, is reported
        // by the spinner's own name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
