package com.velveza.aimaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.velveza.aimaster.fcm.VelvezaFirebaseMessagingService;
import com.velveza.aimaster.monitor.MainStatusMonitor;
import com.velveza.libraryasustorlogin.utilities.login.LoginSession;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import keystorestandin.AndroidKeyStoreStandIn;
import cloudstandin.CloudIdDirectory;
import nasstandin.NasServer;
import wakestandin.WakeServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNsdManager;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;

/**
 * The host's part of the start command (./start): the NAS stand-in runs, the app starts in Robolectric
 * from LauncherActivity, and commands are read one a line from the file in -Dscript or standard input
 * (README, "The start command"). The screen is printed after each command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = AppConsole.MediaImages.class, qualifiers = "w360dp-h740dp")
public class AppConsole {
    /** The manifest's MAIN/LAUNCHER activity. */
    static final String LAUNCHER = "com.velveza.aimaster.LauncherActivity";
    /** The screens, top first, each with the intent it was started with (to hand its result back). */
    private final Deque<Screen> stack = new ArrayDeque<>();
    /** The system picker the screen last asked for (an intent naming no screen of the app), answered by `photo`. */
    private Intent picker;
    /** A NAS not set up that the LAN discovery finds (-Dnas.init.port), and the discovery listeners told of it. */
    private NsdServiceInfo lanNas;
    private final Set<Object> told = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The NAS stand-in on -Dnas.port, which `unplug` takes off the network and `plug` brings back (same ports, same state). */
    private NasServer nas;

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script");
        run(new BufferedReader(script == null || script.isEmpty() ? new InputStreamReader(System.in) : new FileReader(script)), false);
    }

    /** Runs the commands; strict (a test's walk), the first command that fails ends it with its failure. */
    void run(BufferedReader in, boolean strict) throws Exception {
        AndroidKeyStoreStandIn.install();
        nas = new NasServer().start();
        System.out.println("NAS stand-in on 127.0.0.1:" + nas.getPort()
                + (nas.getHttpsPort() > 0 ? " (https " + nas.getHttpsPort() + ")" : ""));
        // -Dnas.advpwd.ver=2 makes the accounts answer as a newer ADM's (the v2 access-control screens); 1, the default, an older one's.
        int advPwdVer = Integer.getInteger("nas.advpwd.ver", 1);
        for (nasstandin.NasState.Account account : nas.state().accounts.values()) account.advPwdVer = advPwdVer;
        // -Dnas.second.port: a second NAS (to switch to); -Dnas.init.port: a NAS not set up, found on the LAN.
        NasServer second = other("nas.second.port", 2, true);
        NasServer init = other("nas.init.port", 3, false);
        if (init != null) {
            lanNas = new NsdServiceInfo();
            lanNas.setServiceName(init.state().hostName);
            lanNas.setServiceType("_VELVEZA_INIT._tcp.");
        }
        // Wake-on-WAN asks the wake stand-in, and its LAN packet stays on this machine.
        WakeServer wake = new WakeServer().register(nas.state()).start(0);
        System.setProperty("wow.service.url", wake.baseUrl());
        System.setProperty("wow.wake.url", wake.baseUrl() + "/wow/");
        System.setProperty("wol.broadcast", "127.0.0.1");
        // A cloud ID typed as the host is found through the directory stand-in, never the vendor's DNS.
        nas.state().cloudId = "standin";
        CloudIdDirectory directory = new CloudIdDirectory().register(nas).start(0);
        System.setProperty("ezconnect.url", directory.baseUrl());
        System.setProperty("ddns.domain", "invalid");
        try {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.velveza.aimaster.androidx-startup");
            open(new Intent().setClassName(RuntimeEnvironment.getApplication(), LAUNCHER));
            settle(1000);
            print();
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                if (line.equals("quit")) break;
                try {
                    command(line);
                } catch (RuntimeException | AssertionError e) {
                    if (strict) throw e;
                    System.out.println("! " + e);
                }
                settle(300);
                print();
                placing = false;
            }
        } finally {
            nas.stop();
            if (second != null) second.stop();
            if (init != null) init.stop();
        }
    }

    /** A further NAS stand-in on the port the setting names (HTTPS on the next), with its own name and identity; null if not asked for. */
    private static NasServer other(String setting, int n, boolean initialized) throws Exception {
        Integer port = Integer.getInteger(setting);
        if (port == null) return null;
        NasServer other = new NasServer();
        other.state().hostName = "StandInNAS" + n;
        other.state().hostId = other.state().hostId.substring(0, 15) + n;
        other.state().serial = other.state().qrSerial = "SN000000000" + n;
        for (nasstandin.NasState.NetIf i : other.state().interfaces) i.mac = i.mac.substring(0, 16) + n;
        other.state().initialized = initialized;
        other.start(port, port + 1);
        System.out.println((initialized ? "second NAS stand-in on 127.0.0.1:" : "NAS not set up, found on the LAN, on 127.0.0.1:") + port);
        return other;
    }

    /** MediaStore's image read as the platform reads it, the content resolver's bytes decoded (Robolectric's own gives a blank bitmap). */
    @Implements(android.provider.MediaStore.Images.Media.class)
    public static class MediaImages {
        @Implementation
        protected static Bitmap getBitmap(android.content.ContentResolver resolver, Uri uri) throws java.io.IOException {
            try (java.io.InputStream in = resolver.openInputStream(uri)) {
                return android.graphics.BitmapFactory.decodeStream(in);
            }
        }
    }

    private record Screen(ActivityController<? extends Activity> c, Intent intent) {
    }

    private Activity current() {
        return stack.peek().c.get();
    }

    private void command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        View v;
        switch (w[0]) {
            case "type":
                if (idOf(w[1]) != 0) ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : "");
                else onlyField().setText(line.substring(5).trim()); // no field named: the top window's only text field
                break;
            case "click":
                tap(find(line.substring(6).trim()), false);
                break;
            case "touch":
                // a finger put down and lifted at the middle of the view, on its window, as the user taps it
                v = find(line.substring(6).trim());
                String fault = LayoutCheck.place(v);
                if (fault != null) throw new AssertionError(LayoutCheck.name(v) + " can't be touched: " + fault);
                float[] middle = LayoutCheck.middle(v);
                v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, middle[0], middle[1], 0));
                v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, middle[0], middle[1], 0));
                break;
            case "check":
                // each control and text of each window in sight and reachable
                List<String> faults = new ArrayList<>();
                for (View root : windows()) faults.addAll(LayoutCheck.faults(root));
                if (!faults.isEmpty()) throw new AssertionError(current().getClass().getSimpleName() + ": " + String.join("; ", faults));
                break;
            case "hold":
                tap(find(line.substring(5).trim()), true);
                break;
            case "row":
                v = w.length > 2 ? find(w[2]) : first(RecyclerView.class, AbsListView.class);
                int n = Integer.parseInt(w[1]);
                if (v instanceof RecyclerView) ((RecyclerView) v).scrollToPosition(n);
                else ((AbsListView) v).setSelection(n);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the row out
                RecyclerView.ViewHolder holder = v instanceof RecyclerView ? ((RecyclerView) v).findViewHolderForAdapterPosition(n) : null;
                View row = holder != null ? holder.itemView : v instanceof AbsListView ? ((AbsListView) v).getChildAt(n - ((AbsListView) v).getFirstVisiblePosition()) : null;
                if (row == null) throw new IllegalArgumentException("no row " + n);
                tap(row, false);
                break;
            case "pick":
                AdapterView<?> spinner = (AdapterView<?>) find(w[1]);
                int at = -1;
                for (int i = 0; i < spinner.getCount() && at < 0; i++) {
                    if (w[2].equalsIgnoreCase(String.valueOf(spinner.getItemAtPosition(i)))
                            || findIn(spinner.getAdapter().getView(i, null, spinner), w[2], 0) != null) at = i;
                }
                // a finger on the spinner first: screens tell a pick from their own setSelection by its touch
                spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
                spinner.setSelection(at >= 0 ? at : Integer.parseInt(w[2]));
                break;
            case "enter":
                TextView field = (TextView) find(w[1]);
                // the key the field asks the keyboard for, or the one named (EditorInfo.IME_ACTION_* in order)
                int action = w.length > 2 ? List.of("unspecified", "none", "go", "search", "send", "next", "done", "previous").indexOf(w[2])
                        : field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                field.onEditorAction(action > EditorInfo.IME_ACTION_NONE ? action : EditorInfo.IME_ACTION_DONE);
                break;
            case "tab":
                TabLayout tabs = first(TabLayout.class);
                tabs.getTabAt(Integer.parseInt(w[1])).select();
                break;
            case "page":
                v = w.length > 2 ? find(w[2]) : first(ViewPager2.class, ViewPager.class);
                if (v instanceof ViewPager2) ((ViewPager2) v).setCurrentItem(Integer.parseInt(w[1]));
                else ((ViewPager) v).setCurrentItem(Integer.parseInt(w[1]));
                break;
            case "back":
                View top = windows().get(windows().size() - 1);
                if (top == current().getWindow().getDecorView()) {
                    current().onBackPressed(); // the screen's own back handling
                    break;
                }
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (d.getWindow() != null && d.getWindow().getDecorView() == top) {
                        d.onBackPressed();
                        return;
                    }
                }
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); // a popup
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "menu":
                String m = line.substring(5).trim();
                for (View root : windows()) {
                    for (View t : all(root, Toolbar.class)) {
                        Object[] found = menuItem(((Toolbar) t).getMenu(), m);
                        if (found != null) {
                            ((MenuBuilder) found[0]).performItemAction((MenuItem) found[1], 0);
                            return;
                        }
                    }
                }
                throw new IllegalArgumentException("no menu item " + m);
            case "swipe":
                v = find(w[1]);
                v.scrollBy(v.getWidth(), 0);
                break;
            case "scroll":
                v = find(w[1]);
                if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(v.getHeight());
                else v.scrollBy(0, v.getHeight());
                break;
            case "wait":
                settle(w.length > 1 ? Integer.parseInt(w[1]) : 2000);
                break;
            case "background":
                stopped(stack.peek());
                break;
            case "foreground":
                stack.peek().c.restart().resume();
                break;
            case "rotate":
                stack.peek().c.recreate(); // the screen is made anew, as on turning the phone
                break;
            case "relaunch":
                // the process ends with its screens and session, and the launcher starts the app again
                while (!stack.isEmpty()) stopped(stack.pop()).destroy();
                LoginSession.getInstance().reset();
                MainStatusMonitor.release(); // its NAS status monitor ends with it, as at the app's logout
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the app's clock runs on: its start/stop tracking sees it stopped
                open(new Intent().setClassName(RuntimeEnvironment.getApplication(), LAUNCHER));
                break;
            case "unplug":
                nas.stop();
                break;
            case "plug":
                nas.start();
                break;
            case "photo":
                // the picker hands back a content URI, whose bytes the content resolver reads from the file
                if (picker == null) throw new IllegalStateException("no picker is open");
                File image = new File(w[1]);
                Uri uri = Uri.parse("content://media/picker/0/" + image.getName());
                shadowOf(current().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                    try {
                        return new FileInputStream(image);
                    } catch (java.io.FileNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                });
                shadowOf(current()).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
                picker = null;
                break;
            case "allow":
            case "deny":
                // the system's permission dialog answered: the screen that asked gets the answer
                ShadowActivity.PermissionsRequest asked = shadowOf(current()).getLastRequestedPermission();
                if (asked == null) throw new IllegalStateException("no permission request is open");
                int[] answers = new int[asked.requestedPermissions.length];
                java.util.Arrays.fill(answers, w[0].equals("allow") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (w[0].equals("allow")) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
                break;
            case "push":
                // a NAS event push for the NAS signed in to, as the messaging cloud hands it to the app
                Robolectric.setupService(VelvezaFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("nas@push")
                        .addData("HostId", LoginSession.getHostId()).addData("Account", LoginSession.getAccount()).addData("price", line.substring(5).trim()).build());
                shadowOf(Looper.getMainLooper()).idle();
                Notification shown = notification();
                System.out.println(shown == null ? "no notification" : "notification \"" + shown.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
                break;
            case "notification":
                if (notification() == null) throw new IllegalStateException("no notification");
                open(shadowOf(notification().contentIntent).getSavedIntent()); // its tap
                break;
            case "screen":
                break;
            case "layout":
                placing = true; // this print gives each view's place, size and faults
                break;
            case "shot":
                View root = current().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(w[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("wrote " + w[1]);
                break;
            default:
                throw new IllegalArgumentException("unknown command " + w[0]);
        }
    }

    /** The app's notifications in the order they were posted (the notification manager keeps none). */
    private static final List<Notification> posted = new ArrayList<>();

    /** The latest notification the app posted that is still shown. */
    private static Notification notification() {
        List<Notification> all = shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        all.stream().filter(n -> posted.stream().noneMatch(p -> p == n)).forEach(posted::add);
        posted.removeIf(p -> all.stream().noneMatch(n -> n == p));
        return posted.isEmpty() ? null : posted.get(posted.size() - 1);
    }

    /** Pauses and stops a screen from the state it is in: one below the top or in the background is stopped already. */
    private static ActivityController<? extends Activity> stopped(Screen s) {
        if (ReflectionHelpers.<Boolean>getField(s.c().get(), "mResumed")) s.c().pause();
        if (!ReflectionHelpers.<Boolean>getField(s.c().get(), "mStopped")) s.c().stop();
        return s.c();
    }

    /** A finger on the view: the first of it and its parents that takes a tap (or a long press) gets it; a row of a list view is tapped as its list does. */
    private static void tap(View v, boolean hold) {
        for (View u = v; ; u = (View) u.getParent()) {
            // a finger on a disabled view does nothing, while performClick would still run its listener
            if (!u.isEnabled()) throw new IllegalStateException(u.getClass().getSimpleName() + " is disabled");
            if (u.getParent() instanceof AdapterView && !(u.getParent() instanceof AbsSpinner)) {
                AdapterView<?> list = (AdapterView<?>) u.getParent();
                int position = list.getPositionForView(u);
                if (!hold) list.performItemClick(u, position, list.getItemIdAtPosition(position));
                else if (list.getOnItemLongClickListener() != null) list.getOnItemLongClickListener().onItemLongClick(list, u, position, list.getItemIdAtPosition(position));
                return;
            }
            if (hold ? u.isLongClickable() : u.isClickable() || u.hasOnClickListeners()) {
                if (hold) u.performLongClick();
                else u.performClick();
                return;
            }
            if (!(u.getParent() instanceof View)) throw new IllegalStateException("nothing takes the " + (hold ? "press" : "tap"));
        }
    }

    /** Starts a screen from an intent as the system does: a new task ends the screens there were, a cleared top ends those above its screen. */
    private void open(Intent next) throws Exception {
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stopped(stack.pop()).destroy();
        }
        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(s -> s.c.get().getClass() == cls)) {
            while (current().getClass() != cls) stopped(stack.pop()).destroy();
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                stack.peek().c.pause().newIntent(next).resume();
                return;
            }
            stopped(stack.pop()).destroy();
        }
        if (!stack.isEmpty()) stopped(stack.peek());
        stack.push(new Screen(Robolectric.buildActivity(cls, next).setup(), next));
    }

    /** Runs the main looper with its clock following the time waited, lets background work finish, and follows started and finished activities. */
    private void settle(int millis) throws Exception {
        long last = System.currentTimeMillis(), end = last + millis;
        do {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            announce();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // a system picker, which `photo` answers (a permission request is answered by `allow` or `deny`)
                if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) picker = next;
                System.out.println("(the screen asks for " + next.getAction() + ")");
                continue;
            }
            if (next != null) {
                try {
                    open(next);
                } catch (ClassNotFoundException | RuntimeException e) {
                    System.out.println("! could not start " + next.getComponent().getClassName() + ": " + e);
                }
                continue;
            }
            for (Screen below : new ArrayList<>(stack)) {
                if (below != stack.peek() && below.c.get().isFinishing()) { // a screen that ended itself under the top one
                    below.c.destroy();
                    stack.remove(below);
                }
            }
            if (current().isFinishing() && stack.size() > 1) {
                Screen ended = stack.pop();
                Activity done = stopped(ended).destroy().get();
                Intent request = ended.intent;
                stack.peek().c.restart();
                try {
                    // as the system does for a screen started for a result: the result before the caller resumes
                    shadowOf(current()).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                } catch (RuntimeException notStartedForResult) {
                    // a plain startActivity: no result to hand back
                }
                stack.peek().c.resume();
                continue;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    /** The LAN holds the NAS not set up: each discovery of its type the app starts finds it, and its resolve gives its address. */
    private void announce() throws Exception {
        if (lanNas == null) return;
        ShadowNsdManager nsd = shadowOf((NsdManager) RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE));
        List<NsdManager.DiscoveryListener> listeners = nsd.getDiscoveryListeners(lanNas.getServiceType());
        for (NsdManager.DiscoveryListener l : listeners == null ? List.<NsdManager.DiscoveryListener>of() : listeners) {
            if (told.add(l)) l.onServiceFound(lanNas);
        }
        List<NsdManager.ResolveListener> resolving = nsd.getResolveListeners(lanNas);
        for (NsdManager.ResolveListener r : resolving == null ? List.<NsdManager.ResolveListener>of() : new ArrayList<>(resolving)) {
            java.lang.reflect.Method done = ShadowNsdManager.class.getDeclaredMethod("removeResolveListener", NsdManager.ResolveListener.class);
            done.setAccessible(true);
            done.invoke(nsd, r);
            NsdServiceInfo resolved = new NsdServiceInfo();
            resolved.setServiceName(lanNas.getServiceName());
            resolved.setServiceType("." + lanNas.getServiceType().substring(0, lanNas.getServiceType().length() - 1)); // as the resolver gives it
            resolved.setHost(java.net.InetAddress.getByName("127.0.0.1"));
            resolved.setPort(Integer.getInteger("nas.init.port"));
            resolved.setAttribute("httpport", String.valueOf(resolved.getPort()));
            r.onServiceResolved(resolved);
        }
    }

    private int idOf(String name) {
        return current().getResources().getIdentifier(name, "id", current().getPackageName());
    }

    /** The windows of the current screen, bottom first: its own, then its dialogs and popups (a finished screen's are not among them). */
    @SuppressWarnings("unchecked")
    private List<View> windows() {
        List<View> shown = new ArrayList<>();
        shown.add(current().getWindow().getDecorView());
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : new ArrayList<>((List<View>) views.get(global))) {
                Context c = root.getContext();
                while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
                if (c == current() && !shown.contains(root) && root.getVisibility() == View.VISIBLE) shown.add(root);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return shown;
    }

    /** The shown view of this id name or text, looked for from the top window down to the first that takes all touches (a dialog). */
    private View find(String key) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = findIn(roots.get(i), key, idOf(key));
            if (v != null) return v;
            if ((roots.get(i).getLayoutParams() instanceof WindowManager.LayoutParams lp)
                    && (lp.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) break;
        }
        throw new IllegalArgumentException("no view " + key);
    }

    /** The first shown view under v (no GONE or hidden parent) whose id name or text is key. */
    private static View findIn(View v, String key, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (id != 0 && v.getId() == id) return v;
        if (v instanceof TextView && key.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findIn(((ViewGroup) v).getChildAt(i), key, id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The shown views of a kind under v. */
    private static List<View> all(View v, Class<?>... kinds) {
        List<View> found = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return found;
        for (Class<?> k : kinds) if (k.isInstance(v) && !(v.getParent() instanceof ViewPager2)) found.add(v); // a pager's own list is not a list
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found.addAll(all(((ViewGroup) v).getChildAt(i), kinds));
        }
        return found;
    }

    /** The first shown view of a kind, from the top window down. */
    @SuppressWarnings("unchecked")
    private <T extends View> T first(Class<?>... kinds) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = all(roots.get(i), kinds);
            if (!found.isEmpty()) return (T) found.get(0);
        }
        throw new IllegalArgumentException("no " + kinds[0].getSimpleName());
    }

    /** The top window's only text field. */
    private EditText onlyField() {
        List<View> fields = all(windows().get(windows().size() - 1), EditText.class);
        if (fields.size() != 1) throw new IllegalArgumentException(fields.size() + " text fields on top, none named");
        return (EditText) fields.get(0);
    }

    /** The menu (and item) holding the shown item of this id name or title, sub-menus included; null if none. */
    private Object[] menuItem(Menu menu, String key) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue; // a hidden item is not there to pick
            if ((item.getItemId() != 0 && item.getItemId() == idOf(key)) || key.equalsIgnoreCase(String.valueOf(item.getTitle()))) return new Object[] {menu, item};
            Object[] sub = item.hasSubMenu() ? menuItem(item.getSubMenu(), key) : null;
            if (sub != null) return sub;
        }
        return null;
    }

    /** A menu's shown items, by id name (or title), with their sub-menus. */
    private static String items(Menu menu) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            sb.append(sb.length() > 0 ? ", " : "").append(item.getItemId() > 0 && (item.getItemId() >>> 24) == 0x7f
                    ? RuntimeEnvironment.getApplication().getResources().getResourceEntryName(item.getItemId()) : "\"" + item.getTitle() + "\"");
            if (item.hasSubMenu()) sb.append(" (").append(items(item.getSubMenu())).append(')');
        }
        return sb.toString();
    }

    /** The next print gives each view's place and size on the screen, and what keeps it from the user (`layout`). */
    private boolean placing;

    private void print() {
        Activity a = current();
        System.out.println("== " + a.getClass().getName() + (a.getTitle() != null ? " \"" + a.getTitle() + "\"" : "") + (a.isFinishing() ? " (ended)" : ""));
        List<View> roots = windows();
        for (View root : roots) {
            if (root != roots.get(0)) {
                boolean popup = ((WindowManager.LayoutParams) root.getLayoutParams()).type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW;
                System.out.println(popup ? "-- popup" : "-- dialog");
            }
            print(root, "  ");
        }
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) == 0x7f) sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(" \"").append(((TextView) v).getText()).append('"');
        if (!v.isEnabled()) sb.append(" [disabled]");
        if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? " [on]" : " [off]");
        boolean shown = v.getId() != View.NO_ID || v instanceof TextView || v instanceof Checkable;
        if (shown) System.out.println(placing ? sb.append(LayoutCheck.where(v)) : sb);
        if (v instanceof Toolbar && ((Toolbar) v).getMenu().hasVisibleItems()) System.out.println(indent + "  menu: " + items(((Toolbar) v).getMenu()));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), shown ? indent + "  " : indent);
        }
    }
}
