/*
 * Lets the user browse folders one level per screen and pick one as a backup folder path. Each
 * level is a new instance of this activity, started with "node_parent" and "node_current" extras.
 * The view model loads the current node's folders, and the observer fills the list, shows an
 * empty-folder dialog or reports the error. Opening a row stacks another instance. Choosing Select
 * finishes with result code RESULT_SELECT and a "path" extra, which each parent instance passes on
 * in onActivityResult, so the choice unwinds the whole stack.
 */
package com.velveza.aimaster.adm.usbbackup;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.R;
import com.velveza.aimaster.adm.usbbackup.bean.FolderItem;

import java.util.ArrayList;

import unnamed.DialogHelper;
import unnamed.FolderAdapter;
import unnamed.FolderPathViewModel;
import unnamed.Resource;

public class OneTouchBackupFolderPathActivity extends BaseActivity {
    /**
     * Serves as the request code when a child level is started and as the result code that carries
     * a chosen path back; onActivityResult checks only the result code.
     */
    private static final int RESULT_SELECT = 20703;
    public Toolbar toolbar;
    public TextView currentPathView;
    public TextView nodeNameView;
    public RecyclerView recyclerView;

    public String currentNode;
    public String parentNode;

    public FolderPathViewModel viewModel;
    public FolderAdapter adapter;

    /**
     * Tapping the parent label goes up one level by closing this screen, except when the label is
     * "/", which bindPathLabels shows at the top.
     */
    private void onCurrentPathClicked(View view) {
        String label = currentPathView.getText().toString();
        boolean isRoot = label.equals("/");
        if (isRoot) return;

        onBackPressed();
    }

    private void onItemClicked(int position, FolderItem item) {
        openFolder(item);
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    /**
     * Hides the spinner unless the load is still running with no data yet. Data is shown both on
     * success and on a loading state that already carries data; a null or empty list opens the
     * empty-folder dialog instead. Error states go to handleError, and any other status is
     * ignored.
     */
    private void onStateChanged(Resource state) {
        boolean stillLoading = state.status.equals("loading") && state.data == null;
        if (!stillLoading) hideLoading();

        boolean canShowData = (state.status.equals("loading") && state.data != null)
                || state.status.equals("success");

        if (canShowData) {
            @SuppressWarnings("unchecked")
            ArrayList<FolderItem> items = (ArrayList<FolderItem>) state.data;
            if (items == null || items.size() == 0) {
                showEmptyDialog();
                return;
            }
            adapter.setItems(items);
            return;
        }

        boolean isError = state.status.equals("error");
        if (!isError) return;

        handleError(state.code, state.message);
    }

    private void onEmptyDialogConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        onBackPressed();
    }

    /**
     * Passes a child's selection on up: the same result code and intent are set here and this
     * level finishes, so every stacked instance closes in turn until the first caller receives the
     * "path" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        boolean isSelectResult = (resultCode == RESULT_SELECT) && data != null;
        if (isSelectResult) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.no_animation, R.anim.activity_slide_down);
    }

    /**
     * setupViewModel must run before bindPathLabels, because bindPathLabels calls readExtras,
     * which starts loadFolders on the view model.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_touch_backup_folder_path);
        bindViews();
        setupViews();
        setupViewModel();
        bindPathLabels();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_folder_path, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.select) selectCurrentFolder();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing unless the adapter has a selected item with a non-empty path, so the Select
     * menu item can be a no-op.
     */
    public final void selectCurrentFolder() {
        if (adapter == null) return;
        FolderItem selectItem = adapter.getSelectedItem();
        if (selectItem == null) return;

        String path = selectItem.getPath();
        boolean invalid = (path == null) || path.equals("");
        if (invalid) return;

        Intent intent = new Intent();
        intent.putExtra("path", path);

        setResult(RESULT_SELECT, intent);
        finish();
    }

    public final void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        currentPathView = findViewById(R.id.path);
        nodeNameView = findViewById(R.id.node_path);
        recyclerView = findViewById(R.id.recyler_view);
    }

    public final void setupViews() {
        setupToolbar();
        setupList();
        bindListeners();
    }

    public final void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(FolderPathViewModel.class);
        viewModel.getFolders().observe(this, this::onStateChanged);
    }

    public final void setupToolbar() {
        toolbar.setTitle(R.string.folder_path);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        boolean valid = actionBar != null;
        if (valid) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
    }

    public final void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        adapter = new FolderAdapter();
        adapter.setOnItemClickListener(this::onItemClicked);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With motion event splitting off, a second finger on another row is not dispatched to
        // that row while the first touch is in progress.
        recyclerView.setMotionEventSplittingEnabled(false);
    }

    /**
     * Example: parentNode "/share/Photos" gives the label "Photos", null or "/" gives "/", and an
     * empty string gives "ADM". The node name is the part of currentNode after its last "/", so
     * "ADM" stays "ADM" because lastIndexOf returns -1.
     */
    public final void bindPathLabels() {
        readExtras();
        String currentPath;

        boolean isParentRoot = (parentNode == null || parentNode.equals("/"));
        if (isParentRoot) {
            currentPath = "/";
        }
        else if (parentNode.equals("")) {
            currentPath = "ADM";
        }
        else {
            int index = parentNode.lastIndexOf("/");
            currentPath = parentNode.substring(index + 1);
        }

        currentPathView.setText(currentPath);

        if (currentNode == null || currentNode.equals("")) {
            currentNode = "ADM";
        }

        int index = currentNode.lastIndexOf("/");
        String nodeName = currentNode.substring(index + 1);
        nodeNameView.setText(nodeName);
    }

    public final void bindListeners() {
        currentPathView.setOnClickListener(this::onCurrentPathClicked);
    }

    /**
     * Missing extras finish the screen without loading. Otherwise, absent keys fall back to "ADM"
     * for the current node and "/" for the parent.
     */
    public final void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }

        currentNode = extras.getString("node_current", "ADM");
        parentNode = extras.getString("node_parent", "/");
        loadFolders();
    }

    public final void loadFolders() {
        showLoading();
        viewModel.loadFolders(currentNode);
    }

    /**
     * The item's path becomes the new current node and the part before its last "/" the new
     * parent; for example, "/share/Photos" gives the parent "/share". The child is started for a
     * result so its selection can come back through onActivityResult.
     */
    public final void openFolder(FolderItem selectItem) {
        if (selectItem == null) return;

        String parentPath = selectItem.getPath();
        String currentPath = parentPath.substring(0, parentPath.lastIndexOf("/"));

        Intent intent = new Intent(this, OneTouchBackupFolderPathActivity.class);
        intent.putExtra("node_parent", currentPath);
        intent.putExtra("node_current", parentPath);

        startActivityForResult(intent, RESULT_SELECT);
        overridePendingTransition(R.anim.activity_slide_up, R.anim.activity_slide_down_weak);
    }

    public final void showEmptyDialog() {
        DialogHelper.showMessageDialog(
                this,
                getString(R.string.no_folder),
                getString(R.string.ok),
                this::onEmptyDialogConfirmed
        );
    }
}
