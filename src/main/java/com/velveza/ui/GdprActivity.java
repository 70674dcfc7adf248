/*
 * Shows the consent screen: on creation it records in the private "GDPR" preferences that the
 * screen should no longer show, adds window-inset handling to the root layout, fills the title and
 * body text with the company name, and attaches click listeners to both buttons. The binding is
 * inflated lazily on first access, and later accesses reuse the same layout.
 */
package com.velveza.ui;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.LazyKt;

import unnamed.GdprBinding;
import unnamed.GdprClickListener;
import androidx.core.view.OnApplyWindowInsetsListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import com.velveza.aimaster.R;
import unnamed.ViewModelProviderHelper;
import androidx.core.view.ViewCompat;

public final class GdprActivity extends AppCompatActivity {
    public final Lazy binding;
    public static final int PREFS_MODE = 0;

    public GdprActivity() {
        // Inflation waits until the first getBinding call, which onCreate makes before
        // setContentView, so the layout inflater is used only once the activity exists.
        this.binding = LazyKt.lazy(() -> GdprBinding.inflate(getLayoutInflater()));
    }

    public final GdprBinding getBinding() {
        return (GdprBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.getBinding().root);
        SharedPreferences gdpr = this.getSharedPreferences("GDPR", MODE_PRIVATE);
        Intrinsics.checkNotNull(gdpr);
        SharedPreferences.Editor editor = gdpr.edit();
        // ShouldShow is set to false on every creation, before either button is pressed; apply
        // writes in the background, so onCreate does not block on disk.
        editor.putBoolean("ShouldShow", false);
        editor.apply();
        OnApplyWindowInsetsListener insets = ViewModelProviderHelper.createInsetsListener(this.getBinding().root, "view", 0);
        ConstraintLayout constraintLayout = this.getBinding().root;
        ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, insets);
        // The company name fills the format argument of both the title and the content strings.
        this.getBinding().titleText.setText((CharSequence)this.getString(R.string.gdpr_title, new Object[]{this.getString(R.string.company_name)}));
        this.getBinding().contentText.setText((CharSequence)this.getString(R.string.gdpr_content, new Object[]{this.getString(R.string.company_name)}));
        // Both buttons use the same listener class and differ only in the index passed, 0 or 1.
        this.getBinding().primaryButton.setOnClickListener(new GdprClickListener(this, 0));
        this.getBinding().secondaryButton.setOnClickListener(new GdprClickListener(this, 1));
    }
}
