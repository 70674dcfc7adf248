/*
 * A ValueProvider that fetches one of three contents from the terms-of-use activity each time
 * provide is called, without caching it.
 */
package unnamed;

import com.velveza.aimaster.settings.help.TermOfUseActivity;

public final class TermOfUseContentProvider implements ValueProvider {
    public final int switching_field;
    public final TermOfUseActivity activity;

    public TermOfUseContentProvider(TermOfUseActivity termOfUseActivity, int i) {
        this.switching_field = i;
        this.activity = termOfUseActivity;
    }

    @Override
    public final Object provide() {
        // 0 gives the overview, 1 the detail, and any other value the default content.
        switch (this.switching_field) {
            case 0:
                return this.activity.getOverviewContent();
            case 1:
                return this.activity.getDetailContent();
            default:
                return this.activity.getDefaultContent();
        }
    }
}
