package com.velveza.libraryasustorlogin.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.velveza.libraryasustorlogin.ui.help.SupportActivity;
import com.velveza.libraryasustorlogin.ui.help.WebPageActivity;

import unnamed.Ids;
import unnamed.Layouts;
import unnamed.Strings;

public class HelpActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView appLockText;
    public TextView instructionsText;
    public TextView contactSupportText;
    public TextView privacyStatementText;
    public TextView termsOfUseText;
    public TextView copyrightText;
    public TextView currentVersionText;
    public Toolbar toolbar;

    /**
     * Does nothing when the view was not found or findViews has not run yet. GONE also frees the
     * row's space in the layout, which INVISIBLE would not do.
     */
    public void setAppLockVisible(boolean z) {
        TextView textView = this.appLockText;
        if (textView == null) {
            return;
        }
        if (z) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public void setInstructionsVisible(boolean z) {
        TextView textView = this.instructionsText;
        if (textView == null) {
            return;
        }
        if (z) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public void setContactSupportVisible(boolean z) {
        TextView textView = this.contactSupportText;
        if (textView == null) {
            return;
        }
        if (z) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Empty here, so tapping instructions or app lock has no effect unless a subclass overrides
     * these hooks.
     */
    public void onInstructionsClicked() {
    }

    public void onAppLockClicked() {
    }

    @Override
    public void onClick(View view) {
        // A single Intent serves every branch; in the instructions and app-lock branches it is
        // built but never started.
        Intent intent = new Intent();
        if (view.getId() == Ids.textView_instructions) {
            onInstructionsClicked();
        } else if (view.getId() == Ids.textView_contactSupport) {
            intent.setClass(this, SupportActivity.class);
            startActivity(intent);
        } else if (view.getId() == Ids.textView_privacyStatement) {
            intent.setClass(this, WebPageActivity.class);
            // Privacy and terms both open WebPageActivity and differ only in the boolean isPrivacy
            // extra, true for privacy and false for terms.
            intent.putExtra("isPrivacy", true);
            startActivity(intent);
        } else if (view.getId() == Ids.textView_termsOfUse) {
            intent.setClass(this, WebPageActivity.class);
            intent.putExtra("isPrivacy", false);
            startActivity(intent);
        } else if (view.getId() == Ids.textView_app_lock) {
            onAppLockClicked();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before findViews, or every findViewById call returns null.
        setContentView(Layouts.activity_help);
        findViews();
        initViews();
        initToolbar();
    }

    public final void findViews() {
        this.appLockText = (TextView) findViewById(Ids.textView_app_lock);
        this.instructionsText = (TextView) findViewById(Ids.textView_instructions);
        this.contactSupportText = (TextView) findViewById(Ids.textView_contactSupport);
        this.privacyStatementText = (TextView) findViewById(Ids.textView_privacyStatement);
        this.termsOfUseText = (TextView) findViewById(Ids.textView_termsOfUse);
        this.copyrightText = (TextView) findViewById(Ids.textView_allRightReserved);
        this.currentVersionText = (TextView) findViewById(Ids.textView_currentVersion);
    }

    /**
     * The leading digits of the version code become the year shown. Example: code 202312345 /
     * 100_000 gives 2023. For the "com.velveza.aifoto" package the divisor is 1_000_000, so
     * 2023123456 gives 2023. Returns "" if the package lookup fails.
     */
    public final String getCopyrightText() {
        int i;
        PackageManager packageManager = getApplication().getPackageManager();
        try {
            // Reads the int versionCode on every API level, whereas getVersionText switches to the
            // long code on API 28 and later.
            i = packageManager.getPackageInfo(getApplication().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        if (getPackageName().equalsIgnoreCase("com.velveza.aifoto")) {
            return "\u00A9 " + (i / 1_000_000) + " Example Corp. All Rights Reserved.";
        }
        return "\u00A9 " + (i / 100_000) + " Example Corp. All Rights Reserved.";
    }

    public final String getVersionText() {
        // Starting from "" means a failed package lookup yields an empty version line instead of
        // an exception.
        String str = "";
        PackageManager packageManager = getApplication().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getApplication().getPackageName(), 0);
            str = packageInfo.versionName;

            String versionCodeString;
            // From API 28 the long code is read, which can include a major part above the 32-bit
            // int, so the string may be longer than the old int code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCodeString = String.valueOf(packageInfo.getLongVersionCode());
            } else {
                versionCodeString = String.valueOf(packageInfo.versionCode);
            }
            // Append the last five digits of the version code
            versionCodeString = versionCodeString.substring(versionCodeString.length() - 5);
            // Example: versionName "1.2.3" with code 202312345 keeps "12345" and shows
            // "1.2.3.12345".
            str = str + "." + versionCodeString;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return str;
    }

    public final void setupToolbar(Toolbar toolbar2) {
        setSupportActionBar(toolbar2);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Back navigation calls onBackPressed directly, so it behaves like the system back key and
        // needs no declared parent activity.
        toolbar2.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public final void initToolbar() {
        getWindow().getDecorView().setSystemUiVisibility(1024);
        this.toolbar = (Toolbar) findViewById(Ids.custom_toolbar);
        // The title is set on the Toolbar before setupToolbar makes it the support action bar.
        this.toolbar.setTitle(Strings.help);
        setupToolbar(this.toolbar);
    }

    public final void initViews() {
        // Unlike the visibility setters, these lines assume findViews found every view, so a view
        // missing from the layout fails here.
        this.appLockText.setOnClickListener(this);
        this.instructionsText.setOnClickListener(this);
        this.termsOfUseText.setOnClickListener(this);
        this.privacyStatementText.setOnClickListener(this);
        this.contactSupportText.setOnClickListener(this);
        this.copyrightText.setText(getCopyrightText());
        this.currentVersionText.setText(getVersionText());

        // The rows whose click hooks are empty start hidden, leaving support, privacy and terms as
        // the reachable actions.
        setAppLockVisible(false);
        setInstructionsVisible(false);
        setContactSupportVisible(true);
    }
}
