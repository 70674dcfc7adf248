package com.velveza.aimaster.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velveza.aimaster.R;
import com.velveza.aimaster.settings.help.PrivacyActivity;
import com.velveza.aimaster.settings.help.SupportActivity;
import com.velveza.aimaster.settings.help.TermOfUseActivity;

import java.util.WeakHashMap;

import unnamed.ActivityAiMasterSettingsBinding;
import unnamed.AppInfo;
import unnamed.ClickHandler;
import unnamed.InsetsCompat2;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.qe2;
import unnamed.zx5;

/**
 * Help screen that shows the version name and build number, plus links to support, privacy, terms
 * of use and open source licenses. The activity handles those clicks itself.
 */
public final class AiMasterHelpAndFeedbackActivity extends AppCompatActivity
implements View.OnClickListener {
    public static final int $stable = 0;
    /**
     * Assigned only in onCreate, and only after every required view has been found. Each use below
     * checks it first and throws NullPointerException if it is unset.
     */
    public ActivityAiMasterSettingsBinding mBinding;

    private final void init() {
        ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding = this.mBinding;
        if (activityAiMasterSettingsBinding != null) {
            View root = (View)activityAiMasterSettingsBinding.root;
            qe2.d(root, "getRoot(...)");
            InsetsCompat2 insetsListener = new InsetsCompat2(15, 1);
            WeakHashMap viewMap = zx5.a;
            ViewCompatState.applyDecorView(root, insetsListener);
        } else {
            qe2.l("mBinding");
            throw null;
        }
        activityAiMasterSettingsBinding = this.mBinding;
        if (activityAiMasterSettingsBinding == null) {
            qe2.l("mBinding");
            throw null;
        }
        ((Toolbar)activityAiMasterSettingsBinding.toolbar).setTitle(R.string.help_feedback);
        activityAiMasterSettingsBinding = this.mBinding;
        if (activityAiMasterSettingsBinding == null) {
            qe2.l("mBinding");
            throw null;
        }
        ((Toolbar)activityAiMasterSettingsBinding.toolbar).setNavigationIcon(R.drawable.baseline_arrow_back_24);
        activityAiMasterSettingsBinding = this.mBinding;
        if (activityAiMasterSettingsBinding == null) {
            qe2.l("mBinding");
            throw null;
        }
        ((Toolbar)activityAiMasterSettingsBinding.toolbar).setNavigationOnClickListener(new ClickHandler(4, this));
        activityAiMasterSettingsBinding = this.mBinding;
        if (activityAiMasterSettingsBinding == null) {
            qe2.l("mBinding");
            throw null;
        }
        ((TextView)activityAiMasterSettingsBinding.versionNameText).setText(AppInfo.getVersionName(this.getApplication()));
        activityAiMasterSettingsBinding = this.mBinding;
        if (activityAiMasterSettingsBinding == null) {
            qe2.l("mBinding");
            throw null;
        }
        ((TextView)activityAiMasterSettingsBinding.buildNumberText).setText(AppInfo.getBuildNumber(this.getApplication()));
        activityAiMasterSettingsBinding = this.mBinding;
        if (activityAiMasterSettingsBinding == null) {
            qe2.l("mBinding");
            throw null;
        }
        ((TextView)activityAiMasterSettingsBinding.supportText).setOnClickListener((View.OnClickListener)this);
        activityAiMasterSettingsBinding = this.mBinding;
        if (activityAiMasterSettingsBinding == null) {
            qe2.l("mBinding");
            throw null;
        }
        ((TextView)activityAiMasterSettingsBinding.privacyText).setOnClickListener((View.OnClickListener)this);
        activityAiMasterSettingsBinding = this.mBinding;
        if (activityAiMasterSettingsBinding == null) {
            qe2.l("mBinding");
            throw null;
        }
        ((TextView)activityAiMasterSettingsBinding.termOfUseText).setOnClickListener((View.OnClickListener)this);
        activityAiMasterSettingsBinding = this.mBinding;
        if (activityAiMasterSettingsBinding != null) {
            ((TextView)activityAiMasterSettingsBinding.openSourceLicensesText).setOnClickListener((View.OnClickListener)this);
        } else {
            qe2.l("mBinding");
            throw null;
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        ActivityAiMasterSettingsBinding activityAiMasterSettingsBinding = this.mBinding;
        if (activityAiMasterSettingsBinding == null) {
            qe2.l("mBinding");
            throw null;
        }
        if (qe2.a(view, activityAiMasterSettingsBinding.supportText)) {
            intent = new Intent(this, SupportActivity.class);
            this.startActivity(intent);
            return;
        }
        activityAiMasterSettingsBinding = this.mBinding;
        if (activityAiMasterSettingsBinding == null) {
            qe2.l("mBinding");
            throw null;
        }
        if (qe2.a(view, activityAiMasterSettingsBinding.privacyText)) {
            intent = new Intent(this, PrivacyActivity.class);
            this.startActivity(intent);
            return;
        }
        activityAiMasterSettingsBinding = this.mBinding;
        if (activityAiMasterSettingsBinding == null) {
            qe2.l("mBinding");
            throw null;
        }
        if (qe2.a(view, activityAiMasterSettingsBinding.termOfUseText)) {
            intent = new Intent(this, TermOfUseActivity.class);
            this.startActivity(intent);
            return;
        }
        activityAiMasterSettingsBinding = this.mBinding;
        if (activityAiMasterSettingsBinding == null) {
            qe2.l("mBinding");
            throw null;
        }
        if (qe2.a(view, activityAiMasterSettingsBinding.openSourceLicensesText)) {
            intent = new Intent(this, OpenSourceLicensesActivity.class);
            this.startActivity(intent);
            return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, so that the root can be handed to
        // setContentView below.
        View view = this.getLayoutInflater().inflate(R.layout.activity_ai_master_settings, null, false);
        // viewId always holds the id currently being looked up. When a lookup fails, the exception
        // names the first missing view.
        int viewId = R.id.help_telegram;
        TextView supportText = (TextView)ViewFinder.findView(view, viewId);
        if (supportText != null) {
            viewId = R.id.help_ver_name_tv;
            TextView textView = (TextView)ViewFinder.findView(view, viewId);
            if (textView != null) {
                // This view must exist, but it is not kept in the binding.
                viewId = R.id.help_ver_tv;
                if (ViewFinder.findView(view, viewId) != null) {
                    viewId = R.id.open_source_licenses;
                    TextView textView3 = (TextView)ViewFinder.findView(view, viewId);
                    if (textView3 != null) {
                        viewId = R.id.privacy;
                        TextView textView4 = (TextView)ViewFinder.findView(view, viewId);
                        if (textView4 != null) {
                            viewId = R.id.privacy_build_number;
                            TextView textView5 = (TextView)ViewFinder.findView(view, viewId);
                            if (textView5 != null) {
                                viewId = R.id.term_of_use;
                                TextView textView6 = (TextView)ViewFinder.findView(view, viewId);
                                if (textView6 != null) {
                                    viewId = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar)ViewFinder.findView(view, viewId);
                                    if (toolbar != null) {
                                        LinearLayout linearLayout;
                                        // The binding takes its views by position, so reordering
                                        // these arguments would attach the wrong text view to each
                                        // field. The binding and content view must both be set
                                        // before init, which reads mBinding.
                                        this.mBinding = new ActivityAiMasterSettingsBinding(linearLayout = (LinearLayout)view, supportText, textView, textView3, textView4, textView5, textView6, toolbar);
                                        this.setContentView(linearLayout);
                                        this.init();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the toolbar is missing, the
        // message ends with the toolbar id's resource name.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
