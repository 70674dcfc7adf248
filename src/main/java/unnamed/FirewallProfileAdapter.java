package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveza.aimaster.adm.defender.adm500.firewall.FirewallProfilePickerActivity;
import com.velveza.aimaster.adm.defender.adm500.firewall.data.FirewallProfile;
import com.velveza.aimaster.adm.defender.adm500.firewall.viewmodel.FirewallProfilePickerViewModel;

/**
 * List of firewall profiles; a tap forwards the chosen profile to the picker activity's view
 * model.
 */
public final class FirewallProfileAdapter
    extends BackupListAdapter
    implements View.OnClickListener {

  public FirewallPickerResultHandler host;
  public boolean clickDisabled = false;

  public static final DiffItemCallback diffCallback = new DiffItemCallback(8);

  public FirewallProfileAdapter(DiffItemCallback callback) {
    super(callback);
  }

  @Override
  public final androidx.recyclerview.widget.o onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = ViewInflater.inflate(parent, 2131493131, parent, false);
    Intrinsics.checkNotNull(itemView);
    return new BindingViewHolder7(itemView);
  }

  @Override
  public final void onBindViewHolder(androidx.recyclerview.widget.o holder, int position) {
    BindingViewHolder7 profileViewHolder = (BindingViewHolder7) holder;
    View itemView = profileViewHolder.a_2;
    var profile = (FirewallProfile) getItem(position);
    if (profile == null) {
      return;
    }
    var containerView = (LinearLayout) profileViewHolder.binding.container;
    var titleView = (TextView) profileViewHolder.binding.title;
    var subtitle = (TextView) profileViewHolder.binding.subtitle;
    // Every branch resets subtitle visibility because rows are reused; the container is always
    // hidden.
    containerView.setVisibility(View.GONE);
    String name = profile.getName();
    // Two profile names are matched literally and shown with localized text; other names appear
    // as-is without a subtitle.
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
    // Stores the holder so the shared click listener can find this row's position.
    itemView.setTag(2131297067, profileViewHolder);
    itemView.setOnClickListener(this);
  }

  @Override
  public final void onClick(View view) {
    // When true, all taps are ignored.
    if (clickDisabled) {
      return;
    }
    Object tag;
    if (view != null) {
      tag = view.getTag(2131297067);
    } else {
      tag = null;
    }
    var profileHolder = tag instanceof BindingViewHolder7
        ? (BindingViewHolder7) tag
        : null;
    if (profileHolder == null) {
      return;
    }
    Integer position = profileHolder.b();
    // A negative position is treated as missing and the tap is dropped.
    if (position < 0) {
      position = null;
    }
    if (position == null) {
      return;
    }
    var profile = (FirewallProfile) getItem(position);
    if (profile == null) {
      return;
    }
    FirewallPickerResultHandler currentHost = host;
    if (currentHost == null) {
      return;
    }
    FirewallProfilePickerActivity activity = currentHost.activity;
    String message = activity.getString(2131887798);
    // Progress is shown before the profile is handed to the view model.
    activity.showProgress(message);
    var viewModel = (FirewallProfilePickerViewModel) activity.viewModelLazy.getValue();
    viewModel.setProfile(profile);
  }
}
