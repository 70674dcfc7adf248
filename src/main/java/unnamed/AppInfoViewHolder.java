/*
 * Binds an app row: after the base binding, it sets the subtitle to the maintainer and the version
 * joined by " / ".
 */
package unnamed;

import android.view.View;

import com.velveza.aimaster.adm.appcentral.bean.AppData;

public final class AppInfoViewHolder extends AppRowViewHolder {
    @Override
    public final void bindData(AppData appData) {
        super.bindData(appData);
        if (appData == null) {
            return;
        }
        // A missing value shows as "--". For example, a null maintainer with version "1.2" gives
        // "-- / 1.2".
        String maintainer = appData.getMaintainer();
        if (maintainer == null) {
            maintainer = "--";
        }
        String version = appData.getVersion();
        if (version == null) {
            version = "--";
        }
        this.subtitleView.setText(maintainer + " / " + version);
    }

    public AppInfoViewHolder(View view, int i) {
        super(view, i);
    }
}
