package unnamed;

import com.velveza.aimaster.adm.defender.adm500.model.DefenderModel;
import com.velveza.aimaster.adm.defender.adm500.packet.model.DefenderPacketModel;
import com.velveza.aimaster.adm.drasustor.model.DrModel;
import com.velveza.aimaster.adm.settings.firmwareupdate.model.FirmwareUpdateModel;
import com.velveza.aimaster.main.model.MainModel;

import java.util.UUID;

/**
 * Maps a kind code, fixed at construction, to the value invoke returns on each call.
 */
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
    // yield an ErrorHandler5.
    switch(this.kind)
    {
      case 0:
        return new ErrorHandler5();

      case 1:
        return new ErrorHandler5();

      case 2:
        return new ErrorHandler5();

      case 3:
        return new ErrorHandler5();

      case 4:
        return new ErrorHandler5();

      case 5:
        return new ErrorHandler5();

      case 6:
        return new MainModel();

      case 7:
        return new FirmwareUpdateModel();

      case 8:
        return new DrModel();

      case 9:
        return new ErrorHandler5();

      case 10:
        return ValueFactory.of(0, 7);

      case 11:
        return new ErrorHandler5();

      case 12:
        return new ErrorHandler5();

      case 13:
        return new ErrorHandler5();

      case 14:
        return new ErrorHandler5();

      case 15:
        return new ErrorHandler5();

      case 16:
        return new ErrorHandler5();

      case 17:
        return new ErrorHandler5();

      case 18:
        return TextValueFactory.of("00:00");

      case 19:
        return new DefenderModel();

      case 20:
        return new DefenderPacketModel();

      case 21:
        // Kind 21 always throws NullPointerException instead of returning a value.
        throw null;

      case 22:
        final LocalProvider themeProvider = ThemeComponents.LocalThemeProvider;
        return Boolean.valueOf(false);

      case 23:
        return EmptyState.INSTANCE;

      case 24:
        // Kind 24 gives a new random UUID on every call, so two invocations never return the same
        // identifier.
        return UUID.randomUUID();

      case 25:
        return new ErrorHandler5();

      case 26:
        return new ErrorHandler5();

      case 27:
        return new ErrorHandler5();

      case 28:
        return new ErrorHandler5();

      default:
        return new ErrorHandler5();
    }
  }
}
