/*
 * Shows the NAS firmware update screen. The icon, NAS name and title are fixed, while the status
 * text and progress bar depend on whether the connection is remote. For a local connection it
 * observes three LiveData sources of NasFirmwareUpdateViewModel with the activity as lifecycle
 * owner. These move the progress bar, check security settings for the login returned after the
 * update, or show a login error that then logs out. The action button logs out in both cases.
 */
package com.velveza.aimaster.monitor.nas;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.monitor.nas.viewmodel.NasFirmwareUpdateViewModel;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.monitor.data.AdmUpdateStatus;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ActivityNasStatusBinding;
import unnamed.DataResult;
import unnamed.Failure;
import unnamed.LoginErrors;

public final class NasFirmwareUpdateActivity extends BaseNasStatusActivity {
    public static final int $stable;
    public ActivityNasStatusBinding binding;
    /**
     * Resolved on first use through a ViewModelProvider scoped to this activity, so the same view
     * model survives a configuration change. The first use is in onCreate, after super.onCreate.
     */
    public final Lazy<NasFirmwareUpdateViewModel> nasUpdateViewModel;

    static {
        $stable = 0;
    }

    public NasFirmwareUpdateActivity() {
        nasUpdateViewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(NasFirmwareUpdateViewModel.class));
    }

    public final NasFirmwareUpdateViewModel getNasUpdateViewModel() {
        return (NasFirmwareUpdateViewModel) nasUpdateViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((ConstraintLayout) (binding = ActivityNasStatusBinding.inflate(getLayoutInflater())).root);
        ConstraintLayout root = (ConstraintLayout) binding.root;
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });
        ((ImageView) binding.icon).setImageResource(2131231256);
        TextView nameView = (TextView) binding.nasName;
        // ensureInitialized runs before getServerName reads the server name from the session.
        LoginSession.ensureInitialized();
        nameView.setText(LoginSession.getServerName());
        ((TextView) binding.title).setText(2131887890);
        // A remote connection picks one status text and hides the bar with INVISIBLE, which keeps
        // its layout space. A local one picks the other text and shows the bar.
        int textId = getNasUpdateViewModel().isRemoteConnection() ? 2131887880 : 2131887883;
        ((TextView) binding.status).setText(textId);
        ((TextView) binding.status).setVisibility(View.VISIBLE);
        ((ProgressBar) binding.progressBar).setVisibility(!getNasUpdateViewModel().isRemoteConnection() ? View.VISIBLE : View.INVISIBLE);
        ((TextView) binding.actionButton).setOnClickListener(v -> logout());
        // Progress is only observed for local connections
        if (!getNasUpdateViewModel().isRemoteConnection()) {
            // Three sources each get their own UpdateStatusHandler, all observed with this
            // activity as owner. With a remote connection none are attached, so the screen stays
            // as set above.
            // The update progress goes to the bar.
            MutableLiveData<Object> statusFlow = getNasUpdateViewModel().statusFlow;
            // Only a DataResult holding an AdmUpdateStatus moves the bar; any other value leaves
            // it where it was.
            statusFlow.observe(this, result -> {
                if (result instanceof DataResult && ((DataResult) result).data instanceof AdmUpdateStatus) {
                    ((ProgressBar) binding.progressBar).setProgress(((AdmUpdateStatus) ((DataResult) result).data).getTotalProgress());
                }
            });
            // The login after the update: success checks the security settings, a failure is
            // shown and then logs out.
            MutableLiveData<Object> nasManager = getNasUpdateViewModel().nasManager;
            nasManager.observe(this, result -> {
                // A DataResult's data is taken as the logged-in NasLoginInfoEntity. Values that
                // are neither DataResult nor Failure are ignored.
                if (result instanceof DataResult) {
                    checkSecuritySettings((NasLoginInfoEntity) ((DataResult) result).data);
                } else if (result instanceof Failure) {
                    LoginErrors.showLoginErrorWithCallback(this, ((Failure) result).code, ((Failure) result).message, () -> logout());
                }
            });
            // A failed reset of the update status is shown the same way.
            MutableLiveData<Object> loginFlow = getNasUpdateViewModel().loginFlow;
            loginFlow.observe(this, result -> {
                // Only Failure is handled; any other value on this source changes nothing on
                // screen.
                if (result instanceof Failure) {
                    LoginErrors.showLoginErrorWithCallback(this, ((Failure) result).code, ((Failure) result).message, () -> logout());
                }
            });
        }
    }
}
