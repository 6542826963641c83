/*
 * Concrete final subclass that adds nothing to ChannelLoggerBase's inherited behavior.
 */
package channellog;

import vd.ChannelLoggerBase;

public final class ChannelLoggerImpl extends ChannelLoggerBase {
}
