package com.velveza.aimaster.adm.backuprestore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velveza.aimaster.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Backup and restore tab adapter, used only by BackupRestoreActivity: one page per
 * backup kind; tabIds holds each page's title string, the mediator reads it by position.
 * Pages are made by the fragment manager's FragmentFactory from their class names.
 */
public final class BackupRestoreTabAdapter extends FragmentStateAdapter {
    public final ArrayList<Integer> tabIds = new ArrayList<>(Arrays.asList(
            R.string.REMOTE_SYNC, R.string.FTP_BACKUP, R.string.INTERNAL_BACKUP, R.string.EXTERNAL_BACKUP, R.string.title_smb_task_details, R.string.CLOUD_BACKUP));
    public static final String[] PAGES = {
            "com.velveza.aimaster.adm.backuprestore.remote.RemoteBackupFragment",
            "com.velveza.aimaster.adm.backuprestore.ftp.FtpBackupFragment",
            "com.velveza.aimaster.adm.backuprestore.internal.InternalBackupFragment",
            "com.velveza.aimaster.adm.backuprestore.external.ExternalBackupFragment",
            "com.velveza.aimaster.adm.backuprestore.smb.fragment.SmbBackupFragment",
            "unnamed.RefreshFragment"};
    public final FragmentActivity activity;

    public BackupRestoreTabAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int position) {
        return activity.getSupportFragmentManager().getFragmentFactory().instantiate(activity.getClassLoader(), PAGES[position]);
    }

    @Override
    public int getItemCount() {
        return tabIds.size();
    }
}
