/*
 * Produces a value chosen by the integer kind fixed at construction, one for each call to invoke.
 * Most kinds build a fresh AnyThreadLiveData. A few build model objects, a preset value, a UUID or
 * a shared empty state.
 */
package unnamed;

import com.velveza.aimaster.adm.defender.adm500.model.DefenderModel;
import com.velveza.aimaster.adm.defender.adm500.packet.model.DefenderPacketModel;
import com.velveza.aimaster.adm.drasustor.model.DrModel;
import com.velveza.aimaster.adm.settings.firmwareupdate.model.FirmwareUpdateModel;
import com.velveza.aimaster.main.model.MainModel;

import java.util.UUID;

public final class InstanceFactory implements ActionCallback
{
  public final int kind;
  public InstanceFactory(int kind)
  {
    this.kind = kind;
  }

  @Override
  public final Object invoke()
  {
    // Kinds without a case of their own, including any out-of-range code, fall to the default and
    // yield an AnyThreadLiveData.
    switch(this.kind)
    {
      case 0:
        // Each call returns a new object, so two calls with the same kind never share an
        // AnyThreadLiveData.
        return new AnyThreadLiveData();

      case 1:
        return new AnyThreadLiveData();

      case 2:
        return new AnyThreadLiveData();

      case 3:
        return new AnyThreadLiveData();

      case 4:
        return new AnyThreadLiveData();

      case 5:
        return new AnyThreadLiveData();

      case 6:
        return new MainModel();

      case 7:
        return new FirmwareUpdateModel();

      case 8:
        return new DrModel();

      case 9:
        return new AnyThreadLiveData();

      case 10:
        return ValueFactory.of(0, 7);

      case 11:
        return new AnyThreadLiveData();

      case 12:
        return new AnyThreadLiveData();

      case 13:
        return new AnyThreadLiveData();

      case 14:
        return new AnyThreadLiveData();

      case 15:
        return new AnyThreadLiveData();

      case 16:
        return new AnyThreadLiveData();

      case 17:
        return new AnyThreadLiveData();

      case 18:
        return TextValueFactory.of("00:00");

      case 19:
        return new DefenderModel();

      case 20:
        return new DefenderPacketModel();

      case 21:
        // Kind 21 never returns, because throwing null raises a NullPointerException.
        throw null;

      case 22:
        final LocalProvider themeProvider = ThemeComponents.LocalThemeProvider;
        // Kind 22 always yields false.
        return Boolean.valueOf(false);

      case 23:
        // Kind 23 hands back the single shared EmptyState instance rather than a new object, so
        // all callers share it.
        return EmptyState.INSTANCE;

      case 24:
        // Kind 24 gives a different random UUID on every call.
        return UUID.randomUUID();

      case 25:
        return new AnyThreadLiveData();

      case 26:
        return new AnyThreadLiveData();

      case 27:
        return new AnyThreadLiveData();

      case 28:
        return new AnyThreadLiveData();

      default:
        return new AnyThreadLiveData();
    }
  }
}
