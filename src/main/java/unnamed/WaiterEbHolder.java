/*
 * Wraps one Waiter and renders it as WaiterEB followed by the waiter's text in parentheses.
 */
package unnamed;

public final class WaiterEbHolder
  {
    public final Waiter waiter;
 
    public WaiterEbHolder(Waiter waiter)
    {
      this.waiter = waiter;
    }
 
    @Override
    public final String toString()
    {
      return "WaiterEB(" + this.waiter + ")";
    }
  }
