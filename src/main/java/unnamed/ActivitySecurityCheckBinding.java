/*
 * Holds the security check screen's views as public final fields, plus a nested Header holder. The
 * outer constructor only stores views the caller has found. Header.bind is the one place here that
 * looks views up, and the only view it requires is the header's text view.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of layout activity_security_check, in the order SecurityCheckActivity.onCreate finds
 * them; SecurityCheckCallback uses them too.
 */
public final class ActivitySecurityCheckBinding {
    public final ConstraintLayout root;
    /**
     * When built by Header.bind, its state view is never null, while its source can be.
     */
    public final Header header;
    public final AppCompatCheckBox repeatDisplayCheck;
    public final Button skipButton;
    public final ConstraintLayout changesLayout;
    public final TextView tipsText;
    public final ConstraintLayout httpPortLayout;
    public final EditText httpPortEdit;
    public final TextView httpNoteText;
    public final ImageView httpIcon;
    public final TextView portTitleText;
    public final FrameLayout portFrame;
    public final ConstraintLayout httpsPortLayout;
    public final EditText httpsPortEdit;
    public final TextView httpsNoteText;
    public final ImageView httpsIcon;
    public final ImageView sshIcon;
    public final SwitchCompat sshSwitch;
    public final ImageView sftpIcon;
    public final SwitchCompat sftpSwitch;
    public final Toolbar toolbar;

    /**
     * Stores all arguments unchanged. Several types repeat (ConstraintLayout, EditText, TextView,
     * ImageView, SwitchCompat), so swapped arguments compile yet bind the wrong views; keep the
     * order exact.
     */
    public ActivitySecurityCheckBinding(ConstraintLayout root, Header header, AppCompatCheckBox repeatDisplayCheck,
            Button skipButton, ConstraintLayout changesLayout, TextView tipsText, ConstraintLayout httpPortLayout,
            EditText httpPortEdit, TextView httpNoteText, ImageView httpIcon, TextView portTitleText,
            FrameLayout portFrame, ConstraintLayout httpsPortLayout, EditText httpsPortEdit, TextView httpsNoteText,
            ImageView httpsIcon, ImageView sshIcon, SwitchCompat sshSwitch, ImageView sftpIcon,
            SwitchCompat sftpSwitch, Toolbar toolbar) {
        this.root = root;
        this.header = header;
        this.repeatDisplayCheck = repeatDisplayCheck;
        this.skipButton = skipButton;
        this.changesLayout = changesLayout;
        this.tipsText = tipsText;
        this.httpPortLayout = httpPortLayout;
        this.httpPortEdit = httpPortEdit;
        this.httpNoteText = httpNoteText;
        this.httpIcon = httpIcon;
        this.portTitleText = portTitleText;
        this.portFrame = portFrame;
        this.httpsPortLayout = httpsPortLayout;
        this.httpsPortEdit = httpsPortEdit;
        this.httpsNoteText = httpsNoteText;
        this.httpsIcon = httpsIcon;
        this.sshIcon = sshIcon;
        this.sshSwitch = sshSwitch;
        this.sftpIcon = sftpIcon;
        this.sftpSwitch = sftpSwitch;
        this.toolbar = toolbar;
    }

    /** The header (security_check_header_view): its notice (notice_view), shown while nothing changed, and the apply text (tv_leave_group). */
    public static final class Header {
        public final ConstraintLayout source;
        public final TextView state;

        public Header(ConstraintLayout source, TextView state) {
            this.source = source;
            this.state = state;
        }

        /**
         * Looks up the required text view among view's descendants (ViewBindings.findChildViewById
         * never matches view itself). If it is absent, throws NullPointerException before anything
         * else is read.
         */
        public static Header bind(android.view.View view) {
            TextView state = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296518);
            if (state == null) {
                // The message names the missing view through getResourceName, which turns the id
                // into its resource name for the error text.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(2131296518)));
            }
            // The container is cast without a check, so when it is missing, source is null and no
            // exception is thrown; only state is enforced.
            return new Header((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296520), state);
        }
    }
}
