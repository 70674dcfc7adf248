package unnamed;

import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity;

/**
 * The last create step: StorageManagerCreateActivity labels the next button "finish" and calls
 * onFinish on its click (the confirm steps send the create request there).
 */
public interface StorageCreateFinishCallback {
    void onFinish(StorageManagerCreateActivity activity);
}
