/*
 * Combines a list of futures into one future whose value is a list of their results in input
 * order. The constructor reserves a null slot per input and attaches to each a ResultListener3
 * carrying its index, run on the given scope. The combined outcome lives in resultFuture, created
 * through Lazy2.lazy, and addListener, cancel, isDone and get all go through it. An empty input
 * list completes at once with an empty list. The untimed get first waits on the inputs one by one
 * before reading the combined value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class CompositeFuture implements ObservableFuture {
   public final boolean allMustSucceed;
   /**
    * Starts at the number of inputs.
    */
   public final AtomicInteger remaining;
   /**
    * May be null; cancel and get check for that before walking it.
    */
   public ArrayList futures;
   public ArrayList results;
   public final CompleterFuture resultFuture;
   public androidx.concurrent.futures.b completer;

   public CompositeFuture(ArrayList futures, boolean allMustSucceed, CoroutineScope2 scope) {
      this.futures = futures;
      this.results = new ArrayList(futures.size());
      this.allMustSucceed = allMustSucceed;
      this.remaining = new AtomicInteger(futures.size());
      this.resultFuture = Lazy2.lazy(new MultiRoleHandler(27, this));
      // Registered on the combined result before any input listener is added, and run on a direct
      // executor.
      this.addListener(new Listener(16, this), ImmediateExecutor.getInstance());

      if (this.futures.isEmpty()) {
			// Reads completer, which this constructor never assigns itself, so it has to be set by
			// the time this line runs.
			this.completer.a(new ArrayList(this.results));
		} else {
         // Reserve one result slot per future.
         for(int slot = 0; slot < this.futures.size(); ++slot) {
            this.results.add(null);
         }
			Iterator iter = this.futures.iterator();
         for(int index = 0; index < this.futures.size(); ++index) {
            ObservableFuture future = (ObservableFuture) iter.next();
            // The index tells each listener which reserved slot in results belongs to its future.
            future.addListener(new ResultListener3(index, 3, this, future), scope);
         }
		}
   }

   @Override
   public void addListener(Runnable listener, Executor executor) {
      this.resultFuture.delegate.addListener(listener, executor);
   }

   @Override
   public boolean cancel(boolean mayInterruptIfRunning) {
      if (this.futures != null) {
			Iterator iter = this.futures.iterator();

			while (iter.hasNext()) {
            ObservableFuture future = (ObservableFuture) iter.next();
				future.cancel(mayInterruptIfRunning);
			}
      }

      return this.resultFuture.cancel(mayInterruptIfRunning);
   }

   @Override
   public boolean isCancelled() {
      return this.resultFuture.isCancelled();
   }

   @Override
   public boolean isDone() {
      return this.resultFuture.delegate.isDone();
   }

   @Override
   public Object get() throws InterruptedException, ExecutionException {
      List pending = this.futures;
      if (pending != null) {
         boolean done = this.isDone();
         if (!done) {
            // Wait for every input future before reading the combined result.
            for(int j = 0; j < pending.size(); j++) {
                ObservableFuture future = (ObservableFuture) pending.get(j);

               while(true) {
                  done = future.isDone();
                  if (done) {
                     break;
                  }

                  // Calling get on an unfinished input blocks until it ends, and the loop then
                  // sees isDone and moves on. Errors and interrupts are rethrown. A failed input
                  // is ignored unless allMustSucceed is set, in which case the combined value is
                  // read at once without waiting for the rest.
                  try {
                     future.get();
                  } catch (Error e) {
                     throw e;
                  } catch (InterruptedException e) {
                     throw e;
                  } catch (Throwable e) {
                     if (this.allMustSucceed) {
                        return (List)this.resultFuture.delegate.get();
                     }

                     continue;
                  }
               }
            }
         }
      }

      return (List)this.resultFuture.delegate.get();
   }

   @Override
   public Object get(long timeout, TimeUnit unit)
         throws InterruptedException, TimeoutException, ExecutionException {
      // Unlike the untimed get, this skips the per-input wait and reads the combined result
      // directly.
      return (List)this.resultFuture.delegate.get(timeout, unit);
   }
}
