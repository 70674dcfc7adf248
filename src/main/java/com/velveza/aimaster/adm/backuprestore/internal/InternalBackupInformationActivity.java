package com.velveza.aimaster.adm.backuprestore.internal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.backuprestore.internal.data.InternalBackupTask;
import com.velveza.aimaster.adm.backuprestore.internal.viewmodel.InternalBackupTaskInfoViewModel;

import java.util.List;

import unnamed.ApiResult;
import unnamed.DataResult;
import unnamed.DurationFormatter;
import unnamed.Failure;
import unnamed.InternalBackupInfoBinding;
import unnamed.LoginErrors;

/**
 * Shows one internal backup task. The task id comes from the KEY_ID intent extra, loading goes
 * through InternalBackupTaskInfoViewModel, and the screen reacts to that view model's taskInfo.
 */
public final class InternalBackupInformationActivity extends BaseActivity {

   public static final int DEFAULT_VALUE;
   /**
    * Null until onCreate has inflated the layout and found every view.
    */
   public InternalBackupInfoBinding binding;
   public InternalBackupTaskInfoViewModel viewModel;

   static {
      DEFAULT_VALUE = 0;
   }


   /**
    * Starts a new load of the task information. true goes through postponeRefreshing, as on first
    * display; false shows the indicator at once with setRefreshing(true). Either way
    * loadTaskInformation runs. binding is set only in onCreate, so this must not run earlier.
    */
   public final void setLoading(boolean postponeRefresh) {
      InternalBackupInfoBinding currentBinding;
      if(postponeRefresh) {
         currentBinding = this.binding;
         currentBinding.swipeRefreshLayout.postponeRefreshing();
      } else {
         currentBinding = this.binding;
         currentBinding.swipeRefreshLayout.setRefreshing(true);
      }

      this.viewModel.loadTaskInformation();
   }

   /**
    * Inflates the layout through its binding, then reads the task id and sets up the toolbar and refresh layout.
    * It then registers for taskInfo and starts the first load.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      InternalBackupInfoBinding currentBinding = InternalBackupInfoBinding.inflate(this.getLayoutInflater());
      this.binding = currentBinding;
      LinearLayout rootLayout = currentBinding.root;
      this.setContentView(rootLayout);
      this.viewModel = new ViewModelProvider(this).get(InternalBackupTaskInfoViewModel.class);
      if(this.getIntent() == null) {
         this.finish();
      } else {
         String taskId = this.getIntent().getStringExtra("KEY_ID");
         if(taskId != null && taskId.length() != 0) {
            this.viewModel.setTaskId(taskId);
         } else {
            this.finish();
         }
      }
      ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (v, insets) -> {
         Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
         v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
         return insets;
      });
      currentBinding.toolbar.setTitle(2131888808);
      currentBinding.toolbar.setNavigationIcon(2131231166);
      currentBinding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
      currentBinding.swipeRefreshLayout.setColorSchemeResources(2131099933, 2131099934);
      currentBinding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(2131101104);
      currentBinding.swipeRefreshLayout.setOnRefreshListener(() -> setLoading(false));
      String firstPart = this.getString(2131887065);
      String secondPart = this.getString(2131887062);
      secondPart = firstPart + " / " + secondPart;
      currentBinding.combinedLabel.setText(secondPart);
      // Registered before setLoading(true) below starts the first load.
      this.viewModel.getTaskInfo().observe(this, this::showTaskInformation);
      // true takes the postponeRefreshing path rather than setRefreshing(true) for this first load.
      this.setLoading(true);
   }

   /**
    * Shows the loaded task: name, last and next backup, its sources and destinations (paired line
    * by line for folder-sync tasks) and, while it runs (status 4), its progress. A failure shows
    * the error dialog.
    */
   public final void showTaskInformation(ApiResult result) {
      this.binding.swipeRefreshLayout.setRefreshing(false);
      if(result instanceof Failure) {
         Failure failure = (Failure) result;
         LoginErrors.showLoginError(this, failure.code, failure.message == null ? "" : failure.message);
         return;
      }
      InternalBackupTask task = (InternalBackupTask) ((DataResult) result).data;
      this.binding.tvTaskName.setText(orDash(task.getTaskName()));
      this.binding.tvLastBackup.setText(orDash(task.getLastBackupDate()));
      this.binding.tvNextBackup.setText(orDash(task.getNextBackupDate()));
      List<String> src = task.getSource();
      List<String> dest = task.getDestination();
      if(this.viewModel.getFolderSync()) {
         // Paired by position, stopping at the shorter list; either list missing shows "--".
         StringBuilder pairs = new StringBuilder();
         if(src == null || src.isEmpty() || dest == null || dest.isEmpty()) {
            pairs.append("--");
         } else {
            for(int i = 0; i < Math.min(src.size(), dest.size()); i++) {
               if(i > 0) {
                  pairs.append(",\n");
               }
               pairs.append(src.get(i)).append(" -> ").append(dest.get(i));
            }
         }
         this.binding.tvSourceDestination.setText(pairs.toString());
         this.binding.layoutSource.setVisibility(View.GONE);
         this.binding.layoutDestination.setVisibility(View.GONE);
         this.binding.layoutSourceDestination.setVisibility(View.VISIBLE);
      } else {
         this.binding.tvSource.setText(src == null || src.isEmpty() ? "--" : String.join(",\n", src));
         this.binding.tvDestination.setText(dest == null || dest.isEmpty() ? "--" : String.join(",\n", dest));
         this.binding.layoutSource.setVisibility(View.VISIBLE);
         this.binding.layoutDestination.setVisibility(View.VISIBLE);
         this.binding.layoutSourceDestination.setVisibility(View.GONE);
      }
      if(task.getStatus() == 4) {
         this.binding.tvElapsedTime.setText(DurationFormatter.format(this, task.getElapsedTime()));
         this.binding.tvRemainTime.setText(DurationFormatter.format(this, task.getRemainTime()));
         this.binding.tvFileName.setText(orDash(task.getFileName()));
         this.binding.tvProgress.setText(orDash(task.getTotalProgress()));
         this.binding.groupProgress.setVisibility(View.VISIBLE);
      } else {
         this.binding.groupProgress.setVisibility(View.GONE);
      }
   }

   private static String orDash(String text) {
      return text == null || text.isEmpty() ? "--" : text;
   }
}
