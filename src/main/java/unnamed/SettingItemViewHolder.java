/*
 * Holds one setting row's context, content view, icon and title, looked up once in the constructor
 * so that binding code reads fields instead of calling findViewById again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SettingItemViewHolder extends RecyclerView.ViewHolder {
  public final Context context;
  public final View contentView;
  public final ImageView icon;
  public final TextView title;

  public SettingItemViewHolder(View view) {
    super(view);
    this.context = view.getContext();
    // findViewById returns null when the layout has no view with that id, so any of these fields
    // can be null.
    this.contentView = view.findViewById(R.id.setting_content);
    this.icon = (ImageView) view.findViewById(R.id.setting_icon);
    this.title = (TextView) view.findViewById(R.id.setting_title);
  }
}
