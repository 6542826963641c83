/*
 * Wraps a map and answers Map calls in one of two modes fixed by the constructor. When given a map
 * (mode 0), it hides any entry stored under a null key: lookups, size, emptiness and the key and
 * entry sets all act as if that entry were absent. When built with no argument (mode 1), it owns a
 * new HashMap and passes every call through unchanged. getSatisfiedPercentage reads the values as
 * Condition objects.
 */
package app.scroll;

import com.google.common.collect.i1_2;
import com.google.common.collect.s_2;

import conditions.Condition;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ForwardingListMap extends i1_2{

   /**
    * In mode 1 this is the HashMap created by the no-argument constructor.
    */
   public final  Map backing;

    /**
     * 0 means the map was supplied and the null key is hidden; 1 means the map is owned and calls
     * pass straight through.
     */
    public final int mode;

    public ForwardingListMap(Map m) {
        super();
        mode = 0;
        this.backing = m;
    }
    public ForwardingListMap() {
        super();
        mode = 1;
        this.backing = new HashMap();
    }

    /**
     * The result is satisfied values over all values, times 100; for example, 2 satisfied out of 3
     * gives 66.67. An empty map returns 0 so there is no division by zero. Every value must be a
     * Condition.
     */
    public double getSatisfiedPercentage() {
        HashMap values = (HashMap) backing;
        if (values.isEmpty()) {
            return 0.0D;
        }
        int satisfied = 0;
        int total = 0;
        for (Condition condition : (Collection<Condition>) values.values()) {
            total++;
            if (condition.isSatisfied()) {
                satisfied++;
            }
        }
        // Casting to double before dividing keeps 2/3 from truncating to 0.
        return (double) satisfied / total * 100.0D;
    }

    @Override
    public final Object delegate() {
        switch (mode) {
            case 0 : return backing;
            default : return (HashMap) backing;
        }
    }

    @Override
    public final Map delegate_2() {
        switch (mode) {
            case 0 : return backing;
            default : return (HashMap) backing;
        }
    }

    @Override
    public boolean containsKey(Object key) {
        switch (mode) {
            // A stored null key is still reported as absent.
            case 0 : return (key != null && super.containsKey(key));
            default: return super.containsKey(key);
        }
    }

    @Override
    public boolean containsValue(Object value) {
        switch (mode) {
            case 0 : return super.standardContainsValue(value);
            default: return super.containsValue(value);
        }
    }

    @Override
    public Set entrySet() {
        switch (mode) {
            // Entries with a null key are dropped through ElementFilter kind 1.
            case 0 : return s_2.extends__3(super.entrySet(), new ElementFilter(1));
            default: return super.entrySet();
        }
    }

    @Override
    public boolean equals(Object object) {
      switch (mode) {
          case 0 : return object != null && this.standardEquals(object);
          default: return super.equals(object);
      }
    }

    @Override
    public Object get(Object key) {
        switch (mode) {
            // A null key always yields null, even if a value is stored under it.
            case 0 : return (key == null ? null : (List) super.get(key));
            default: return super.get(key);
        }
    }

    @Override
    public int hashCode() {
        switch (mode) {
            case 0 : return super.standardHashCode();
            default: return super.hashCode();
        }
    }

    @Override
    public boolean isEmpty() {
        switch (mode) {
            // A map holding only the null-key entry counts as empty, which matches size()
            // returning 0.
            case 0 : return super.isEmpty() || super.size() == 1 && super.containsKey((Object)null);
            default: return super.isEmpty();
        }
    }

    @Override
    public Set keySet() {
        switch (mode) {
            case 0 : return s_2.extends__3(super.keySet(), new ElementFilter(0));
            default: return super.keySet();
        }
    }

    @Override
    public int size() {
        switch (mode) {
            // For example, 3 entries including a null key give 2.
            case 0 : return super.size() - (super.containsKey((Object)null) ? 1 : 0);
            default: return super.size();
        }
    }
}
