/*
 * Wraps a single immutable Boolean value, which may itself be null.
 */
package channellog;

public final class BooleanHolder
{
    public final Boolean value;
    
    public BooleanHolder(final Boolean value) {
        this.value = value;
    }
}
