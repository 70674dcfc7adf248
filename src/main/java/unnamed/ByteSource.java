/*
 * Declares reads and transfers whose default bodies report nothing done: the long-returning
 * methods give 0, and the continuation-taking methods return a VelocityValue of 0 at once.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ByteSource {

    default long readAvailable(int flags, long value) {
        return 0L;
    }

    default Object readAt(long value, Continuation continuation) {
        return new VelocityValue(0L);
    }

    default Object seekRead(long first, long second, Continuation continuation) {
        return new VelocityValue(0L);
    }

    default long transferTo(long first, int flags, long second) {
        return 0L;
    }
}
