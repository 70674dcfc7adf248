/*
 * Lists the quota settings of the user held in the static DiffCallback.newUserData and lets each
 * setting's unit be changed. onCreate checks that each required view is present and builds a
 * ShareFolderBinding from the root, the text view, the list and the toolbar. It sets the title,
 * the back navigation and a two-line header, then hands the settings to the adapter with
 * chooseUnit as its listener. chooseUnit opens a unit picker and writes the choice straight into
 * the QuotaSetting object the adapter holds. It then redraws only that row.
 */
package com.velveza.aimaster.adm.access.control.v2.user.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.control.v2.user.data.QuotaSetting;
import com.velveza.aimaster.adm.access.control.v2.user.edit.data.UserEditData;

import android.app.AlertDialog;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.function.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.DiffCallback;
import unnamed.QuotaListAdapter;
import unnamed.ShareFolderBinding;
import unnamed.ViewModelProviderHelper;

public final class UserEditQuotaActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until onCreate assigns it. Each read checks it and throws
     * UninitializedPropertyAccessException naming "mBinding" if it is unset.
     */
    public ShareFolderBinding binding;
    /**
     * Built on first getValue. Every later call returns the same adapter, so the list and listener
     * set in onCreate and the row updates in chooseUnit share one instance.
     */
    public final Lazy<QuotaListAdapter> adapter$delegate = LazyKt.lazy(QuotaListAdapter::new);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflatedView = getLayoutInflater().inflate(R.layout.activity_user_edit_quota, null, false);
        // idMissing always holds the id being looked up. When a lookup fails, the nested ifs fall
        // through and the exception names it; for example, a missing textView6 reports
        // R.id.textView6.
        int idMissing = R.id.textView;

        TextView textView = (TextView) inflatedView.findViewById(R.id.textView);
        if (textView != null) {
            idMissing = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) inflatedView.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                idMissing = R.id.textView6;
                // This view is only checked for presence and is not stored in the binding.
                if ((TextView) inflatedView.findViewById(R.id.textView6) != null) {
                    idMissing = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) inflatedView.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        // The cast requires the layout's root to be a ConstraintLayout.
                        ConstraintLayout rootLayout = (ConstraintLayout) inflatedView;
                        binding = new ShareFolderBinding(rootLayout, textView, recyclerView, toolbar);
                        setContentView(rootLayout);

                        ShareFolderBinding b = binding;
                        if (b == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        ConstraintLayout root = b.root;

                        OnApplyWindowInsetsListener insets = ViewModelProviderHelper.newInsetsListener(root, "getRoot(...)", 15);
                        ViewCompat.setOnApplyWindowInsetsListener(root, insets);

                        b = binding;
                        if (b == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        b.toolbar.setTitle(R.string.management_user_quota_folders);

                        b = binding;
                        if (b == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        b.toolbar.setNavigationIcon(R.drawable.lic_back_toolbar);

                        b = binding;
                        if (b == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        // Navigation goes through the back dispatcher, so registered back
                        // callbacks run as with the system back action.
                        b.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

                        String quotaLabel = getString(R.string.widget_quota);
                        String labelSizeC = getString(R.string.customized_size_limit);
                        String labelSizeP = getString(R.string.size_limit);
                        // Builds a two-line label before indent trimming. With labels "Quota",
                        // "Custom" and "Limit" the raw text is "\n            Quota : Custom\n
                        // Limit\n        ". Both content lines start with the same 12-space
                        // indent.
                        String alignedText = ViewModelProviderHelper.builderOf(
                                "\n            ", quotaLabel, " : ", labelSizeC, "\n            "
                        ).append(labelSizeP)
                                .append("\n        ")
                                .toString();
                        // trimIndent drops the blank first and last lines and the shared 12-space
                        // indent. With the sample labels the shown text is "Quota : Custom" then
                        // "Limit" on a second line.
                        alignedText = StringsKt.trimIndent(alignedText);

                        b = binding;
                        if (b == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        b.textView.setText(alignedText);

                        UserEditData userEditData = DiffCallback.newUserData;
                        // Without user data the screen backs out and returns before the adapter or
                        // list is set up.
                        if (userEditData == null) {
                            getOnBackPressedDispatcher().onBackPressed();
                            return;
                        } else {
                            QuotaListAdapter quotaAdapter = adapter$delegate.getValue();
                            ArrayList<QuotaSetting> quotaList = userEditData.getQuotaSettingList();
                            quotaAdapter.quotaSettings = quotaList;
                            // The adapter is given the list that getQuotaSettingList returns, and
                            // all rows redraw.
                            quotaAdapter.notifyListChanged();

                            QuotaListAdapter existingAdapter = adapter$delegate.getValue();
                            // chooseUnit runs with the QuotaSetting that the adapter passes to
                            // this callback.
                            Consumer<QuotaSetting> callback = this::chooseUnit;
                            existingAdapter.listener = callback;

                            b = binding;
                            if (b == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            b.recyclerView.setLayoutManager(new LinearLayoutManager(this));

                            b = binding;
                            if (b == null) Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            b.recyclerView.setAdapter(adapter$delegate.getValue());
                            return;
                        }
                    }
                }
            }
        }

        String resName = inflatedView.getResources().getResourceName(idMissing);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /** The unit picked for a volume: a new unit clears the size, which was in the old one. */
    private void chooseUnit(QuotaSetting setting) {
        // The position of each unit in this array is the dialog's which index; for example, which
        // = 1 picks "GB".
        String[] units = {"MB", "GB", "TB"};
        new AlertDialog.Builder(this).setTitle(R.string.volume_quota).setItems(units, (dialog, which) -> {
            QuotaListAdapter adapter = adapter$delegate.getValue();
            // indexOf matches by equals. It gives -1 when the setting is no longer in the
            // adapter's list, and then nothing is changed.
            int index = adapter.quotaSettings.indexOf(setting);
            // Picking the unit already set also changes nothing, so the size is kept. For example,
            // a setting at 500 "MB" switched to "GB" becomes 0.0 "GB".
            if (!setting.getUnit().equals(units[which]) && index >= 0) {
                setting.setUnit(units[which]);
                setting.setSize(0.0);
                // Only the changed row is redrawn.
                adapter.notifyItemChanged(index);
            }
        }).show();
    }
}
