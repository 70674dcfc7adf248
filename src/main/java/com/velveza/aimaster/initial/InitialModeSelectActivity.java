package com.velveza.aimaster.initial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aimaster.initial.model.InitialManager;

import java.util.WeakHashMap;

import unnamed.InsetsHelpers;
import unnamed.ModeSelectProducer;
import unnamed.ModeSelectViewModel;
import unnamed.SqliteHelpers;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.WindowInsetsHandler;
import unnamed.j5;
import unnamed.je4;
import unnamed.qe2;
import unnamed.rx5;

/**
 * Lets the user choose one-click or custom setup. The header image depends on the connected
 * device's firmware version.
 */
public final class InitialModeSelectActivity extends AppCompatActivity implements View.OnClickListener {
    public final j5 viewModel$delegate = new j5(
        je4.a(ModeSelectViewModel.class),
        new ModeSelectProducer(this, 1),
        new ModeSelectProducer(this, 0),
        new ModeSelectProducer(this, 2)
    );
    public j5 binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // i tracks the ID currently looked up, so a missing view is named in the exception at the
        // end.
        View inflate = getLayoutInflater().inflate(2131492956, null, false);
        int i = 2131296520;
        // This ConstraintLayout and the final TextView are required to exist but are not passed to
        // the binding.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, 2131296520);
        if (constraintLayout != null) {
            i = 2131296553;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, 2131296553);
            if (imageView != null) {
                i = 2131296759;
                Button button = (Button) ViewFinder.findChildViewById(inflate, 2131296759);
                if (button != null) {
                    i = 2131297095;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, 2131297095);
                    if (imageView2 != null) {
                        i = 2131297526;
                        Button button2 = (Button) ViewFinder.findChildViewById(inflate, 2131297526);
                        if (button2 != null) {
                            i = 2131298167;
                            if (((TextView) ViewFinder.findChildViewById(inflate, 2131298167)) != null) {
                                ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                this.binding = new j5(rootLayout, imageView, button, imageView2, button2);

                                setContentView(rootLayout);

                                j5 binding = this.binding;
                                if (binding != null) {
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) binding.c;
                                    WindowInsetsHandler insets = InsetsHelpers.forRoot(constraintLayout2, "getRoot(...)", 15);
                                    WeakHashMap weakHashMap = ViewCompatState.stateMap;
                                    rx5.l(constraintLayout2, insets);

                                    ModeSelectViewModel viewModel = (ModeSelectViewModel) this.viewModel$delegate.getValue();
                                    // getDeviceInfo() must already return a value when this screen
                                    // opens, or this line throws. The two branches differ only in
                                    // the drawable chosen from the comparison with "4.0.0.A000".
                                    if (SqliteHelpers.isVersionNewerWithSuffix("4.0.0.A000", InitialManager.permitPool.getDeviceInfo().getFirmwareVersion())) {
                                        j5 binding2 = this.binding;
                                        if (binding2 != null) {
                                            ((ImageView) binding2.p).setImageResource(2131231135);
                                        } else {
                                            qe2.l("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        j5 binding3 = this.binding;
                                        if (binding3 != null) {
                                            ((ImageView) binding3.p).setImageResource(2131231134);
                                        } else {
                                            qe2.l("mBinding");
                                            throw null;
                                        }
                                    }

                                    // The three clickable views share this activity as their
                                    // listener. onClick tells them apart by view ID.
                                    j5 binding4 = this.binding;
                                    if (binding4 != null) {
                                        ((ImageView) binding4.g).setOnClickListener(this);
                                    } else {
                                        qe2.l("mBinding");
                                        throw null;
                                    }
                                    j5 binding5 = this.binding;
                                    if (binding5 != null) {
                                        ((Button) binding5.f).setOnClickListener(this);
                                    } else {
                                        qe2.l("mBinding");
                                        throw null;
                                    }
                                    j5 binding6 = this.binding;
                                    if (binding6 != null) {
                                        ((Button) binding6.d).setOnClickListener(this);
                                    } else {
                                        qe2.l("mBinding");
                                        throw null;
                                    }
                                    return;
                                }
                                qe2.l("mBinding");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        // A null view, or an ID matching none of the branches, is ignored.
        Integer valueOf = v != null ? Integer.valueOf(v.getId()) : null;
        // This is the ID of the first ImageView looked up in onCreate.
        if (valueOf != null && valueOf.intValue() == 2131296553) {
            p().c();
        } else if (valueOf != null && valueOf.intValue() == 2131297526) {
            // Both setup paths start a new activity without finishing this one, so Back returns to
            // this choice.
            Intent intent = new Intent(this, InitialOneClickSetupActivity.class);
            startActivity(intent);
        } else if (valueOf != null && valueOf.intValue() == 2131296759) {
            Intent intent2 = new Intent(this, InitialCustomSetupActivity.class);
            startActivity(intent2);
        }
    }
}
