package v1

import androidx.lifecycle.Observer

/**
 * Observer of an in-app event channel (ViewHelper.getEvent and friends); subclasses handle each
 * posted value in onChanged.
 */
abstract class EventObserver<T> : Observer<T>
