package com.velveza.aimaster.initial;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.velveza.aimaster.initial.viewmodel.InitialProgressViewModel;

import java.util.WeakHashMap;

import unnamed.AutoBlackBinding;
import unnamed.DialogUtils;
import unnamed.InsetsHelpers;
import unnamed.ProgressProducer;
import unnamed.TypedDelegate;
import unnamed.UiUpdateContinuation;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.WindowInsetsHandler;
import unnamed.j5;
import unnamed.je4;
import unnamed.qb;
import unnamed.qe2;
import unnamed.rx5;

/**
 * Shows setup progress. Keys are swallowed, and on each resume a progress dialog is shown and
 * progress is loaded again.
 */
public final class InitialProgressActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public final j5 viewModel$delegate = new j5(
        je4.a(InitialProgressViewModel.class),
        new ProgressProducer(this, 1),
        new ProgressProducer(this, 0),
        new ProgressProducer(this, 2)
    );
    public AutoBlackBinding binding;
    public qb progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // i tracks the ID currently looked up, so the exception at the end can name the first
        // missing view.
        View inflate = getLayoutInflater().inflate(2131492958, null, false);
        int i = 2131297052;
        // The Guideline, the TextView 2131297409 and the second ProgressBar must exist but are not
        // kept in the binding.
        if (((Guideline) ViewFinder.findChildViewById(inflate, 2131297052)) != null) {
            i = 2131297095;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, 2131297095);
            if (imageView != null) {
                i = 2131297409;
                if (((TextView) ViewFinder.findChildViewById(inflate, 2131297409)) != null) {
                    i = 2131297642;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, 2131297642);
                    if (progressBar != null) {
                        i = 2131298022;
                        if (((ProgressBar) ViewFinder.findChildViewById(inflate, 2131298022)) != null) {
                            i = 2131298030;
                            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131298030);
                            if (textView != null) {
                                i = 2131298031;
                                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, 2131298031);
                                if (textView2 != null) {
                                    i = 2131298032;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, 2131298032);
                                    if (textView3 != null) {
                                        i = 2131298167;
                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, 2131298167);
                                        if (textView4 != null) {
                                            ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                            this.binding = new AutoBlackBinding(rootLayout, imageView, progressBar, textView,
                                                    textView2, textView3, textView4);
                                            setContentView(rootLayout);

                                            AutoBlackBinding binding = this.binding;
                                            if (binding != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
                                                // Insets handling is attached to the root first. The
                                                // progress observer is then registered with this
                                                // activity as its owner.
                                                WindowInsetsHandler insets = InsetsHelpers.forRoot(constraintLayout, "getRoot(...)", 15);
                                                WeakHashMap weakHashMap = ViewCompatState.stateMap;
                                                rx5.l(constraintLayout, insets);

                                                ((InitialProgressViewModel) this.viewModel$delegate.getValue()).progress.e(this, new TypedDelegate(6, new UiUpdateContinuation(26, this)));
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
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The dialog is created before loadProgress is called, so it is already visible when
        // loading begins. This runs on every resume.
        this.progressDialog = DialogUtils.showProgressInContent(this, getString(2131887801));
        ((InitialProgressViewModel) this.viewModel$delegate.getValue()).loadProgress();
    }

    /**
     * Every key-down is reported as handled, Back included. Unlike the firmware screen, the event
     * is not checked here.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
