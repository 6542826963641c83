/*
 * Base for loader tasks whose subclasses supply execute and may list loader classes that size a
 * CountDownLatch at construction. Streaming and paged behavior are reported by whether the
 * subclass implements the LoaderMarker or PagedLoader types.
 */
package app.loader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import concurrent.ExecutorHolder;

import loading.LoaderMarker;
import app.init.PagedLoader;

public abstract class AbstractLoader {

    public final CountDownLatch loadLatch;
	public volatile boolean finished;
	/** Set once the dispatcher has handed the task out. */
	public boolean isSend;

	public AbstractLoader() {
		List<Class<? extends AbstractLoader>> list = loadInitialItems();
		// The count is fixed once here, so loadInitialItems must return its full list when the
		// constructor runs; a null list gives a zero-count latch that is already open.
		this.loadLatch = new CountDownLatch(list != null ? ((ArrayList<?>) list).size() : 0);
	}

	public abstract void execute();

	public ExecutorService getExecutor() {
		ThreadPoolExecutor poolExecutor = ExecutorHolder.poolExecutor;
		return ExecutorHolder.executor;
	}

	public boolean isStreaming() {
		return this instanceof LoaderMarker;
	}

	public boolean isPaged() {
		return this instanceof PagedLoader;
	}

	public List<Class<? extends AbstractLoader>> loadInitialItems() {
		return null;
	}

	/**
	 * Default of 10; subclasses override to change it.
	 */
	public int getRetryLimit() {
		return 10;
	}
}
