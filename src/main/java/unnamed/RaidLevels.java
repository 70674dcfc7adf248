/*
 * Static helpers for RAID levels and HTTP: display labels for level codes, usable capacity of a
 * disk list for a level, and parsing of a status line. Capacity deducts a fixed 4429185024 from
 * each counted disk's capacity, and is 0 when the level and disk count do not fit. The parser
 * accepts HTTP/1.0, HTTP/1.1, ICY and SOURCETABLE lines and throws ProtocolException for anything
 * else.
 */
package unnamed;

import com.velveza.aimaster.initial.data.Disk;

import java.net.ProtocolException;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Protocol;
import okhttp3.internal.http.StatusLine;

public abstract class RaidLevels {
    public static String label(String level) {
        Intrinsics.checkNotNullParameter(level, "level");

        switch (level) {
            case "raid0":
                return "RAID 0";
            case "raid1":
                return "RAID 1";
            case "raid5":
                return "RAID 5";
            case "raid6":
                return "RAID 6";
            case "raid10":
                return "RAID 10";
            case "linear":
                return "JBOD";
            case "single":
                return "Single";
            default:
                // Unknown level codes give an empty label, not null.
                return "";
        }
    }

    public static final long usableCapacity(String level, List<Disk> disks) {
        Intrinsics.checkNotNullParameter(level, "level");
        long total = 0L;

        // A null or empty disk list gives 0 for every level.
        if (disks != null && !disks.isEmpty()) {
            switch (level) {
                case "linear":
                case "raid0":
                    Iterator<Disk> iterator = disks.iterator();

                    while (iterator.hasNext()) {
                        // Example: two disks of capacity C1 and C2 give C1 + C2 - 2 * 4429185024.
                        total += iterator.next().getCapacity() - 4429185024L;
                    }

                    return total;
                case "raid1":
                    return minDiskCapacity(disks);
                case "single":
                    // single needs exactly one disk, and any other count returns 0. raid1 above
                    // takes the smallest disk whatever the count.
                    return disks.size() == 1 ? (disks.get(0)).getCapacity() - 4429185024L : total;
                case "raid5":
                case "raid6":
                case "raid10":
                default:
                    long minCap = minDiskCapacity(disks);
                    int n = disks.size();
                    // The hashCode switch, with each case checked again by equals, sets the
                    // data-disk count. raid10 needs an even count of at least 4 and halves it,
                    // raid5 needs at least 3 and drops one, and raid6 needs at least 4 and drops
                    // two. Unknown levels reach the default and give 0. Example: raid5 with three
                    // disks whose smallest is C gives (C - 4429185024) * 2.
                    switch (level.hashCode()) {
                        case -938436823:
                            if (!level.equals("raid10") || n % 2 != 0 || n < 4) {
                                return total;
                            }

                            n /= 2;
                            break;
                        case 108275179:
                            if (!level.equals("raid5") || n < 3) {
                                return total;
                            }

                            --n;
                            break;
                        case 108275180:
                            if (!level.equals("raid6") || n < 4) {
                                return total;
                            }

                            n -= 2;
                            break;
                        default:
                            return total;
                    }

                    return minCap * n;
            }
        }

        return total;
    }

    public static final long minDiskCapacity(List<Disk> disks) {
        // The list must not be empty, since get(0) throws otherwise; usableCapacity checks this
        // first.
        Disk minDisc = disks.get(0);
        long capacity = minDisc.getCapacity();

        for (Disk d: disks) {
            if (d.getCapacity() < capacity) {
                minDisc = d;
                capacity = d.getCapacity();
            }
        }

        return minDisc.getCapacity() - 4429185024L;
    }

    public static StatusLine parseStatusLine(String statusLine) throws ProtocolException {
        Intrinsics.checkNotNullParameter(statusLine, "statusLine");

        Protocol protocol;
        String reason;
        int codeStartIndex;

        // Example: in "HTTP/1.1 200 OK" the version digit is at index 7, a space at 8, the code at
        // 9 to 11 and the reason "OK" after the space at 12.
        if (!statusLine.startsWith("HTTP/1.")) {
            // ICY lines are read as HTTP/1.0 and SOURCETABLE lines as HTTP/1.1, with the code
            // right after the prefix.
            if (statusLine.startsWith("ICY ")) {
                protocol = Protocol.HTTP_1_0;
                codeStartIndex = 4;
            } else {
                if (!statusLine.startsWith("SOURCETABLE ")) {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }

                protocol = Protocol.HTTP_1_1;
                codeStartIndex = 12;
            }
        } else {
            if (statusLine.length() < 9 || statusLine.charAt(8) != 32) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }

            switch (statusLine.charAt(7) - 48) {
                case 0:
                    protocol = Protocol.HTTP_1_0;
                    break;
                case 1:
                    protocol = Protocol.HTTP_1_1;
                    break;
                default:
                    throw new ProtocolException("Unexpected status line: " + statusLine);
            }

            codeStartIndex = 9;
        }

        // The code must be three characters that parse as an integer. Any text after it must
        // follow a space and becomes the reason; otherwise the reason is empty.
        if (statusLine.length() < codeStartIndex + 3) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        } else {
            Integer parsedCode = kotlin.text.StringsKt.toIntOrNull(statusLine.substring(codeStartIndex, codeStartIndex + 3));
            if (parsedCode == null) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            int code = parsedCode;

            if (statusLine.length() > codeStartIndex + 3) {
                if (statusLine.charAt(codeStartIndex + 3) != 32) {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }

                String stringPrint = statusLine.substring(codeStartIndex + 4);
                Intrinsics.checkNotNullExpressionValue(stringPrint, "substring(...)");
                reason = stringPrint;
            } else {
                reason = "";
            }

            return new StatusLine(protocol, code, reason);
        }
    }
}
