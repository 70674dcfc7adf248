package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

/**
 * Wizard page for one user. Fields are prefilled from the shared CameraZoomHolder source and
 * written back into it on submit.
 */
public class UserEditFragment extends BaseFragment3 {

    public TextInputLayout nameLayout;
    public TextInputLayout uidLayout;
    public TextInputLayout passwordLayout;
    public TextInputLayout confirmPasswordLayout;
    public TextInputEditText nameEdit;
    public TextInputEditText descriptionEdit;
    public TextInputEditText uidEdit;
    public TextInputEditText passwordEdit;
    public TextInputEditText confirmPasswordEdit;
    public TextInputEditText emailEdit;
    public UserEditViewModel viewModel;
    public boolean nameFilled;
    public boolean uidFilled;
    public final MultiTypeDelegate dataObserver;

    public UserEditFragment() {
        super();
        this.nameFilled = false;
        this.uidFilled = false;
        this.dataObserver = new MultiTypeDelegate(14, this);
        this.stateObserver = new CallbackHolder(11, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        this.initPage();
        View view = inflater.inflate(2131493058, group, false);
        this.nameLayout = (TextInputLayout) view.findViewById(2131296730);
        this.nameEdit = (TextInputEditText) view.findViewById(2131296729);
        this.descriptionEdit = (TextInputEditText) view.findViewById(2131296725);
        this.uidLayout = (TextInputLayout) view.findViewById(2131296737);
        this.uidEdit = (TextInputEditText) view.findViewById(2131296736);
        this.passwordLayout = (TextInputLayout) view.findViewById(2131296734);
        this.passwordEdit = (TextInputEditText) view.findViewById(2131296733);
        this.confirmPasswordLayout = (TextInputLayout) view.findViewById(2131296732);
        this.confirmPasswordEdit = (TextInputEditText) view.findViewById(2131296731);
        this.emailEdit = (TextInputEditText) view.findViewById(2131296727);
        // The next action starts disabled, and R disables it again each time the page is shown.
        this.getWizard().setActionEnabled(false);
        this.passwordLayout.setEndIconVisible(false);
        this.confirmPasswordLayout.setEndIconVisible(false);
        this.nameEdit.addTextChangedListener(new UserFieldWatcher(this, 0));
        this.uidEdit.addTextChangedListener(new UserFieldWatcher(this, 1));
        this.passwordEdit.addTextChangedListener(new UserFieldWatcher(this, 2));
        this.confirmPasswordEdit.addTextChangedListener(new UserFieldWatcher(this, 3));
        this.initViewModel();
        UserData user = (UserData) CameraZoomHolder.getInstance().source;
        if (user != null) {
            String name = user.getName();
            String description = user.getDescription();
            String uid = user.getUid();
            String password = user.getPassword();
            String email = user.getEmail();
            if (name != null) {
                this.nameEdit.setText(name);
            }

            if (description != null) {
                this.descriptionEdit.setText(description);
            }

            if (uid != null) {
                this.uidEdit.setText(uid);
            }

            // The password fills both fields, so the match check passes when it is left unchanged.
            if (password != null) {
                this.passwordEdit.setText(password);
                this.confirmPasswordEdit.setText(password);
            }

            if (email != null) {
                this.emailEdit.setText(email);
            }
        }

        return view;
    }

    @Override
    public final void R(boolean hidden) {
        if (hidden == false) {
            this.getWizard().setActionEnabled(false);
        }
    }

    @Override
    public final void U() {
        // C0 is set even when there is no activity and the method returns early.
        C0 = true;
        if (this.getActivity() == null) {
            return;
        }

        // The view model may still be null if this runs before onCreateView.
        if (this.viewModel == null) {
            this.initViewModel();
        }

        UserEditViewModel model = this.viewModel;
        AdmHelper helper = LoginSession.reviveHelper;
        UserService service = (UserService) CommonHelpers.createService(helper, UserService.class, null);
        helper.getLoginManager();
        service.query("unused", LoginSession.getSid()).enqueue(new UserEditHolder(model, model.clickListenerB, 5));
    }

    @Override
    public final void onSubmit() {
        if (this.getActivity() == null) {
            return;
        }

        if (this.getActivity() == null) {
            return;
        }

        // Checks run in order; the first failure shows one toast and stops, and nothing is saved.
        if (!this.nameFilled) {
            this.showError(this.getString(2131886179));
            return;
        }

        if ((this.nameEdit.getText()) == null || (this.nameEdit.getText().toString().trim().length()) == 0) {
            this.showError(this.getString(2131886187));
            return;
        }

        String name = this.nameEdit.getText().toString().trim();
        // Flag 2 is CASE_INSENSITIVE. Leading and trailing spaces and double spaces are rejected,
        // @ and - are refused only as the first character, and the listed specials are refused
        // anywhere. A single-character name is also accepted.
        if (name == null || !Pattern.compile("^([^@\\s-#$%*+=\\[\\]|:;\"'<>,?/]{1}\\s{0,1})([^#$%*+=\\[\\]|:;\"'<>,?/\\s]+\\s{0,1})*[^\\s#$%*+=\\[\\]|:;\"'<>,?/]$|^[^@\\s-#$%*+=\\[\\]|:;\"'<>,?/]{1}$",
                2).matcher(name).matches()) {
            String invalidChars = this.getString(2131886849);
            String invalidFirstChars = this.getString(2131886911 == 0 ? 0 : 2131887049);
            String spaceRule = this.getString(2131886911);
            this.showError(String.format(invalidChars, "# $ % * + = [] | \\ : ; \" ' <> , ? /") + '\n' + String.format(invalidFirstChars, "@ -") + '\n' + spaceRule);
            return;
        }

        if (!this.uidFilled) {
            this.showError(this.getString(2131886179));
            return;
        }

        if ((this.uidEdit.getText()) == null || (this.uidEdit.getText().toString().trim().length()) == 0) {
            this.showError(this.getString(2131886186));
            return;
        }

        String uid = this.uidEdit.getText().toString().trim();
        // Only digits reach toLong.
        if (uid == null || !Pattern.compile("[0-9]+", 2).matcher(uid).matches()) {
            this.showError(this.getString(2131886847));
            return;
        }

        long uidValue = DurationFormatter.toLong(uid);
        // Accepts 1000 to 65535 inclusive, so 999 and 65536 are both rejected.
        if (uidValue > 65535L || uidValue < 1000L) {
            this.showError(this.getString(2131886195));
            return;
        }

        if ((this.passwordEdit.getText()) == null || (this.passwordEdit.getText().toString().trim().length()) == 0) {
            this.showError(this.getString(2131886188));
            return;
        }

        // The password is trimmed before the match and length checks, so the 6 to 32 limit counts
        // only the trimmed characters.
        String password = this.passwordEdit.getText().toString().trim();
        if ((this.confirmPasswordEdit.getText()) == null || (this.confirmPasswordEdit.getText().toString().trim().length()) == 0) {
            this.showError(this.getString(2131886180));
            return;
        }

        // A mismatch uses the same message as an empty confirmation.
        if ((password.equals(this.confirmPasswordEdit.getText().toString().trim())) == false) {
            this.showError(this.getString(2131886180));
            return;
        }

        if (password.length() < 6) {
            this.showError(this.getString(2131886924, "6"));
            return;
        }

        if (password.length() > 32) {
            this.showError(this.getString(2131886902, "32"));
            return;
        }

        if ((this.nameEdit.getText()) == null || (this.nameEdit.getText().toString().trim().isEmpty())) {
            this.showError(this.getString(2131886187));
            return;
        }

        // The password check also receives the trimmed name.
        if (DurationFormatter.isPasswordAllowed(password, this.nameEdit.getText().toString().trim()) == false) {
            this.showError(this.getString(2131886923));
            return;
        }

        if ((this.emailEdit.getText()) != null) {
            String email = this.emailEdit.getText().toString().trim();
            // Email is optional: empty passes, and anything else must pass isEmail.
            if (email.length() > 0 && !DurationFormatter.isEmail(email)) {
                this.showError(this.getString(2131886872));
                return;
            }

            // Data is saved only when every field has text; the page advances either way.
            if (this.getActivity() != null && (this.nameEdit.getText()) != null && (this.uidEdit.getText()) != null && (this.descriptionEdit.getText()) != null && (this.passwordEdit.getText()) != null && (this.emailEdit.getText()) != null) {
                String newName = this.nameEdit.getText().toString().trim();
                String newDescription = this.descriptionEdit.getText().toString().trim();
                String newUid = this.uidEdit.getText().toString().trim();
                String newPassword = this.passwordEdit.getText().toString().trim();
                String newEmail = this.emailEdit.getText().toString().trim();
                UserData user = (UserData) CameraZoomHolder.getInstance().source;
                // With no shared user, a new one is created and marked custom-defined.
                if (user == null) {
                    user = new UserData();
                    user.setCustomDefine(true);
                }

                user.setName(newName);
                user.setDescription(newDescription);
                user.setUid(newUid);
                user.setPassword(newPassword);
                user.setEmail(newEmail);
                CameraZoomHolder.getInstance().source = user;
            }

            this.showNext(new AdminPageFragment());
            return;
        }
    }

    @Override
    public final void onSecondaryAction() {}

    public final void initViewModel() {
        // Creates the view model at most once, and only while attached to an activity.
        if (this.getActivity() != null && this.viewModel == null) {
            ComponentActivity activity = this.getActivity();
            ModelStore store = activity.g();
            ModelFactory factory = activity.e();
            ModelProvider provider = ProviderHelpers.create(factory, "factory", store, factory, activity.f());
            TypeRef type = TypeRefs.of(UserEditViewModel.class);
            String typeName = type.qualifiedName();
            // Local and anonymous classes have no qualified name, so they cannot form the key.
            if (typeName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // This key matches ViewModelProvider's default key, so the same instance is shared
            // with by-class lookups.
            UserEditViewModel model = (UserEditViewModel) provider.get(type, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(typeName));
            this.viewModel = model;
            // The events holder is created on first use only.
            if (model.events == null) {
                model.events = new ErrorHandler5();
            }

            model.events.observe(this.A(), new ResultDispatcher(9, this));
            return;
        }
    }

    public final void showError(String message) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.getActivity(), message, 0).show();
    }

    public final CallbackHolder stateObserver;

}
