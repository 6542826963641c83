package app.lease;

import app.codec.MediaCodecBridge;

import app.pool.PreferenceDelegate;

import app.sync.SyncPool;

public abstract class ResourceFactory {

    /**
     * Built once at class load with argument 12 and shared by every delegate from create.
     */
    public final static MediaCodecBridge pool;

    static {
        pool = new MediaCodecBridge(12);
    }

    /**
     * Creates a new {@link PreferenceDelegate} that uses the specified {@link Supplier}
     * to create new resources.
     *
     * @param initialCapacity The size given to the {@link SyncPool}.
     * @param create  An instance factory
     * @return The created {@link PreferenceDelegate}.
     */
    public static PreferenceDelegate create(
            int initialCapacity,
            Supplier create) {
        // Each call makes a new SyncPool, so delegates share the bridge but never a pool.
        return new PreferenceDelegate(
                new SyncPool(initialCapacity), create, pool
        );
    }
}
