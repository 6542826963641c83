package app.accessor

import io.reactivex.rxjava3.core.Single

/**
 * A page the browser writes itself: subscribing builds it, writes its file and emits the file's
 * address.
 */
interface NativeProvider {

    fun getNative(): Single<String>
}
