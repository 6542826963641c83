package app.resolve;

import io.reactivex.rxjava3.core.Single;

/**
 * Maps a string key to a Single.
 */
public interface Resolver {
	Single resolve(String key);
}
