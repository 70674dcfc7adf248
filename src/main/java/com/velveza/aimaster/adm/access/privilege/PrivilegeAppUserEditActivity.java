/*
 * Lets a user pick which users belong to the group given by the "groupId" intent extra, with the
 * "appName" extra as title. onCreate binds views, builds the toolbar and an edit-mode list
 * adapter, then creates the view model and asks it to load users, and its LiveData observer fills
 * the adapter. Item taps and the select-all toggle refresh the menu icon and slide the bottom bar
 * in or out, depending on whether the adapter reports changes. Confirm sends the whole adapter
 * list through PrivilegeApi and closes on success. Leaving with changes asks before discarding
 * them.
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
import com.velveza.aimaster.adm.access.bean.PrivilegeUserData;

import java.util.ArrayList;

import unnamed.DialogHelper;
import unnamed.PrivilegeApi;
import unnamed.PrivilegeUserAdapter;
import unnamed.PrivilegeViewModel;
import unnamed.RequestCallback;

public class PrivilegeAppUserEditActivity extends BaseActivity {

    public RecyclerView recyclerView;
    /**
     * Holds the confirm button; shown only while the adapter reports unsaved changes.
     */
    public ConstraintLayout bottomBar;
    public TextView confirmButton;


    /**
     * The select-all toolbar item; null until onCreateOptionsMenu runs.
     */
    public MenuItem menuItem;
    public PrivilegeUserAdapter adapter;
    public PrivilegeViewModel viewModel;
    /**
     * Loading dialog from saveSelection, kept so the request callbacks can dismiss it.
     */
    public Dialog progressDialog;
    public Toolbar toolbar;

    /**
     * Must run before initViews, which uses every field set here.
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
     * Runs once. The provider returns the same view model for this activity, and the observer
     * stops with its lifecycle. Data that arrives before the menu exists leaves the icon unchanged
     * until the next update.
     */
    public final void initViewModel(){
        if(viewModel!=null)
            return;
        String groupId = null;
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            groupId = bundle.getString("groupId");
        }
        if(groupId==null)
            finish();
        viewModel = new ViewModelProvider(this).get(PrivilegeViewModel.class);
        viewModel.setGroupId(groupId);
        viewModel.getUserList().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o){
                adapter.setData(o);
                updateMenuIcon();
            }
        });
    }

    /**
     * Creates the view model on demand, so a load can always be requested.
     */
    public final void refreshData(){
        if(viewModel==null)
            initViewModel();
        viewModel.loadUserList();
    }

    public final void setupToolbar(){
        String appName = null;
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            appName = bundle.getString("appName");
        }
        if(appName==null)
            toolbar.setTitle(R.string.unknown);
        else
            toolbar.setTitle(appName);
        toolbar.setNavigationIcon(R.drawable.back_white);
        setSupportActionBar(toolbar);
        if(getSupportActionBar()!=null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Toolbar back asks before discarding edits, as the system back key does.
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
     * The adapter starts in edit mode; each item tap refreshes the select icon and the bottom bar.
     */
    public final void setupRecyclerView(){
        LinearLayoutManager ll = new LinearLayoutManager(this);
        adapter = new PrivilegeUserAdapter();
        adapter.setEditMode(true);
        adapter.setOnItemClickListener(new PrivilegeUserAdapter.OnItemClickListener(){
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
     * Does nothing without a group id or list. A loading dialog that is already showing is reused
     * rather than stacked. Failure only dismisses it and leaves the screen open to retry, while
     * success closes the screen.
     */
    public final void saveSelection(){

        String groupId = viewModel.getGroupId();
        ArrayList<PrivilegeUserData> list = adapter.getData();
        if(groupId == null || list == null)
            return;
        if(progressDialog==null || !progressDialog.isShowing())
            progressDialog = DialogHelper.showLoadingDialog(this, getString(R.string.loading));
        PrivilegeApi.getInstance().setAppUsers(groupId, list, new RequestCallback(){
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
     * The visibility checks keep the slide animation from replaying when the bar is already in the
     * wanted state.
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
     * With everything selected the empty-box icon appears, since the next tap clears all;
     * otherwise the select-box icon appears.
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
        // Unsaved changes need confirmation before the screen closes.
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
        // Order matters: views are bound before setup uses them, and the adapter exists before the
        // observer can deliver data.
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

        // This item only switches the adapter into edit mode; the bottom bar is left as it is.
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
                // Both refreshes follow the bulk change, so the icon and the bar match the new
                // selection.
                updateMenuIcon();
                updateBottomBar();

            }
        }
        return super.onOptionsItemSelected(item);
    }

}
