package reflect

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method

/** Reads a record class's constructor, component names and accessors by reflection. */
abstract class CloseableUtils {
    abstract fun isRecord(cls: Class<*>): Boolean

    abstract fun getRecordConstructor(cls: Class<*>): Constructor<*>

    abstract fun getRecordComponentNames(cls: Class<*>): Array<String>

    abstract fun getAccessor(cls: Class<*>, field: Field): Method
}
