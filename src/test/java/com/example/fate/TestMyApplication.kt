package com.example.fate

import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * MyApplication as Robolectric starts it for every test (a `Test`-prefixed class beside the
 * manifest's Application takes its place), with the host's part of a phone's process start: the
 * content providers the manifest declares are created before the Application's onCreate.
 * Robolectric runs all tests in one class loader, so the process-wide state that those providers
 * set up (androidx.startup's initializers, the process lifecycle with its observers) is first put
 * back as a new process has it.
 */
class TestMyApplication : MyApplication() {
    override fun onCreate() {
        newProcess()
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { provider ->
            provider.authority.split(';').forEach { contentResolver.acquireContentProviderClient(it)?.close() }
        }
        super.onCreate()
    }

    private fun newProcess() {
        fun field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        field(AppInitializer::class.java, "sInstance").set(null, null)
        (field(Class.forName("androidx.lifecycle.LifecycleDispatcher"), "initialized").get(null) as AtomicBoolean).set(false)
        val process = ProcessLifecycleOwner.get()
        val type = ProcessLifecycleOwner::class.java
        for (counter in listOf("startedCounter", "resumedCounter")) field(type, counter).set(process, 0)
        for (sent in listOf("pauseSent", "stopSent")) field(type, sent).set(process, true)
        field(type, "registry").set(process, LifecycleRegistry(process))
    }
}
