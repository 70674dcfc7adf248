/*
 * Supplier bound to one packet information activity; its kind picks which factory on that activity
 * runs on each get: 0 the binding, 1 the view model, anything else the adapter.
 */
package unnamed;

import com.velveza.aimaster.adm.defender.adm500.packet.AutomaticPacketInformationActivity;

public final class PacketInfoSupplier
  implements ValueSupplier
{
  public final int kind;
  public final AutomaticPacketInformationActivity activity;
  
  public PacketInfoSupplier(AutomaticPacketInformationActivity activity, int kind)
  {
    this.kind = kind;
    this.activity = activity;
  }
  
  @Override
  public final Object get()
  {
    switch (kind)
    {
    case 0: 
      return activity.createBinding();
    case 1: 
      return activity.createViewModel();
    default: 
      return activity.createAdapter();
    }
  }
}
