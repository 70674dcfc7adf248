package com.velveza.aimaster.register;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.register.bean.RegisterSetting;

import unnamed.ProfileViewModel;
import unnamed.ResultFactory;

/**
 * The vendor account of the NAS, which the sign-in opens
 * when it was started from the settings (SOURCE_ACTIVITY handed on). Shows the account and whether the
 * NAS is signed in to it (get-reg-info, read again each time the screen shows); its personal-info line
 * opens the profile editing. Back leaves.
 */
public class RegisterStatusActivity extends BaseActivity {
    public static final int DEFAULT_STATUS = 0;

    public Toolbar toolbar;
    public TextView accountText;
    public TextView statusText;
    public TextView editProfileText;
    public String sourceActivity;
    public ProfileViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_status);
        sourceActivity = getIntent().getStringExtra("SOURCE_ACTIVITY");
        toolbar = findViewById(R.id.toolbar);
        accountText = findViewById(R.id.text_register_account);
        statusText = findViewById(R.id.text_register_status);
        editProfileText = findViewById(R.id.text_register_edit_profile);

        toolbar.setTitle(R.string.REG_STATUS_REGISTERED);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
        toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        editProfileText.setOnClickListener(v -> startActivity(new Intent(this, RegisterEditProfileActivity.class)));

        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        if (viewModel.profileLiveData == null) {
            viewModel.profileLiveData = new MutableLiveData<>();
        }
        viewModel.profileLiveData.observe(this, this::onStatus);
    }

    @Override
    public final void onResume() {
        super.onResume();
        showDefaultProgress();
        viewModel.loadProfile();
    }

    /** The account's email and its status: signed in, registered but signed out, or none (get-reg-info's rule). */
    final void onStatus(Object object) {
        ResultFactory result = (ResultFactory) object;
        dismissProgress();
        if (result.isError()) {
            showError(result.code, result.message);
            return;
        }
        RegisterSetting setting = (RegisterSetting) result.data;
        String email = setting == null ? null : setting.getEmail();
        boolean none = email == null || email.isEmpty();
        accountText.setText(none ? "--" : email);
        statusText.setText(none ? R.string.REG_STATUS_UNREGISTERED : setting.isLogin() ? R.string.REG_STATUS_REGISTERED : R.string.REG_STATUS_SIGN_IN);
        editProfileText.setEnabled(!none);
    }
}
