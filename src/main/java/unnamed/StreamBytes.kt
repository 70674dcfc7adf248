/*
 * Reads a LimitedInputStream to its end into a single byte array by filling a queue of growing
 * chunks and then joining them, and also offers a lazily created ShareDatabaseHelperKt instance.
 */
package unnamed

import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays

abstract class StreamBytes {
    companion object {
        /**
         * Largest array length allowed here, Int.MAX_VALUE minus 8, which caps how many bytes
         * readAllBytes will accept.
         */
        private val MAX_BUFFER_SIZE = Integer.MAX_VALUE - 8

        @JvmStatic
        fun joinChunks(chunks: ArrayDeque<ByteArray>, bufSize: Int): ByteArray {
            if (chunks.isEmpty()) {
                return ByteArray(0)
            }
            val first = chunks.remove()
            // A single exact-size chunk is returned without copying; otherwise the first chunk is
            // copied into a bufSize array and later chunks fill the rest, e.g. chunks of 128 and
            // 512 with bufSize 300 copy 128 then 172 bytes.
            if (first.size == bufSize) {
                return first
            }
            val result = Arrays.copyOf(first, bufSize)
            var offset = first.size
            var remaining = bufSize - offset
            while (remaining > 0) {
                val chunk: ByteArray = chunks.remove()
                val chunkLength = Math.min(remaining, chunk.size)
                System.arraycopy(chunk, 0, result, offset, chunkLength)
                offset += chunkLength
                remaining -= chunkLength
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: LimitedInputStream): ByteArray {
            val DEFAULT_BUFFER_SIZE = 8192
            val buffers: ArrayDeque<ByteArray> = ArrayDeque(20)
            // highestOneBit(0) is 0, so the first chunk is 128 bytes.
            var capacity = Math.min(DEFAULT_BUFFER_SIZE, Math.max(128, java.lang.Integer.highestOneBit(0) * 2))
            var nread = 0
            while (nread < MAX_BUFFER_SIZE) {
                // the last chunk is cut so that the total never exceeds MAX_BUFFER_SIZE
                val chunkSize = Math.min(capacity, MAX_BUFFER_SIZE - nread)
                val buf = ByteArray(chunkSize)
                buffers.add(buf)
                var n = 0
                while (n < chunkSize) {
                    val read = input.read(buf, n, chunkSize - n)
                    if (read == -1) {
                        return joinChunks(buffers, nread)
                    }
                    n += read
                    nread += read
                }
                // Chunks grow fourfold below 4096 and twofold after: 128, 512, 2048, 8192, 16384
                // and so on, with the long product clamped back into Int range.
                val nextCapacity = capacity.toLong() * (if (capacity < 4096) 4 else 2)
                capacity = if (nextCapacity > Int.MAX_VALUE) Int.MAX_VALUE else if (nextCapacity < Int.MIN_VALUE) Int.MIN_VALUE else nextCapacity.toInt()
            }
            // MAX_BUFFER_SIZE bytes have been read; any further byte cannot fit
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return joinChunks(buffers, MAX_BUFFER_SIZE);
        }

        @JvmStatic
        fun getInstance(): ShareDatabaseHelperKt =
            ShareDatabaseHelperKt.instance ?: synchronized(ShareDatabaseHelperKt::class.java) {
                // Checked again under the class lock so two callers that both saw null create only
                // one instance.
                if (ShareDatabaseHelperKt.instance == null)
                    ShareDatabaseHelperKt.instance = ShareDatabaseHelperKt()
                ShareDatabaseHelperKt.instance as ShareDatabaseHelperKt
            }
    }
}
