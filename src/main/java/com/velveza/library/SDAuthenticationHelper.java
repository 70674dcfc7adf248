/*
 * Checks whether the app holds a persisted Storage Access Framework grant that covers a file path
 * and, if not, asks the user for one. getInstance must be called first, because it stores the
 * Context that every other method reads through a weak reference. That Context is cast to Activity
 * to start the request, and the result returns to the activity's onActivityResult under
 * ACTION_DO_SAVED_ACTION. On Android N and later the system request starts at once; older versions
 * first show an explanatory dialog.
 */
package com.velveza.library;

import com.velveza.aimaster.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velveza.tool.VelvezaAppTool;
import com.velveza.tool.UtilGetDocumentFile;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class SDAuthenticationHelper {

    /**
     * Request code for startActivityForResult. It is public and non-final, so any code can read or
     * reassign it.
     */
    public static int ACTION_DO_SAVED_ACTION = 20137;
    /**
     * Weak, so the singleton never keeps a Context from being collected. Each getInstance call
     * replaces it, so later calls use the most recent caller's Context.
     */
    private static WeakReference<Context> mContextReference;
    /**
     * volatile makes the double-checked locking in getInstance work: other threads see either null
     * or a fully built instance.
     */
    private static volatile SDAuthenticationHelper instance;

    public static SDAuthenticationHelper getInstance(@NonNull Context context) {
        // The Context is replaced on every call, even when the instance already exists.
        mContextReference = new WeakReference<>(context);
        if (instance == null) {
            synchronized (SDAuthenticationHelper.class) {
                if (instance == null) {
                    instance = new SDAuthenticationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true when no persisted URI permission covers the target path.
     */
    public boolean isNeededToGetAuthorization(String targetPath) {
        return !retainAuthSD(targetPath);
    }

    /**
     * Opens the system screen through which the user grants access. It does nothing if the Context
     * has already been collected.
     */
    private void startAuthSAF(String targetPath) {
        if (mContextReference.get() != null) {
            Intent intent = null;
            // On API 24+ ask for access to the storage volume holding the path, else fall back to the tree picker
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                StorageManager sm = mContextReference.get().getSystemService(StorageManager.class);
                if (sm != null) {
                    // getStorageVolume returns null for a path on no known volume, and the code
                    // then falls through to the tree picker below.
                    StorageVolume sv = sm.getStorageVolume(new File(targetPath));
                    if (sv != null) {
                        // A null directory asks for access to the whole volume rather than to one
                        // folder.
                        intent = sv.createAccessIntent(null);
                    }
                }
            }
            if (intent == null) {
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            }
            ((Activity) mContextReference.get()).startActivityForResult(intent, ACTION_DO_SAVED_ACTION);
        }
    }

    /**
     * 顯示授權說明
     */
    public void showInstructionAuthDialog(final String targetPath) {
        // On N and later the request starts immediately. Below N the dialog is shown, and the
        // picker starts only when OK is pressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startAuthSAF(targetPath);
        } else if (mContextReference.get() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContextReference.get());
            VelvezaAppTool appTool = new VelvezaAppTool();
            // The inflated layout's title shows the instruction string with the app's name, looked
            // up from the package name.
            View view = ((Activity) mContextReference.get()).getLayoutInflater().inflate(mContextReference.get().getResources().getLayout(R.layout.dialog_sd_auth), null);
            ((TextView) view.findViewById(R.id.dialog_title)).setText(mContextReference.get().getString(R.string.instruction_sd_authorization, appTool.getAppName(mContextReference.get().getPackageName())));
            builder.setView(view);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startAuthSAF(targetPath);
                }
            });
            AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            // The window can be null before the dialog is shown, hence the check before setting
            // the rounded background.
            if (window != null) {
                window.setBackgroundDrawable(mContextReference.get().getDrawable(R.drawable.rounded_corners));
            }
            dialog.show();
        }
    }

    /**
     * retain storage  authorization data
     */
    private boolean retainAuthSD(String targetPath) {
        boolean havePermission = false;
        // Each persisted grant's tree URI is converted to a file path and compared with
        // targetPath.
        List<UriPermission> perUriList = mContextReference.get().getContentResolver().getPersistedUriPermissions();
        // With no grants at all, the result stays false.
        if (perUriList.size() == 0) {
            havePermission = false;
        } else {
            for (UriPermission perUri : perUriList) {
                String tempUri = UtilGetDocumentFile.getInstance().getFullPathFromTreeUri(mContextReference.get(), perUri.getUri());
                // A grant covers the path when the path equals the granted folder or lies beneath
                // it. Appending the separator stops a grant for /mnt/a from matching /mnt/ab/f,
                // while /mnt/a/f still matches.
                if (targetPath.equals(tempUri) || targetPath.startsWith(tempUri.endsWith(File.separator) ? tempUri : tempUri + File.separator)) {
                    havePermission = true;
                    // Takes the matched grant again for read and write, so the access stays
                    // persisted. The loop stops at the first match.
                    mContextReference.get().getContentResolver().takePersistableUriPermission(perUri.getUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    break;
                }
            }
        }
        return havePermission;
    }
}
