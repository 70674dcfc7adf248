package unnamed;

import com.velveza.aimaster.adm.sotragemanager.create.StorageManagerCreateActivity;

/**
 * A create step with a previous step: StorageManagerCreateActivity shows its previous button and
 * calls onPrevious on a click or on back (the steps go back with popFragment).
 */
public interface StorageCreateBackCallback {
    void onPrevious(StorageManagerCreateActivity activity);
}
