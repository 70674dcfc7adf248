package unnamed;

import com.velveza.aimaster.adm.backuprestore.external.ExternalBackupFragment;

public final class ExternalBackupCallback implements Stoppable2 {
    public final ExternalBackupFragment fragment;

    public ExternalBackupCallback(ExternalBackupFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called on release; it refreshes the fragment, passing false.
     */
    @Override
    public void release() {
        this.fragment.refresh(false);
    }
}
