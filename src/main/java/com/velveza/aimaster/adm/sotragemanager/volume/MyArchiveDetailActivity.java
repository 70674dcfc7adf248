package com.velveza.aimaster.adm.sotragemanager.volume;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.sotragemanager.data.MyArchiveInformation;
import com.velveza.aimaster.adm.sotragemanager.volume.viewmodel.MyArchiveDetailViewModel;
import com.velveza.component.PostponeSwipeRefreshLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

import unnamed.ArchiveConfirmListener;
import unnamed.ArchiveDetailAction;
import unnamed.ArchiveDetailDiskListener;
import unnamed.AlertDialog;
import unnamed.BackupInputHolder;
import unnamed.ClickHandler4;
import unnamed.ConfirmDialogs;
import unnamed.DialogActionListener;
import unnamed.DialogClickHandler;
import unnamed.DialogClickListener4;
import unnamed.DialogUtils;
import unnamed.EditDialogShowListener;
import unnamed.FunctionObserver;
import unnamed.InflateKt;
import unnamed.InsetsCompat2;
import unnamed.InsetsHelper;
import unnamed.Intrinsics;
import unnamed.MenuItemClickListener;
import unnamed.MyArchiveDetailBinding;
import unnamed.Reflection;
import unnamed.StorageAndBackupAdapter;
import unnamed.StringsKt;
import unnamed.Util;
import unnamed.ViewCompat;
import unnamed.ViewCompatState;
import unnamed.ViewFinder;
import unnamed.ViewModelLazy;
import unnamed.ViewModelSupplier;

/**
 * Detail screen for one archive: toolbar menu items and the edit button both route into this
 * activity.
 */
public final class MyArchiveDetailActivity extends BaseActivity implements MenuItemClickListener, View.OnClickListener {
   public static final int DEFAULT_FLAG = 0;
   public MyArchiveDetailBinding binding;
   public StorageAndBackupAdapter adapter;
   /**
    * The view model is created on the first getValue call and reused for the rest of the
    * activity's life.
    */
   public final ViewModelLazy viewModel$delegate;

