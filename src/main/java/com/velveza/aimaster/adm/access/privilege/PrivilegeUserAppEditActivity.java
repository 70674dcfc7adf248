/*
 * Lets a user choose which apps are assigned to the user named by the "userName" intent extra, and
 * the same extra titles the toolbar. onCreate binds views, prepares the toolbar and an edit-mode
 * app adapter, then builds the view model and requests the app list, which its LiveData observer
 * hands to the adapter. Edit-mode changes, item taps and the select-all toggle keep the menu icon
 * and the sliding bottom bar in step with the adapter's change state. Confirm posts the full list
 * through PrivilegeApi and closes on success. Backing out with changes asks first.
 */
package com.velveza.aimaster.adm.access.privilege;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.access.bean.PrivilegeAppData;

import java.util.ArrayList;

import unnamed.DialogHelper;
import unnamed.PrivilegeApi;
import unnamed.PrivilegeAppAdapter;
import unnamed.PrivilegeViewModel;
import unnamed.RequestCallback;

public class PrivilegeUserAppEditActivity extends BaseActivity {

    public RecyclerView recyclerView;
    /**
     * Confirm bar; visible only while the adapter reports unsaved changes.
     */
    public ConstraintLayout bottomBar;
    public TextView confirmButton;


    /**
     * Select-all item from the toolbar menu; stays null until the menu is created.
     */
    public MenuItem menuItem;
    public PrivilegeAppAdapter adapter;
    public PrivilegeViewModel viewModel;
    /**
     * Loading dialog for the save request, dismissed from either callback.
     */
    public Dialog progressDialog;
    public Toolbar toolbar;

    /**
     * Fills the fields that initViews and later updates rely on, so it runs first.
     */
    public final void bindViews(){
        toolbar = findViewById(R.id.toolbar_top);
        recyclerView = findViewById(R.id.priv_app_eidt_recycler_view);
        bottomBar = findViewById(R.id.priv_edit_bottom_bar);
        confirmButton = findViewById(R.id.priv_edit_confirm_button);
    }

