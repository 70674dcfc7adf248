/*
 * Exercises the saved-server flows around LoginContainerActivity with Robolectric, a NasServer on
 * a free port and the app's Room database. Robolectric neither launches activities nor returns
 * their results, so each test builds the next screen from the intent the previous one queued
 * (found by started()) and passes results back with receiveResult. Servers reach the list in four
 * ways: a real form login, a direct DAO insert, simulated NSD discovery callbacks, or a sibling
 * app's LoginInfoContentProvider registered with the shadow resolver. idle() pumps the main looper
 * between steps. After each test, any discovery listener a test set up reports its service lost
 * and discovery stopped, and then the server stops.
 */
package com.velveza.aimaster.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.FreshStart;
import com.velveza.aimaster.R;
import com.velveza.aimaster.initial.InitialStartActivity;
import com.velveza.aimaster.security.SecurityCheckActivity;
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;

import nasstandin.NasServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppDatabaseProvider;
import unnamed.DiscoveryListenerImpl;
import unnamed.NsdDiscoveryManager;

/** The server list of the login screen: saved servers are picked to log in, and selected and deleted in its manager; a new NAS found on the LAN opens the setup. */
@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    /**
     * A new instance, and so a new server, is built for each test method.
     */
    private final NasServer nas = start();

    private static NasServer start() {
        try {
            return new NasServer().start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void freshStart() throws Exception {
        // Runs before every test so each one starts from a reset app state.
        FreshStart.reset();
    }

    /**
     * Shared between the discovery tests that fill it and stop(), which reports this same record
     * lost.
     */
    private final NsdServiceInfo found = new NsdServiceInfo();
    /**
     * Only the discovery tests assign it; it stays null elsewhere, and stop() then skips the
     * cleanup.
     */
    private DiscoveryListenerImpl scanned;

    @After
    public void stop() {
        if (scanned != null) {
            // NsdDiscoveryManager is reached through getInstance and outlives a test, so the found
            // NAS is reported lost and discovery stopped before the next test runs.
            scanned.onServiceLost(found);
            scanned.onDiscoveryStopped("_VELVEZA_INIT._tcp.");
        }
        nas.stop();
    }

    private static void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Bounded at 400 × 25 ms, about 10 s; the loop ends as soon as the condition holds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen the activity starts next (other screens a leftover monitor may start are passed over). */
    private static Intent started(Activity a, Class<?> screen) throws InterruptedException {
        // A one-element array because a lambda can only capture effectively final locals but has
        // to hand back the match.
        Intent[] seen = {null};
        idle(() -> {
            // getNextStartedActivity removes each intent it returns. Intents for other screens are
            // therefore dropped while waiting, and only one whose class name matches is kept.
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null && screen.getName().equals(next.getComponent().getClassName())) seen[0] = next;
            return seen[0] != null;
        });
        return seen[0];
    }

    private static String text(Activity a, int id) {
        return String.valueOf(((EditText) a.findViewById(id)).getText());
    }

    /** Logs in once by the form, so the NAS is saved. */
    private void saveByLogin() throws Exception {
        // The login must reach SecurityCheckActivity, which shows the server was accepted and
        // saved.
        LoginContainerActivity first = loginByForm("admin", "admin1234");
        assertEquals(true, started(first, SecurityCheckActivity.class) != null);
        // the app starts again: the server stays saved, no NAS session is open
        com.velveza.libraryasustorlogin.utilities.login.LoginSession.getInstance().reset();
    }

    private LoginContainerActivity loginByForm(String account, String password) {
        // Same form filling as a normal login, but nothing is awaited here; callers wait for the
        // outcome through started().
        LoginContainerActivity first = Robolectric.buildActivity(LoginContainerActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.editText_host)).setText("127.0.0.1");
        ((EditText) first.findViewById(R.id.editText_port)).setText(String.valueOf(nas.getPort()));
        ((EditText) first.findViewById(R.id.editText_account)).setText(account);
        ((EditText) first.findViewById(R.id.editText_password)).setText(password);
        ((android.widget.CompoundButton) first.findViewById(R.id.switch_https)).setChecked(false);
        first.findViewById(R.id.btn_login).performClick();
        return first;
    }

    private static ServerListActivity openList(LoginContainerActivity login) throws Exception {
        // The button only queues an intent, so the list activity is then built from that intent to
        // receive its extras.
        login.findViewById(R.id.btn_server_list).performClick();
        Intent open = started(login, ServerListActivity.class);
        ServerListActivity list = Robolectric.buildActivity(ServerListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView_serverList);
        // Waits until the adapter has rows and row 0 has a view holder, meaning it has been laid
        // out, so callers can click position 0.
        idle(() -> rows.getAdapter().getItemCount() > 0 && rows.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /** A server saved earlier (the app starts with no session); the server list's edit menu opens the manager of the saved servers. */
    private ServerManagerActivity openManager() throws Exception {
        // Host id "nas-1" marks this app's own server; the sibling-app test checks that this row
        // survives its delete.
        com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity saved = new com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity();
        saved.setHostId("nas-1");
        saved.setAccount("admin");
        saved.setHost("127.0.0.1");
        saved.setPort(String.valueOf(nas.getPort()));
        return openManager(saved);
    }

    private ServerManagerActivity openManager(com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity saved) throws Exception {
        // The row is written before any screen opens, so the list and the manager read it when
        // they load.
        AppDatabaseProvider.getDatabase(org.robolectric.RuntimeEnvironment.getApplication()).nasLoginInfoDao().insertOrUpdate(saved);
        LoginContainerActivity login = Robolectric.buildActivity(LoginContainerActivity.class).setup().get();
        ServerListActivity list = openList(login);
        // The edit item of the list's options menu starts the manager, which is then built from
        // that intent.
        shadowOf(list).clickMenuItem(R.id.edit);
        ServerManagerActivity manager = Robolectric.buildActivity(ServerManagerActivity.class, started(list, ServerManagerActivity.class)).setup().get();
        RecyclerView rows = manager.findViewById(R.id.recyclerView_serverList);
        idle(() -> rows.getAdapter().getItemCount() > 0 && rows.findViewHolderForAdapterPosition(0) != null);
        return manager;
    }

    @Test
    public void aServerPickedFromTheListIsLoggedInTo() throws Exception {
        // Leaves the NAS saved from a real login, with the session reset afterwards.
        saveByLogin();
        // Not signed in to stay: the login screen shows the last server without logging in; the form is emptied.
        unnamed.AppPreferences.getInstance().getLoginPreferences().edit().remove("PREF_LOGIN_STAY_SIGN_IN").commit();
        // With stay-signed-in removed, the screen only prefills the last server and does not log
        // in.
        LoginContainerActivity login = Robolectric.buildActivity(LoginContainerActivity.class).setup().get();
        // Waits for the prefill before clearing the fields; clearing earlier could be overwritten
        // by the late fill, and then the list pick would prove nothing.
        idle(() -> text(login, R.id.editText_host).length() > 0);
        ((EditText) login.findViewById(R.id.editText_host)).setText("");
        ((EditText) login.findViewById(R.id.editText_port)).setText("");
        ServerListActivity list = openList(login);
        RecyclerView rows = list.findViewById(R.id.recyclerView_serverList);
        // Picking a row must finish the list with a result, not open anything itself.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(true, list.isFinishing());
        // receiveResult passes the list's result code and intent to the login screen as a real
        // activity result would, which fills host and port.
        shadowOf(login).receiveResult(new Intent(login, ServerListActivity.class), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("127.0.0.1", text(login, R.id.editText_host));
        assertEquals(String.valueOf(nas.getPort()), text(login, R.id.editText_port));

        // No key store here keeps the password, so it is typed again.
        ((EditText) login.findViewById(R.id.editText_password)).setText("admin1234");
        // Only the password is typed; host, port and account come from the picked server.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(true, started(login, SecurityCheckActivity.class) != null);
    }

    @Test
    public void aTapOnARowAsTheListChangesIsNoCrash() throws Exception {
        com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity saved = new com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity();
        saved.setHostId("nas-1");
        saved.setAccount("admin");
        saved.setHost("127.0.0.1");
        // This row has no port. It only has to appear in the list.
        AppDatabaseProvider.getDatabase(org.robolectric.RuntimeEnvironment.getApplication()).nasLoginInfoDao().insertOrUpdate(saved);
        ServerListActivity list = openList(Robolectric.buildActivity(LoginContainerActivity.class).setup().get());
        RecyclerView rows = list.findViewById(R.id.recyclerView_serverList);
        android.view.View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // After notifyDataSetChanged, a held row's holder has no adapter position until the next
        // layout, so the click below lands on a row whose position is unknown.
        rows.getAdapter().notifyDataSetChanged(); // the list changes (a scan result) before its next layout
        row.performClick();
        // The click must neither crash nor treat the row as picked, so the list stays open.
        assertEquals(false, list.isFinishing());
    }

    @Test
    public void aNasFoundNotSetUpOpensTheSetupWithIt() throws Exception {
        // the LAN scan finds a NAS in setup state (the resolver gives the type with a leading dot)
        NsdDiscoveryManager scan = NsdDiscoveryManager.getInstance();
        // The listener is kept in the field so stop() can report the service lost and discovery
        // stopped afterwards.
        scanned = new DiscoveryListenerImpl(scan);
        // The type is given with a trailing dot, the form discovery uses here.
        scanned.onDiscoveryStarted("_VELVEZA_INIT._tcp.");
        found.setServiceName("NewNas");
        found.setServiceType("._VELVEZA_INIT._tcp");
        found.setHost(java.net.InetAddress.getByName("127.0.0.1"));
        found.setPort(nas.getPort());
        // The "httpport" attribute carries the same port the record resolves to, so the setup
        // screen can reach the server.
        found.setAttribute("httpport", String.valueOf(nas.getPort()));
        // The resolve callback is called directly, as the platform resolver would call it.
        scan.getResolveListener().onServiceResolved(found);

        LoginContainerActivity login = Robolectric.buildActivity(LoginContainerActivity.class).setup().get();
        ServerListActivity list = openList(login);
        ((RecyclerView) list.findViewById(R.id.recyclerView_serverList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The list result goes back to the login screen, which for a NAS found in setup state
        // starts InitialStartActivity.
        shadowOf(login).receiveResult(new Intent(login, ServerListActivity.class), shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        Intent open = started(login, InitialStartActivity.class);
        assertEquals(true, open != null);
        InitialStartActivity setup = Robolectric.buildActivity(InitialStartActivity.class, open).setup().get();
        // The setup screen fills its fields after asking the NAS, so the test waits for the model
        // field before comparing it with the server state.
        idle(() -> setup.binding.modelEdit.length() > 0);
        assertEquals(nas.state().model, String.valueOf(setup.binding.modelEdit.getText()));
        assertEquals("127.0.0.1", String.valueOf(setup.binding.addressEdit.getText()));
    }

    @Test
    public void aNasLostWhileWaitingForItsResolveIsNotResolved() throws Exception {
        // two NAS are found; the second leaves the LAN while the first resolves (the lost event carries a new record)
        NsdDiscoveryManager scan = NsdDiscoveryManager.getInstance();
        scanned = new DiscoveryListenerImpl(scan);
        scanned.onDiscoveryStarted("_VELVEZA_INIT._tcp.");
        found.setServiceName("NewNas");
        found.setServiceType("_VELVEZA_INIT._tcp.");
        // Two separate records share the name and type, so the lost event (gone[1]) is not the
        // same object as the found one (gone[0]).
        NsdServiceInfo[] gone = {new NsdServiceInfo(), new NsdServiceInfo()};
        for (NsdServiceInfo info : gone) {
            info.setServiceName("GoneNas");
            info.setServiceType("_VELVEZA_INIT._tcp.");
        }
        scanned.onServiceFound(found);
        scanned.onServiceFound(gone[0]);
        scanned.onServiceLost(gone[1]);
        // Failing the first resolve lets the manager move on to the next queued service; by then
        // GoneNas has been reported lost, so nothing may remain pending.
        scan.getResolveListener().onResolveFailed(found, 0);
        assertEquals(0, scan.getPendingServices().size());
    }

    @Test
    public void selectedSavedServersAreDeleted() throws Exception {
        ServerManagerActivity manager = openManager();
        RecyclerView rows = manager.findViewById(R.id.recyclerView_serverList);

        android.view.Menu menu = manager.getBinding().toolbar.getMenu();
        // Select mode makes a row click toggle selection instead of opening the editor.
        menu.performIdentifierAction(R.id.select, 0);
        idle(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The toolbar title shows the selection count, here the one row clicked.
        assertEquals("1", String.valueOf(manager.getBinding().toolbar.getTitle()));
        menu.performIdentifierAction(R.id.delete, 0);
        // The confirmation is found by its message starting with "Delete", since the latest dialog
        // may be another one.
        Dialog[] confirm = {null};
        idle(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            android.widget.TextView m = d instanceof AlertDialog && d.isShowing() ? d.findViewById(android.R.id.message) : null;
            if (m != null && String.valueOf(m.getText()).startsWith("Delete")) confirm[0] = d;
            return confirm[0] != null;
        });
        ((AlertDialog) confirm[0]).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion finishes asynchronously, so the test waits for the list to empty.
        idle(() -> rows.getAdapter().getItemCount() == 0);

        assertEquals(0, rows.getAdapter().getItemCount());
        // The row must be gone from the database as well, not only from the adapter.
        assertEquals(0, AppDatabaseProvider.getDatabase(manager).nasLoginInfoDao().getAll().size());
    }

    @Test
    public void anEditedServerKeepsItsNewDescriptionAndPort() throws Exception {
        ServerManagerActivity manager = openManager();
        RecyclerView rows = manager.findViewById(R.id.recyclerView_serverList);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A row click outside select mode starts the editor, which is built from that intent.
        EditServerActivity edit = Robolectric.buildActivity(EditServerActivity.class, started(manager, EditServerActivity.class)).setup().get();
        // The host field is shown but can't be changed.
        assertEquals(false, edit.findViewById(R.id.editText_host).isEnabled());
        ((EditText) edit.findViewById(R.id.editText_description)).setText("office NAS");
        ((EditText) edit.findViewById(R.id.editText_port)).setText("8080");
        ((EditText) edit.findViewById(R.id.editText_password)).setText("admin1234");
        ((androidx.appcompat.widget.Toolbar) edit.findViewById(R.id.custom_toolbar)).getMenu().performIdentifierAction(R.id.edit_login_server, 0);
        // The save action finishes the editor when it is done, so the test waits for that.
        idle(edit::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity saved = AppDatabaseProvider.getDatabase(edit).nasLoginInfoDao().getAll().get(0);
        assertEquals("office NAS", saved.getDescription());
        // The port is stored as text, so the edited "8080" is compared as a string.
        assertEquals("8080", saved.getPort());
    }

    @Test
    public void anEditOfTheServerOfTheLiveSessionStands() throws Exception {
        // logged in as user1 (not an administrator) and back at the login screen: the session's SID revive and priority updates run on
        LoginContainerActivity first = loginByForm("user1", "user1234");
        unnamed.NasLoginInfoDao saved = AppDatabaseProvider.getDatabase(first).nasLoginInfoDao();
        // Waits until the login has both saved its row and holds a live session, so the edit below
        // targets the server of that session.
        idle(() -> saved.getAll().size() > 0 && com.velveza.libraryasustorlogin.utilities.login.LoginSession.isLoggedIn());
        long settled = System.currentTimeMillis() + 1500; // the login's own saves of the row end before the user edits it
        // Pumps the main looper for the 1.5 s set above.
        idle(() -> System.currentTimeMillis() > settled);
        // The manager is opened with the very row the login saved; insertOrUpdate writes it back
        // unchanged before listing.
        ServerManagerActivity manager = openManager(saved.getAll().get(0));
        ((RecyclerView) manager.findViewById(R.id.recyclerView_serverList)).findViewHolderForAdapterPosition(0).itemView.performClick();
        EditServerActivity edit = Robolectric.buildActivity(EditServerActivity.class, started(manager, EditServerActivity.class)).setup().get();
        ((EditText) edit.findViewById(R.id.editText_description)).setText("office NAS");
        ((EditText) edit.findViewById(R.id.editText_password)).setText("user1234");
        ((androidx.appcompat.widget.Toolbar) edit.findViewById(R.id.custom_toolbar)).getMenu().performIdentifierAction(R.id.edit_login_server, 0);
        idle(edit::isFinishing);
        // Another 1.5 s lets the session's background updates of the same row run, so the assert
        // checks that they kept the new description.
        long until = System.currentTimeMillis() + 1500;
        idle(() -> System.currentTimeMillis() > until);

        assertEquals("office NAS", saved.getAll().get(0).getDescription());
    }

    @Test
    public void aServerSavedBySiblingAppIsListedAndDeletedInAllApps() throws Exception {
        // A sibling app the code names is installed; its own login-info provider holds a NAS it saved and its sync setting (on).
        String sibling = "com.velveza.aidata.plus";
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo installed = new android.content.pm.PackageInfo();
        installed.packageName = sibling;
        installed.applicationInfo = new android.content.pm.ApplicationInfo();
        installed.applicationInfo.packageName = sibling;
        // Installing the package makes the shadow PackageManager report the sibling app.
        shadowOf(app.getPackageManager()).installPackage(installed);
        // The private static field is reached by reflection because PackageTool offers no way to
        // reset it.
        java.lang.reflect.Field known = com.velveza.libraryasustorlogin.utilities.PackageTool.class.getDeclaredField("mInstalledPackages");
        known.setAccessible(true);
        known.set(null, null); // the app process starts anew, as after the sibling's install
        // The wrapper reports the sibling's package name and prefixes its database files with it.
        // A database name n becomes "com.velveza.aidata.plus.n", so the provider's data stays
        // apart from this app's database of the same name.
        android.content.Context siblingApp = new android.content.ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return sibling;
            }

            @Override
            public java.io.File getDatabasePath(String name) {
                return super.getDatabasePath(sibling + "." + name);
            }
        };
        android.content.pm.ProviderInfo provider = new android.content.pm.ProviderInfo();
        // The authority is the sibling package plus ".login.provider", and the app reaches it by
        // that name.
        provider.authority = sibling + ".login.provider";
        com.velveza.libraryasustorlogin.share.provider.LoginInfoContentProvider siblings = new com.velveza.libraryasustorlogin.share.provider.LoginInfoContentProvider();
        // attachInfo gives the provider its context and authority and runs its onCreate, as the
        // platform would at install.
        siblings.attachInfo(siblingApp, provider);
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(provider.authority, siblings);
        android.net.Uri siblingLogins = android.net.Uri.parse("content://" + provider.authority + "/login");
        android.content.ContentValues saved = new android.content.ContentValues();
        saved.put("host", "127.0.0.1");
        saved.put("account", "admin");
        saved.put("hostId", "nas-2");
        saved.put("port", String.valueOf(nas.getPort()));
        saved.put("showFlag", "1,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0");
        app.getContentResolver().insert(siblingLogins, saved);
        android.content.ContentValues sync = new android.content.ContentValues();
        sync.put("syncSetting", "true");
        // The sync setting goes to the provider's "/sync" path, separate from the logins.
        app.getContentResolver().insert(android.net.Uri.parse("content://" + provider.authority + "/sync"), sync);

        // The app starts (its login database opens first), then the manager lists this app's server and the sibling's.
        assertEquals(true, started(Robolectric.buildActivity(com.velveza.aimaster.LauncherActivity.class).setup().get(), LoginContainerActivity.class) != null);
        // openManager adds this app's "nas-1" row, so with the sibling's row the manager lists two
        // servers.
        ServerManagerActivity manager = openManager();
        RecyclerView rows = manager.findViewById(R.id.recyclerView_serverList);
        // Waits for both rows to exist and for the second to be laid out.
        idle(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, rows.getAdapter().getItemCount());

        android.view.Menu menu = manager.getBinding().toolbar.getMenu();
        menu.performIdentifierAction(R.id.select, 0);
        // The order of the two rows is not fixed, so the position of "nas-2" is read from the
        // adapter.
        int shared = manager.getAdapter().savedLogins.get(0).getHostId().equals("nas-2") ? 0 : 1;
        // scrollToPosition only asks for a scroll; the layout runs on a later frame.
        rows.scrollToPosition(shared);
        idle(() -> { // the next frame lays the rows out again
            // Advancing the looper clock 17 ms, about one frame at 60 Hz, lets the next layout
            // pass bind the scrolled-to row.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
            return rows.findViewHolderForAdapterPosition(shared) != null;
        });
        rows.findViewHolderForAdapterPosition(shared).itemView.performClick();
        menu.performIdentifierAction(R.id.delete, 0);
        // For a row from the sibling app, the confirmation asks to delete it in all apps, and its
        // message must equal this string.
        String inAllApps = manager.getString(R.string.delete_in_all_app);
        AlertDialog[] confirm = {null};
        idle(() -> {
            // All shown dialogs are searched, because the confirmation need not be the latest one.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                android.widget.TextView m = d instanceof AlertDialog && d.isShowing() ? d.findViewById(android.R.id.message) : null;
                if (m != null && inAllApps.equals(String.valueOf(m.getText()))) confirm[0] = (AlertDialog) d;
            }
            return confirm[0] != null;
        });
        confirm[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the sibling's row is deleted, so one row must remain.
        idle(() -> rows.getAdapter().getItemCount() == 1);

        // Gone from the list and from the sibling app's provider; this app's own server stays.
        assertEquals("nas-1", manager.getAdapter().savedLogins.get(0).getHostId());
        // The sibling's provider is queried again; no rows means the delete reached it too.
        // Try-with-resources closes the cursor.
        try (android.database.Cursor left = app.getContentResolver().query(siblingLogins, null, null, null, null)) {
            assertEquals(0, left.getCount());
        }
    }
}
