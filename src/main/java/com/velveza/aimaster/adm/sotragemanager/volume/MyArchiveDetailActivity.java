/*
 * Shows the details of one archive, identified by the integer "ID" intent extra, and lets the user
 * rename it and run remount, unmount, eject and one further confirmed action from the toolbar
 * menu. onCreate inflates the layout, checks that every required child view exists, stores them in
 * a binding and calls setUpViews. setUpViews configures the toolbar, swipe refresh, disk list and
 * pie chart, and subscribes to the view model's state streams. onResume and the refresh gesture
 * ask the view model to reload. Each dialog action shows progress and calls a view-model method,
 * and the outcomes return through the observed states rather than through return values.
 */
package com.velveza.aimaster.adm.sotragemanager.volume;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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


import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import unnamed.ArchiveDetailAction;
import unnamed.ArchiveDetailDiskListener;
import unnamed.CancelClickListener;
import unnamed.ConfirmDialogs;
import unnamed.DialogUtils;
import unnamed.MyArchiveDetailBinding;
import unnamed.StorageAndBackupAdapter;
import unnamed.ViewModelProviderHelper;

/**
 * The activity is its own toolbar menu listener and its own click listener for the edit button;
 * setUpViews registers both.
 */
public final class MyArchiveDetailActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, View.OnClickListener {
   public static final int DEFAULT_FLAG = 0;
   /**
    * Null until onCreate assigns it. Every read checks for null and throws an
    * uninitialized-property exception named "mBinding", so no method that touches views may run
    * before onCreate finishes.
    */
   public MyArchiveDetailBinding binding;
   /** The alias last sent, sent again with the password when the NAS asks for it (5013). */
   public String pendingAlias;
   /**
    * Created in setUpViews with an ArchiveDetailDiskListener bound to this activity, then attached
    * to the recycler view.
    */
   public StorageAndBackupAdapter adapter;
   /**
    * ViewModelLazy creates the view model on the first getValue, using this activity's
    * ViewModelStore, default factory and creation extras. The same instance therefore survives
    * configuration changes.
    */
   public final ViewModelLazy viewModel$delegate;

