/*
 * Reports every class as not a record and throws UnsupportedOperationException from the
 * constructor, component-name and accessor lookups, so callers must check isRecord first and only
 * use the other lookups when it returns true.
 */
package app.compat;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import reflect.CloseableUtils;

public final class RecordsUnsupported extends CloseableUtils {
    /**
     * Always false, which keeps callers that check it away from the throwing methods below.
     */
    @Override public final boolean isRecord(Class cls) { return false; }
    @Override public final Constructor getRecordConstructor(Class cls) { throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called"); }
    @Override public final String[] getRecordComponentNames(Class cls) { throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called"); }
    @Override public final Method getAccessor(Class cls, Field field) { throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called"); }
}
