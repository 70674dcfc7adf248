/*
 * Collects an IP address and a block-time choice from the user, checks the address, and asks the
 * view model to block it. onCreate inflates the binding, wires the toolbar, input watcher and
 * click listeners, then obtains the view model and observes its block result. The block-time
 * dialog pushes the chosen type code into the view model only when the pick is confirmed, while
 * submitting sends only the trimmed host. The result observer hides the progress for every state,
 * closes the screen on success and shows the error code and message on failure.
 */
package com.velveza.aimaster.adm.onlineuser;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;

import unnamed.ActivityBlockIpBinding;
import unnamed.BlockIpViewModel;
import unnamed.IpUtils;
import unnamed.NoValue;
import unnamed.RequestState;
import unnamed.StringExtensions;
import unnamed.ViewUtils;

/**
 * Activity for blocking an IP address for a selected period of time.
 */
public final class BlockIpActivity extends BaseActivity implements View.OnClickListener {

    public ActivityBlockIpBinding mBinding;

    public BlockIpViewModel mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later setup step reads mBinding, so the inflate and setContentView must come
        // first.
        mBinding = ActivityBlockIpBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initViews();
        // This assigns mViewModel, which the dialog and submit handlers dereference when clicked.
        observeViewModel();
    }


    public final void initViews() {
        setupToolbar();
        setupInputWatcher();
        bindClickListeners();
    }

    public final void setupToolbar() {
        mBinding.toolbar.setTitle(2131887287);
        mBinding.toolbar.setNavigationIcon(2131231062);
        mBinding.toolbar.setNavigationOnClickListener(unused -> {
            onBackPressed();
        });
    }

    public final void setupInputWatcher() {
        mBinding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the error set by submitBlockIp as soon as the user edits the field, so a
                // stale error never outlives a change.
                mBinding.inputLayout.setErrorEnabled(false);
            }
        });
    }

    public final void bindClickListeners() {
        mBinding.blockTimeButton.setOnClickListener(this);
        mBinding.submitButton.setOnClickListener(this);
    }

    public final void observeViewModel() {
        mViewModel = new ViewModelProvider(this).get(BlockIpViewModel.class);
        LiveData<RequestState> model = mViewModel.getBlockResult();
        model.observe(this, new LiveDataObserver(state -> {
            // Progress is hidden for any state, including states that are neither Success nor
            // Failure and are otherwise ignored.
            hideProgress();
            if (state instanceof RequestState.Success) {
                onBackPressed();
            } else if (state instanceof RequestState.Failure) {
                RequestState.Failure errorEvent = (RequestState.Failure) state;
                showError(errorEvent.getCode(), errorEvent.getMessage());
            }
            // The wrapped function must return a value, and LiveDataObserver.onChanged drops it,
            // so a fixed placeholder is returned.
            return NoValue.INSTANCE;
        }));
    }

    public final void showBlockTimeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.r(2131887286);

        // Each item is a blocking time option; the selected one maps to the type code sent on confirmation
        final String[] blockTime = {
                getString(2131887270),
                getString(2131887273),
                getString(2131887274),
                getString(2131887272),
                getString(2131887271),
                getString(2131887275),
        };

        // A one-element array lets the item and confirm lambdas share and change the pick; it
        // starts at "1" to match the preselected index 0. The array is local to each dialog, so
        // reopening the dialog restarts at the first option even after an earlier choice.
        final String[] blockTimeType = {"1"};

        // Indexes 0 to 4 map to types "1" to "5", and the last option, index 5, maps to "0". The
        // label text changes only when the pick is confirmed.
        builder.setSingleChoiceItems(blockTime, 0, (unused, newIndex) -> {
            switch (newIndex) {
                case 0:
                    blockTimeType[0] = "1";
                    break;
                case 1:
                    blockTimeType[0] = "2";
                    break;
                case 2:
                    blockTimeType[0] = "3";
                    break;
                case 3:
                    blockTimeType[0] = "4";
                    break;
                case 4:
                    blockTimeType[0] = "5";
                    break;
                case 5:
                    blockTimeType[0] = "0";
                    break;
            }
        });

        // On confirm the type goes to the view model and is mapped back to a label index: "0"
        // gives 5, any other type gives its value minus 1, so "3" shows blockTime[2].
        builder.n(2131887253, (unused, __) -> { mViewModel.setBlockTimeType(blockTimeType[0]); mBinding.blockTimeText.setText(blockTime["0".equals(blockTimeType[0]) ? 5 : Integer.parseInt(blockTimeType[0]) - 1]); });
        // This listener does nothing, so the view model and the label keep whatever values they
        // held before the dialog opened.
        builder.j(2131886510, (unused, __) -> {
            // NO-OP
        });

        final Dialog dialog = builder.create();
        dialog.show();
    }

    public final void submitBlockIp() {
        // Dismiss keyboard and hide it from UI
        ViewUtils.hideKeyboard(this, mBinding.inputEdit);

        CharSequence text = mBinding.inputEdit.getText();
        // Only null or empty text is caught here; whitespace-only input passes and is judged by
        // isValidIp after trimming.
        if (text == null || text.length() == 0) {
            mBinding.inputLayout.setError(getString(2131886770));
            mBinding.inputLayout.setErrorEnabled(true);
            return;
        }

        // The text is read again, trimmed, and the trimmed form is both validated and sent, so
        // surrounding spaces never reach blockIp.
        final String host = StringExtensions.trim(String.valueOf(mBinding.inputEdit.getText())).toString();
        if (!IpUtils.isValidIp(host)) {
            mBinding.inputLayout.setError(getString(2131886728));
            mBinding.inputLayout.setErrorEnabled(true);
            return;
        }

        // The progress stays up until the observer receives a result from blockIp.
        showProgress(getString(2131887172));
        mViewModel.blockIp(host);
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id and the click is ignored; otherwise the id is boxed and
        // matched against the R.id constants below.
        final Integer itemId = v != null ? v.getId() : null;
        if (itemId == null) {
            return;
        }

        switch (itemId) {
            case R.id.btn_block_time:
                showBlockTimeDialog();
                break;
            case R.id.btn_submit:
                submitBlockIp();
                break;
            default:
                // NO-OP
        }
    }
}
