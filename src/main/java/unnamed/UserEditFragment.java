/*
 * Wizard step that edits one user's name, description, uid, password and email. onCreateView binds
 * the views, attaches a FieldWatcher to the name, uid, password and confirmation fields, and
 * prefills them from the shared state. Each name or uid edit clears nameFilled or uidFilled and
 * sends a check to the NAS through UserService. The answer reaches dataObserver or stateObserver
 * only while the field still holds the checked text. onResume asks the NAS for a uid, which the
 * observer set up in initViewModel may put into an empty uid field. onNext checks its rules in a
 * fixed order, toasts the first failure, and only then moves to AdminPageFragment.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.adm.access.control.v1.bean.UserData;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Wizard page for one user. Fields are prefilled from the shared AccessControlState.userData and
 * written back into it on submit.
 */
public class UserEditFragment extends UserCreateStepFragment {

    /**
     * Views are bound in onCreateView and stay null until then.
     */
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
    /**
     * True only when the NAS accepted the name now in the field: each name edit clears it,
     * dataObserver sets or clears it, and onNext stops while it is false.
     */
    public boolean nameFilled;
    /**
     * The same rule for the uid, with stateObserver setting or clearing it.
     */
    public boolean uidFilled;
    /**
     * Both observers are final and assigned once in the constructor; stateObserver is declared
     * further down the class.
     */
    public final AppCentralCallback dataObserver;

