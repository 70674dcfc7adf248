package unnamed;

import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity;

/**
 * Hands the implementation the StorageManagerCreateActivity instance it works with (a create step
 * that moves on with the next button; StorageManagerCreateActivity calls it on a next click).
 */
public interface StorageCreateCallback {
    void bindActivity(StorageManagerCreateActivity activity);
}
