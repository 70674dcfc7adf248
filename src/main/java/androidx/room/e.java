/*
 * Runs a suspending block under a database transaction context by one of three routes: calling it
 * directly, switching to the dispatcher of an enclosing transaction, or suspending until the
 * transaction executor lends a thread. On the last route the f runnable later resumes the
 * Resumable made here, and a rejected submission resumes it with an IllegalStateException.
 */
package androidx.room;

import java.util.concurrent.RejectedExecutionException;

import kotlin.coroutines.Continuation;

import unnamed.ContinuationUtils;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher;
import unnamed.Intrinsics;
import unnamed.Invokable;
import unnamed.JobKey;
import unnamed.Resumable;
import unnamed.TransactionElement;
import unnamed.TransactionExecutor;

public abstract class e {
    public static final Object a(Invokable block, d database, Continuation continuation) {
        // If l, o and m on the database all return true, no transaction context is set up and the
        // block runs in the caller's context.
        if (database.l() && database.o() && database.m()) {
            return block.invoke(continuation);
        }
        // With no Job in the coroutine context the block is also invoked directly.
        if (continuation.getContext().get(JobKey.KEY) == null) {
            return block.invoke(continuation);
        }
        RoomDatabaseKt__RoomDatabase_androidKt$withTransactionContext$transactionBlock$1 transactionBlock = new RoomDatabaseKt__RoomDatabase_androidKt$withTransactionContext$transactionBlock$1(block, null);
        TransactionElement transactionElement = (TransactionElement) continuation.getContext().get(TransactionElement.KEY);
        CoroutineDispatcher coroutineDispatcher;
        if (transactionElement != null) {
            coroutineDispatcher = transactionElement.dispatcher;
        } else {
            coroutineDispatcher = null;
        }
        // An enclosing transaction already bound a dispatcher, so that one is reused instead of
        // acquiring another thread.
        if (coroutineDispatcher != null) {
            return CoroutineBuilders.withContext(coroutineDispatcher, transactionBlock, continuation);
        }
        // No dispatcher bound yet: acquire a thread from the transaction executor.
        Resumable resumable = new Resumable(1, ContinuationUtils.intercepted(continuation));
        resumable.initCancellability();
        try {
            TransactionExecutor executor = database.d;
            if (executor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalTransactionExecutor");
                throw null;
            }
            executor.execute(new f(resumable, database, transactionBlock));
        } catch (RejectedExecutionException exception) {
            resumable.resumeWithException(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", exception));
        }
        return resumable.getResult();
    }
}
