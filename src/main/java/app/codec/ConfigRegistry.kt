/*
 * Stores per-instance state in one class, in three untyped slots (primary, secondary, flag) plus a
 * kind number. Each constructor fixes the kind and gives the slots a meaning. Methods cast the
 * slots to the types their role needs, so calling a method on an instance built by a different
 * constructor throws ClassCastException. The roles include a SharedPreferences-backed boolean
 * delegate, a tracker of requests, a listener for one subchannel transport, a guarded one-shot
 * registry builder and a lookup that picks how to construct objects of a given type. The companion
 * keeps a lazily created process-wide instance built by the context constructor.
 */
package app.codec

import com.bumptech.glide.AppHolder
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Trace
import androidx.lifecycle.r_2
import app.util.Checks
import channel.CallStatus
import channel.ChannelEntry
import collectionfactories.CollectionFactory
import com.google.android.exoplayer2.finally__2
import com.google.gson.InstanceCreator
import com.google.gson.ReflectionAccessFilter
import com.google.gson.internal.final__2
import common.ConfigBundle
import common.FailingConstructor
import connectivity.ContextSupplier
import constructors.ReflectiveConstructor
import containerfactories.ContainerFactory
import glidemodule.AppModule
import gsonextra.TypedConstructor
import io.grpc.ChannelLogger
import properties.FieldRef
import reflection.ReflectionSupport
import registryinit.RegistryFactory
import request.Request
import suppliers.MemoizedSupplier
import suppliers.ValueSupplier
import transport.ClientTransport
import transport.ConnectionTransport
import transport.ListenerTask
import transport.Subchannel
import transport.TransportListener
import transport.TransportTask
import typetoken.TypeRef
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.Objects
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.ScheduledFuture

class ConfigRegistry : ValueSupplier, TransportListener {

    /**
     * Every constructor sets kind exactly once. In the code here only toString reads it.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the preferences key, the weak request set, the application context, the
     * instance-creator map, the glide object, the transport or the lock, depending on the
     * constructor.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the SharedPreferences, the strong request set, the receiver, the reflection filters,
     * the module list or the subchannel, depending on the constructor.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds the default boolean, the use-JDK-Unsafe switch, the shutdown-seen marker or the
     * re-entrancy guard for registry building, depending on the role.
     */
    @JvmField
    var flag: Boolean = false

    /**
     * kind 6 backs getValue and setValue: primary is the key, secondary the preferences, and flag
     * the default value.
     */
    constructor(preferences: SharedPreferences, name: String, defaultValue: Boolean) {
        kind = 6
        primary = name
        flag = defaultValue
        secondary = preferences
    }

    constructor(kind: Int) {
        this.kind = kind
        // kind 5 leaves both slots null. Any other kind gets a weak request set in primary and a
        // strong HashSet in secondary.
        when (kind) {
            5 -> {}
            else -> {
                // Requests in this set are held only weakly, so an entry can vanish once nothing
                // else refers to the request.
                primary = Collections.newSetFromMap(WeakHashMap<Request, Boolean>())
                secondary = HashSet<Any>()
            }
        }
    }

    constructor(context: Context, handler: Handler?, listener: finally__2?) {
        kind = 2
        // Stores the application context rather than the context passed in.
        primary = context.applicationContext
        secondary = com.google.android.exoplayer2.if__2(this, handler, listener)
    }

    /**
     * kind 3 backs constructorFor and toString: creators in primary, the use-Unsafe switch in
     * flag, and access filters in secondary.
     */
    constructor(instanceCreators: HashMap<*, *>?, useJdkUnsafe: Boolean, reflectionFilters: ArrayList<*>?) {
        kind = 3
        primary = instanceCreators
        flag = useJdkUnsafe
        secondary = reflectionFilters
    }

    /**
     * kind 0 is what getInstance builds. The callback gets this instance while it is still being
     * constructed, before primary is assigned.
     */
    constructor(context: Context) {
        kind = 0
        secondary = HashSet<Any>()
        val contextSupplier = ContextSupplier(context, 1)
        val memoized = MemoizedSupplier(contextSupplier)
        val callback = ConnectivityCallback(this)
        primary = ConfigBundle(memoized, callback)
    }

