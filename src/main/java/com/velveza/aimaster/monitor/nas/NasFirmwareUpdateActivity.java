package com.velveza.aimaster.monitor.nas;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.monitor.nas.viewmodel.NasUpdateViewModel;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;

import java.util.WeakHashMap;

import unnamed.ActivityAiMasterSettingsBinding;
import unnamed.ClickHandler4;
import unnamed.FunctionObserver;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import unnamed.KClassFactory;
import unnamed.ObservableData;
import unnamed.OwnerSupplier;
import unnamed.UpdateStatusHandler;
import unnamed.ViewCompatHolder;
import unnamed.ViewCompatImpl;
import unnamed.ViewModelProviderLazy;

public final class NasFirmwareUpdateActivity extends BaseNasStatusActivity {
    public static final int $stable;
    public ActivityAiMasterSettingsBinding settingsBinding;
    public final ViewModelProviderLazy nasUpdateViewModel;

    static {
        $stable = 0;
    }

    /**
     * The view model is resolved lazily through the three suppliers; nothing is created until
     * getNasUpdateViewModel is first called.
     */
    public NasFirmwareUpdateActivity() {
        OwnerSupplier factoryProducer = new OwnerSupplier(this, 0);
        nasUpdateViewModel = new ViewModelProviderLazy(KClassFactory.getKotlinClass(NasUpdateViewModel.class),
                new OwnerSupplier(this, 1), factoryProducer, new OwnerSupplier(this, 2));
    }

    public final NasUpdateViewModel getNasUpdateViewModel() {
        return (NasUpdateViewModel) nasUpdateViewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((ConstraintLayout) (settingsBinding = ActivityAiMasterSettingsBinding.inflate(getLayoutInflater())).root);
        ConstraintLayout root = (ConstraintLayout) settingsBinding.root;
        InsetsListener insetsListener = InsetsHelper.createInsetsListener(root, "getRoot(...)", 15);
        WeakHashMap viewMap = ViewCompatHolder.viewMap;
        ViewCompatImpl.setOnApplyWindowInsetsListener(root, insetsListener);
        ((ImageView) settingsBinding.fourthView).setImageResource(2131231256);
        TextView nameView = (TextView) settingsBinding.sixthView;
        // The session is refreshed before the display name is read, so the header shows current
        // data.
        LoginSession.INSTANCE.update();
        nameView.setText(LoginSession.getDisplayName());
        ((TextView) settingsBinding.seventhView).setText(2131887890);
        // isRemoteConnection is asked several times and must answer the same way each time, or the
        // text, progress bar and observers disagree. A remote connection sets the progress bar to
        // 4 (INVISIBLE), which keeps its space in the layout.
        int textId = getNasUpdateViewModel().isRemoteConnection() ? 2131887880 : 2131887883;
        ((TextView) settingsBinding.secondView).setText(textId);
        ((TextView) settingsBinding.secondView).setVisibility(0);
        ((ProgressBar) settingsBinding.thirdView).setVisibility(!getNasUpdateViewModel().isRemoteConnection() ? 0 : 4);
        ((TextView) settingsBinding.firstView).setOnClickListener(new ClickHandler4(13, this));
        // Progress is only observed for local connections
        if (!getNasUpdateViewModel().isRemoteConnection()) {
            // Three sources each get their own UpdateStatusHandler, all observed with this
            // activity as owner. With a remote connection none are attached, so the screen stays
            // as set above.
            ObservableData statusFlow = getNasUpdateViewModel().statusFlow;
            UpdateStatusHandler statusHandler = new UpdateStatusHandler(this, 0);
            statusFlow.observe(this, new FunctionObserver(4, statusHandler));
            ObservableData nasManager = getNasUpdateViewModel().nasManager;
            UpdateStatusHandler nasHandler = new UpdateStatusHandler(this, 1);
            nasManager.observe(this, new FunctionObserver(4, nasHandler));
            ObservableData loginFlow = getNasUpdateViewModel().loginFlow;
            UpdateStatusHandler loginHandler = new UpdateStatusHandler(this, 2);
            loginFlow.observe(this, new FunctionObserver(4, loginHandler));
        }
    }
}
