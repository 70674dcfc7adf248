package com.velveza.aimaster.initial;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.initial.viewmodel.InitialFirmwareUpdateViewModel;

import java.util.WeakHashMap;

import unnamed.ClickHandler;
import unnamed.FirmwarePrepareObserver;
import unnamed.InsetsHelpers;
import unnamed.ObserverAdapter;
import unnamed.SizedCache;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.ViewModelProducer;
import unnamed.WindowInsetsHandler;
import unnamed.j5;
import unnamed.je4;
import unnamed.qb;
import unnamed.qe2;
import unnamed.rx5;

/**
 * Screen shown while firmware is prepared. It swallows key presses and restarts status polling
 * each time it returns to the foreground.
 */
public final class InitialFirmwarePrepareActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public final j5 viewModel$delegate = new j5(
        je4.a(InitialFirmwareUpdateViewModel.class),
        new ViewModelProducer(this, 1),
        new ViewModelProducer(this, 0),
        new ViewModelProducer(this, 2)
    );
    public SizedCache binding;
    public qb progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so the root is attached only by setContentView below.
        View inflate = getLayoutInflater().inflate(2131492955, null, false);
        // i always holds the ID being looked up, so the exception at the end names the first view
        // the layout lacks.
        int i = 2131296534;
        Button button = (Button) ViewFinder.findChildViewById(inflate, 2131296534);
        if (button != null) {
            i = 2131296961;
            // Some views are only checked for presence and never kept. The layout must still
            // contain them, or creation fails.
            if (((TextView) ViewFinder.findChildViewById(inflate, 2131296961)) != null) {
                i = 2131297101;
                if (((ImageView) ViewFinder.findChildViewById(inflate, 2131297101)) != null) {
                    i = 2131297642;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, 2131297642);
                    if (progressBar != null) {
                        i = 2131297862;
                        if (((TextView) ViewFinder.findChildViewById(inflate, 2131297862)) != null) {
                            i = 2131298167;
                            if (((TextView) ViewFinder.findChildViewById(inflate, 2131298167)) != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                // Only the root, the button and the progress bar are kept in the
                                // binding for later use.
                                this.binding = new SizedCache(constraintLayout, button, progressBar, 4);
                                setContentView(constraintLayout);

                                // The four observers differ only by the index passed to
                                // FirmwarePrepareObserver (0 to 3), each paired with one
                                // view-model field.
                                getViewModel().firmware.e(this, new ObserverAdapter(23, new FirmwarePrepareObserver(this, 0)));
                                getViewModel().status.e(this, new ObserverAdapter(23, new FirmwarePrepareObserver(this, 1)));
                                getViewModel().image.e(this, new ObserverAdapter(23, new FirmwarePrepareObserver(this, 2)));
                                getViewModel().progress.e(this, new ObserverAdapter(23, new FirmwarePrepareObserver(this, 3)));

                                SizedCache sizedCache = this.binding;
                                if (sizedCache == null) {
                                    qe2.l("mBinding");
                                    throw null;
                                }
                                ConstraintLayout root = (ConstraintLayout) sizedCache.root;
                                WindowInsetsHandler insets = InsetsHelpers.forRoot(root, "getRoot(...)", 15);
                                WeakHashMap weakHashMap = ViewCompatState.stateMap;
                                rx5.l(root, insets);

                                SizedCache sizedCache2 = this.binding;
                                if (sizedCache2 != null) {
                                    ((Button) sizedCache2.actionView).setOnClickListener(new ClickHandler(4, this));
                                } else {
                                    qe2.l("mBinding");
                                    throw null;
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final InitialFirmwareUpdateViewModel getViewModel() {
        return (InitialFirmwareUpdateViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Polling is started on every resume, not just on creation, so coming back from the
        // background restarts it.
        getViewModel().startPollingUpdateStatus();
    }

    /**
     * Every key-down is reported as handled, so the default key handling, Back included, does not
     * run on this screen.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        qe2.e(event, "event");
        return true;
    }
}
