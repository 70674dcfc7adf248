package unnamed;

import java.util.concurrent.RunnableFuture;

/**
 * Combines CancellableFuture2 with RunnableFuture and declares no members of its own.
 */
public abstract class TaskFuture extends CancellableFuture2 implements RunnableFuture {
}
