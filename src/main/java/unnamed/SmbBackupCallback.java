package unnamed;

import com.velveza.aimaster.adm.backuprestore.smb.fragment.SmbBackupFragment;

public final class SmbBackupCallback implements Stoppable2 {
    public final SmbBackupFragment fragment;

    public SmbBackupCallback(SmbBackupFragment smbBackupFragment) {
        this.fragment = smbBackupFragment;
    }

    /**
     * On release, asks the backup fragment to refresh, passing false.
     */
    @Override
    public void release() {
        this.fragment.refresh(false);
    }
}
