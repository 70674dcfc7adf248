package com.velveza.aimaster.adm.backuprestore.internal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.velveza.aimaster.BaseActivity;
import com.velveza.aimaster.adm.backuprestore.internal.viewmodel.InternalBackupTaskInfoViewModel;
import com.velveza.component.PostponeSwipeRefreshLayout;

import java.util.WeakHashMap;

import unnamed.ActivityViewModelProducer;
import unnamed.BackupInformationBinding;
import unnamed.ClickHandler4;
import unnamed.DispatchCallback;
import unnamed.InsetsCompat2;
import unnamed.TypedDelegate;
import unnamed.UiUpdateContinuation;
import unnamed.j5;
import unnamed.je4;
import unnamed.lu2;
import unnamed.p27;
import unnamed.qe2;
import unnamed.rx5;
import unnamed.zx5;

/**
 * Shows one internal backup task. The task id comes from the KEY_ID intent extra, loading goes
 * through InternalBackupTaskInfoViewModel, and the screen reacts to that view model's taskInfo.
 */
public final class InternalBackupInformationActivity extends BaseActivity {

   public static final int DEFAULT_VALUE;
   /**
    * Null until onCreate has found every view. Every read checks it and throws with the name
    * "mBinding" when it is still unset.
    */
   public BackupInformationBinding binding;
   public final j5 viewModel;

   static {
      DEFAULT_VALUE = 0;
   }


   /**
    * The producer built with 0 is passed third, after the one built with 1. Each producer's role
    * comes from its argument position, not its index, so keep the two aligned when editing.
    */
   public InternalBackupInformationActivity() {
      ActivityViewModelProducer factoryProducer = new ActivityViewModelProducer(this, 0);
      this.viewModel = new j5(je4.a(InternalBackupTaskInfoViewModel.class), new ActivityViewModelProducer(this, 1), factoryProducer, new ActivityViewModelProducer(this, 2));
   }


   /**
    * Starts a new load of the task information. true goes through postponeRefreshing, as on first
    * display; false shows the indicator at once with setRefreshing(true). Either way
    * loadTaskInformation runs. binding is set only in onCreate, so calling this earlier reaches
    * the throw below.
    */
   public final void setLoading(boolean postponeRefresh) {
      BackupInformationBinding currentBinding;
      if(postponeRefresh) {
         currentBinding = this.binding;
         if(currentBinding == null) {
            qe2.l("mBinding");
            throw null;
         }

         currentBinding.swipeRefreshLayout.postponeRefreshing();
      } else {
         currentBinding = this.binding;
         if(currentBinding == null) {
            qe2.l("mBinding");
            throw null;
         }

         currentBinding.swipeRefreshLayout.setRefreshing(true);
      }

      ((InternalBackupTaskInfoViewModel)this.viewModel.getValue()).loadTaskInformation();
   }

