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

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.a;

import unnamed.ClickHandler5;
import unnamed.InsetsCompat2;
import unnamed.ModelFactory2;
import unnamed.NumberUtil;
import unnamed.ProcessUtils;
import unnamed.QuotaListViewModel;
import unnamed.ShareFolderBinding;
import unnamed.TaskDispatchCallback;
import unnamed.UserEditStore;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.ViewModelProviderHelper;
import unnamed.em2;
import unnamed.qe2;
import unnamed.rx5;

/**
 * Screen listing the quota settings of the user in UserEditStore.userEditData. It has no refresh
 * layout and no view model; it only reads the shared edit data.
 */
public final class UserEditQuotaActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ShareFolderBinding binding;
    public final em2 adapter$delegate = a.a(new ModelFactory2(15));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View inflatedView = getLayoutInflater().inflate(R.layout.activity_user_edit_quota, null, false);
        // idMissing moves ahead with each lookup, so the exception reports the first missing view.
        int idMissing = R.id.textView;

        TextView textView = (TextView) ViewFinder.findChildViewById(inflatedView, R.id.textView);
        if (textView != null) {
            idMissing = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflatedView, R.id.recyclerView);
            if (recyclerView != null) {
                idMissing = R.id.textView6;
                // textView6 must be present in the layout, but the binding does not keep it.
                if ((TextView) ViewFinder.findChildViewById(inflatedView, R.id.textView6) != null) {
                    idMissing = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(inflatedView, R.id.toolbar);
                    if (toolbar != null) {
                        ConstraintLayout rootLayout = (ConstraintLayout) inflatedView;
                        binding = new ShareFolderBinding(rootLayout, textView, recyclerView, toolbar);
                        setContentView(rootLayout);

                        ShareFolderBinding b = binding;
                        if (b == null) qe2.l("mBinding");
                        ConstraintLayout root = b.root;

                        InsetsCompat2 insets = ViewModelProviderHelper.newInsetsListener(root, "getRoot(...)", 15);
                        WeakHashMap viewMap = ViewCompatState.viewMap;
                        rx5.l(root, insets);

                        b = binding;
                        if (b == null) qe2.l("mBinding");
                        b.toolbar.setTitle(R.string.management_user_quota_folders);

                        b = binding;
                        if (b == null) qe2.l("mBinding");
                        b.toolbar.setNavigationIcon(R.drawable.lic_back_toolbar);

                        b = binding;
                        if (b == null) qe2.l("mBinding");
                        b.toolbar.setNavigationOnClickListener(new ClickHandler5(28, this));

                        String quotaLabel = getString(R.string.widget_quota);
                        String labelSizeC = getString(R.string.customized_size_limit);
                        String labelSizeP = getString(R.string.size_limit);
                        // Builds a two-line label before indent trimming. With labels "Quota",
                        // "Custom" and "Limit" the raw text is "\n            \"Quota : Custom\"\n
                        // \"Limit\"\n        ". Both content lines start with the same 12-space
                        // indent.
                        String alignedText = ViewModelProviderHelper.builderOf(
                                "\n            \"", quotaLabel, " : ", labelSizeC, "\"\n            \""
                        ).append(labelSizeP)
                                .append("\"\n        ")
                                .toString();
                        alignedText = NumberUtil.trimIndent(alignedText);

                        b = binding;
                        if (b == null) qe2.l("mBinding");
                        b.textView.setText(alignedText);

                        UserEditData userEditData = UserEditStore.userEditData;
                        // Without edit data the screen stops before the list is set up. The
                        // toolbar and label are already in place at this point.
                        if (userEditData == null) {
                            p().c();
                            return;
                        } else {
                            QuotaListViewModel quotaAdapter = (QuotaListViewModel) adapter$delegate.getValue();
                            ArrayList<QuotaSetting> quotaList = userEditData.getQuotaSettingList();
                            // The quota list is assigned before the listener. No change
                            // notification goes to a listener here, unlike the group and
                            // share-folder screens.
                            quotaAdapter.quotaSettings = quotaList;
                            quotaAdapter.d();

                            QuotaListViewModel existingAdapter = (QuotaListViewModel) adapter$delegate.getValue();
                            TaskDispatchCallback callback = new TaskDispatchCallback(20, this);
                            existingAdapter.listener = callback;

                            b = binding;
                            if (b == null) qe2.l("mBinding");
                            ProcessUtils.setupList(b.recyclerView, 1);

                            b = binding;
                            if (b == null) qe2.l("mBinding");
                            // No item decoration is added on this screen, unlike the other two.
                            b.recyclerView.setAdapter((QuotaListViewModel) adapter$delegate.getValue());
                            return;
                        }
                    }
                }
            }
        }

        String resName = inflatedView.getResources().getResourceName(idMissing);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
