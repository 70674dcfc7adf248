/*
 * Computes window flag bits for a focusable or non-focusable window and carries four booleans,
 * with equality and hashing over all five fields.
 */
package unnamed;

public final class WindowFlags
{
  public final int flags;
  public final boolean touchable;
  public final boolean focusable;
  public final boolean notTouchModal;
  public final boolean layoutInScreen;

  public WindowFlags(boolean requestedFocusable, int defaultsMask)
  {
    ComposeSubcomposition subcomposition = androidx.compose.ui.window.d.a;
    // Bit 1 of defaultsMask forces a non-focusable window whatever was requested:
    // requestedFocusable true gives 262152 with defaultsMask 1 and 262144 with defaultsMask 0.
    boolean resolvedFocusable = (defaultsMask & 1) != 0 ? false : requestedFocusable;
    // FLAG_ALT_FOCUSABLE_IM, plus FLAG_NOT_FOCUSABLE when not focusable
    int flagValue = !resolvedFocusable ? 262152 : 262144;
    this.flags = flagValue;
    // The four booleans are fixed to true here, regardless of either argument.
    this.touchable = true;
    this.focusable = true;
    this.notTouchModal = true;
    this.layoutInScreen = true;
  }

  @Override
  public final boolean equals(Object other)
  {
    if(this == other)
    {
      return true;
    }
    if(!(other instanceof WindowFlags))
    {
      return false;
    }
    WindowFlags that = (WindowFlags)other;
    int otherFlags = that.flags;
    if(this.flags != otherFlags)
    {
      return false;
    }
    boolean otherTouchable = that.touchable;
    if(this.touchable != otherTouchable)
    {
      return false;
    }
    boolean otherFocusable = that.focusable;
    if(this.focusable != otherFocusable)
    {
      return false;
    }
    boolean otherNotTouchModal = that.notTouchModal;
    return this.notTouchModal != otherNotTouchModal ? false : this.layoutInScreen == that.layoutInScreen;

  }

  @Override
  public final int hashCode()
  {
    int flagValue = this.flags;
    // Starts from flags times 31 and folds in each boolean with multiplier 31 in field order; a
    // final term for false is added at the end.
    int hash = ProcessUtils.hashIntBoolean(flagValue * 31, 31, this.touchable);
    hash = ProcessUtils.hashIntBoolean(hash, 31, this.focusable);
    hash = ProcessUtils.hashIntBoolean(hash, 31, this.notTouchModal);
    hash = ProcessUtils.hashIntBoolean(hash, 31, this.layoutInScreen);
    boolean extra = false;
    return Boolean.hashCode(extra) + hash;
  }

}
