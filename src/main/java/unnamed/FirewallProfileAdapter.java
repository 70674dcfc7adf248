/*
 * Binds firewall profiles into a RecyclerView list and turns a tap on a row into a profile
 * selection on the hosting picker activity. Two built-in profile names are shown with localized
 * titles and subtitles; any other profile shows its raw name. One click listener, the adapter
 * itself, serves every row. It finds the tapped row through a view tag and reads the row's
 * position at click time. Clicks are ignored while clickDisabled is set or no host is attached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallProfilePickerActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile;

import kotlin.jvm.internal.Intrinsics;

public final class FirewallProfileAdapter
    extends ListAdapter<FirewallProfile, RecyclerView.ViewHolder>
    implements View.OnClickListener {

  /**
   * Must be set for taps to have any effect; while it is null, onClick returns early.
   */
  public FirewallProfilePickerActivity host;
  public boolean clickDisabled = false;

  /**
   * Both checks use equals. A profile whose fields change therefore counts as a different item,
   * and DiffUtil removes and re-inserts it instead of updating it in place.
   */
  public static final DiffUtil.ItemCallback<FirewallProfile> diffCallback = new DiffUtil.ItemCallback<FirewallProfile>() {
    public boolean areItemsTheSame(FirewallProfile a, FirewallProfile b) { return a.equals(b); }
    public boolean areContentsTheSame(FirewallProfile a, FirewallProfile b) { return a.equals(b); }
  };

  /** The row's views (layout item_firewall_profile). */
  public static final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout container;
    public final TextView title;
    public final TextView subtitle;

    public ProfileViewHolder(View view) {
      super(view);
      container = view.findViewById(R.id.firewall_profile_container);
      title = view.findViewById(android.R.id.text1);
      subtitle = view.findViewById(android.R.id.text2);
    }
  }

  public FirewallProfileAdapter(DiffUtil.ItemCallback<FirewallProfile> callback) {
    super(callback);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Passing false lets the RecyclerView attach the row itself; the parent is still used for
    // layout parameters.
    View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493131, parent, false);
    Intrinsics.checkNotNull(itemView);
    return new ProfileViewHolder(itemView);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ProfileViewHolder profileViewHolder = (ProfileViewHolder) holder;
    View itemView = profileViewHolder.itemView;
    var profile = getItem(position);
    if (profile == null) {
      return;
    }
    var containerView = profileViewHolder.container;
    var titleView = profileViewHolder.title;
    var subtitle = profileViewHolder.subtitle;
    // The container is hidden on every bind.
    containerView.setVisibility(View.GONE);
    String name = profile.getName();
    // The subtitle visibility is set in every branch because view holders are reused. Without
    // that, a custom profile's row could keep a subtitle left over from a built-in profile.
    if (Intrinsics.areEqual(name, "Lan Profile")) {
      titleView.setText(itemView.getContext().getString(2131886772));
      subtitle.setText(itemView.getContext().getString(2131886736));
      subtitle.setVisibility(View.VISIBLE);
    } else if (Intrinsics.areEqual(name, "GeoIP Profile")) {
      titleView.setText(itemView.getContext().getString(2131886774));
      subtitle.setText(itemView.getContext().getString(2131886737));
      subtitle.setVisibility(View.VISIBLE);
    } else {
      titleView.setText(profile.getName());
      subtitle.setVisibility(View.GONE);
    }
    // Stores the holder on the row view, so the shared listener can map a clicked view back to its
    // row.
    itemView.setTag(2131297067, profileViewHolder);
    itemView.setOnClickListener(this);
  }

  @Override
  public final void onClick(View view) {
    if (clickDisabled) {
      return;
    }
    Object tag;
    if (view != null) {
      tag = view.getTag(2131297067);
    } else {
      tag = null;
    }
    var profileHolder = tag instanceof ProfileViewHolder
        ? (ProfileViewHolder) tag
        : null;
    if (profileHolder == null) {
      return;
    }
    // Read at click time so that rows moved after binding still resolve correctly. A negative
    // value, such as NO_POSITION, means the row is not currently bound and the click is dropped.
    Integer position = profileHolder.getBindingAdapterPosition();
    if (position < 0) {
      position = null;
    }
    if (position == null) {
      return;
    }
    var profile = getItem(position);
    if (profile == null) {
      return;
    }
    FirewallProfilePickerActivity currentHost = host;
    if (currentHost == null) {
      return;
    }
    FirewallProfilePickerActivity activity = currentHost;
    String message = activity.getString(2131887798);
    // The progress indicator is shown before the view model receives the profile.
    activity.showProgress(message);
    var viewModel = activity.viewModelLazy.getValue();
    viewModel.setProfile(profile);
  }
}