   /**
    * Binds every view by hand, then reads the task id and sets up the toolbar and refresh layout.
    * It then registers for taskInfo and starts the first load.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View inflated = this.getLayoutInflater().inflate(2131492960, null, false);
      // missingId is updated before each lookup. If a lookup returns null, the exception at the
      // end names that view. When several views are absent, the one reported is the first in this
      // order.
      int missingId = 2131296798;
      TextView firstTextView = (TextView)p27.c(inflated, 2131296798);
      if(firstTextView != null) {
         missingId = 2131296799;
         ConstraintLayout firstSection = (ConstraintLayout)p27.c(inflated, 2131296799);
         if(firstSection != null) {
            missingId = 2131296800;
            // Some views are required without being stored. A null result here still aborts
            // onCreate, even though the binding never references them.
            if((TextView)p27.c(inflated, 2131296800) != null) {
               missingId = 2131296969;
               TextView secondTextView = (TextView)p27.c(inflated, 2131296969);
               if(secondTextView != null) {
                  missingId = 2131296970;
                  if((ConstraintLayout)p27.c(inflated, 2131296970) != null) {
                     missingId = 2131296971;
                     if((TextView)p27.c(inflated, 2131296971) != null) {
                        missingId = 2131297678;
                        PostponeSwipeRefreshLayout swipeRefreshLayout = (PostponeSwipeRefreshLayout)p27.c(inflated, 2131297678);
                        if(swipeRefreshLayout != null) {
                           missingId = 2131297777;
                           TextView thirdTextView = (TextView)p27.c(inflated, 2131297777);
                           if(thirdTextView != null) {
                              missingId = 2131297798;
                              if((TextView)p27.c(inflated, 2131297798) != null) {
                                 missingId = 2131297972;
                                 TextView fourthTextView = (TextView)p27.c(inflated, 2131297972);
                                 if(fourthTextView != null) {
                                    missingId = 2131297973;
                                    ConstraintLayout secondSection = (ConstraintLayout)p27.c(inflated, 2131297973);
                                    if(secondSection != null) {
                                       missingId = 2131297974;
                                       TextView fifthTextView = (TextView)p27.c(inflated, 2131297974);
                                       if(fifthTextView != null) {
                                          missingId = 2131297975;
                                          TextView sixthTextView = (TextView)p27.c(inflated, 2131297975);
                                          if(sixthTextView != null) {
                                             missingId = 2131297976;
                                             ConstraintLayout thirdSection = (ConstraintLayout)p27.c(inflated, 2131297976);
                                             if(thirdSection != null) {
                                                missingId = 2131297977;
                                                if((TextView)p27.c(inflated, 2131297977) != null) {
                                                   missingId = 2131298022;
                                                   TextView seventhTextView = (TextView)p27.c(inflated, 2131298022);
                                                   if(seventhTextView != null) {
                                                      missingId = 2131298026;
                                                      if((ConstraintLayout)p27.c(inflated, 2131298026) != null) {
                                                         missingId = 2131298029;
                                                         if((TextView)p27.c(inflated, 2131298029) != null) {
                                                            missingId = 2131298074;
                                                            Group group = (Group)p27.c(inflated, 2131298074);
                                                            if(group != null) {
                                                               missingId = 2131298075;
                                                               TextView eighthTextView = (TextView)p27.c(inflated, 2131298075);
                                                               if(eighthTextView != null) {
                                                                  missingId = 2131298077;
                                                                  if((TextView)p27.c(inflated, 2131298077) != null) {
                                                                     missingId = 2131298081;
                                                                     TextView ninthTextView = (TextView)p27.c(inflated, 2131298081);
                                                                     if(ninthTextView != null) {
                                                                        missingId = 2131298083;
                                                                        if((TextView)p27.c(inflated, 2131298083) != null) {
                                                                           missingId = 2131298085;
                                                                           TextView tenthTextView = (TextView)p27.c(inflated, 2131298085);
                                                                           if(tenthTextView != null) {
                                                                              missingId = 2131298087;
                                                                              if((TextView)p27.c(inflated, 2131298087) != null) {
                                                                                 missingId = 2131298088;
                                                                                 if((ConstraintLayout)p27.c(inflated, 2131298088) != null) {
                                                                                    missingId = 2131298091;
                                                                                    if((ConstraintLayout)p27.c(inflated, 2131298091) != null) {
                                                                                       missingId = 2131298092;
                                                                                       if((ConstraintLayout)p27.c(inflated, 2131298092) != null) {
                                                                                          missingId = 2131298093;
                                                                                          if((ConstraintLayout)p27.c(inflated, 2131298093) != null) {
                                                                                             missingId = 2131298179;
                                                                                             Toolbar toolbar = (Toolbar)p27.c(inflated, 2131298179);
                                                                                             if(toolbar != null) {
                                                                                                missingId = 2131298192;
                                                                                                TextView eleventhTextView = (TextView)p27.c(inflated, 2131298192);
                                                                                                if(eleventhTextView != null) {
                                                                                                   missingId = 2131298193;
                                                                                                   if((ConstraintLayout)p27.c(inflated, 2131298193) != null) {
                                                                                                      missingId = 2131298194;
                                                                                                      if((TextView)p27.c(inflated, 2131298194) != null) {
                                                                                                         LinearLayout rootLayout;
                                                                                                         // Reached only when every lookup above succeeded.
                                                                                                         // The arguments must follow the
                                                                                                         // BackupInformationBinding constructor's order, so a
                                                                                                         // new view needs both a lookup above and its slot
                                                                                                         // here.
                                                                                                         this.binding = new BackupInformationBinding(rootLayout = (LinearLayout)inflated, firstTextView, firstSection, secondTextView, swipeRefreshLayout, thirdTextView, fourthTextView, secondSection, fifthTextView, sixthTextView, thirdSection, seventhTextView, group, eighthTextView, ninthTextView, tenthTextView, toolbar, eleventhTextView);
                                                                                                         this.setContentView(rootLayout);
                                                                                                         j5 lazyViewModel = this.viewModel;
                                                                                                         // A missing intent, or a KEY_ID extra that is absent
                                                                                                         // or empty, ends the screen. finish() only schedules
                                                                                                         // closing, so the setup below still runs, including
                                                                                                         // setLoading(true). In those cases taskId on the
                                                                                                         // view model is never assigned here.
                                                                                                         if(this.getIntent() == null) {
                                                                                                            this.finish();
                                                                                                         } else {
                                                                                                            String taskId = this.getIntent().getStringExtra("KEY_ID");
                                                                                                            if(taskId != null && taskId.length() != 0) {
                                                                                                               ((InternalBackupTaskInfoViewModel)lazyViewModel.getValue()).taskId = taskId;
                                                                                                            } else {
                                                                                                               this.finish();
                                                                                                            }
                                                                                                         }

                                                                                                         // binding was assigned just above in this method, so
                                                                                                         // this check and the ones that follow cannot throw
                                                                                                         // here.
                                                                                                         BackupInformationBinding currentBinding = this.binding;
                                                                                                         if(currentBinding == null) {
                                                                                                            qe2.l("mBinding");
                                                                                                            throw null;
                                                                                                         }

                                                                                                         LinearLayout rootView = (LinearLayout)currentBinding.root;
                                                                                                         qe2.d(rootView, "getRoot(...)");
                                                                                                         InsetsCompat2 insetsListener = new InsetsCompat2(15, 1);
                                                                                                         WeakHashMap viewRegistry = zx5.a;
                                                                                                         rx5.l(rootView, insetsListener);
                                                                                                         currentBinding = this.binding;
                                                                                                         if(currentBinding == null) {
                                                                                                            qe2.l("mBinding");
                                                                                                            throw null;
                                                                                                         }

                                                                                                         ((Toolbar)currentBinding.toolbar).setTitle(2131888808);
                                                                                                         currentBinding = this.binding;
                                                                                                         if(currentBinding == null) {
                                                                                                            qe2.l("mBinding");
                                                                                                            throw null;
                                                                                                         }

                                                                                                         ((Toolbar)currentBinding.toolbar).setNavigationIcon(2131231166);
                                                                                                         currentBinding = this.binding;
                                                                                                         if(currentBinding == null) {
                                                                                                            qe2.l("mBinding");
                                                                                                            throw null;
                                                                                                         }

                                                                                                         ((Toolbar)currentBinding.toolbar).setNavigationOnClickListener(new ClickHandler4(5, this));
                                                                                                         currentBinding = this.binding;
                                                                                                         if(currentBinding == null) {
                                                                                                            qe2.l("mBinding");
                                                                                                            throw null;
                                                                                                         }

                                                                                                         currentBinding.swipeRefreshLayout.setColorSchemeResources(2131099933, 2131099934);
                                                                                                         currentBinding = this.binding;
                                                                                                         if(currentBinding == null) {
                                                                                                            qe2.l("mBinding");
                                                                                                            throw null;
                                                                                                         }

                                                                                                         currentBinding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(2131101104);
                                                                                                         currentBinding = this.binding;
                                                                                                         if(currentBinding == null) {
                                                                                                            qe2.l("mBinding");
                                                                                                            throw null;
                                                                                                         }

                                                                                                         currentBinding.swipeRefreshLayout.setOnRefreshListener(new DispatchCallback(17, this));
                                                                                                         String firstPart = this.getString(2131887065);
                                                                                                         qe2.d(firstPart, "getString(...)");
                                                                                                         String secondPart = this.getString(2131887062);
                                                                                                         qe2.d(secondPart, "getString(...)");
                                                                                                         // Joins the two strings with a spaced slash, so "A"
                                                                                                         // and "B" give "A / B". secondPart is reused to hold
                                                                                                         // the joined text.
                                                                                                         secondPart = firstPart + " / " + secondPart;
                                                                                                         currentBinding = this.binding;
                                                                                                         if(currentBinding == null) {
                                                                                                            qe2.l("mBinding");
                                                                                                            throw null;
                                                                                                         }

                                                                                                         ((TextView)currentBinding.combinedLabel).setText(secondPart);
                                                                                                         // Registered before setLoading(true) below starts
                                                                                                         // the first load.
                                                                                                         lu2 taskInfo = ((InternalBackupTaskInfoViewModel)lazyViewModel.getValue()).taskInfo;
                                                                                                         UiUpdateContinuation onTaskInfo = new UiUpdateContinuation(27, this);
                                                                                                         taskInfo.e(this, new TypedDelegate(7, onTaskInfo));
                                                                                                         // true takes the postponeRefreshing path rather than
                                                                                                         // setRefreshing(true) for this first load.
                                                                                                         this.setLoading(true);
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

      // a required view is missing from the inflated layout
      String resourceName = inflated.getResources().getResourceName(missingId);
      // Reached only after a failed lookup. missingId holds the id that was not found, and it is
      // turned into its resource name for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

}
