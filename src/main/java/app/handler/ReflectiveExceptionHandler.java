/*
 * On Android versions below API 28 (P), forwards a coroutine exception to the thread's
 * uncaught-exception pre-handler, which it finds through reflection. On API 28 and above it does
 * nothing. The reflective lookup runs at most once, and its result is cached in _preHandler.
 */
package app.handler;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import app.coroutines.ExceptionHandlerKey;
import app.coroutines.TabManager;

/**
 * Passes coroutine exceptions to the thread's uncaught exception pre-handler below API level 28.
 */
public final class ReflectiveExceptionHandler  extends AbstractCoroutineContextElement implements TabManager {


    public ReflectiveExceptionHandler() {
        super(ExceptionHandlerKey.INSTANCE);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable any) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Thread.UncaughtExceptionHandler uncaughtExceptionPreHandler = null;
            // _preHandler still holding this means the lookup has not run yet. Otherwise it holds
            // the found Method or null.
            Object current = this._preHandler;
            Method preHandlerMethod = current != (Object)this ? (Method)current : null;
            if (current == this) {
                try {
                    // Only a public static method is accepted. Any lookup failure is swallowed and
                    // leaves preHandlerMethod null.
                    Method declared = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    if (Modifier.isPublic(declared.getModifiers()) && Modifier.isStatic(declared.getModifiers())) {
                        preHandlerMethod = declared;
                    }
                } catch (Throwable ignored) {
                }

                // The result is cached even when it is null, so a failed lookup is never retried.
                this._preHandler = preHandlerMethod;
            }

            if (preHandlerMethod != null) {
                // The receiver is null because the method is static.
                current = preHandlerMethod.invoke((Object)null);
            } else {
                current = null;
            }

            // A result that is not an UncaughtExceptionHandler, including null, is ignored, so the
            // exception goes nowhere.
            Thread.UncaughtExceptionHandler handler = current instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler)current : null;
            if (handler != null) {
                uncaughtExceptionPreHandler = handler;
            }

            if (uncaughtExceptionPreHandler != null) {
                Thread thread = Thread.currentThread();
                uncaughtExceptionPreHandler.uncaughtException(thread, any);
            }

        }
    }

    /**
     * Volatile and initialised to this, the sentinel that marks the lookup as not yet done.
     */
    private volatile Object _preHandler = this;
}
