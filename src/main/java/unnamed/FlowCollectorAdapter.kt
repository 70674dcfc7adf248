/*
 * Wraps a ChannelSender as a FlowCollector, so each emitted value is passed on to its suspending
 * send.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class FlowCollectorAdapter<T>(val collector: ChannelSender<T>)
  : FlowCollector<T>, FunctionAdapter {
  override suspend fun emit(value: T) {
    this.collector.send(value)
  }

  override fun getFunctionDelegate(): Function<*> {
    return FunctionReferenceImpl(2, collector, ChannelSender::class.java, "send",
        "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)
  }

  override fun equals(other: Any?): Boolean {
    // Only objects that are both a FlowCollector and a FunctionAdapter can compare equal, by their
    // function references.
    if (other is FlowCollector<*> && other is FunctionAdapter) {
      return this.getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }

  override fun hashCode(): Int {
    return this.getFunctionDelegate().hashCode()
  }
}
