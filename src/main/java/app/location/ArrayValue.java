package app.location;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ArrayValue extends GeneratedMessageLite<ArrayValue, LatLngBuilder> implements MessageLiteOrBuilder {
	public static final int LATITUDE_FIELD_NUMBER = 1;
	private double latitude_;
	public static final int LONGITUDE_FIELD_NUMBER = 2;
	private double longitude_;
	private static final ArrayValue DEFAULT_INSTANCE;
	private static volatile Parser<ArrayValue> PARSER;

	static {
		DEFAULT_INSTANCE = new ArrayValue();
		GeneratedMessageLite.registerDefaultInstance(ArrayValue.class, DEFAULT_INSTANCE);
	}

	public static LatLngBuilder newBuilder() {
		return DEFAULT_INSTANCE.createBuilder();
	}

	public static void setLatitude(ArrayValue message, double latitude) {
		message.latitude_ = latitude;
	}

	public static void setLongitude(ArrayValue message, double longitude) {
		message.longitude_ = longitude;
	}

	public static ArrayValue getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public final double getLatitude() {
		return this.latitude_;
	}

	public final double getLongitude() {
		return this.longitude_;
	}

	@Override
	public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke m, Object arg0, Object arg1) {
		switch(m) {
		case GET_DEFAULT_INSTANCE:
			return DEFAULT_INSTANCE;
		case NEW_BUILDER:
			return new LatLngBuilder(DEFAULT_INSTANCE);
		case NEW_MUTABLE_INSTANCE:
			return new ArrayValue();
		case BUILD_MESSAGE_INFO:
			Object[] fieldNames = new Object[]{"latitude_", "longitude_"};
			return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002\u0000", fieldNames);
		case SET_MEMOIZED_IS_INITIALIZED:
			return null;
		case GET_MEMOIZED_IS_INITIALIZED:
			return (byte)1;
		case GET_PARSER:
			Parser<ArrayValue> parser = PARSER;
			if (parser == null) {
				synchronized(ArrayValue.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new GeneratedMessageLite.DefaultInstanceBasedParser<ArrayValue>(DEFAULT_INSTANCE);
						PARSER = parser;
					}
				}
			}

			return parser;
		default:
			throw new UnsupportedOperationException();
		}
	}
}
