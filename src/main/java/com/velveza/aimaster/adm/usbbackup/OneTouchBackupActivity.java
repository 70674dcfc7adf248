/*
 * Drives a screen that starts, stops or rejects a transfer whose direction comes from the view
 * model's transfer mode string, either externaltolocal or localtoexternal. onCreate checks every
 * required child view, builds the binding, subscribes seven view model LiveData streams to
 * OneTouchBackupStateHandler instances, and routes all five buttons to onClick. onResume calls
 * refresh(true), which shows a postponed refresh indicator and calls prepare on the view model.
 * The visible layout switches between idle (resetToIdle), running (showRunningState) and
 * start-button availability (updateStartButton). All of these write through the binding, so they
 * must not be called before onCreate has assigned it.
 */
package com.velveza.aimaster.adm.usbbackup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.usbbackup.viewmodel.OneTouchBackupViewModel;
import com.velveza.component.PostponeSwipeRefreshLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.DialogUtils;
import unnamed.ErrorRetryListener;
import unnamed.NoOpListener;
import unnamed.OneTouchBackupBinding;
import unnamed.OneTouchBackupStateHandler;
import unnamed.ToolbarBinding;
import unnamed.ViewModelProviderHelper;

/**
 * Acts as its own click listener, so the start, stop, reject, info and settings buttons all share
 * the single dispatch in onClick.
 */
public final class OneTouchBackupActivity extends BaseActivity implements View.OnClickListener {
   /**
    * Assigned once in onCreate, after every required child is found. Any read before that throws
    * UninitializedPropertyAccessException naming mBinding, which is why every access below is
    * checked.
    */
   public OneTouchBackupBinding binding;
   /**
    * Fetches or creates OneTouchBackupViewModel from this activity's ViewModelStore on first use,
    * so the same instance survives configuration changes.
    */
   public final ViewModelLazy<OneTouchBackupViewModel> viewModelDelegate;

