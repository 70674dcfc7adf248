package unnamed;

import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity;

/**
 * Hands the implementation the StorageManagerCreateActivity instance it works with.
 */
public interface StorageCreateCallback {
    void bindActivity(StorageManagerCreateActivity activity);
}
