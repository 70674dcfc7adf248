/*
 * Wraps a request to clear one AppData entry as a no-argument action that reports back to the list
 * fragment that created it.
 */
package unnamed;

import com.velveza.aimaster.adm.appcentral.bean.AppData;

public final class AppDataUpdateAction implements NoArgFunction {
    public final AppData app;
    public final BaseAppListFragment host;
    public final boolean isToggle;

    public AppDataUpdateAction(BaseAppListFragment baseAppListFragment, AppData appData, boolean z) {
        this.host = baseAppListFragment;
        this.app = appData;
        this.isToggle = z;
    }

    @Override // unnamed.NoArgFunction
    public Unit invoke() {
        BaseAppListFragment baseAppListFragment = this.host;
        // Loading is switched on before MultiCallback3 is called, and the AppActionCallback built
        // with code 8 is bound to the same fragment and app; the action always returns
        // Unit.INSTANCE.
        baseAppListFragment.setLoading(true);
        MultiCallback3.getInstance().clear(this.app, this.isToggle, true, new AppActionCallback(baseAppListFragment, this.app, 8));
        return Unit.INSTANCE;
    }
}
