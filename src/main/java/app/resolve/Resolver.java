package app.resolve;

import handles.ResolvedHandle;

/**
 * Maps a string key to a ResolvedHandle.
 */
public interface Resolver {
	ResolvedHandle resolve(String key);
}