   public MyArchiveDetailActivity() {
      super();
      this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MyArchiveDetailViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());
   }

   /**
    * Every view-model access in this class goes through here, so the first call creates the
    * instance.
    */
   public final MyArchiveDetailViewModel getViewModel() {
      return (MyArchiveDetailViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * postpone=true goes through PostponeSwipeRefreshLayout.postponeRefreshing, which onResume
    * uses; false shows the spinner at once with setRefreshing(true). Both paths then start the
    * same fetch.
    */
   public final void refreshData(boolean postpone) {
      if (postpone) {
         MyArchiveDetailBinding current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         ((PostponeSwipeRefreshLayout)current.swipeRefresh).postponeRefreshing();
      } else {
         MyArchiveDetailBinding current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         ((PostponeSwipeRefreshLayout)current.swipeRefresh).setRefreshing(true);
      }

      // Returns nothing here; the loaded information and any error reach the screen through the
      // LiveData observers registered in setUpViews.
      this.getViewModel().getMyArchiveInformation();
   }

   @Override
   public void onClick(View v) {
      MyArchiveDetailBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      // Only the edit button is handled; a click on any other view does nothing.
      if (Intrinsics.areEqual(v, (ImageView)current.editButton)) {
         // The same "label + space + requestCount" title is rebuilt in setUpViews and in every
         // menu branch, e.g. a requestCount of 3 gives "<label> 3".
         String title = this.getString(2131888265) + " " + this.getViewModel().requestCount;
         final String message = this.getString(2131888266) + " : " + title;
         MyArchiveInformation information = this.getViewModel().archiveInformation;
         String alias;
         // With no information loaded yet, or with a null alias, the field starts empty. The
         // OK-button rule below then compares against "".
         if (information == null || (alias = information.getAlias()) == null) {
            alias = "";
         }

         // The content view is passed only so the inflated root gets matching layout params;
         // attachToRoot is false because the dialog hosts the view.
         View dialogView = this.getLayoutInflater().inflate(2131493041, (ViewGroup)this.findViewById(android.R.id.content), false);
         // viewId always holds the ID being looked up, so if a lookup fails the exception below
         // names the first missing view.
         int viewId = 2131297119;
         TextInputEditText aliasInput = (TextInputEditText)ViewBindings.findChildViewById(dialogView, 2131297119);
         if (aliasInput != null) {
            viewId = 2131297120;
            TextInputLayout aliasLayout = (TextInputLayout)ViewBindings.findChildViewById(dialogView, 2131297120);
            if (aliasLayout != null) {
               viewId = 2131298167;
               TextView messageView = (TextView)ViewBindings.findChildViewById(dialogView, 2131298167);
               if (messageView != null) {
                  ConstraintLayout dialogRoot = (ConstraintLayout)dialogView;
                  // The starting alias is captured in a final local so the text watcher can
                  // compare edits against it.
                  final String startAlias = alias;
                  messageView.setText(message);
                  aliasInput.setText(alias);
                  // Cancel only dismisses. OK trims the input, keeps it in pendingAlias, shows
                  // progress and calls editAlias with a null second argument.
                  AlertDialog dialog = DialogUtils.buildCustomDialog(this, this.getString(2131888259), dialogRoot, this.getString(2131886253), (d, which) -> d.dismiss(), this.getString(2131886260), (d, which) -> { pendingAlias = String.valueOf(aliasInput.getText()).trim(); showDefaultProgress(); getViewModel().editAlias(pendingAlias, null); });
                  // getButton works only once the dialog is shown, so OK is disabled inside the
                  // show listener. The watcher enables it only when the trimmed text is non-empty
                  // and differs from the starting alias, e.g. a start of "box1" with input " box1
                  // " keeps it disabled.
                  dialog.setOnShowListener(d -> { View ok = dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE); ok.setEnabled(false); aliasInput.addTextChangedListener(new TextWatcher() { public void beforeTextChanged(CharSequence t, int a, int b, int c) { } public void onTextChanged(CharSequence t, int a, int b, int c) { } public void afterTextChanged(Editable e) { String text = String.valueOf(e).trim(); ok.setEnabled(!text.isEmpty() && !text.equals(startAlias)); } }); });
                  Window window = dialog.getWindow();
                  if (window != null) {
                     // The keyboard opens
                     // when the dialog gains focus; it is set before show() so the first display
                     // uses it.
                     window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                  }

                  dialog.show();
                  return;
               }
            }
         }

         // Reached only when one of the three dialog views is absent; the resource name of viewId
         // is reported.
         String resourceName = dialogView.getResources().getResourceName(viewId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // No parent is given because setContentView attaches the root later.
      View rootView = this.getLayoutInflater().inflate(2131493000, null, false);
      // Same pattern as the dialog: viewId moves ahead before each lookup, so the failure message
      // names the first child that is missing.
      int viewId = 2131296375;
      ImageView editButton = (ImageView)ViewBindings.findChildViewById(rootView, 2131296375);
      if (editButton != null) {
         viewId = 2131296376;
         // Some children are looked up only to confirm they exist and are not kept in the binding.
         if ((ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131296376) != null) {
            viewId = 2131296377;
            TextView firstText = (TextView)ViewBindings.findChildViewById(rootView, 2131296377);
            if (firstText != null) {
               viewId = 2131296378;
               if ((TextView)ViewBindings.findChildViewById(rootView, 2131296378) != null) {
                  viewId = 2131296576;
                  PieChart pieChart = (PieChart)ViewBindings.findChildViewById(rootView, 2131296576);
                  if (pieChart != null) {
                     viewId = 2131296835;
                     RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131296835);
                     if (recyclerView != null) {
                        viewId = 2131296974;
                        if ((LinearLayout)ViewBindings.findChildViewById(rootView, 2131296974) != null) {
                           viewId = 2131296975;
                           TextView secondText = (TextView)ViewBindings.findChildViewById(rootView, 2131296975);
                           if (secondText != null) {
                              viewId = 2131296978;
                              if ((TextView)ViewBindings.findChildViewById(rootView, 2131296978) != null) {
                                 viewId = 2131297016;
                                 TextView thirdText = (TextView)ViewBindings.findChildViewById(rootView, 2131297016);
                                 if (thirdText != null) {
                                    viewId = 2131297017;
                                    if ((CardView)ViewBindings.findChildViewById(rootView, 2131297017) != null) {
                                       viewId = 2131297678;
                                       PostponeSwipeRefreshLayout swipeRefreshLayout = (PostponeSwipeRefreshLayout)ViewBindings.findChildViewById(rootView, 2131297678);
                                       if (swipeRefreshLayout != null) {
                                          viewId = 2131297803;
                                          if ((NestedScrollView)ViewBindings.findChildViewById(rootView, 2131297803) != null) {
                                             viewId = 2131297957;
                                             if ((ConstraintLayout)ViewBindings.findChildViewById(rootView, 2131297957) != null) {
                                                viewId = 2131298026;
                                                if ((LinearLayout)ViewBindings.findChildViewById(rootView, 2131298026) != null) {
                                                   viewId = 2131298027;
                                                   TextView fourthText = (TextView)ViewBindings.findChildViewById(rootView, 2131298027);
                                                   if (fourthText != null) {
                                                      viewId = 2131298029;
                                                      if ((TextView)ViewBindings.findChildViewById(rootView, 2131298029) != null) {
                                                         viewId = 2131298179;
                                                         Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, 2131298179);
                                                         if (toolbar != null) {
                                                            viewId = 2131298195;
                                                            TextView fifthText = (TextView)ViewBindings.findChildViewById(rootView, 2131298195);
                                                            if (fifthText != null) {
                                                               viewId = 2131298237;
                                                               TextView sixthText = (TextView)ViewBindings.findChildViewById(rootView, 2131298237);
                                                               if (sixthText != null) {
                                                                  viewId = 2131298238;
                                                                  if ((CardView)ViewBindings.findChildViewById(rootView, 2131298238) != null) {
                                                                     // Only reached when all seventeen lookups succeed.
                                                                     // The root is cast to ConstraintLayout, so the
                                                                     // layout's root must be of that type.
                                                                     ConstraintLayout rootLayout = (ConstraintLayout)rootView;
                                                                     MyArchiveDetailBinding created = new MyArchiveDetailBinding();
                                                                     created.root = rootLayout;
                                                                     created.editButton = editButton;
                                                                     created.statusText = firstText;
                                                                     created.pieChart = pieChart;
                                                                     created.recyclerView = recyclerView;
                                                                     created.fileSystemText = secondText;
                                                                     created.aliasText = thirdText;
                                                                     created.swipeRefresh = swipeRefreshLayout;
                                                                     created.capacityText = fourthText;
                                                                     created.toolbar = toolbar;
                                                                     created.usedText = fifthText;
                                                                     created.freeText = sixthText;
                                                                     // The binding is stored before setUpViews runs,
                                                                     // because setUpViews reads it on nearly every line.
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

      // Any missing view aborts onCreate with a NullPointerException naming that view's resource.
      String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId));
      throw new NullPointerException(message);
   }

   private void setUpViews() {
      // -1 is the default, so a missing extra and any negative ID both take the finish branch.
      int id = this.getIntent().getIntExtra("ID", -1);
      // finish() only schedules the close, and setup below still runs. In that case requestCount
      // keeps its earlier value and is not set from the extra.
      if (id < 0) {
         this.finish();
      } else {
         this.getViewModel().requestCount = id;
      }

      // Each of the following steps reads this.binding again through the same null guard.
      MyArchiveDetailBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ConstraintLayout root = (ConstraintLayout)current.root;
      // Window insets for the root are handled by the listener that
      // ViewModelProviderHelper.requireInsets builds; "getRoot(...)" and 15 are passed through as
      // given.
      ViewCompat.setOnApplyWindowInsetsListener(root, ViewModelProviderHelper.requireInsets(root, "getRoot(...)", 15));
      // The toolbar title uses the same label-plus-requestCount text as the dialogs, so it shows
      // the ID read just above.
      String title = this.getString(2131888265) + " " + this.getViewModel().requestCount;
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
      // After menu clicks are routed to onMenuItemClick, the navigation icon hands back presses to
      // the OnBackPressedDispatcher, so registered back callbacks still run.
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((Toolbar)current.toolbar).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PostponeSwipeRefreshLayout)current.swipeRefresh).setColorSchemeResources(2131099933, 2131099934);
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PostponeSwipeRefreshLayout)current.swipeRefresh).setProgressBackgroundColorSchemeResource(2131101104);
      // A pull-to-refresh gesture and the disk adapter's events are both handled by new
      // ArchiveDetailDiskListener instances bound to this activity.
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PostponeSwipeRefreshLayout)current.swipeRefresh).setOnRefreshListener(new ArchiveDetailDiskListener(this));
      // The adapter is created here and not in the field initializer, so it exists only after
      // onCreate has run.
      StorageAndBackupAdapter created = new StorageAndBackupAdapter();
      created.setListener(new ArchiveDetailDiskListener(this));
      this.adapter = created;
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((RecyclerView)current.recyclerView).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((RecyclerView)current.recyclerView).setAdapter(this.adapter);
      // With no item animator, list updates redraw in place without change animations.
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((RecyclerView)current.recyclerView).setItemAnimator(null);
      // The pie chart is display-only: disabled, untouchable and without rotation, description or
      // legend.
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
      // Slice values are drawn as given and are not converted to percentages; entry labels are
      // off, so only the center text carries words.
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
      // MPAndroidChart gives the hole and the translucent ring radii as percentages of the chart
      // radius. Here the hole is 40% and the ring reaches 52%, so a 12% band of the ring shows
      // around the transparent hole.
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setDrawHoleEnabled(true);
      // Both colors are resolved from resources with Context.getColor, which takes the current
      // theme into account.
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
      // The center text is 18, in the library's text-size unit, and is drawn in the color resolved
      // above.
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

      ((PieChart)current.pieChart).setHoleColor(Color.TRANSPARENT);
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
      // The alpha runs from 0 to 255, so 112 draws the ring at about 44% opacity over the slices.
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).setTransparentCircleAlpha(112);
      // invalidate forces a redraw so the settings above take effect before any data arrives.
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((PieChart)current.pieChart).invalidate();
      // The edit button sends its clicks to onClick above, which opens the rename dialog.
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      }

      ((ImageView)current.editButton).setOnClickListener(this);
      // Each of the six view-model streams is observed with this activity as lifecycle owner, so
      // updates stop when it is destroyed. Each observer is an ArchiveDetailAction picked by the
      // integer passed with the activity.
      this.getViewModel().loadingState.observe(this, new ArchiveDetailAction(this, 6)::apply3);
      this.getViewModel().errorState.observe(this, new ArchiveDetailAction(this, 7)::apply3);
      this.getViewModel().successState.observe(this, new ArchiveDetailAction(this, 8)::apply3);
      this.getViewModel().aliasState.observe(this, new ArchiveDetailAction(this, 9)::apply3);
      this.getViewModel().missingArchiveState.observe(this, new ArchiveDetailAction(this, 0)::apply3);
      this.getViewModel().unmountState.observe(this, new ArchiveDetailAction(this, 1)::apply3);
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      // A null item leaves itemId null, so no branch matches and nothing happens.
      Integer itemId;
      if (item != null) {
         itemId = item.getItemId();
      } else {
         itemId = null;
      }

      // This item asks for confirmation titled with the archive label; ArchiveDetailAction variant
      // 3 handles the answer.
      if (itemId != null && itemId == 2131297401) {
         ConfirmDialogs.showConfirm(this, this.getString(2131888265) + " " + this.getViewModel().requestCount, new ArchiveDetailAction(this, 3));
      } else if (itemId != null && itemId == 2131297400) {
         String title = this.getString(2131888265) + " " + this.getViewModel().requestCount;
         String message = this.getString(2131888244, new Object[]{title});
         DialogUtils.showDialog(this, this.getString(2131888807), true, message, this.getString(2131886253), this.getString(2131886260), new CancelClickListener(28), (d, which) -> { showDefaultProgress(); getViewModel().remountMyArchive(null); });
      } else if (itemId != null && itemId == 2131297408) {
         String title = this.getString(2131888265) + " " + this.getViewModel().requestCount;
         String firstLine = this.getString(2131888250, new Object[]{title});
         String secondLine = this.getString(2131888222, new Object[]{title});
         // trimIndent strips the shared leading spaces and the blank first and last lines, leaving
         // "firstLine\nsecondLine".
         String message = StringsKt.trimIndent("\n            " + firstLine + "\n            " + secondLine + "\n        ");
         DialogUtils.showDialog(this, this.getString(2131888807), true, message, this.getString(2131886253), this.getString(2131886260), new CancelClickListener(28), (d, which) -> { showDefaultProgress(); getViewModel().unmountMyArchive(null); });
      } else if (itemId != null && itemId == 2131297396) {
         MyArchiveInformation information = this.getViewModel().archiveInformation;
         if (information != null) {
            // The name shown and sent to ejectDiskBox is boxName, a hyphen and the port, e.g. box
            // "A" on port 2 gives "A-2".
            String alias = information.getBoxName() + "-" + information.getPort();
            DialogUtils.showDialog(this, this.getString(2131888807), true, this.getString(2131888222, new Object[]{alias}), this.getString(2131886253), this.getString(2131886260), new CancelClickListener(28), (d, which) -> { showDefaultProgress(); getViewModel().ejectDiskBox(alias); });
         }
      }

      // Returns false on every path, including when a dialog was shown.
      return false;
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Runs after onCreate and on each return to the screen, so data is reloaded every time with
      // the postponed spinner.
      this.refreshData(true);
   }
}
