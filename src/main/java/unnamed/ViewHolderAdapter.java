/*
 * List adapter whose createViewHolder always inflates the same layout and picks the holder from
 * viewType. A viewType of 0 gives AppRowViewHolder with 0, 1 gives AppInfoViewHolder with 0, and
 * any other value gives AppRowViewHolder with 1.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewHolderAdapter  extends BaseListAdapter {
    public final int viewType;

    public ViewHolderAdapter(int i) {
        super();
        this.viewType = i;
    }

    @Override
    public final androidx.recyclerview.widget.o createViewHolder(ViewGroup parent) {
        // The selector is the constructor's value, not a per-row view type, so every holder from
        // one adapter is the same kind.
        switch (this.viewType) {
            case 0:
                View v = ViewInflater.inflate(parent, 2131493138, parent, false);
                return new AppRowViewHolder(v, 0);

            case 1:
                View a = ViewInflater.inflate(parent, 2131493138, parent, false);
                return new AppInfoViewHolder(a, 0);
            default:
                View b1 = ViewInflater.inflate(parent, 2131493138, parent, false);
                return new AppRowViewHolder(b1, 1);
        }
    }
}
