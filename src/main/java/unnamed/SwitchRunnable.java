/*
 * Runs one of many unrelated short actions on a target object, chosen by the integer code fixed at
 * construction. Each switch branch casts target to the type it expects, so a code paired with a
 * target of the wrong type fails with a ClassCastException when run. Branches cover tab and pager
 * setup, scrolling, session-list requests, closing resources, Compose layout passes, and a spring
 * animation frame step that posts itself again while animations remain.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.View;
import android.widget.ScrollView;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode$Out;
import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aimaster.adm.access.control.AccessControlActivity;
import com.velveza.aimaster.adm.appcentral.AppCentralSettingActivity;
import com.velveza.aimaster.adm.backuprestore.BackupRestoreActivity;
import com.velveza.aimaster.adm.backuprestore.cloud.base.BaseBackupInformationActivity;
import com.velveza.aimaster.adm.defender.adm500.AdmDefenderActivity;
import com.velveza.aimaster.adm.drasustor.DrVelvezaActivity;
import com.velveza.aimaster.adm.settings.datetime.DateTimeActivity;
import com.velveza.aimaster.main.AdmFragment;
import com.velveza.aimaster.utils.grid.GridPageLayoutManager;
import com.velveza.aimaster.utils.grid.GridPageRecyclerView;
import com.velveza.libraryasustorlogin.utilities.login.LoginService;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.tabs.TabLayout;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.function.IntConsumer;
import java.util.logging.Level;

import org.webrtc.EglBase10Impl;

public final class SwitchRunnable implements Runnable
{
    /**
     * Selects the branch in run; every value from 0 to 28 has its own case, and any other value
     * falls to the default EglConnection branch.
     */
    public final int code;
    /**
     * Object the chosen branch casts and acts on; the type it must have depends on code.
     */
    public final Object target;

    public SwitchRunnable(int n, Object object) {
        this.code = n;
        this.target = object;
    }

    /**
     * Always uses code 16; the hc0 argument is not stored, and run only hands the set and its name
     * to qe2.e.
     */
    public SwitchRunnable(final hc0 source, final Set addedCameraIds) {
        this.code = 16;
        this.target = addedCameraIds;
    }

    @Override
    public final void run() {
        switch (this.code) {
            default: {
                EglBase10Impl.EglConnection.b((EglBase10Impl.EglConnection)this.target);
                return;
            }
            case 28: {
                // When p is null nothing happens; otherwise b is called on each value of the map.
                final AbstractMap map = (DualSurfaceProcessorNode$Out)((j5)this.target).p;
                if (map != null) {
                    for (final ma5 value : (Collection<ma5>)map.values()) {
                        value.b();
                    }
                }
                return;
            }
            case 27: {
                final o91 delegate = (o91)this.target;
                // The flag is set before c() is called, so c runs with f already true.
                delegate.f = true;
                delegate.c();
                break;
            }
            case 26: {
                final l91 dropdownDelegate = (l91)this.target;
                // The popup state is read once and the same value goes to both s and field m, so
                // the two cannot disagree.
                final boolean popupShowing = dropdownDelegate.h.isPopupShowing();
                dropdownDelegate.s(popupShowing);
                dropdownDelegate.m = popupShowing;
                break;
            }
            case 25: {
                final DrVelvezaActivity drVelvezaActivity = (DrVelvezaActivity)this.target;
                final d5 mBinding25 = drVelvezaActivity.mBinding;
                // Each binding null check calls qe2.l with the property name and then throws, so
                // code past a check only runs with a non-null binding.
                if (mBinding25 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                final ViewPager2 viewPager = mBinding25.d;
                final oi0 mediator = new oi0(mBinding25.b, viewPager, new cn(25, drVelvezaActivity));
                // d() is called only while mediator.c is false and the pager already has an
                // adapter; otherwise the mediator is built but d is not called.
                if (!mediator.c && viewPager.getAdapter() != null) {
                    mediator.d();
                }
                break;
            }
            case 24: {
                final u01 delegate = (u01)this.target;
                delegate.j = true;
                delegate.c();
                break;
            }
            case 23: {
                ((ra5)this.target).close();
                break;
            }
            case 22: {
                final l5 mBinding22 = ((DateTimeActivity)this.target).mBinding;
                if (mBinding22 != null) {
                    final ScrollView scrollView = mBinding22.n;
                    // Scrolls to the y value of the scroll view's own bottom edge, keeping x at 0.
                    scrollView.smoothScrollTo(0, scrollView.getBottom());
                    break;
                }
                qe2.l("mBinding");
                throw null;
            }
            case 21: {
                bo0.a((bo0)this.target);
                return;
            }
            case 20: {
                final vn0 owner = (vn0)this.target;
                // d is cleared only after the stored runnable returns normally, so a later run
                // finds null unless that runnable threw or d was set again.
                final Runnable pending = owner.d;
                if (pending != null) {
                    pending.run();
                    owner.d = null;
                    break;
                }
                break;
            }
            case 19: {
                final AutoCloseable closeable = (AutoCloseable)this.target;
                try {
                    mf0.y(closeable);
                    return;
                }
                catch (Exception ex) {
                    // The interrupt flag is set again because the thread's interrupted status is
                    // normally cleared when this exception is thrown; every failure is then logged
                    // at WARNING and not rethrown.
                    if (ex instanceof InterruptedException) {
                        Thread.currentThread().interrupt();
                    }
                    com.google.common.util.concurrent.b.a.a().log(Level.WARNING, "thrown by close()", ex);
                    return;
                }
            }
            case 18: {
                ((uj0)this.target).s(true);
                break;
            }
            case 17: {
                ((CarouselLayoutManager)this.target).h1();
                break;
            }
            case 16: {
                // Only passes the set and its name to qe2.e; this code does nothing else.
                qe2.e((Set)this.target, "addedCameraIds");
                break;
            }
            case 15: {
                final Runnable runnable = (Runnable)this.target;
                // Changes the priority of whichever thread runs this branch; on Android lower
                // numbers mean higher priority, and the change stays in place after the wrapped
                // runnable returns.
                android.os.Process.setThreadPriority(-3);
                runnable.run();
                return;
            }
            case 14: {
                h17.b(((androidx.camera.camera2.pipe.compat.k)this.target).e, null);
                return;
            }
            case 13: {
                ((BaseBackupInformationActivity)this.target).F();
                return;
            }
            case 12: {
                ((ux)this.target).o0();
                return;
            }
            case 11: {
                final tx viewModel = (tx)this.target;
                final yu5 client = LoginService.client;
                // Builds a zj instance from the shared LoginService client through mf0.i and calls
                // client.n() before issuing the list-session request with the login parameters.
                final zj api = (zj)mf0.i(client, zj.class, null);
                client.n();
                final o70<fj4> call = api.e("list-session", LoginService.requestParams());
                final ff4 receiver = viewModel.n;
                // The wj callback is given the view model and its field n.
                call.a(new wj(viewModel, receiver, 1));
                return;
            }
            case 10: {
                final BackupRestoreActivity backupRestoreActivity = (BackupRestoreActivity)this.target;
                final o5 mBinding15 = backupRestoreActivity.mBinding;
                if (mBinding15 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                final ViewPager2 viewPager = mBinding15.d;
                // Same mediator step as code 25, differing only in the binding's activity and the
                // cn callback.
                final oi0 mediator = new oi0(mBinding15.b, viewPager, new cn(6, backupRestoreActivity));
                if (!mediator.c && viewPager.getAdapter() != null) {
                    mediator.d();
                }
                break;
            }
            case 9: {
                h17.b(((androidx.camera.camera2.pipe.compat.c)this.target).a_2, null);
                return;
            }
            case 8: {
                final tm viewModel = (tm)this.target;
                final yu5 client = LoginService.client;
                final zj api = (zj)mf0.i(client, zj.class, null);
                client.n();
                // Same list-session request as code 11, but the result goes to an sm callback with
                // the view model's field l.
                final o70<fj4> call = api.e("list-session", LoginService.requestParams());
                final te receiver = viewModel.l;
                call.a(new sm(viewModel, receiver, 2));
                return;
            }
            case 7: {
                // The activity is reached through field d of the k target; getTop is measured
                // relative to the row's parent.
                final AppCentralSettingActivity appCentralSettingActivity = (AppCentralSettingActivity)((k)this.target).d;
                appCentralSettingActivity.scrollView.smoothScrollTo(0, appCentralSettingActivity.scheduleTypeRow.getTop());
                return;
            }
            case 6: {
                ((IntConsumer)this.target).accept(3);
                return;
            }
            case 5: {
                // The handler is reached two fields deep from the target; its list b holds the
                // animations it steps and its map a holds delayed start times.
                final nh handler = (nh)((nh)this.target).c.d;
                // Two clock readings are taken: the first becomes each animation's frame time, the
                // second is compared against delayed start times.
                final long uptimeMillis = SystemClock.uptimeMillis();
                final ArrayList animations = handler.b;
                final long uptimeMillis2 = SystemClock.uptimeMillis();
                // Advance every running animation by one frame
                for (int i = 0; i < animations.size(); ++i) {
                    final e45 animation = (e45)animations.get(i);
                    // Null entries are slots emptied by animations that finished earlier; they are
                    // skipped here and compacted after the loop.
                    if (animation != null) {
                        final sz4 delayedStartTimes = handler.a;
                        final Long startTime = (Long)delayedStartTimes.get(animation);
                        if (startTime != null) {
                            // An animation whose start time is now or later is skipped this frame;
                            // once that time has passed its entry is removed so later frames stop
                            // checking it.
                            if (startTime >= uptimeMillis2) {
                                continue;
                            }
                            delayedStartTimes.remove(animation);
                        }
                        final long lastFrameTime = animation.i;
                        // A frame time of 0 marks the first frame: it only records the time and
                        // reports the current value through c, without moving the spring.
                        if (lastFrameTime == 0L) {
                            animation.i = uptimeMillis;
                            animation.c(animation.b);
                            continue;
                        }
                        animation.i = uptimeMillis;
                        final float durationScale = e45.b().g;
                        // Elapsed time is divided by the duration scale, for example 16 ms at
                        // scale 0.5 gives 32 ms; a scale of 0 gives 2147483647 to avoid dividing
                        // by zero.
                        final long deltaT = durationScale == 0.0f ? 2147483647L : (long)((uptimeMillis - lastFrameTime) / durationScale);
                        boolean finished;
                        // When o is set the animation ends at once at the spring's target m.i,
                        // after moving any waiting position n into m.i; velocity is zeroed and o
                        // cleared.
                        if (animation.o) {
                            final float pendingPosition = animation.n;
                            // Float.MAX_VALUE in n means no position is waiting.
                            if (pendingPosition != Float.MAX_VALUE) {
                                animation.m.i = pendingPosition;
                                animation.n = Float.MAX_VALUE;
                            }
                            animation.b = (float)animation.m.i;
                            animation.a = 0.0f;
                            animation.o = false;
                            finished = true;
                        }
                        else {
                            if (animation.n != Float.MAX_VALUE) {
                                // Split the frame in two halves around the pending final position
                                final f45 spring = animation.m;
                                // Integer halving drops an odd millisecond: a 17 ms frame runs two
                                // 8 ms steps, the second after m.i has been changed to n.
                                final long halfDeltaT = deltaT / 2L;
                                final u91 state = spring.c(animation.b, animation.a, halfDeltaT);
                                final f45 spring2 = animation.m;
                                spring2.i = animation.n;
                                animation.n = Float.MAX_VALUE;
                                final u91 state2 = spring2.c(state.a, state.b, halfDeltaT);
                                animation.b = state2.a;
                                animation.a = state2.b;
                            }
                            else {
                                final u91 state3 = animation.m.c(animation.b, animation.a, deltaT);
                                animation.b = state3.a;
                                animation.a = state3.b;
                            }
                            // Position is clamped to h from below and g from above before the
                            // finish test, so the test sees the clamped value.
                            animation.b = Math.max(animation.b, animation.h);
                            animation.b = Math.min(animation.b, animation.g);
                            final float velocity = animation.a;
                            final f45 spring3 = animation.m;
                            // Finished only when speed is below m.e and distance to m.i is below
                            // m.d, for example with e 0.5 and d 0.1 a velocity of 0.3 at 0.05 away
                            // finishes; the negated less-than tests make a NaN count as not
                            // finished.
                            if (!(Math.abs(velocity) < spring3.e) || !(Math.abs(animation.b - (float)spring3.i) < spring3.d)) {
                                finished = false;
                            }
                            else {
                                animation.b = (float)animation.m.i;
                                animation.a = 0.0f;
                                finished = true;
                            }
                        }
                        // Clamped again, in the opposite order, because the o branch and the snap
                        // set the position to m.i without clamping.
                        animation.b = Math.min(animation.b, animation.g);
                        animation.b = Math.max(animation.b, animation.h);
                        animation.c(animation.b);
                        if (finished) {
                            final ArrayList listeners = animation.k;
                            // The animation is taken off the handler from e45.b(): its delay entry
                            // is removed and its list slot nulled rather than removed, keeping
                            // list indices stable, with f marking that compaction is needed.
                            animation.f = false;
                            final nh animationHandler = e45.b();
                            animationHandler.a.remove(animation);
                            final ArrayList callbacks = animationHandler.b;
                            final int index = callbacks.indexOf(animation);
                            if (index >= 0) {
                                callbacks.set(index, null);
                                animationHandler.f = true;
                            }
                            // Resetting the frame time to 0 makes a later restart take the
                            // first-frame path again.
                            animation.i = 0L;
                            animation.c = false;
                            for (int j = 0; j < listeners.size(); ++j) {
                                if (listeners.get(j) != null) {
                                    final float value = animation.b;
                                    ((al5)listeners.get(j)).getClass();
                                    if (value < 1.0f) {
                                        throw null;
                                    }
                                    throw null;
                                }
                            }
                            // Null listeners are removed walking backwards so each removal does
                            // not shift entries not yet checked.
                            for (int j = listeners.size() - 1; j >= 0; --j) {
                                if (listeners.get(j) == null) {
                                    listeners.remove(j);
                                }
                            }
                        }
                    }
                }
                // Compaction runs once after the loop, backwards for the same reason as the
                // listener cleanup.
                if (handler.f) {
                    for (int n9 = animations.size() - 1; n9 >= 0; --n9) {
                        if (animations.get(n9) == null) {
                            animations.remove(n9);
                        }
                    }
                    // With no animations left on API 33 or newer, the duration-scale listener held
                    // in h.d is unregistered and the field cleared.
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        final uc4 h = handler.h;
                        ValueAnimator.unregisterDurationScaleChangeListener((lh)h.d);
                        h.d = null;
                    }
                    handler.f = false;
                }
                // While any animation remains a new frame callback is posted to the Choreographer,
                // so this step repeats every frame until the list is empty.
                if (animations.size() > 0) {
                    final q2 frameCallbackProvider = handler.e;
                    ((Choreographer)frameCallbackProvider.d).postFrameCallback(new mh(0, handler.d));
                    return;
                }
                break;
            }
            case 4: {
                final androidx.compose.ui.platform.c composeView = (androidx.compose.ui.platform.c)this.target;
                // Each Trace section is closed in finally so begin and end stay paired even if the
                // traced call throws.
                Trace.beginSection("measureAndLayout");
                try {
                    composeView.g.q(true);
                }
                finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    composeView.n();
                }
                finally {
                    Trace.endSection();
                }
                // G0 is reset only after both passes complete; if either throws, it keeps its old
                // value.
                composeView.G0 = false;
                return;
            }
            case 3: {
                final AdmFragment admFragment = (AdmFragment)this.target;
                final xu4 mBinding14 = admFragment.mBinding;
                if (mBinding14 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((TabLayout)mBinding14.p).j();
                final xu4 mBinding15 = admFragment.mBinding;
                if (mBinding15 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((TabLayout)mBinding15.p).M0.clear();
                final GridPageLayoutManager layoutManager = admFragment.layoutManager;
                int pageCount;
                if (layoutManager != null) {
                    // A missing layout manager counts as zero pages, so no tabs are added and the
                    // indicator is hidden further down.
                    pageCount = layoutManager.t;
                }
                else {
                    pageCount = 0;
                }
                // One indicator tab per page
                for (int position = 0; position < pageCount; ++position) {
                    final xu4 mBinding16 = admFragment.mBinding;
                    if (mBinding16 == null) {
                        qe2.l("mBinding");
                        throw null;
                    }
                    final com.google.android.material.tabs.b tab = ((TabLayout)mBinding16.p).i();
                    // A tab from i() must already be linked to a layout in f; otherwise an
                    // IllegalArgumentException stops the loop part way through.
                    View view = tab.f;
                    if (view != null) {
                        tab.a = jr6.a(view.getContext(), 2131230945);
                        final TabLayout f = tab.f;
                        // n(true) runs only when the layout's A0 is 1 or D0 is 2; the tab view is
                        // then refreshed through e() when it exists.
                        if (f.A0 == 1 || f.D0 == 2) {
                            f.n(true);
                        }
                        final TabLayout.TabView g = tab.g;
                        if (g != null) {
                            g.e();
                        }
                        final xu4 mBinding17 = admFragment.mBinding;
                        if (mBinding17 == null) {
                            qe2.l("mBinding");
                            throw null;
                        }
                        final TabLayout tabLayout = (TabLayout)mBinding17.p;
                        // The tab is inserted at its page index, and the third argument is true
                        // only while the layout's list d is empty.
                        tabLayout.b(tab, position, tabLayout.d.isEmpty());
                    }
                    else {
                        throw new IllegalArgumentException("Tab not attached to a TabLayout");
                    }
                }
                final xu4 mBinding18 = admFragment.mBinding;
                if (mBinding18 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((TabLayout)mBinding18.p).l(0, 0.0f, true, true, true);
                final xu4 mBinding19 = admFragment.mBinding;
                if (mBinding19 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((TabLayout)mBinding19.p).a(new k2(2, admFragment));
                final xu4 mBinding20 = admFragment.mBinding;
                if (mBinding20 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                ((GridPageRecyclerView)mBinding20.g).setOnScrollChangeListener(new p7(0, admFragment));
                final GridPageLayoutManager layoutManager2 = admFragment.layoutManager;
                int pageCount2;
                if (layoutManager2 != null) {
                    pageCount2 = layoutManager2.t;
                }
                else {
                    pageCount2 = 0;
                }
                // One page or fewer hides the tabs with INVISIBLE (4), which keeps their space in
                // the layout; two or more pages show them with VISIBLE (0).
                if (pageCount2 <= 1) {
                    final xu4 mBinding21 = admFragment.mBinding;
                    if (mBinding21 != null) {
                        ((TabLayout)mBinding21.p).setVisibility(4);
                        return;
                    }
                    qe2.l("mBinding");
                    throw null;
                }
                else {
                    final xu4 mBinding22 = admFragment.mBinding;
                    if (mBinding22 != null) {
                        ((TabLayout)mBinding22.p).setVisibility(0);
                        return;
                    }
                    qe2.l("mBinding");
                    throw null;
                }
            }
            case 2: {
                final AdmDefenderActivity admDefenderActivity = (AdmDefenderActivity)this.target;
                final d5 mBinding23 = admDefenderActivity.mBinding;
                if (mBinding23 == null) {
                    qe2.l("mBinding");
                    throw null;
                }
                final ViewPager2 viewPager = mBinding23.d;
                // Same mediator step as code 25, with the Defender activity and an n callback.
                final oi0 mediator = new oi0(mBinding23.b, viewPager, new n(21, admDefenderActivity));
                if (!mediator.c && viewPager.getAdapter() != null) {
                    mediator.d();
                }
                break;
            }
            case 1: {
                ((y2)this.target).o0();
                return;
            }
            case 0: {
                final AccessControlActivity accessControlActivity = (AccessControlActivity)this.target;
                final d5 binding24 = accessControlActivity.binding;
                if (binding24 == null) {
                    qe2.l("binding");
                    throw null;
                }
                final ViewPager2 viewPager = binding24.d;
                // Same mediator step as code 25, but this activity's binding field is named
                // binding.
                final oi0 mediator = new oi0(binding24.b, viewPager, new n(18, accessControlActivity));
                if (!mediator.c && viewPager.getAdapter() != null) {
                    mediator.d();
                }
                break;
            }
        }
    }
}
