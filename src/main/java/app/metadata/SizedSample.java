/*
 * Decoder input buffer with an extra public durationUs field kept alongside its data.
 */
package app.metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class SizedSample extends DecoderInputBuffer {
    public SizedSample(int i) {
        super(i);
    }

    public long durationUs;
}
