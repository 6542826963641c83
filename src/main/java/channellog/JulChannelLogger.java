/*
 * Forwards gRPC channel log messages to a java.util.logging logger, converting the channel level
 * to a JUL level and writing only when that level is loggable.
 */
package channellog;

import io.grpc.ChannelLogger.ChannelLogLevel;

import java.text.MessageFormat;
import java.util.logging.Level;
import vd.ChannelLogger;
import vd.LogTarget;

public final class JulChannelLogger extends ChannelLogger {
	public LogTarget target;

	@Override
	public final void log(ChannelLogLevel level, String message) {
		final LogTarget target = this.target;
		final Level javaLevel = LogLevels.toJavaLevel(level);
		if (HideDatabaseHolder.logger.isLoggable(javaLevel)) {
			HideDatabaseHolder.log(target, javaLevel, message);
		}
	}

	@Override
	public final void logFormatted(ChannelLogLevel level, String messageFormat, Object... args) {
		final LogTarget target = this.target;
		final Level javaLevel = LogLevels.toJavaLevel(level);
		if (HideDatabaseHolder.logger.isLoggable(javaLevel)) {
			// MessageFormat runs only after the level check, so disabled levels skip formatting,
			// and patterns use {0}-style placeholders.
			HideDatabaseHolder.log(target, javaLevel, MessageFormat.format(messageFormat, args));
		}
	}
}
