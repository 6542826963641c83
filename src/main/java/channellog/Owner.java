package channellog;

/**
 * What a BackoffState belongs to; BackoffState only holds it.
 */
public class Owner {
}