   public MyArchiveDetailActivity() {
      super();
      ViewModelSupplier factoryProducer = new ViewModelSupplier(this, 0);
      this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MyArchiveDetailViewModel.class), new ViewModelSupplier(this, 1), factoryProducer, new ViewModelSupplier(this, 2));
   }

   public final MyArchiveDetailViewModel getViewModel() {
      return (MyArchiveDetailViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * With postpone true the spinner start is deferred through PostponeSwipeRefreshLayout;
    * otherwise it shows at once. Both paths ask the view model to load the archive information
    * again.
    */
   public final void refreshData(boolean postpone) {
      if (postpone) {
         // Reading the binding before onCreate has set it fails here with the property name in the
         // message.
         MyArchiveDetailBinding current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         ((PostponeSwipeRefreshLayout)current.swipeRefreshLayout).postponeRefreshing();
      } else {
         MyArchiveDetailBinding current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         ((PostponeSwipeRefreshLayout)current.swipeRefreshLayout).setRefreshing(true);
      }

      this.getViewModel().getMyArchiveInformation();
   }

   @Override
   public void onClick(View v) {
      MyArchiveDetailBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      // Only the edit button is handled; clicks from any other view are ignored.
      if (Intrinsics.areEqual(v, (ImageView)current.editButton)) {
         // The title is the label, a space and requestCount, the same text the toolbar uses; the
         // message puts another label and " : " in front of it.
         String title = Util.concatStringsInt(this.getString(2131888265), " ", this.getViewModel().requestCount);
         final String message = InflateKt.joinText(this.getString(2131888266), " : ", title);
         MyArchiveInformation information = this.getViewModel().archiveInformation;
         String alias;
         // Before the archive information has loaded, or when it has no alias, the field starts
         // empty instead of failing.
         if (information == null || (alias = information.getAlias()) == null) {
            alias = "";
         }

         // Passing the content view as parent with attachToRoot false lets the layout params
         // resolve without adding the view; the dialog takes it over.
         View dialogView = this.getLayoutInflater().inflate(2131493041, (ViewGroup)this.findViewById(android.R.id.content), false);
         int viewId = 2131297119;
         TextInputEditText aliasInput = (TextInputEditText)ViewFinder.findChildViewById(dialogView, 2131297119);
         if (aliasInput != null) {
            viewId = 2131297120;
            TextInputLayout aliasLayout = (TextInputLayout)ViewFinder.findChildViewById(dialogView, 2131297120);
            if (aliasLayout != null) {
               viewId = 2131298167;
               TextView messageView = (TextView)ViewFinder.findChildViewById(dialogView, 2131298167);
               if (messageView != null) {
                  ConstraintLayout dialogRoot = (ConstraintLayout)dialogView;
                  BackupInputHolder holder = new BackupInputHolder(dialogRoot, aliasInput, aliasLayout, messageView);
                  messageView.setText(message);
                  aliasInput.setText(alias);
                  AlertDialog dialog = DialogUtils.buildCustomDialog(this, this.getString(2131888259), dialogRoot, this.getString(2131886253), new DialogActionListener(this, holder, 0), this.getString(2131886260), new DialogActionListener(this, holder, 1));
                  // The show listener gets the starting alias, so the dialog can compare the
                  // edited text with what it showed.
                  dialog.setOnShowListener(new EditDialogShowListener(dialog, holder, this, alias, 0));
                  Window window = dialog.getWindow();
                  if (window != null) {
                     // State 4 is the platform's SOFT_INPUT_STATE_VISIBLE, so the keyboard opens
                     // when the dialog gains focus; it is set before show() so the first display
                     // uses it.
                     window.setSoftInputMode(4);
                  }

                  dialog.show();
                  return;
               }
            }
         }

         // Reached only when one of the three dialog children is missing; viewId names the first
         // one not found.
         String resourceName = dialogView.getResources().getResourceName(viewId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The root is inflated without a parent and must be a ConstraintLayout, since it is cast to
      // one and passed to setContentView as is.
      View rootView = this.getLayoutInflater().inflate(2131493000, null, false);
      // viewId always holds the last id looked up, so if a lookup returns null the exception below
      // names that exact resource.
      int viewId = 2131296375;
      ImageView editButton = (ImageView)ViewFinder.findChildViewById(rootView, 2131296375);
      if (editButton != null) {
         viewId = 2131296376;
         // Some children are only checked for presence and are not kept in the binding, yet their
         // absence still fails onCreate.
         if ((ConstraintLayout)ViewFinder.findChildViewById(rootView, 2131296376) != null) {
            viewId = 2131296377;
            TextView firstText = (TextView)ViewFinder.findChildViewById(rootView, 2131296377);
            if (firstText != null) {
               viewId = 2131296378;
               if ((TextView)ViewFinder.findChildViewById(rootView, 2131296378) != null) {
                  viewId = 2131296576;
                  PieChart pieChart = (PieChart)ViewFinder.findChildViewById(rootView, 2131296576);
                  if (pieChart != null) {
                     viewId = 2131296835;
                     RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(rootView, 2131296835);
                     if (recyclerView != null) {
                        viewId = 2131296974;
                        if ((LinearLayout)ViewFinder.findChildViewById(rootView, 2131296974) != null) {
                           viewId = 2131296975;
                           TextView secondText = (TextView)ViewFinder.findChildViewById(rootView, 2131296975);
                           if (secondText != null) {
                              viewId = 2131296978;
                              if ((TextView)ViewFinder.findChildViewById(rootView, 2131296978) != null) {
                                 viewId = 2131297016;
                                 TextView thirdText = (TextView)ViewFinder.findChildViewById(rootView, 2131297016);
                                 if (thirdText != null) {
                                    viewId = 2131297017;
                                    if ((CardView)ViewFinder.findChildViewById(rootView, 2131297017) != null) {
                                       viewId = 2131297678;
                                       PostponeSwipeRefreshLayout swipeRefreshLayout = (PostponeSwipeRefreshLayout)ViewFinder.findChildViewById(rootView, 2131297678);
                                       if (swipeRefreshLayout != null) {
                                          viewId = 2131297803;
                                          if ((NestedScrollView)ViewFinder.findChildViewById(rootView, 2131297803) != null) {
                                             viewId = 2131297957;
                                             if ((ConstraintLayout)ViewFinder.findChildViewById(rootView, 2131297957) != null) {
                                                viewId = 2131298026;
                                                if ((LinearLayout)ViewFinder.findChildViewById(rootView, 2131298026) != null) {
                                                   viewId = 2131298027;
                                                   TextView fourthText = (TextView)ViewFinder.findChildViewById(rootView, 2131298027);
                                                   if (fourthText != null) {
                                                      viewId = 2131298029;
                                                      if ((TextView)ViewFinder.findChildViewById(rootView, 2131298029) != null) {
                                                         viewId = 2131298179;
                                                         Toolbar toolbar = (Toolbar)ViewFinder.findChildViewById(rootView, 2131298179);
                                                         if (toolbar != null) {
                                                            viewId = 2131298195;
                                                            TextView fifthText = (TextView)ViewFinder.findChildViewById(rootView, 2131298195);
                                                            if (fifthText != null) {
                                                               viewId = 2131298237;
                                                               TextView sixthText = (TextView)ViewFinder.findChildViewById(rootView, 2131298237);
                                                               if (sixthText != null) {
                                                                  viewId = 2131298238;
                                                                  if ((CardView)ViewFinder.findChildViewById(rootView, 2131298238) != null) {
                                                                     ConstraintLayout rootLayout = (ConstraintLayout)rootView;
                                                                     MyArchiveDetailBinding created = new MyArchiveDetailBinding(0);
                                                                     created.root = rootLayout;
                                                                     created.editButton = editButton;
                                                                     created.firstText = firstText;
                                                                     created.pieChart = pieChart;
                                                                     created.recyclerView = recyclerView;
                                                                     created.secondText = secondText;
                                                                     created.thirdText = thirdText;
                                                                     created.swipeRefreshLayout = swipeRefreshLayout;
                                                                     created.fourthText = fourthText;
                                                                     created.toolbar = toolbar;
                                                                     created.fifthText = fifthText;
                                                                     created.sixthText = sixthText;
                                                                     // The binding is stored before setContentView and
                                                                     // setUpViews, because setUpViews reads this.binding
                                                                     // and would throw on null.
                                                                     this.binding = created;
                                                                     this.setContentView(rootLayout);
                                                                     this.setUpViews();
                                                                     return;
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required child is missing; the message gives the resource name of the
      // first missing id.
      String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId));
      throw new NullPointerException(message);
   }

   private void setUpViews() {
      // An absent extra reads as -1, so any negative ID closes the screen; only a non-negative ID
      // is stored as requestCount, which titles the toolbar and every dialog here.
      int id = this.getIntent().getIntExtra("ID", -1);
      if (id < 0) {
         this.finish();
      } else {
         this.getViewModel().requestCount = id;
      }

      MyArchiveDetailBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ConstraintLayout root = (ConstraintLayout)current.root;
      InsetsCompat2 insetsListener = InsetsHelper.createInsetsListener(root, "getRoot(...)", 15);
      // reads ViewCompat's shared view state before the listener is installed
      WeakHashMap viewMap = ViewCompatState.viewMap;
      ViewCompat.setInsetsListener(root, insetsListener);
      String title = Util.concatStringsInt(this.getString(2131888265), " ", this.getViewModel().requestCount);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((Toolbar)current.toolbar).setTitle(title);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((Toolbar)current.toolbar).setNavigationIcon(2131231166);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((Toolbar)current.toolbar).inflateMenu(2131623955);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((Toolbar)current.toolbar).setOnMenuItemClickListener(this);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((Toolbar)current.toolbar).setNavigationOnClickListener(new ClickHandler4(12, this));
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PostponeSwipeRefreshLayout)current.swipeRefreshLayout).setColorSchemeResources(2131099933, 2131099934);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PostponeSwipeRefreshLayout)current.swipeRefreshLayout).setProgressBackgroundColorSchemeResource(2131101104);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PostponeSwipeRefreshLayout)current.swipeRefreshLayout).setOnRefreshListener(new ArchiveDetailDiskListener(this));
      StorageAndBackupAdapter created = new StorageAndBackupAdapter();
      created.primaryListener = new ArchiveDetailDiskListener(this);
      this.adapter = created;
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      Util.setLinearLayout((RecyclerView)current.recyclerView, 1);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((RecyclerView)current.recyclerView).setAdapter(this.adapter);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((RecyclerView)current.recyclerView).setItemAnimator(null);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setEnabled(false);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).getDescription().setEnabled(false);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).getLegend().setEnabled(false);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setTouchEnabled(false);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setUsePercentValues(false);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setDrawEntryLabels(false);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setDrawCenterText(true);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setRotationEnabled(false);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setDrawHoleEnabled(true);
      // Both colors are read once here and applied to the chart below.
      int circleColor = this.getColor(2131101086);
      int centerTextColor = this.getColor(2131101093);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setRotationAngle(0.0F);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setCenterTextColor(centerTextColor);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setCenterTextSize(18.0F);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setHoleRadius(40.0F);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setHoleColor(0);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setTransparentCircleRadius(52.0F);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setTransparentCircleColor(circleColor);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setTransparentCircleAlpha(112);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).o();
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((ImageView)current.editButton).setOnClickListener(this);
      // Observers are attached only after every view and the adapter exist, because their
      // callbacks touch the binding; they follow this activity's lifecycle and stop when it is
      // destroyed.
      this.getViewModel().loadingState.observe(this, new FunctionObserver(3, new ArchiveDetailAction(this, 6)));
      this.getViewModel().errorState.observe(this, new FunctionObserver(3, new ArchiveDetailAction(this, 7)));
      this.getViewModel().successState.observe(this, new FunctionObserver(3, new ArchiveDetailAction(this, 8)));
      this.getViewModel().aliasState.observe(this, new FunctionObserver(3, new ArchiveDetailAction(this, 9)));
      this.getViewModel().missingArchiveState.observe(this, new FunctionObserver(3, new ArchiveDetailAction(this, 0)));
      this.getViewModel().unmountState.observe(this, new FunctionObserver(3, new ArchiveDetailAction(this, 1)));
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      Integer itemId;
      if (item != null) {
         itemId = item.getItemId();
      } else {
         itemId = null;
      }

      // A null item or an unmatched id does nothing; the method always returns false, so the click
      // is not reported as consumed.
      if (itemId != null && itemId == 2131297401) {
         ConfirmDialogs.showConfirm(this, Util.concatStringsInt(this.getString(2131888265), " ", this.getViewModel().requestCount), new ArchiveDetailAction(this, 3));
      } else if (itemId != null && itemId == 2131297400) {
         String title = Util.concatStringsInt(this.getString(2131888265), " ", this.getViewModel().requestCount);
         String message = this.getString(2131888244, new Object[]{title});
         // All three confirm dialogs share DialogClickHandler(28) for the negative button; only
         // the positive listener differs.
         DialogUtils.showDialog(this, this.getString(2131888807), true, message, this.getString(2131886253), this.getString(2131886260), new DialogClickHandler(28), new ArchiveConfirmListener(this, 0));
      } else if (itemId != null && itemId == 2131297408) {
         String title = Util.concatStringsInt(this.getString(2131888265), " ", this.getViewModel().requestCount);
         String firstLine = this.getString(2131888250, new Object[]{title});
         String secondLine = this.getString(2131888222, new Object[]{title});
         // trimIndent strips the shared indentation and the blank first and last lines, leaving
         // firstLine and secondLine on two lines.
         String message = StringsKt.trimIndent("\n            " + firstLine + "\n            " + secondLine + "\n        ");
         DialogUtils.showDialog(this, this.getString(2131888807), true, message, this.getString(2131886253), this.getString(2131886260), new DialogClickHandler(28), new ArchiveConfirmListener(this, 1));
      } else if (itemId != null && itemId == 2131297396) {
         // This item does nothing until the archive information has loaded.
         MyArchiveInformation information = this.getViewModel().archiveInformation;
         if (information != null) {
            // The name joins box name and port with a dash; box "nas" on port 2 gives "nas-2",
            // which is also passed to the confirm listener.
            String alias = Util.concatStringsInt(information.getBoxName(), "-", information.getPort());
            DialogUtils.showDialog(this, this.getString(2131888807), true, this.getString(2131888222, new Object[]{alias}), this.getString(2131886253), this.getString(2131886260), new DialogClickHandler(28), new DialogClickListener4(12, this, alias));
         }
      }

      return false;
   }

   /**
    * Runs on every return to the foreground, including the first start, so the data reloads each
    * time with the deferred spinner.
    */
   @Override
   public final void onResume() {
      super.onResume();
      this.refreshData(true);
   }
}
