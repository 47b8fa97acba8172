/*
 * Packs several unrelated jobs into one class, chosen by constructor and recorded in mode, with
 * data, state, limit and delegate reused by each. The mode 4 constructor prepares buildHashString,
 * which splits texts into word n-grams and returns their hashes Base64-encoded. initialize, seek
 * and readChunk form a reader that copies input into one track in 1024-byte steps and reports the
 * total when input ends; initialize must run first. getFirstCount and getSecondCount return limit
 * and state in an order that depends on mode.
 */
package app.core;

import android.util.Base64OutputStream;
import android.util.SparseArray;

import androidx.appcompat.widget.TintTypedArray;

import app.widget.StyledLayout;

import com.google.android.gms.internal.ads.b6_2;
import com.google.android.gms.internal.ads.bb1;
import com.google.android.gms.internal.ads.d5_2;
import com.google.android.gms.internal.ads.j0_2;
import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.p2_2;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.s10;
import com.google.android.gms.internal.ads.ta;
import com.google.android.gms.internal.ads.ua;
import com.google.android.gms.internal.ads.w_2;
import com.google.android.gms.internal.ads.x3_2;
import com.google.android.gms.internal.ads.x_2;
import com.google.android.gms.internal.ads.xa;
import com.google.android.gms.internal.measurement.p4_2;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;

public final class MultiModeHolder {
    // selects which constructor's role this instance plays
    public final int mode;
    /**
     * These four fields change meaning by mode. In mode 4, state is the n-gram length and limit
     * caps the set size. After initialize, state is the read phase (1 reading, 2 ended) and limit
     * a running byte count.
     */
    public Object data;
    public int state;
    public int limit;
    public Object delegate;

    public MultiModeHolder(int size) {
        this.mode = 2;
        this.data = new p2_2[size];
        this.state = 0;
    }

    public MultiModeHolder(StyledLayout layout, TintTypedArray tintTypedArray) {
        this.mode = 6;
        this.data = new SparseArray<>();
        this.delegate = layout;
        this.limit = tintTypedArray.getResourceId(28, 0);
        this.state = tintTypedArray.getResourceId(52, 0);
    }

    public MultiModeHolder(int limit, ArrayList items, int state, b6_2 callback) {
        this.mode = 3;
        this.limit = limit;
        this.data = items;
        this.state = state;
        this.delegate = callback;
    }

    public MultiModeHolder() {
        this.mode = 1;
    }

    public MultiModeHolder(Object source) {
        this.mode = 0;
        this.limit = 0;
        this.state = 0;
    }

    public final int getFirstCount() {
        switch (this.mode) {
            default: {
                return this.state;
            }
            case 0: 
        }
        return this.limit;
    }

    public final int getSecondCount() {
        switch (this.mode) {
            default: {
                return this.limit;
            }
            case 0: 
        }
        return this.state;
    }

    /**
     * limit caps the number of distinct n-grams, and a state of 0 or less becomes 1 word per
     * n-gram. A hashSize above 64 or below 0 becomes 64 before it goes to the xa kept in delegate.
     */
    public MultiModeHolder(int limit, int hashSize, int state) {
        this.mode = 4;
        this.limit = limit;
        if (hashSize > 64 || hashSize < 0) {
            hashSize = 64;
        }
        this.state = state <= 0 ? 1 : state;
        this.delegate = new xa(hashSize);
    }

