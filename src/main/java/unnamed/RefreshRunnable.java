/*
 * Attaches or detaches one observer on a GroupItemBinding's source, chosen by action. The observer
 * lives in binding.observer, so the runnable that adds it and a later one with action 0 that
 * removes it act on the same instance.
 */
package unnamed;

public final class RefreshRunnable implements Runnable {
   public final int action;
   public final GroupItemBinding binding;

   public RefreshRunnable(GroupItemBinding binding, int action) {
      this.action = action;
      this.binding = binding;
   }

   @Override
   public final void run() {
      switch (this.action) {
         case 0: {
            GroupItemBinding binding = this.binding;
            ResponseHandler2 observer = (ResponseHandler2)binding.observer;
            if (observer != null) {
               ((AnyThreadLiveData)binding.source).removeObserver(observer);
            }
            return;
         }
         default: {
            GroupItemBinding binding = this.binding;
            if ((ResponseHandler2)binding.observer == null) {
               // Created once and reused, so repeated adds pass the same observer.
               binding.observer = new ResponseHandler2(16, binding);
            }

            ((AnyThreadLiveData)binding.source).addObserver((ResponseHandler2)binding.observer);
            return;
         }
      }
   }
}
