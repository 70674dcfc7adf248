package unnamed;

import com.velveza.aimaster.adm.sotragemanager.fragment.VolumeFragment;

import kotlin.Unit;

/**
 * Takes the password entered after the NAS answered 5013 (the MyArchive needs its password) and
 * repeats the request with it: action 0 remounts the MyArchive, any other action unmounts it.
 */
public final class VolumeActionListener implements SingleArgFunction {
    public final VolumeFragment fragment;
    public final int id;
    public final int action;

    public VolumeActionListener(VolumeFragment fragment, int id, int action) {
        this.fragment = fragment;
        this.id = id;
        this.action = action;
    }

    @Override
    public final Object apply3(Object input) {
        String password = (String) input;
        VolumeFragment.Companion.showProgressDialog(fragment);
        if (action == 0) {
            fragment.getViewModel().remountMyArchive(id, password);
        } else {
            fragment.getViewModel().unmountMyArchive(id, password);
        }
        return Unit.INSTANCE;
    }
}