    /**
     * kind 1 backs get(); flag starts false, so the first registry build is allowed.
     */
    constructor(glide: com.bumptech.glide.for__2?, modules: ArrayList<*>?, module: AppModule?) {
        kind = 1
        primary = glide
        secondary = modules
    }

    /**
     * kind 7 is a transport listener: flag stays false until transportShutdown runs, and
     * transportTerminated checks it.
     */
    constructor(subchannel: Subchannel?, transport: ConnectionTransport?) {
        kind = 7
        secondary = subchannel
        flag = false
        primary = transport
    }

    /**
     * kind 8 uses primary as the monitor for setFuture, so lock must be non-null before setFuture
     * is called.
     */
    constructor(lock: Any?) {
        kind = 8
        primary = lock
    }

    companion object {
        /**
         * Volatile, so a thread that sees a non-null value also sees the fully constructed
         * instance.
         */
        @Volatile
        var instance: ConfigRegistry? = null

        /**
         * Double-checked locking: the outer check skips the lock once the instance exists, and the
         * inner check stops two racing threads from both creating one. Only the first caller's
         * context is used, and later calls get the same instance whatever context they pass.
         */
        @JvmStatic
        fun getInstance(context: Context): ConfigRegistry? {
            if (instance == null) {
                synchronized(ConfigRegistry::class.java) {
                    if (instance == null) {
                        instance = ConfigRegistry(context.applicationContext)
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun getInstantiationError(c: Class<*>): String? {
            val modifiers: Int = c.modifiers
            // Interfaces carry the abstract modifier too, so this check comes first to give the
            // interface-specific message.
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator" +
                        " or a TypeAdapter for this type. Interface name: " + c.name
            }
            return if (Modifier.isAbstract(modifiers)) {
                "Abstract classes can't be instantiated! Register an InstanceCreator" +
                        " or a TypeAdapter for this type. Class name: " + c.name
            } else null
        }
    }

    /**
     * The in-use change is posted to the subchannel's sync context and not handled on the calling
     * thread.
     */
    override fun transportInUse(inUse: Boolean) {
        val transport = primary as ConnectionTransport?
        val subchannel = secondary as Subchannel
        val task = r_2(2, subchannel, transport, inUse)
        subchannel.syncContext.execute(task)
    }

    /**
     * thisRef and property are ignored; the key and default come from the slots set by the
     * preferences constructor.
     */
    fun getValue(thisRef: Any, property: FieldRef): Any {
        val defaultValue = flag
        return (secondary as SharedPreferences).getBoolean(primary as String?, defaultValue)
    }

    override fun transportShutdown(status: CallStatus?) {
        val subchannel = secondary as Subchannel
        subchannel.channelLogger.log(
            ChannelLogger.ChannelLogLevel.INFO, "{0} SHUTDOWN with {1}",
            (primary as ConnectionTransport).logId(), Subchannel.describeStatus(status)
        )
        // flag is set before the task is queued, so transportTerminated's state check passes
        // afterwards.
        flag = true
        val task = TransportTask(15, this, status)
        subchannel.syncContext.execute(task)
    }

    override fun transportTerminated() {
        // Fails with IllegalStateException if transportShutdown has not run first on this
        // listener.
        Checks.checkState(flag, "transportShutdown() must be called before transportTerminated().")
        val subchannel = secondary as Subchannel
        val channelLogger = subchannel.channelLogger
        val level = ChannelLogger.ChannelLogLevel.INFO
        val args = arrayOfNulls<Any>(1)
        val transport: ClientTransport = primary as ConnectionTransport
        args[0] = transport.logId()
        channelLogger.log(level, "{0} Terminated", *args)
        // Removes the transport's channelz entry, found by its log id.
        val entry = subchannel.channelz.entries.remove(transport.logId().id) as ChannelEntry?
        val task = r_2(2, subchannel, transport, false)
        // The not-in-use task is queued before any listener task, so the sync context handles them
        // in that order.
        val syncContext = subchannel.syncContext
        syncContext.execute(task)
        val iterator = subchannel.transports.iterator()
        // When the subchannel has no transports left, a ListenerTask is queued and the method
        // returns normally.
        if (!iterator.hasNext()) {
            syncContext.execute(ListenerTask(this, 1))
            return
        }
        if (iterator.next() == null) {
            transport.shutdown()
            throw NullPointerException()
        }
        throw ClassCastException()
    }

    /**
     * Does nothing unless flag is set, and resets flag, so calling it twice unregisters only once.
     */
    fun unregister() {
        if (flag) {
            (primary as Context).unregisterReceiver(secondary as com.google.android.exoplayer2.if__2?)
            flag = false
        }
    }

    /**
     * A null request counts as removed and nothing else happens. Otherwise the request is taken
     * out of both sets, and clear() runs only if it was in at least one of them. Example: a
     * request held only in the weak set gives remove true, so it is cleared and true is returned.
     */
    @Suppress("UNCHECKED_CAST")
    fun clearAndRemove(request: Request?): Boolean {
        var removed = true
        if (request == null) {
            return true
        }
        val remove = (primary as MutableSet<Any?>).remove(request)
        // The strong set's remove runs every time, before the && is checked, so the request leaves
        // both sets even when it was already found in the weak one.
        if (!(secondary as HashSet<Any?>).remove(request) && !remove) {
            removed = false
        }
        if (removed) {
            request.clear()
        }
        return removed
    }

    override fun get(): Any? {
        // flag guards against a nested call on this same instance while a registry is being built.
        if (flag) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        Checks.beginSection("Glide registry")
        flag = true
        // The finally block resets the guard and ends the trace section even when createRegistry
        // throws, so a later call can try again.
        try {
            return RegistryFactory.createRegistry(primary as com.bumptech.glide.for__2?, secondary as ArrayList<*>?)
        } finally {
            flag = false
            Trace.endSection()
        }
    }

    fun setFuture(future: ScheduledFuture<*>?) {
        // The future is stored under the lock, and only while flag is false.
        synchronized(primary!!) {
            if (!flag) {
                secondary = future
            }
        }
    }

    /**
     * Lookup order is a registered instance creator for the type, then for its raw type, then
     * EnumSet and EnumMap, then a no-args constructor, then default
     * collection and map types, then the instantiation error, with Unsafe last.
     */
    @Suppress("UNCHECKED_CAST")
    fun constructorFor(typeToken: TypeRef): final__2 {
        val instanceCreators = primary as HashMap<Any?, Any?>
        val type = typeToken.type
        val rawType = typeToken.rawType
        // The exact type is tried before its raw class. For example, a creator registered for
        // List<String> wins over one registered for List.
        val creator = (instanceCreators[type] ?: instanceCreators[rawType]) as InstanceCreator<*>?
        if (creator != null) {
            return object : final__2 { override fun finally__3(): Any? = creator.createInstance(type) }
        }
        val isEnumSet = EnumSet::class.java.isAssignableFrom(rawType)
        var collectionConstructor: final__2? = null
        val specialConstructor: final__2? = if (isEnumSet) {
            ReflectiveConstructor(type, 19)
        } else if (rawType == EnumMap::class.java) {
            TypedConstructor(type, 20)
        } else {
            null
        }
        if (specialConstructor != null) {
            return specialConstructor
        }
        // This filter result comes from the reflection filter list, and both the no-args path and
        // the Unsafe path below read it.
        val result = com.google.gson.internal.try_.case__3(secondary as ArrayList<*>?)
        // Try the no-args constructor, honouring the reflection access filters
        val noArgsConstructor: final__2? = run {
            // Abstract classes skip the no-args path and go on to the collection defaults or the
            // instantiation error.
            if (Modifier.isAbstract(rawType.modifiers)) {
                return@run null
            }
            val declaredConstructor: Constructor<*> = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                return@run null
            }
            val allow = ReflectionAccessFilter.FilterResult.ALLOW
            // When the filters don't fully allow access, the constructor is rejected if the
            // accessibility check fails, or if access is BLOCK_ALL and the constructor is not
            // public. Then a result built from the message is returned instead of trying later
            // strategies.
            if (result != allow && (!com.google.gson.internal.while__2.if__3.if__3(null, declaredConstructor)
                        || result == ReflectionAccessFilter.FilterResult.BLOCK_ALL
                        && !Modifier.isPublic(declaredConstructor.modifiers))
            ) {
                val message = "Unable to invoke no-args constructor of " + rawType +
                        "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter."
                return@run com.google.gson.internal.case__2(message, 1)
            }
            // Only a full ALLOW tries setAccessible, and a failure there becomes a message result.
            // Under other filter results an accessible constructor is used as it is.
            if (result == allow) {
                val helper: RegistryFactory = ReflectionSupport.helper
                val message: String? = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionSupport.constructorToString(declaredConstructor) +
                            "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                            e.message
                }
                if (message != null) {
                    return@run com.google.gson.internal.else__2(message, 1)
                }
            }
            ReflectiveConstructor(declaredConstructor, 20)
        }
        if (noArgsConstructor != null) {
            return noArgsConstructor
        }
        // More specific interfaces are checked first because they extend the later ones: SortedSet
        // before Set, and ConcurrentNavigableMap before ConcurrentMap.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            collectionConstructor = if (SortedSet::class.java.isAssignableFrom(rawType)) {
                CollectionFactory(16)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                ContainerFactory(16)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                CollectionFactory(17)
            } else {
                ContainerFactory(17)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                collectionConstructor = CollectionFactory(18)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                collectionConstructor = ContainerFactory(18)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                collectionConstructor = CollectionFactory(19)
            } else {
                // A raw Map counts as string-keyed. For a parameterized map the key class decides:
                // Map<String, Int> picks CollectionFactory(20), while Map<Int, String> picks
                // ContainerFactory(19).
                var stringKeys = true
                if (type is ParameterizedType) {
                    val keyType = type.actualTypeArguments[0]
                    Objects.requireNonNull(keyType)
                    val canonicalKeyType = com.google.gson.internal.AppHolder.application(keyType)
                    val keyClass = com.google.gson.internal.try_.goto__3(canonicalKeyType)
                    canonicalKeyType.hashCode()
                    stringKeys = String::class.java.isAssignableFrom(keyClass)
                }
                collectionConstructor = if (stringKeys) CollectionFactory(20) else ContainerFactory(19)
            }
        }
        if (collectionConstructor != null) {
            return collectionConstructor
        }
        // Reached only when there is no creator, no usable no-args constructor and no collection
        // or map default, so interfaces and abstract classes end here with their error.
        val error = getInstantiationError(rawType)
        if (error != null) {
            return com.google.gson.internal.case__2(error, 0)
        }
        // The Unsafe-based constructor is used only under a full ALLOW and with the use-Unsafe
        // switch on. With the switch off, a failing constructor carrying the message is returned.
        if (result == ReflectionAccessFilter.FilterResult.ALLOW) {
            val unsafeConstructor: final__2 = if (flag) {
                ReflectiveConstructor(rawType, 18)
            } else {
                val message = "Unable to create instance of " + rawType +
                        "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem."
                FailingConstructor(message, 2)
            }
            return unsafeConstructor
        }
        // Any filter result other than ALLOW forbids the Unsafe fallback.
        val message = "Unable to create instance of " + rawType +
                "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection."
        return com.google.gson.internal.else__2(message, 0)
    }

    /**
     * A value that is not a Boolean throws ClassCastException. apply() updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    fun setValue(thisRef: Any, property: FieldRef, value: Any) {
        val booleanValue = value as Boolean
        (secondary as SharedPreferences).edit().putBoolean(primary as String?, booleanValue).apply()
    }

    override fun toString(): String {
        return when (kind) {
            3 -> (primary as HashMap<*, *>).toString()
            // Only the weak primary set is counted, so requests held only in the strong set are
            // not included in numRequests.
            4 -> super.toString() + "{numRequests=" + (primary as Set<*>).size + ", isPaused=" + flag + "}"
            else -> super.toString()
        }
    }
}