    public UserEditFragment() {
        super();
        // Starting false means onNext blocks until a check succeeds, even for prefilled values.
        this.nameFilled = false;
        this.uidFilled = false;
        // The NAS's answers to the name and uid checks: accepted sets the flag, refused clears it and says so.
        this.dataObserver = new AppCentralCallback(null, json -> this.nameFilled = true) {
            @Override
            public void onFailure(int code, String message) {
                nameFilled = false;
                // The toast is skipped when the answer arrives after the fragment has left its
                // activity.
                if (getActivity() != null) Toast.makeText(getActivity(), getString(2131886179), Toast.LENGTH_SHORT).show();
            }
        };
        this.stateObserver = new AppCentralCallback(null, json -> this.uidFilled = true) {
            @Override
            public void onFailure(int code, String message) {
                uidFilled = false;
                if (getContext() != null) Toast.makeText(getContext(), getString(2131886179), Toast.LENGTH_SHORT).show();
            }
        };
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
        // The next action starts disabled, and onHiddenChanged sets it from the four fields each time the page is shown.
        this.setNextEnabled(false);
        // The eye icons stay hidden until the watcher sees text in the password fields.
        this.passwordLayout.setEndIconVisible(false);
        this.confirmPasswordLayout.setEndIconVisible(false);
        // (The field watchers are in no file: name and uid are checked with the NAS as typed, the password fields show
        // their eye icon once they have text, and next is enabled while the four fields have text.)
        this.nameEdit.addTextChangedListener(new FieldWatcher(0));
        this.uidEdit.addTextChangedListener(new FieldWatcher(1));
        this.passwordEdit.addTextChangedListener(new FieldWatcher(2));
        this.confirmPasswordEdit.addTextChangedListener(new FieldWatcher(3));
        // initViewModel does nothing once viewModel is set; onResume calls it again only if
        // viewModel is still null.
        this.initViewModel();
        UserData user = AccessControlState.userData;
        if (user != null) {
            String name = user.getName();
            String description = user.getDescription();
            String uid = user.getUid();
            String password = user.getPassword();
            String email = user.getEmail();
            // The watchers are attached above, before this prefill, so each setText fires them and
            // the prefilled name and uid are sent for checking like typed text.
            if (name != null) {
                this.nameEdit.setText(name);
            }

            if (description != null) {
                this.descriptionEdit.setText(description);
            }

            if (uid != null) {
                this.uidEdit.setText(uid);
            }

            // One stored password fills both fields, so they match when onNext compares them.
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
    public final void onHiddenChanged(boolean hidden) {
        // nameEdit is null before onCreateView, so this check skips calls that arrive before the
        // views exist.
        if (hidden == false && this.nameEdit != null) {
            this.setNextEnabled(nameEdit.length() > 0 && uidEdit.length() > 0 && passwordEdit.length() > 0 && confirmPasswordEdit.length() > 0);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without an activity, neither the view model nor its observer can be set up.
        if (this.getActivity() == null) {
            return;
        }

        if (this.viewModel == null) {
            this.initViewModel();
        }

        UserEditViewModel model = this.viewModel;
        UserService service = ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), UserService.class, null);
        // Every resume sends a fresh query. The answer's uid field goes to model.clickListenerB,
        // and the callback also gets model.cacheB, the holder that initViewModel observes.
        // optString gives an empty string for a missing field, and the observer ignores empty
        // values.
        service.query("unused", LoginSession.getSid()).enqueue(new AppCentralCallback(model.cacheB, json -> model.clickListenerB.accept(json.optString("uid"))));
    }

    @Override
    public final void onNext() {
        if (this.getActivity() == null) {
            return;
        }

        if (this.getActivity() == null) {
            return;
        }

        // An unchecked or refused name shows the same message as a refused check, before any
        // content rule runs.
        if (!this.nameFilled) {
            this.showError(this.getString(2131886179));
            return;
        }

        if ((this.nameEdit.getText()) == null || (this.nameEdit.getText().toString().trim().length()) == 0) {
            this.showError(this.getString(2131886187));
            return;
        }

        String name = this.nameEdit.getText().toString().trim();
        // The name must not contain # $ % * + = [ ] | : ; " ' < > , ? / or a backslash, must not
        // start with @, - or a space, must not end with a space, and may have only single spaces
        // between words. For example, "a b" passes, "a  b" and "-ab" fail, and a single allowed
        // character passes through the second alternative.
        if (name == null || !Pattern.compile("^([^@\\s-#$%*+=\\[\\]|:;\"'<>,?/\\\\]{1}\\s{0,1})([^#$%*+=\\[\\]|:;\"'<>,?/\\\\\\s]+\\s{0,1})*[^\\s#$%*+=\\[\\]|:;\"'<>,?/\\\\]$|^[^@\\s-#$%*+=\\[\\]|:;\"'<>,?/\\\\]{1}$",
                2).matcher(name).matches()) {
            String invalidChars = this.getString(2131886849);
            String invalidFirstChars = this.getString(2131886911 == 0 ? 0 : 2131887049);
            String spaceRule = this.getString(2131886911);
            // The message lists the same barred symbols and the barred first characters @ and -,
            // one rule per line.
            this.showError(String.format(invalidChars, "# $ % * + = [] | \\ : ; \" ' <> , ? /") + '\n' + String.format(invalidFirstChars, "@ -") + '\n' + spaceRule);
            return;
        }

        // The uid follows the same order as the name: the NAS check first, then the content rules.
        if (!this.uidFilled) {
            this.showError(this.getString(2131886179));
            return;
        }

        if ((this.uidEdit.getText()) == null || (this.uidEdit.getText().toString().trim().length()) == 0) {
            this.showError(this.getString(2131886186));
            return;
        }

        String uid = this.uidEdit.getText().toString().trim();
        // Digits only, so signs, letters or inner spaces fail before the range check.
        if (uid == null || !Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE).matcher(uid).matches()) {
            this.showError(this.getString(2131886847));
            return;
        }

        long uidValue = DurationFormatter.toLong(uid);
        // The range is inclusive from 1000 to 65535: 999 and 65536 fail, while 1000 and 65535
        // pass.
        if (uidValue > 65535L || uidValue < 1000L) {
            this.showError(this.getString(2131886195));
            return;
        }

        if ((this.passwordEdit.getText()) == null || (this.passwordEdit.getText().toString().trim().length()) == 0) {
            this.showError(this.getString(2131886188));
            return;
        }

        // The rules below use the trimmed password, and the trimmed value is what gets stored.
        String password = this.passwordEdit.getText().toString().trim();
        if ((this.confirmPasswordEdit.getText()) == null || (this.confirmPasswordEdit.getText().toString().trim().length()) == 0) {
            this.showError(this.getString(2131886180));
            return;
        }

        if ((password.equals(this.confirmPasswordEdit.getText().toString().trim())) == false) {
            this.showError(this.getString(2131886180));
            return;
        }

        // Length limits apply after trimming: 6 to 32 characters, with the limit passed as the
        // message argument.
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

        // The password is refused when AccountValidator.isForbiddenPassword says so, or when it
        // equals the trimmed name ignoring case, e.g. name admin1 with password ADMIN1.
        if (AccountValidator.isForbiddenPassword(password) || password.equalsIgnoreCase(this.nameEdit.getText().toString().trim())) {
            this.showError(this.getString(2131886923));
            return;
        }

        if ((this.emailEdit.getText()) != null) {
            String email = this.emailEdit.getText().toString().trim();
            // Email is optional: an empty field passes, and a non-empty one must satisfy
            // DurationFormatter.isEmail.
            if (email.length() > 0 && !DurationFormatter.isEmail(email)) {
                this.showError(this.getString(2131886872));
                return;
            }

            if (this.getActivity() != null && (this.nameEdit.getText()) != null && (this.uidEdit.getText()) != null && (this.descriptionEdit.getText()) != null && (this.passwordEdit.getText()) != null && (this.emailEdit.getText()) != null) {
                String newName = this.nameEdit.getText().toString().trim();
                String newDescription = this.descriptionEdit.getText().toString().trim();
                String newUid = this.uidEdit.getText().toString().trim();
                String newPassword = this.passwordEdit.getText().toString().trim();
                String newEmail = this.emailEdit.getText().toString().trim();
                UserData user = AccessControlState.userData;
                // With no shared user yet, a new UserData marked with setCustomDefine(true) is
                // created; otherwise the existing object is updated in place.
                if (user == null) {
                    user = new UserData();
                    user.setCustomDefine(true);
                }

                user.setName(newName);
                user.setDescription(newDescription);
                user.setUid(newUid);
                user.setPassword(newPassword);
                user.setEmail(newEmail);
                AccessControlState.userData = user;
            }

            // The next page opens even when the guard above skipped saving because the activity or
            // a field's text was missing.
            this.goToNextPage(new AdminPageFragment());
            return;
        }
    }

