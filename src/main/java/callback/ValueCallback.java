package callback;

/** A one-value callback, delivered through onValue. */
public abstract class ValueCallback {
    public abstract void onValue(Object value);
}
