package callback;

import androidx.lifecycle.Observer;

/**
 * A one-value callback: the screens' event observers hand each delivered value to accept, so a
 * Slot can be passed straight to LiveData.observe.
 */
public abstract class Slot implements Observer<Object> {
    public abstract void accept(Object value);

    @Override
    public void onChanged(Object value) {
        accept(value);
    }
}