    @Override
    public final void onBack() {}

    public final void initViewModel() {
        // The guard means the observer below is registered once per fragment instance; without an
        // activity nothing is set up, and a later call tries again.
        if (this.getActivity() != null && this.viewModel == null) {
            // The activity's store, so the same instance is shared with by-class lookups.
            UserEditViewModel model = new ViewModelProvider(this.requireActivity()).get(UserEditViewModel.class);
            this.viewModel = model;
            // The uid holder is created on first use only.
            if (model.cacheB == null) {
                model.cacheB = new AnyThreadLiveData();
            }

            // Only success fills an empty uid field (a free one from the NAS), and a null or empty value is ignored.
            model.cacheB.observe(this.getViewLifecycleOwner(), value -> {
                ResultFactory result = (ResultFactory) value;
                // Answers can arrive after the fragment leaves its activity, and they are dropped
                // in that case.
                if (this.getActivity() == null || !this.isAdded()) {
                    return;
                }
                if (!result.isSuccess()) {
                    // A failed result that is an error goes to LoginErrors.showLoginError with its
                    // code and message; other non-success states are ignored.
                    if (result.isError()) {
                        LoginErrors.showLoginError(this.getActivity(), result.code, result.message);
                    }
                    return;
                }
                String uid = (String) result.data;
                if (uid != null && uid.length() > 0 && this.uidEdit != null && this.uidEdit.length() == 0) {
                    this.uidEdit.setText(uid);
                    // Hides the uid end icon once the field has been filled from the NAS.
                    this.uidLayout.setEndIconVisible(false);
                }
            });
            return;
        }
    }

    public final void showError(String message) {
        Toast.makeText(this.getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    public final AppCentralCallback stateObserver;

    /** Watches one of the four fields: 0 name, 1 uid, 2 password, 3 confirmation. */
    final class FieldWatcher implements TextWatcher {
        final int field;

        FieldWatcher(int field) {
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            if (field == 0) {
                // The flag is cleared on every edit before any request, so acceptance of older
                // text never counts; empty text sends nothing and leaves the flag false.
                nameFilled = false;
                if (!text.isEmpty()) ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), UserService.class, null).check("check", LoginSession.getSid(), text).enqueue(forText(nameEdit, text, dataObserver));
            } else if (field == 1) {
                uidFilled = false;
                if (!text.isEmpty()) ServiceFactory.createServiceWithClient(LoginSession.getIpUrl2(), UserService.class, null).checkUid("check", LoginSession.getSid(), text).enqueue(forText(uidEdit, text, stateObserver));
            } else {
                (field == 2 ? passwordLayout : confirmPasswordLayout).setEndIconVisible(text.length() > 0);
            }
            setNextEnabled(nameEdit.length() > 0 && uidEdit.length() > 0 && passwordEdit.length() > 0 && confirmPasswordEdit.length() > 0);
        }

        /** Hands the NAS's answer on to the observer only while the field still holds the checked text. */
        private AppCentralCallback forText(TextInputEditText input, String text, AppCentralCallback observer) {
            // The wrapper passes null for both arguments and overrides onJson and onFailure to
            // forward to the given observer.
            return new AppCentralCallback(null, null) {
                @Override
                public void onJson(JSONObject json) {
                    // For example, a check for bob is sent, then the user types bobb, and the late
                    // answer for bob is dropped, so the flag reflects only the latest text.
                    if (text.equals(String.valueOf(input.getText()).trim())) observer.onJson(json);
                }

                @Override
                public void onFailure(int code, String message) {
                    if (text.equals(String.valueOf(input.getText()).trim())) observer.onFailure(code, message);
                }
            };
        }
    }

}
