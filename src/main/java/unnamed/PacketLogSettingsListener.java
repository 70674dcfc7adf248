/*
 * Reacts to a spinner choice on the packet log screen. It maps the position to either an interval
 * or a retention day count, stores that in the view model's pending settings, and shows a loading
 * message. An interval change always posts a message resource id to the view model's lazily
 * created live data. It picks a warning id when the new interval is below the saved duration
 * divided by 60. A retention change posts a warning only when the day count drops below the saved
 * retention, otherwise it applies the settings straight away.
 */
package unnamed;

import com.velveza.aimaster.adm.defender.adm500.packet.PacketLogFragment;
import com.velveza.aimaster.adm.defender.adm500.packet.data.PacketLogSettings;
import com.velveza.aimaster.adm.defender.adm500.packet.viewmodel.PacketLogViewModel;

public final class PacketLogSettingsListener extends SpinnerTouchSelectionListener {
    public final PacketLogFragment fragment;
    /** 0=interval, otherwise retention */
    public final int mode;

    public PacketLogSettingsListener(PacketLogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onItemChosen(int position) {
        switch (this.mode) {
            case 0:
                // Positions 0 to 6 map to 10, 30, 60, 180, 360, 720 and 1440. Any other position
                // keeps the default of 60.
                int interval = 60;

                switch(position) {
                    case 0:
                        interval = 10;
                        break;
                    case 1:
                        interval = 30;
                        break;
                    case 2:
                        interval = 60;
                        break;
                    case 3:
                        interval = 180;
                        break;
                    case 4:
                        interval = 360;
                        break;
                    case 5:
                        interval = 720;
                        break;
                    case 6:
                        interval = 1440;
                        break;
                }

                PacketLogFragment packetLogFragment = this.fragment;

                String string = this.fragment.getString(2131887798);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");

                packetLogFragment.showLoading(string);
                PacketLogViewModel viewModel = packetLogFragment.getViewModel();
                // The live data is held behind a kotlin Lazy, so getValue below creates it on
                // first access.
                kotlin.Lazy<androidx.lifecycle.MutableLiveData<Object>> lazy = viewModel.savedLazy;
                PacketLogSettings packetLogSettings = viewModel.settings;

                // A null pending settings object is skipped, but a message id is still posted
                // below.
                if(packetLogSettings != null) {
                    packetLogSettings.setInterval(interval);
                }

                PacketLogSettings packetLogSettings2 = viewModel.savedSettings;
                androidx.lifecycle.MutableLiveData<Object> errorHandler5 = lazy.getValue();

                // The default id is posted unless saved settings exist and the new interval is
                // smaller. For example, a saved duration of 3600 gives 60, so choosing 30 posts
                // the other id, while 60 or more keeps the default.
                int i = 2131886747;

                if(packetLogSettings2 != null) {
                  if (interval < packetLogSettings2.getDuration() / 60) {
                      i = 2131886746;
                  }
                }
                errorHandler5.setValue(i);
                break;
            default:
                // Positions 0 to 5 map to 30, 20, 10, 7, 3 and 1 days, in descending order. Any
                // other position keeps 7.
                int dayCount = 7;

                switch(position) {
                    case 0:
                        dayCount = 30;
                        break;
                    case 1:
                        dayCount = 20;
                        break;
                    case 2:
                        dayCount = 10;
                        break;
                    case 3:
                        dayCount = 7;
                        break;
                    case 4:
                        dayCount = 3;
                        break;
                    case 5:
                        dayCount = 1;
                        break;
                }

                PacketLogFragment packetLogFragment2 = this.fragment;

                String string2 = this.fragment.getString(2131887798);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");

                packetLogFragment2.showLoading(string2);
                PacketLogViewModel viewModel2 = packetLogFragment2.getViewModel();
                PacketLogSettings packetLogSettings3 = viewModel2.settings;

                if(packetLogSettings3 != null) {
                    packetLogSettings3.setRetention(dayCount);
                }

                PacketLogSettings packetLogSettings4 = viewModel2.savedSettings;
                // Missing saved settings count as 7 days. Choosing 3 days (position 4) then posts
                // the warning id and applySettings is not called. Choosing 7 or more applies the
                // settings at once.
                if (dayCount < (packetLogSettings4 != null ? packetLogSettings4.getRetention() : 7)) {
                    androidx.lifecycle.MutableLiveData<Object> errorHandler51 = viewModel2.savedLazy.getValue();
                    errorHandler51.setValue(2131886748);
                } else {
                    viewModel2.applySettings();
                }
                break;
        }
    }
}
