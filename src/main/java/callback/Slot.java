package callback;

/** A one-value callback: the screens' event observers hand each delivered value to accept. */
public abstract class Slot {
    public abstract void accept(Object value);
}
