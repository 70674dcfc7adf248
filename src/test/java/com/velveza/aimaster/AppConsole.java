package com.velveza.aimaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import androidx.startup.InitializationProvider;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;
import keystorestandin.AndroidKeyStoreStandIn;
import cloudstandin.CloudIdDirectory;
import nasstandin.NasServer;
import wakestandin.WakeServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The host's part of the start command (./start): the NAS stand-in runs, the app starts in Robolectric
 * from LauncherActivity, and commands are read one a line from the file in -Dscript or standard input:
 * type ID TEXT | click ID-or-TEXT | back | menu ID-or-TITLE | wait [MS] | screen | shot FILE.png | quit.
 * The screen is printed after each command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppConsole {
    /** The manifest's MAIN/LAUNCHER activity. */
    static final String LAUNCHER = "com.velveza.aimaster.LauncherActivity";
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The intent each screen above the launcher was started with, to hand its result back. */
    private final Deque<Intent> started = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        AndroidKeyStoreStandIn.install();
        NasServer nas = new NasServer().start();
        System.out.println("NAS stand-in on 127.0.0.1:" + nas.getPort()
                + (nas.getHttpsPort() > 0 ? " (https " + nas.getHttpsPort() + ")" : ""));
        // -Dnas.advpwd.ver=2 makes the accounts answer as a newer ADM's (the v2 access-control screens); 1, the default, an older one's.
        int advPwdVer = Integer.getInteger("nas.advpwd.ver", 1);
        for (nasstandin.NasState.Account account : nas.state().accounts.values()) account.advPwdVer = advPwdVer;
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
        String script = System.getProperty("script");
        BufferedReader in = new BufferedReader(script == null || script.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(script));
        try {
            Robolectric.setupContentProvider(InitializationProvider.class, "com.velveza.aimaster.androidx-startup");
            stack.push(Robolectric.buildActivity(Class.forName(LAUNCHER).asSubclass(Activity.class)).setup());
            settle(1000);
            print();
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                if (line.equals("quit")) break;
                try {
                    command(line);
                } catch (RuntimeException e) {
                    System.out.println("! " + e);
                }
                settle(300);
                print();
            }
        } finally {
            nas.stop();
        }
    }

    private Activity current() {
        return stack.peek().get();
    }

    private void command(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "type":
                ((TextView) find(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "click":
                View v = find(line.substring(6).trim());
                // a finger on a disabled view does nothing, while performClick would still run its listener
                if (!v.isEnabled()) throw new IllegalStateException(line.substring(6).trim() + " is disabled");
                if (!v.performClick()) ((View) v.getParent()).performClick();
                break;
            case "back":
                if (current() instanceof ComponentActivity) ((ComponentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
                else current().onBackPressed();
                break;
            case "menu":
                String m = line.substring(5).trim();
                int id = idOf(m);
                if (id == 0) throw new IllegalArgumentException("no menu item id " + m);
                shadowOf(current()).clickMenuItem(id);
                break;
            case "swipe":
                View list = find(w[1]);
                list.scrollBy(list.getWidth(), 0);
                break;
            case "wait":
                settle(w.length > 1 ? Integer.parseInt(w[1]) : 2000);
                break;
            case "screen":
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

    /** Runs the main looper and lets background work finish, following started and finished activities. */
    private void settle(int millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    stack.peek().pause().stop();
                    stack.push(Robolectric.buildActivity(cls, next).setup());
                    started.push(next);
                } catch (ClassNotFoundException | RuntimeException e) {
                    System.out.println("! could not start " + next.getComponent().getClassName() + ": " + e);
                }
                continue;
            }
            if (current().isFinishing() && stack.size() > 1) {
                Activity done = stack.pop().pause().stop().destroy().get();
                Intent request = started.pop();
                stack.peek().restart();
                try {
                    // as the system does for a screen started for a result: the result before the caller resumes
                    shadowOf(current()).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                } catch (RuntimeException notStartedForResult) {
                    // a plain startActivity: no result to hand back
                }
                stack.peek().resume();
                continue;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    private int idOf(String name) {
        return current().getResources().getIdentifier(name, "id", current().getPackageName());
    }

    /** The dialog on top of the screen, if one shows. */
    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private View find(String key) {
        View root = dialog() != null ? dialog().getWindow().getDecorView() : current().getWindow().getDecorView();
        int id = idOf(key);
        View v = id == 0 ? null : root.findViewById(id);
        if (v == null) v = findText(root, key);
        if (v == null) throw new IllegalArgumentException("no view " + key);
        return v;
    }

    private View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equalsIgnoreCase(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void print() {
        Activity a = current();
        System.out.println("== " + a.getClass().getName() + (a.getTitle() != null ? " \"" + a.getTitle() + "\"" : ""));
        print(a.getWindow().getDecorView(), "  ");
        if (dialog() != null) {
            System.out.println("-- dialog");
            print(dialog().getWindow().getDecorView(), "  ");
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
        if (shown) System.out.println(sb);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), shown ? indent + "  " : indent);
        }
    }
}
