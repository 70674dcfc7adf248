/*
 * Runnable posted to the transaction executor: on the executor's thread it blocks on runBlocking
 * with a generated coroutine that receives database d, the waiting Resumable and the block.
 */
package androidx.room;

import unnamed.BinaryFunction;
import unnamed.CoroutineBuilders;
import unnamed.InterceptorKey;
import unnamed.Resumable;

public final class f implements Runnable {
    public final Resumable c;
    public final d d;
    public final BinaryFunction f;

    public f(Resumable continuation, d database, BinaryFunction block) {
        this.c = continuation;
        d = database;
        f = block;
    }

    @Override
    public final void run() {
        Resumable resumable = this.c;
        try {
            CoroutineBuilders.runBlocking(resumable.context.U(InterceptorKey.KEY),
                    new RoomDatabaseKt__RoomDatabase_androidKt$startTransactionCoroutine$2$1$1(d, resumable, f, null));
            return;
        } catch (Throwable th) {
            // A Throwable escaping runBlocking resumes the waiting caller exceptionally instead of
            // propagating on the executor thread.
            resumable.resumeWithException(th);
            return;
        }
    }
}
