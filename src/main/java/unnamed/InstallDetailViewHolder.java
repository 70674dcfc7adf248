/*
 * A list row holder that finds its icon and title once, when constructed, and keeps the row's
 * context, along with a static text helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

final public class InstallDetailViewHolder extends RecyclerView.ViewHolder {

    final public Context context;
    final public ImageView imageView;
    final public TextView titleView;

    public InstallDetailViewHolder(View view) {
        super(view);
        context = view.getContext();
        imageView = view.findViewById(R.id.icon);
        titleView = view.findViewById(R.id.primaryText);
    }

    /**
     * Null or empty input gives ""; otherwise each listed mark and every "@" is removed, since
     * replace covers all occurrences, so "a@b" gives "ab".
     */
    public static String stripMarks(String text) {
        if (text != null && !text.isEmpty()) {
            text = text.replace("", "")
                .replace("", "")
                .replace("", "")
                .replace("", "")
                .replace("", "")
                .replace("", "")
                .replace("@", "");
        } else {
            text = "";
        }

        return text;
    }
}
