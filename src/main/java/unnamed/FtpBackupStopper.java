package unnamed;

import com.velveza.aimaster.adm.backuprestore.ftp.FtpBackupFragment;

public final class FtpBackupStopper implements Stoppable2 {
    public final FtpBackupFragment fragment;

    public FtpBackupStopper(FtpBackupFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Releasing only asks the fragment to refresh its data, passing false.
     */
    @Override
    public void release() {
        this.fragment.refreshData(false);
    }
}