    public final void initViews(){
        setupToolbar();
        setupRecyclerView();

        confirmButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                saveSelection();
            }
        });
    }

    /**
     * Runs once. The provider hands back the same view model for this activity, and the observer
     * is tied to its lifecycle. If the list arrives before the menu is built, the icon keeps its
     * default until the next refresh.
     */
    public final void initViewModel(){
        if(viewModel!=null)
            return;
        String userName = null;
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            userName = bundle.getString("userName");
        }
        if(userName==null)
            finish();
        viewModel = new ViewModelProvider(this).get(PrivilegeViewModel.class);
        viewModel.setUserName(userName);
        viewModel.getAppList().observe(this, new Observer<Object>(){
            @Override
            public void onChanged(Object o){
                adapter.setData(o);
                updateMenuIcon();
            }
        });
    }

    /**
     * Builds the view model if needed, so a load request always has a target.
     */
    public final void refreshData(){
        if(viewModel==null)
            initViewModel();
        viewModel.loadAppList();
    }

    public final void setupToolbar(){
        String userName = null;
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            userName = bundle.getString("userName");
        }
        if(userName==null)
            toolbar.setTitle(R.string.unknown);
        else
            toolbar.setTitle(userName);
        toolbar.setNavigationIcon(R.drawable.back_white);
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Back from the toolbar mirrors onBackPressed: confirm if edited, otherwise close.
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if (adapter.isChanged()) {
                    showDiscardDialog();
                } else {
                    finish();
                }
            }
        });

    }

    /**
     * The adapter starts in edit mode. Its edit-mode callback refreshes only the bottom bar, while
     * item taps refresh both the select icon and the bar.
     */
    public final void setupRecyclerView(){
        LinearLayoutManager ll = new LinearLayoutManager(this);
        adapter = new PrivilegeAppAdapter();
        adapter.setEditMode(true);
        adapter.setOnEditModeListener(new PrivilegeAppAdapter.OnEditModeListener(){
            @Override
            public void onEditMode(boolean visibility){
                updateBottomBar();
            }
        });
        adapter.setOnItemClickListener(new PrivilegeAppAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(boolean editMode){
                updateMenuIcon();
                updateBottomBar();
            }
        });

        recyclerView.setLayoutManager(ll);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Returns quietly without a user name or list. An already showing loading dialog is reused,
     * not stacked. On failure only the dialog goes away, so the edits stay and can be sent again;
     * on success the screen closes.
     */
    public final void saveSelection(){

        String userName = viewModel.getUserName();
        ArrayList<PrivilegeAppData> list = adapter.getData();
        if(userName == null || list == null)
            return;
        if(progressDialog==null || !progressDialog.isShowing())
            progressDialog = DialogHelper.showLoadingDialog(this, getString(R.string.loading));
        PrivilegeApi.getInstance().setUserApps(userName, list, new RequestCallback(){
            @Override
            public void onSuccess(){
                DialogHelper.dismissDialog(progressDialog);
                finish();
            }
            @Override
            public void onFailure(String resultCode, String resultData){
                DialogHelper.dismissDialog(progressDialog);
            }
        });
    }


    /**
     * Checking the current visibility first stops the slide animation from replaying when nothing
     * changes.
     */
    public final void updateBottomBar(){
        if (adapter.isChanged()) {
            if(bottomBar.getVisibility()==View.VISIBLE)
                return;
            Animation bottomup = AnimationUtils.loadAnimation(this, R.anim.bottom_up_show);
            bottomBar.setAnimation(bottomup);
            bottomBar.setVisibility(View.VISIBLE);
        } else {
            if(bottomBar.getVisibility()==View.GONE)
                return;
            Animation bottomdown = AnimationUtils.loadAnimation(this, R.anim.bottom_down_hide);
            bottomBar.setAnimation(bottomdown);
            bottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * All selected shows the empty-box icon, since the next tap clears everything; otherwise the
     * select-box icon is shown.
     */
    public final void updateMenuIcon(){
        if(menuItem==null)
            return;
        if(adapter.isAllSelected())
            menuItem.setIcon(R.drawable.empty_box_white);
        else
            menuItem.setIcon(R.drawable.select_box_white);
    }

    @Override
    public void onBackPressed(){
        // Unsaved edits must be confirmed before the system back closes the screen.
        if (adapter!=null&&adapter.isChanged()) {
            showDiscardDialog();
        } else {
            super.onBackPressed();
        }
    }

    public final void showDiscardDialog(){
        DialogHelper.showConfirmDialog(
                this,
                getString(R.string.dialog_discard_change_title),
                getString(R.string.dialog_discard_change_content),
                new DialogHelper.DialogHelperListener(){
                    @Override
                    public void onPositive(){
                        finish();
                    }

                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Views are bound before setup touches them, and the adapter exists before the observer
        // can push data into it.
        setContentView(R.layout.priv_app_edit_layout);
        bindViews();
        initViews();
        initViewModel();
        refreshData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_top_select, menu);
        menuItem = menu.findItem(R.id.select);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item){

        // This item just turns edit mode on and refreshes the icon; the bottom bar is not touched
        // here.
        if (item.getItemId() == R.id.menu) {
            if (adapter != null) {
                adapter.setEditMode(true);
            }
            updateMenuIcon();
        } else if (item.getItemId() == R.id.select) {
            if (adapter != null) {
                // Toggle between selecting and clearing all entries
                if(adapter.isAllSelected()){
                    adapter.unselectAll();
                }else{
                    adapter.selectAll();
                }
                // Refreshed after the bulk change so the icon and the bar reflect the new
                // selection.
                updateMenuIcon();
                updateBottomBar();

            }
        }
        return super.onOptionsItemSelected(item);
    }

}
