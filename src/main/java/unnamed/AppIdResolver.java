/*
 * Maps package names of the suite's apps to fixed indices and declares byte-processing hooks that
 * subclasses must implement. appIndex is a plain static lookup; the two abstract methods take the
 * same data as a ByteBuffer or as a slice of a byte array.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class AppIdResolver {
    /**
     * Known names give 0 to 7, for example "com.velveza.aivideo" gives 3; any other name gives 8.
     * A null name throws NullPointerException in the string switch.
     */
    public static int appIndex(String packageName) {
        switch (packageName) {
            case "as.arc.aicontrol":
                return 1;
            case "com.velveza.aidownload":
                return 5;
            case "com.velveza.aifoto.plus":
                return 2;
            case "com.velveza.aimusics":
                return 6;
            case "com.velveza.aisecure.plus":
                return 7;
            case "com.velveza.aidata.plus":
                return 0;
            case "com.velveza.aivideo":
                return 3;
            case "com.velveza.airemote":
                return 4;
            default:
                return 8;
        }
    }

    public abstract void processBuffer(ByteBuffer byteBuffer);

    public abstract void processBytes(byte[] bytes, int offset, int length);
}
