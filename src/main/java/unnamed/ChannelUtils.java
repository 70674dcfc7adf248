/*
 * Two static helpers: one picks a channel implementation from a capacity and an overflow policy,
 * and the other fills %s placeholders without failing on bad arguments. createChannel first
 * applies the defaults flagged in i2, then returns a plain channel when the policy is SUSPEND and
 * an OverflowChannel otherwise, with special cases for capacities -2, -1, 0 and Integer.MAX_VALUE.
 * lenientFormat turns every argument into text before substituting them in order.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

import kotlinx.coroutines.channels.BufferOverflow;

public abstract class ChannelUtils {
    /**
     * i2 is a bitmask of arguments to default. Bit 1 sets capacity to 0, bit 2 sets overflow to
     * SUSPEND, bit 4 sets singleArgFunction to null.
     */
    public static kotlinx.coroutines.channels.a createChannel(int i, BufferOverflow bufferOverflow, SingleArgFunction singleArgFunction, int i2) {
        BufferOverflow bufferOverflow2;
        if ((i2 & 1) != 0) {
            i = 0;
        }
        if ((i2 & 2) != 0) {
            bufferOverflow2 = BufferOverflow.SUSPEND;
        } else {
            bufferOverflow2 = bufferOverflow;
        }
        if ((i2 & 4) != 0) {
            singleArgFunction = null;
        }
        // With SUSPEND, -2 takes its size from ChannelDefaults.capacity; with any other overflow
        // policy it becomes a one-slot OverflowChannel.
        if (i != -2) {
            // -1 (conflated) is allowed only with SUSPEND and becomes a one-slot channel that
            // drops the oldest element.
            if (i == -1) {
                if (bufferOverflow2 == BufferOverflow.SUSPEND) {
                    return new OverflowChannel(1, BufferOverflow.DROP_OLDEST, singleArgFunction);
                }
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            } else if (i == 0) {
                if (bufferOverflow2 == BufferOverflow.SUSPEND) {
                    return new kotlinx.coroutines.channels.a(0, singleArgFunction);
                }
                return new OverflowChannel(1, bufferOverflow2, singleArgFunction);
            } else if (i != Integer.MAX_VALUE) {
                if (bufferOverflow2 == BufferOverflow.SUSPEND) {
                    return new kotlinx.coroutines.channels.a(i, singleArgFunction);
                }
                return new OverflowChannel(i, bufferOverflow2, singleArgFunction);
            } else {
                // Integer.MAX_VALUE always gets the plain channel, whatever overflow policy was
                // passed.
                return new kotlinx.coroutines.channels.a(Integer.MAX_VALUE, singleArgFunction);
            }
        } else if (bufferOverflow2 == BufferOverflow.SUSPEND) {
            return new kotlinx.coroutines.channels.a(ChannelDefaults.capacity, singleArgFunction);
        } else {
            return new OverflowChannel(1, bufferOverflow2, singleArgFunction);
        }
    }

    public static String lenientFormat(String str, Object... objArr) {
        Object text;
        // A null varargs array is treated as one null argument, which prints as null.
        if (objArr == null) {
            objArr = new Object[] {null};
        }
        String valueOf = String.valueOf(str);
        int i = 0;
        for (int i2 = 0; i2 < objArr.length; i2++) {
            Object obj = objArr[i2];
            if (obj == null) {
                text = "null";
            } else {
                try {
                    text = obj.toString();
                } catch (Exception e) {
                    String str2 = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for " + str2, (Throwable) e);
                    StringBuilder message = ViewModelProviderHelper.concatToBuilder("<", str2, " threw ");
                    message.append(e.getClass().getName());
                    message.append(">");
                    text = message.toString();
                }
            }
            // Each argument is replaced by its string inside the caller's own array.
            objArr[i2] = text;
        }
        StringBuilder sb = new StringBuilder((objArr.length * 16) + valueOf.length());
        int i3 = 0;
        // Each %s takes the next argument. Example: ("x %s", 1, 2) gives "x 1" at this point,
        // because the search finds no further %s after index 4 and stops.
        while (i < objArr.length) {
            int indexOf = valueOf.indexOf("%s", i3);
            if (indexOf == -1) {
                break;
            }
            sb.append(valueOf, i3, indexOf);
            sb.append(objArr[i]);
            i3 = indexOf + 2;
            i++;
        }
        sb.append(valueOf, i3, valueOf.length());
        // Leftover arguments are appended in brackets, so the example above becomes "x 1 [2]". Any
        // %s without a matching argument stays as literal text.
        if (i < objArr.length) {
            sb.append(" [");
            sb.append(objArr[i]);
            for (int i4 = i + 1; i4 < objArr.length; i4++) {
                sb.append(", ");
                sb.append(objArr[i4]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