   public OneTouchBackupActivity() {
      // The store, factory and extras are passed as method references and are only called when
      // getViewModel first runs.
      kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> factoryProducer = this::getDefaultViewModelProviderFactory;
      this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(OneTouchBackupViewModel.class), this::getViewModelStore, factoryProducer, this::getDefaultViewModelCreationExtras);
   }

   public final void resetToIdle() {
      int icon;
      // Picks the idle direction drawable: one for externaltolocal, another for localtoexternal,
      // and a fallback for any other mode. updateStartButton uses the same fallback.
      String mode = this.getViewModel().getTransferMode();
      if (mode.equals("externaltolocal")) {
         icon = 2131231211;
      } else if (mode.equals("localtoexternal")) {
         icon = 2131231204;
      } else {
         icon = 2131231212;
      }

      OneTouchBackupBinding viewBinding = this.binding;
      if (viewBinding == null) {
         // Throws with the property name mBinding. The throw null after it is never reached
         // because this call always throws.
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      } else {
         ((ImageView) viewBinding.directionImage).setImageResource(icon);
         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         } else {
            ((ImageView) viewBinding.statusIcon).clearAnimation();
            viewBinding = this.binding;
            if (viewBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            } else {
               ((ImageView) viewBinding.statusIcon).setImageResource(2131231207);
               viewBinding = this.binding;
               if (viewBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               } else {
                  ((LinearLayout) viewBinding.progressLayout).setVisibility(View.GONE);
                  viewBinding = this.binding;
                  if (viewBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                     throw null;
                  } else {
                     ((Button) viewBinding.startButton).setVisibility(View.VISIBLE);
                     viewBinding = this.binding;
                     if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                     } else {
                        ((Button) viewBinding.stopButton).setVisibility(View.GONE);
                        viewBinding = this.binding;
                        if (viewBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                           throw null;
                        } else {
                           ((ImageView) viewBinding.rejectButton).setEnabled(true);
                           ((ImageView) viewBinding.infoButton).setEnabled(true);
                           viewBinding = this.binding;
                           if (viewBinding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                              throw null;
                           } else {
                              ((ImageView) viewBinding.settingsButton).setEnabled(true);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * The first call resolves the view model through the delegate, and later calls return that same
    * instance.
    */
   public final OneTouchBackupViewModel getViewModel() {
      return this.viewModelDelegate.getValue();
   }

   public final void refresh(boolean postpone) {
      // onResume passes true and gets postponeRefreshing, which onClick later detects through
      // isRefreshPending. Passing false shows the spinner at once.
      if (postpone) {
         OneTouchBackupBinding viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         ((PostponeSwipeRefreshLayout)viewBinding.refreshLayout).postponeRefreshing();
      } else {
         OneTouchBackupBinding viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         ((PostponeSwipeRefreshLayout)viewBinding.refreshLayout).setRefreshing(true);
      }

      // Runs in both branches, after the indicator is set, so button clicks are already ignored
      // while prepare is in progress.
      this.getViewModel().prepare();
   }

   public final void updateStartButton(boolean enabled) {
      // Fallback drawable, kept for any mode the branches below don't match.
      int icon = 2131231212;
      // When enabled: the direction icon follows the mode, start gets its active background, and
      // start and reject are enabled. Info and settings are not changed here.
      if (enabled) {
         String mode = this.getViewModel().getTransferMode();
         if (mode.equals("externaltolocal")) {
            icon = 2131231211;
         } else if (mode.equals("localtoexternal")) {
            icon = 2131231204;
         }

         OneTouchBackupBinding viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         ((ImageView) viewBinding.directionImage).setImageResource(icon);
         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         ((Button) viewBinding.startButton).setBackgroundResource(2131230936);
         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         ((Button) viewBinding.startButton).setEnabled(true);
         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         ((ImageView) viewBinding.rejectButton).setEnabled(true);
      } else {
         String mode = this.getViewModel().getTransferMode();
         // Only localtoexternal changes the disabled icon. With externaltolocal the first test
         // fails, so the icon stays the fallback. With localtoexternal both tests pass and it gets
         // its own disabled drawable. Any other string fails the second test and keeps the
         // fallback.
         if (!mode.equals("externaltolocal") && mode.equals("localtoexternal")) {
            icon = 2131231205;
         }

         OneTouchBackupBinding viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         ((ImageView) viewBinding.directionImage).setImageResource(icon);
         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         ((Button) viewBinding.startButton).setBackgroundResource(2131230971);
         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         ((Button) viewBinding.startButton).setEnabled(false);
         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         }

         ((ImageView) viewBinding.rejectButton).setEnabled(false);
      }
   }

   /**
    * Switches to the running layout. Progress text is reset to "0" and shown, and stop replaces
    * start. Info, reject and settings are disabled; resetToIdle enables them again.
    */
   public final void showRunningState() {
      int icon;
      // Running variants of the two direction drawables. An unknown mode reuses the idle fallback.
      String mode = this.getViewModel().getTransferMode();
      if (mode.equals("externaltolocal")) {
         icon = 2131231213;
      } else if (mode.equals("localtoexternal")) {
         icon = 2131231206;
      } else {
         icon = 2131231212;
      }

      OneTouchBackupBinding viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      } else {
         ((ImageView) viewBinding.directionImage).setImageResource(icon);
         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         } else {
            // The status line switches to a fixed message from the string resources.
            viewBinding.statusText.setText(this.getString(2131886567));
            viewBinding = this.binding;
            if (viewBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            } else {
               ((TextView) viewBinding.progressText).setText("0");
               viewBinding = this.binding;
               if (viewBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               } else {
                  ((LinearLayout) viewBinding.progressLayout).setVisibility(View.VISIBLE);
                  viewBinding = this.binding;
                  if (viewBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                     throw null;
                  } else {
                     ((Button) viewBinding.startButton).setVisibility(View.GONE);
                     viewBinding = this.binding;
                     if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                     } else {
                        ((Button) viewBinding.stopButton).setVisibility(View.VISIBLE);
                        viewBinding = this.binding;
                        if (viewBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                           throw null;
                        } else {
                           ((ImageView) viewBinding.infoButton).setEnabled(false);
                           viewBinding = this.binding;
                           if (viewBinding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                              throw null;
                           } else {
                              ((ImageView) viewBinding.rejectButton).setEnabled(false);
                              viewBinding = this.binding;
                              if (viewBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                 throw null;
                              } else {
                                 ((ImageView) viewBinding.settingsButton).setEnabled(false);
                                 viewBinding = this.binding;
                                 if (viewBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                 } else {
                                    ((ImageView) viewBinding.statusIcon).setImageResource(2131231208);
                                    viewBinding = this.binding;
                                    if (viewBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                       throw null;
                                    } else {
                                       // The pivot comes from the view's current size in pixels.
                                       // For example, a 48 by 48 icon gives a pivot of 24, 24, its
                                       // centre. If the view has not been laid out, both sizes are
                                       // 0 and the pivot is its top-left corner.
                                       float pivotX = ((ImageView) viewBinding.statusIcon).getWidth() / 2.0F;
                                       OneTouchBackupBinding iconBinding = this.binding;
                                       if (iconBinding == null) {
                                          Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                          throw null;
                                       } else {
                                          float pivotY = ((ImageView) iconBinding.statusIcon).getHeight() / 2.0F;
                                          // This constructor takes absolute pixel pivots, and 0 to
                                          // 360 degrees makes one full turn per cycle.
                                          Animation animation = new RotateAnimation(0.0F, 360.0F, pivotX, pivotY);
                                          // One turn every five seconds, without end.
                                          // The clearAnimation in resetToIdle is what stops it.
                                          animation.setRepeatCount(Animation.INFINITE);
                                          animation.setDuration(5000L);
                                          // Keeps the last frame applied if the animation ends.
                                          // Otherwise the rotation repeats until it is cleared.
                                          animation.setFillAfter(true);
                                          iconBinding = this.binding;
                                          if (iconBinding != null) {
                                             ((ImageView) iconBinding.statusIcon).startAnimation(animation);
                                          } else {
                                             Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                             throw null;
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

   @Override
   public void onClick(View view) {
      OneTouchBackupBinding viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         throw null;
      } else if (!(((PostponeSwipeRefreshLayout)viewBinding.refreshLayout).isRefreshing() || ((PostponeSwipeRefreshLayout)viewBinding.refreshLayout).isRefreshPending())) {
         viewBinding = this.binding;
         if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
         } else {
            // Views are compared by reference in the order start, stop, reject, info, settings. A
            // view that matches none does nothing.
            if (Intrinsics.areEqual(view, (Button) viewBinding.startButton)) {
               // Start, stop and reject each show the base activity's progress before calling the
               // view model. Info and settings do not.
               this.showDefaultProgress();
               this.getViewModel().start(true);
            } else {
               viewBinding = this.binding;
               if (viewBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                  throw null;
               }

               if (Intrinsics.areEqual(view, (Button) viewBinding.stopButton)) {
                  this.showDefaultProgress();
                  this.getViewModel().stop();
               } else {
                  viewBinding = this.binding;
                  if (viewBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                     throw null;
                  }

                  if (Intrinsics.areEqual(view, (ImageView) viewBinding.rejectButton)) {
                     this.showDefaultProgress();
                     // reject is only sent when the reject button is enabled, which
                     // updateStartButton and the running layout control.
                     this.getViewModel().reject();
                  } else {
                     viewBinding = this.binding;
                     if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                     }

                     if (Intrinsics.areEqual(view, (ImageView) viewBinding.infoButton)) {
                        // Only reads statusText from the view model and shows it in an alert.
                        // Nothing is sent to the view model.
                        DialogUtils.showAlert(this, this.getString(2131887912), this.getViewModel().statusText, new NoOpListener(1));
                     } else {
                        viewBinding = this.binding;
                        if (viewBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                           throw null;
                        }

                        if (Intrinsics.areEqual(view, (ImageView) viewBinding.settingsButton)) {
                           // Coming back from this screen fires onResume again, which calls
                           // refresh(true) and so prepare.
                           Intent intent = new Intent(this, OneTouchBackupSettingsActivity.class);
                           this.startActivity(intent);
                        }
                     }
                  }
               }
            }

         }
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated without a parent and not attached. setContentView attaches the root once the
      // binding is built.
      View view = this.getLayoutInflater().inflate(2131492973, null, false);
      // Id of the first required child view that could not be found
      int missingId = 2131296520;
      // Each step stores the id before its lookup, so when a lookup returns null, missingId still
      // holds the id that failed. Some lookups, like this one, only check that the view exists and
      // don't keep it.
      if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131296520) != null) {
         missingId = 2131296551;
         Button firstButton = (Button) ViewBindings.findChildViewById(view, 2131296551);
         if (firstButton != null) {
            missingId = 2131297095;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, 2131297095);
            if (firstImage != null) {
               missingId = 2131297240;
               TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131297240);
               if (firstText != null) {
                  missingId = 2131297241;
                  if ((TextView) ViewBindings.findChildViewById(view, 2131297241) != null) {
                     missingId = 2131297319;
                     ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, 2131297319);
                     if (secondImage != null) {
                        missingId = 2131297613;
                        TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131297613);
                        if (secondText != null) {
                           missingId = 2131297614;
                           LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131297614);
                           if (progressLayout != null) {
                              missingId = 2131297678;
                              // For example, if the refresh layout is absent, missingId holds its
                              // id when the chain falls through, and the thrown message ends with
                              // that id's resource name.
                              PostponeSwipeRefreshLayout refreshLayout = (PostponeSwipeRefreshLayout) ViewBindings.findChildViewById(view,
                                      2131297678);
                              if (refreshLayout != null) {
                                 missingId = 2131297739;
                                 ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, 2131297739);
                                 if (thirdImage != null) {
                                    missingId = 2131297803;
                                    if ((NestedScrollView) ViewBindings.findChildViewById(view, 2131297803) != null) {
                                       missingId = 2131297878;
                                       ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(view, 2131297878);
                                       if (fourthImage != null) {
                                          missingId = 2131297958;
                                          if (ViewBindings.findChildViewById(view, 2131297958) != null) {
                                             missingId = 2131297979;
                                             if ((Space) ViewBindings.findChildViewById(view, 2131297979) != null) {
                                                missingId = 2131298015;
                                                Button secondButton = (Button) ViewBindings.findChildViewById(view, 2131298015);
                                                if (secondButton != null) {
                                                   missingId = 2131298022;
                                                   TextView thirdText = (TextView) ViewBindings.findChildViewById(view, 2131298022);
                                                   if (thirdText != null) {
                                                      missingId = 2131298024;
                                                      ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(view, 2131298024);
                                                      if (fifthImage != null) {
                                                         missingId = 2131298029;
                                                         if ((TextView) ViewBindings.findChildViewById(view, 2131298029) != null) {
                                                            missingId = 2131298183;
                                                            // Found as a plain View, then cast to Toolbar and
                                                            // wrapped, together with itself, in a
                                                            // ToolbarBinding.
                                                            View toolbarView = ViewBindings.findChildViewById(view, 2131298183);
                                                            if (toolbarView != null) {
                                                               Toolbar toolbar = (Toolbar) toolbarView;
                                                               ToolbarBinding toolbarBinding = new ToolbarBinding(14, toolbar, toolbar);
                                                               // This last presence check sets no id beforehand.
                                                               // The id is recorded only after the check fails,
                                                               // further below.
                                                               if ((TextView) ViewBindings.findChildViewById(view, 2131298221) != null) {
                                                                  // The inflated root must be a ConstraintLayout. Any
                                                                  // other root type throws ClassCastException here.
                                                                  ConstraintLayout root = (ConstraintLayout) view;
                                                                  // The binding is assigned before setContentView and
                                                                  // before any observer, so every later read in this
                                                                  // method passes its null check.
                                                                  this.binding = new OneTouchBackupBinding(root,
                                                                          firstButton, firstImage, firstText, secondImage, secondText,
                                                                          progressLayout, refreshLayout, thirdImage, fourthImage, secondButton,
                                                                          thirdText, fifthImage, toolbarBinding);
                                                                  this.setContentView(root);
                                                                  // Seven streams each get a handler built with this
                                                                  // activity and its own index, 0 to 6. Because this
                                                                  // activity is the lifecycle owner, values arrive
                                                                  // only once it is started, after onCreate has set
                                                                  // every listener below.
                                                                  LiveData<Object> progress = this.getViewModel().progress;
                                                                  OneTouchBackupStateHandler progressHandler = new OneTouchBackupStateHandler(this, 0);
                                                                  progress.observe(this, progressHandler::apply);
                                                                  LiveData<Object> status = this.getViewModel().status;
                                                                  OneTouchBackupStateHandler statusHandler = new OneTouchBackupStateHandler(this, 1);
                                                                  status.observe(this, statusHandler::apply);
                                                                  LiveData<Object> running = this.getViewModel().running;
                                                                  OneTouchBackupStateHandler runningHandler = new OneTouchBackupStateHandler(this, 2);
                                                                  running.observe(this, runningHandler::apply);
                                                                  LiveData<Object> polling = this.getViewModel().polling;
                                                                  OneTouchBackupStateHandler pollingHandler = new OneTouchBackupStateHandler(this, 3);
                                                                  polling.observe(this, pollingHandler::apply);
                                                                  LiveData<Object> error = this.getViewModel().error;
                                                                  OneTouchBackupStateHandler errorHandler = new OneTouchBackupStateHandler(this, 4);
                                                                  error.observe(this, errorHandler::apply);
                                                                  LiveData<Object> aborted = this.getViewModel().aborted;
                                                                  OneTouchBackupStateHandler abortedHandler = new OneTouchBackupStateHandler(this, 5);
                                                                  aborted.observe(this, abortedHandler::apply);
                                                                  LiveData<Object> ended = this.getViewModel().ended;
                                                                  OneTouchBackupStateHandler endedHandler = new OneTouchBackupStateHandler(this, 6);
                                                                  ended.observe(this, endedHandler::apply);
                                                                  OneTouchBackupBinding viewBinding = this.binding;
                                                                  if (viewBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                     throw null;
                                                                  }
                                                                  ConstraintLayout rootLayout = (ConstraintLayout) viewBinding.root;
                                                                  // The listener returned by the helper is installed
                                                                  // on the root view, so window insets for the whole
                                                                  // screen pass through it.
                                                                  OnApplyWindowInsetsListener insetsListener = ViewModelProviderHelper.createInsetsListener(rootLayout, "getRoot(...)", 15);
                                                                                                                                    ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                                                                  viewBinding = this.binding;
                                                                  if (viewBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                     throw null;
                                                                  }
                                                                  ((Toolbar) ((ToolbarBinding) viewBinding.toolbarBinding).toolbar).setTitle(2131887913);
                                                                  viewBinding = this.binding;
                                                                  if (viewBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                     throw null;
                                                                  }
                                                                  ((Toolbar) ((ToolbarBinding) viewBinding.toolbarBinding).toolbar)
                                                                          .setNavigationIcon(2131231166);
                                                                  viewBinding = this.binding;
                                                                  if (viewBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                     throw null;
                                                                  }
                                                                  ((Toolbar) ((ToolbarBinding) viewBinding.toolbarBinding).toolbar)
                                                                          .setNavigationOnClickListener(v -> this.getOnBackPressedDispatcher().onBackPressed());
                                                                  viewBinding = this.binding;
                                                                  if (viewBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                     throw null;
                                                                  }
                                                                  ((PostponeSwipeRefreshLayout) viewBinding.refreshLayout)
                                                                          .setProgressBackgroundColorSchemeResource(2131101104);
                                                                  viewBinding = this.binding;
                                                                  if (viewBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                     throw null;
                                                                  }
                                                                  ((PostponeSwipeRefreshLayout) viewBinding.refreshLayout)
                                                                          .setColorSchemeResources(2131099933, 2131099934);
                                                                  viewBinding = this.binding;
                                                                  if (viewBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                     throw null;
                                                                  }
                                                                  ((PostponeSwipeRefreshLayout) viewBinding.refreshLayout)
                                                                          .setOnRefreshListener(new ErrorRetryListener(this));
                                                                  viewBinding = this.binding;
                                                                  if (viewBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                     throw null;
                                                                  }
                                                                  ((Button) viewBinding.startButton).setOnClickListener(this);
                                                                  viewBinding = this.binding;
                                                                  if (viewBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                     throw null;
                                                                  }
                                                                  ((Button) viewBinding.stopButton).setOnClickListener(this);
                                                                  viewBinding = this.binding;
                                                                  if (viewBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                     throw null;
                                                                  }
                                                                  ((ImageView) viewBinding.rejectButton).setOnClickListener(this);
                                                                  viewBinding = this.binding;
                                                                  if (viewBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                     throw null;
                                                                  }
                                                                  ((ImageView) viewBinding.infoButton).setOnClickListener(this);
                                                                  viewBinding = this.binding;
                                                                  if (viewBinding == null) {
                                                                     Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                     throw null;
                                                                  }
                                                                  ((ImageView) viewBinding.settingsButton).setOnClickListener(this);
                                                                  // The success path ends here and skips the
                                                                  // missing-view error below.
                                                                  return;
                                                               }
                                                               // Reached only when the final TextView check fails,
                                                               // so the error names that view.
                                                               missingId = 2131298221;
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
      // Looks up the resource name of the id left in missingId, such as the refresh layout's name
      // when that lookup returned null.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Runs on every return to the screen, including the first start after onCreate and the
      // return from settings, so prepare is called each time with the postponed indicator.
      refresh(true);
   }
}
