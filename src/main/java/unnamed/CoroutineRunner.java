/*
 * Starts a coroutine lazily. The constructor builds the continuation from the block, and onStart
 * intercepts that continuation and resumes it with the unit value.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.DispatchException;

public final class CoroutineRunner extends CoroutineBase {
	public final Continuation continuation;

	@Override
	public final void onStart() {
		try {
			Continuation continuation = this.continuation;
			try {
				Continuation intercepted = ContinuationUtils.intercepted(continuation);
				HashHelper.resumeWith(UnitValue.INSTANCE, intercepted);
				return;
			} catch (Throwable error) {
				// A DispatchException is unwrapped to its cause, which is passed through
				// kotlin.b.a into this runner's resumeWith and then rethrown.
				Throwable t = error;
				if (t instanceof DispatchException) {
					t = ((DispatchException)t).getCause();
				}

				this.resumeWith(kotlin.b.a(t));
				throw t;
			}
		} catch (Throwable thrown) {
			// Any throwable, checked or not, leaves onStart through sneakyThrow without being
			// wrapped.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public CoroutineRunner(CoroutineContext context, TwoArgFunction block) {
		super(context, false);
		this.continuation = ContinuationUtils.createContinuation(block, this, this);
	}
}
