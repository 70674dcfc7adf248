/*
 * Iterates the bytes of a source one at a time, from position 0 up to a limit fixed at
 * construction from the source's m() value; nextByte throws NoSuchElementException past the end.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

import java.util.NoSuchElementException;

public final class ProtoByteIterator extends ListIteratorBase {

    public final zzdf source;

    public int position;

    public final int limit;

    public ProtoByteIterator(zzdf source) {
        super(5);
        this.source = source;
        position = 0;
        limit = source.m();
    }

    @Override
    public final byte nextByte() {
        byte result;
        int i = position;
        if (i >= this.limit) {
            throw new NoSuchElementException();
        }

        // Position advances before the read, so hasNext turns false right after the last byte is
        // returned.
        position = i + 1;
        result = source.g(i);

        return result;
    }

    @Override
    public final boolean hasNext() {
        return position < this.limit;
    }
}
