/*
 * IoDispatcher is a singleton that hands tasks to the shared scheduler with its second flag set.
 * dispatchYield differs from dispatch only in the third flag.
 */
package unnamed;

public final class IoDispatcher extends BaseDispatcher {
    public static final IoDispatcher instance = new IoDispatcher();

    @Override
    public final void dispatch(ExecutionContext executionContext, Runnable runnable) {
        SharedScheduler.instance.scheduler.submit(runnable, true, false);
    }

    @Override
    public final void dispatchYield(ExecutionContext executionContext, Runnable runnable) {
        SharedScheduler.instance.scheduler.submit(runnable, true, true);
    }

    @Override
    public final BaseDispatcher limitedParallelism(int i) {
        ParallelismChecks.check(i);
        // After validation, asking for at least maxPoolSize returns this dispatcher itself;
        // smaller limits get the base class's limited view.
        return i >= SchedulerLimits.maxPoolSize ? this : super.limitedParallelism(i);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
