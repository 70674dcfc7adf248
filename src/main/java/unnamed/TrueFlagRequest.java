/*
 * ActivatableNode built from data and a callback that always reports itself ready.
 */
package unnamed;

public final class TrueFlagRequest
  extends ActivatableNode
{
  public TrueFlagRequest(ObservableData data, Callback3 callback)
  {
    super(data, callback);
  }
  
  @Override
  public final boolean isReady()
  {
    return true;
  }
}
