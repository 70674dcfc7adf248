/*
 * Holds the add screen's views as final fields, so the activity reaches each one directly instead
 * of looking it up again. The constructor takes all eighteen views and stores each in the field of
 * the same name. Nothing is checked, so whatever view, or null, a caller passes is what the
 * activity later gets.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of the trusted-list add screen (layout activity_trusted_list_add), used by
 * TrustedListAddActivity: the type row and its spinner, one section per entry type (a single
 * address; a range from start to end; a subnet address and its mask or prefix), the apply bar
 * and the toolbar.
 */
public final class TrustedListAddBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout noticeView;
    public final TextView applyText;
    public final LinearLayout typeLayout;
    public final Spinner typeSpinner;
    /**
     * The single-address field. It and the four other edit texts each have a TextInputLayout kept
     * beside them, which is the wrapper that shows a hint or error for that field.
     */
    public final TextInputEditText ipEdit;
    public final TextInputLayout ipLayout;
    public final TextInputEditText rangeStartEdit;
    public final TextInputLayout rangeStartLayout;
    public final TextInputEditText subnetIpEdit;
    public final TextInputLayout subnetIpLayout;
    public final LinearLayout rangeLayout;
    public final TextInputEditText rangeEndEdit;
    public final TextInputLayout rangeEndLayout;
    public final TextInputEditText subnetMaskEdit;
    public final TextInputLayout subnetMaskLayout;
    public final LinearLayout subnetLayout;
    public final Toolbar toolbar;

    /**
     * Five parameters are TextInputEditText, five are TextInputLayout and three are LinearLayout,
     * so swapping two in a call still compiles but binds the wrong view. The order also does not
     * follow the sections: rangeStart comes before subnetIp, and rangeEnd comes after rangeLayout.
     */
    public TrustedListAddBinding(ConstraintLayout root, ConstraintLayout noticeView, TextView applyText, LinearLayout typeLayout,
            Spinner typeSpinner, TextInputEditText ipEdit, TextInputLayout ipLayout, TextInputEditText rangeStartEdit,
            TextInputLayout rangeStartLayout, TextInputEditText subnetIpEdit, TextInputLayout subnetIpLayout, LinearLayout rangeLayout,
            TextInputEditText rangeEndEdit, TextInputLayout rangeEndLayout, TextInputEditText subnetMaskEdit,
            TextInputLayout subnetMaskLayout, LinearLayout subnetLayout, Toolbar toolbar) {
        this.root = root;
        this.noticeView = noticeView;
        this.applyText = applyText;
        this.typeLayout = typeLayout;
        this.typeSpinner = typeSpinner;
        this.ipEdit = ipEdit;
        this.ipLayout = ipLayout;
        this.rangeStartEdit = rangeStartEdit;
        this.rangeStartLayout = rangeStartLayout;
        this.subnetIpEdit = subnetIpEdit;
        this.subnetIpLayout = subnetIpLayout;
        this.rangeLayout = rangeLayout;
        this.rangeEndEdit = rangeEndEdit;
        this.rangeEndLayout = rangeEndLayout;
        this.subnetMaskEdit = subnetMaskEdit;
        this.subnetMaskLayout = subnetMaskLayout;
        this.subnetLayout = subnetLayout;
        this.toolbar = toolbar;
    }
}
