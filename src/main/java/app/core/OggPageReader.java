/*
 * Assembles one packet at a time from paged input into buffer. A negative segmentIndex makes
 * readPage read a new header. It then appends runs of header.f entries, summed by readPacketSize,
 * until an entry below 255 ends the packet, moving into later pages when needed. segmentIndex and
 * packetLength carry the position between calls, and the call after a finished packet empties the
 * buffer first.
 */
package app.core;

import com.google.android.gms.internal.ads.jq0;
import com.google.android.gms.internal.ads.q_2;
import com.google.android.gms.internal.ads.w2_2;
import com.google.android.gms.internal.ads.w_2;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class OggPageReader {
    public final jq0 buffer = new jq0(new byte[65025], 0);
    public boolean endOfPage;
    public final w2_2 header = new w2_2();
    public int packetLength;
    public int segmentIndex = -1;

    public final boolean readPage(w_2 input) throws IOException {
        if (this.endOfPage) {
            this.endOfPage = false;
            this.buffer.b(0);
        }
        while (!this.endOfPage) {
            int segment = this.segmentIndex;
            if (segment < 0) {
                if (!this.header.b(input, -1L) || !this.header.a(input, true)) {
                    return false;
                }
                int bytesToSkip = this.header.d;
                // When bit 1 of header.a is set and nothing is buffered, the leading run of
                // entries is skipped along with the header.d bytes, and reading starts after that
                // run.
                if ((this.header.a & 1) == 1 && this.buffer.c == 0) {
                    bytesToSkip += this.readPacketSize(0);
                    segment = this.packetLength;
                } else {
                    segment = 0;
                }
                boolean skipped = false;
                try {
                    ((q_2)input).k(bytesToSkip);
                    skipped = true;
                }
                catch (EOFException eOFException) {
                    // reported through the flag below
                }
                if (!skipped) {
                    return false;
                }
                this.segmentIndex = segment;
            }
            int size = this.readPacketSize(segment);
            int nextSegment = this.segmentIndex + this.packetLength;
            if (size > 0) {
                int required = this.buffer.c + size;
                byte[] byArray = this.buffer.a;
                // The array grows only when needed, and then to exactly the required length.
                if (required > byArray.length) {
                    this.buffer.a = Arrays.copyOf(byArray, required);
                }
                boolean bl = false;
                try {
                    ((q_2)input).h(this.buffer.a, this.buffer.c, size, false);
                    bl = true;
                }
                catch (EOFException eOFException) {
                    // reported through the flag below
                }
                if (!bl) {
                    return false;
                }
                this.buffer.d(this.buffer.c + size);
                // a segment shorter than 255 bytes ends the packet
                this.endOfPage = this.header.f[nextSegment - 1] != 255;
            }
            // Once the last entry is used, -1 forces a header read on the next pass, so a packet
            // whose last entry is 255 carries on into the next page.
            if (nextSegment == this.header.c) {
                nextSegment = -1;
            }
            this.segmentIndex = nextSegment;
        }
        return true;
    }

    /**
     * Sums header.f entries from startIndex until one is below 255 or header.c is reached,
     * counting them in packetLength. For example, entries 255, 255, 10 give 520 and a packetLength
     * of 3.
     */
    public final int readPacketSize(int startIndex) {
        int size = 0;
        this.packetLength = 0;
        int segmentLength;
        do {
            int index = startIndex + this.packetLength;
            if (index >= this.header.c) {
                return size;
            }
            this.packetLength = this.packetLength + 1;
            segmentLength = this.header.f[index];
            size += segmentLength;
        } while (segmentLength == 255);
        return size;
    }
}
