/*
 * Inflates the Web Center's web-server page and looks up each of its views by ID once. The views
 * are kept in final fields so the fragment can reach them without searching the tree again. The
 * constructor is private, so inflate is the way to get an instance. inflate builds the layout
 * without a parent, so the caller must attach getRoot itself. The edit bar and its save button are
 * wrapped in the nested Include holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.velveza.aimaster.R;

/**
 * The views of layout fragment_web_server (the Web Center's web-server page before ADM 5.1.2),
 * used by web/center/web/server/v1/WebServerFragment. What each view holds is
 * listed in that fragment; include is the edit bar with its save button.
 */
public final class FragmentWebServerBinding {
    /** The edit bar shown while settings are edited. */
    public static final class Include {
        public final LinearLayout root;
        public final View saveButton;

        /**
         * The save button is passed in separately and is found from the page root, not from the
         * bar.
         */
        public Include(LinearLayout root, View saveButton) {
            this.root = root;
            this.saveButton = saveButton;
        }
    }

    public final ConstraintLayout root;
    public final ScrollView scrollView;
    public final SwitchCompat portSwitch;
    public final TextInputEditText portInput;
    public final TextInputLayout portInputLayout;
    public final SwitchCompat keySwitch;
    public final TextInputEditText keyInput;
    public final TextInputLayout keyInputLayout;
    public final SwitchCompat crtSwitch;
    public final TextInputEditText crtInput;
    public final TextInputLayout crtInputLayout;
    public final SwitchCompat httpsSwitch;
    public final SwitchCompat externalCrtSwitch;
    public final LinearLayout internalKeyRow;
    public final Spinner internalKeySpinner;
    public final LinearLayout keyRow;
    public final Spinner keySpinner;
    public final LinearLayout crtRow;
    public final Spinner crtSpinner;
    public final Include include;

    /**
     * Each findViewById searches the whole inflated tree. A missing ID leaves its field null. A
     * view of the wrong type fails with a ClassCastException at the assignment, because the field
     * type forces a cast.
     */
    private FragmentWebServerBinding(ConstraintLayout root) {
        this.root = root;
        this.scrollView = root.findViewById(R.id.scroll_view);
        this.portSwitch = root.findViewById(R.id.port_switch);
        this.portInput = root.findViewById(R.id.port_input);
        this.portInputLayout = root.findViewById(R.id.port_input_layout);
        this.keySwitch = root.findViewById(R.id.key_switch);
        this.keyInput = root.findViewById(R.id.key_input);
        this.keyInputLayout = root.findViewById(R.id.web_server_key_input_layout);
        this.crtSwitch = root.findViewById(R.id.crt_switch);
        this.crtInput = root.findViewById(R.id.crt_input);
        this.crtInputLayout = root.findViewById(R.id.web_server_crt_input_layout);
        this.httpsSwitch = root.findViewById(R.id.https_switch);
        this.externalCrtSwitch = root.findViewById(R.id.external_crt_switch);
        this.internalKeyRow = root.findViewById(R.id.internal_key_row);
        this.internalKeySpinner = root.findViewById(R.id.internal_key_spinner);
        this.keyRow = root.findViewById(R.id.key_row);
        this.keySpinner = root.findViewById(R.id.key_spinner);
        this.crtRow = root.findViewById(R.id.crt_row);
        this.crtSpinner = root.findViewById(R.id.crt_spinner);
        // Both lookups start at the page root, so the save button is found wherever it sits in the
        // inflated tree.
        this.include = new Include(root.findViewById(R.id.web_server_edit_bar), root.findViewById(R.id.save_button));
    }

    public static FragmentWebServerBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout's own top view, so
        // the cast requires that top view to be a ConstraintLayout. Without a parent, the layout
        // params set on that top view in XML are not applied.
        return new FragmentWebServerBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_web_server, null, false));
    }

    /**
     * Returns the view that inflate created. It stays unattached until the caller adds it to a
     * parent.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
