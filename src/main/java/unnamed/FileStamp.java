/*
 * Stores four numbers describing a file as a fixed 24-byte record and compares stamps by value.
 * read and write share one big-endian layout: version, flags, last-modified time, then length.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class FileStamp {
    public final int flags;
    public final int version;
    public final long lastModified;
    public final long length;

    /**
     * The parameter order is version then flags, which matches the order read passes the decoded
     * values.
     */
    public FileStamp(int version, int flags, long lastModified, long length) {
        this.version = version;
        this.flags = flags;
        this.lastModified = lastModified;
        this.length = length;
    }

    /**
     * Fields are read in the order write emits them; a file shorter than 24 bytes makes
     * DataInputStream throw EOFException.
     */
    public static FileStamp read(File file) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            return new FileStamp(in.readInt(), in.readInt(), in.readLong(), in.readLong());
        }
    }

    public void write(File file) throws IOException {
        // The boolean result of the delete is ignored; an unwritable location is reported only
        // when the output stream fails to open.
        file.delete();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(version);
            out.writeInt(flags);
            out.writeLong(lastModified);
            out.writeLong(length);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof FileStamp)) {
            return false;
        }
        FileStamp fileStamp = (FileStamp) other;
        // All four fields take part, so two stamps that differ only in length are unequal;
        // hashCode hashes the same fields to stay consistent.
        return flags == fileStamp.flags
                && lastModified == fileStamp.lastModified
                && version == fileStamp.version
                && length == fileStamp.length;
    }

    @Override
    public int hashCode() {
        return Objects.hash(flags, lastModified, version, length);
    }
}