    /**
     * Entries are sorted with bb1(3), and each entry's e picks a text. Each text is
     * NFKC-normalized, lower-cased in Locale.US, split into lines and tokenized by p4_2.H. Every
     * distinct n-gram is then hashed by delegate into one Base64 string.
     */
    public final String buildHashString(ArrayList texts, ArrayList entries) {
        Collections.sort(entries, new bb1(3));
        HashSet<String> hashSet = new HashSet<String>();
        entryLoop: for (int entryIndex = 0; entryIndex < entries.size(); ++entryIndex) {
            String[] lines = Normalizer.normalize((CharSequence)texts.get(((ta)entries.get(entryIndex)).e), Normalizer.Form.NFKC).toLowerCase(Locale.US).split("\n");
            if (lines.length == 0) continue;
            for (int lineIndex = 0; lineIndex < lines.length; ++lineIndex) {
                String line = lines[lineIndex];
                if (line.contains("'")) {
                    // split off a possessive 's and blank out other apostrophes
                    StringBuilder stringBuilder = new StringBuilder(line);
                    boolean changed = false;
                    // Starting at 1 and needing two more chars means an apostrophe at index 0 or
                    // at the very end is left alone. For example, "john's car" becomes "john 's
                    // car" and "rock'n" becomes "rock n". After an insert, pos += 2 plus the
                    // loop's ++ steps past the shifted apostrophe and its s.
                    for (int pos = 1; pos + 2 <= stringBuilder.length(); ++pos) {
                        if (stringBuilder.charAt(pos) != '\'') continue;
                        if (stringBuilder.charAt(pos - 1) == ' ') {
                            stringBuilder.setCharAt(pos, ' ');
                        } else if ((stringBuilder.charAt(pos + 1) == 's' || stringBuilder.charAt(pos + 1) == 'S') && (pos + 2 == stringBuilder.length() || stringBuilder.charAt(pos + 2) == ' ')) {
                            stringBuilder.insert(pos, ' ');
                            pos += 2;
                        } else {
                            stringBuilder.setCharAt(pos, ' ');
                        }
                        changed = true;
                    }
                    String replaced = changed ? stringBuilder.toString() : null;
                    if (replaced != null) {
                        this.data = replaced;
                        line = replaced;
                    }
                }
                String[] words = p4_2.H(line, true);
                if (words.length < this.state) continue;
                int start = 0;
                // Example with state 2 and words a b c: "a b" and "b c" are added. At start 2 the
                // window runs past the end, so the inner loop breaks and the following break ends
                // this line. Reaching limit ends all loops at once.
                windowLoop: while (start < words.length) {
                    String ngram = "";
                    int offset = 0;
                    while (true) {
                        if (offset >= this.state) {
                            hashSet.add(ngram);
                            if (hashSet.size() < this.limit) {
                                ++start;
                                continue windowLoop;
                            }
                            break entryLoop;
                        }
                        int wordIndex = start + offset;
                        if (wordIndex >= words.length) break;
                        if (offset > 0) {
                            ngram = ngram.concat(" ");
                        }
                        ngram = ngram.concat(String.valueOf(words[wordIndex]));
                        ++offset;
                    }
                    break;
                }
                if (hashSet.size() < this.limit) continue;
                break entryLoop;
            }
        }
        // HashSet order is unspecified, so the hash order does not follow the text. An IOException
        // is logged and stops writing the remaining hashes.
        s10 stream = new s10(8);
        for (String ngram : hashSet) {
            try {
                byte[] hash = ((ua)this.delegate).b(ngram);
                ((Base64OutputStream)stream.e).write(hash);
                continue;
            }
            catch (IOException iOException) {
                qt.zzh("Error while writing hash to byteStream", iOException);
            }
            break;
        }
        return stream.toString();
    }

    public final void initialize(x_2 output, String typeName) {
        this.data = output;
        l0_2 track = output.k(1024, 4);
        this.delegate = track;
        x3_2 format = new x3_2();
        format.i = typeName;
        format.C = 1;
        format.D = 1;
        track.d(new d5_2(format));
        ((x_2)this.data).f();
        ((x_2)this.data).m(new j0_2());
        this.state = 1;
    }

    /**
     * A seek to 0, or any seek while still reading, restarts with limit cleared. A nonzero seek
     * after the input ended keeps state 2.
     */
    public final void seek(long position) {
        if (!(position == 0L || this.state == 1)) {
            return;
        }
        this.state = 1;
        this.limit = 0;
    }

    /**
     * Moves at most 1024 bytes per call through the track's e and adds them to limit. At -1 it
     * passes the total in limit to a, resets limit and enters state 2; later calls then return -1.
     * Any other state throws, as on a holder built with no arguments before initialize.
     */
    public final int readChunk(w_2 input) throws IOException {
        switch (this.state) {
            default: {
                throw new IllegalStateException();
            }
            case 1: {
                int read = ((l0_2)this.delegate).e(input, 1024, true);
                if (read == -1) {
                    this.state = 2;
                    ((l0_2)this.delegate).a(0L, 1, this.limit, 0, null);
                    this.limit = 0;
                    return 0;
                }
                this.limit += read;
                break;
            }
            case 2: {
                return -1;
            }
        }
        return 0;
    }
}
