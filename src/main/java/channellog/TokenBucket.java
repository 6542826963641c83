/*
 * Keeps a thread-safe token count scaled by 1000, so fractional float amounts become whole
 * integers. The constructor sets the maximum and initial counts and fills the bucket to the
 * initial count. tryConsume lowers the count with a compare-and-set loop. Equality and hashing use
 * only the initial and maximum counts, not the current tokens.
 */
package channellog;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public final class TokenBucket
{
    public final int halfInitialTokens;
    public final int maxTokens;
    public final int initialTokens;
    public final AtomicInteger tokens;
    
    public TokenBucket(final float n, final float n2) {
        this.tokens = new AtomicInteger();
        // Scaling truncates toward zero: n2 = 10.0f gives 10000, and 0.0005f gives 0.
        this.maxTokens = (int)(n2 * 1000.0f);
        this.initialTokens = (int)(n * 1000.0f);
        // Threshold for tryConsume; for example n = 3.0f gives initialTokens 3000 and a half of
        // 1500.
        this.halfInitialTokens = this.initialTokens / 2;
        this.tokens.set(this.initialTokens);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TokenBucket)) {
            return false;
        }
        final TokenBucket tokenBucket = (TokenBucket)o;
        return this.initialTokens == tokenBucket.initialTokens && this.maxTokens == tokenBucket.maxTokens;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { this.initialTokens, this.maxTokens });
    }
    
    // Removes one token (1000 units); true while the unclamped remainder stays above half the initial tokens.
    public boolean tryConsume() {
        while (true) {
            final int value = this.tokens.get();
            if (value == 0) {
                return false;
            }
            final int remaining = value - 1000;
            // Retries if another thread changed the count, and clamps the count at 0. Starting
            // from 3000 with a half of 1500, the calls give 2000 true, 1000 false, 0 false, and
            // then false at once on zero.
            if (this.tokens.compareAndSet(value, Math.max(remaining, 0))) {
                return remaining > this.halfInitialTokens;
            }
        }
    }
}
