package app.metadata;

import app.db.SampleBase;

/**
 * Sample that also carries a duration in microseconds, read as 0 until assigned.
 */
public final class SizedSample extends SampleBase {
    public SizedSample(int i) {
        super(i);
    }

    public long durationUs;
}
