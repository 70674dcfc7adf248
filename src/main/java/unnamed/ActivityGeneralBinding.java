/*
 * Holds the general settings screen's views as public final fields, set once by the constructor
 * from views the caller has already found; nothing here looks up a view or checks it for null.
 */
package unnamed;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The views of activity_general, in the order general/GeneralActivity.onCreate looks them up.
 * header is the apply bar.
 */
public final class ActivityGeneralBinding {
    public final ConstraintLayout root;
    /**
     * Both clickableLayout and clickableView are LinearLayouts, so only their argument position in
     * the constructor tells them apart.
     */
    public final LinearLayout clickableLayout;
    public final Spinner tlsSpinner;
    public final SwitchMaterial primarySwitch;
    /**
     * A nested binding; its child views are reached through it rather than through root.
     */
    public final ApplyBarBinding header;
    /**
     * The HTTP port edit, its status text and its status icon form one trio, mirrored by the three
     * https fields below; updating one port's status means touching only its own trio.
     */
    public final EditText httpPortEdit;
    public final TextView httpPortStatusText;
    public final ImageView httpPortStatusIcon;
    public final EditText httpsPortEdit;
    public final TextView httpsPortStatusText;
    public final ImageView httpsPortStatusIcon;
    public final TextView httpsLabel;
    public final SwitchMaterial secondarySwitch;
    public final LinearLayout clickableView;
    public final Spinner timeoutSpinner;
    public final TextView timeoutText;
    public final Toolbar toolbar;

    /**
     * Stores every argument as given. The two SwitchMaterial, two EditText and two LinearLayout
     * parameters can be swapped without a compile error, so keep the argument order exact.
     */
    public ActivityGeneralBinding(ConstraintLayout root, LinearLayout clickableLayout, Spinner tlsSpinner,
            SwitchMaterial primarySwitch, ApplyBarBinding header, EditText httpPortEdit, TextView httpPortStatusText,
            ImageView httpPortStatusIcon, EditText httpsPortEdit, TextView httpsPortStatusText,
            ImageView httpsPortStatusIcon, TextView httpsLabel, SwitchMaterial secondarySwitch,
            LinearLayout clickableView, Spinner timeoutSpinner, TextView timeoutText, Toolbar toolbar) {
        this.root = root;
        this.clickableLayout = clickableLayout;
        this.tlsSpinner = tlsSpinner;
        this.primarySwitch = primarySwitch;
        this.header = header;
        this.httpPortEdit = httpPortEdit;
        this.httpPortStatusText = httpPortStatusText;
        this.httpPortStatusIcon = httpPortStatusIcon;
        this.httpsPortEdit = httpsPortEdit;
        this.httpsPortStatusText = httpsPortStatusText;
        this.httpsPortStatusIcon = httpsPortStatusIcon;
        this.httpsLabel = httpsLabel;
        this.secondarySwitch = secondarySwitch;
        this.clickableView = clickableView;
        this.timeoutSpinner = timeoutSpinner;
        this.timeoutText = timeoutText;
        this.toolbar = toolbar;
    }
}
