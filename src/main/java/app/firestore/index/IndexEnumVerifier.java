/*
 * Checks enum wire numbers for the four Firestore Index enums with one class. Each shared constant
 * carries a selector fixed at construction, and if__3 switches on that selector to ask the
 * matching enum's forNumber whether the value is known.
 */
package app.firestore.index;

import com.google.firestore.admin.v1.Index$IndexField$ArrayConfig;
import com.google.firestore.admin.v1.Index$IndexField$Order;
import com.google.firestore.admin.v1.Index$QueryScope;
import com.google.firestore.admin.v1.Index$State;
import com.google.protobuf.x_2;

public final class IndexEnumVerifier implements x_2 {

    public static final IndexEnumVerifier ARRAY_CONFIG_VERIFIER = new IndexEnumVerifier(0);
    public static final IndexEnumVerifier ORDER_VERIFIER = new IndexEnumVerifier(1);
    public static final IndexEnumVerifier QUERY_SCOPE_VERIFIER = new IndexEnumVerifier(2);
    public static final IndexEnumVerifier STATE_VERIFIER = new IndexEnumVerifier(3);

    /**
     * Chooses the enum to check: 0 for ArrayConfig, 1 for Order, 2 for QueryScope, and any other
     * value for State.
     */
    public final int number;

    public IndexEnumVerifier(int i) {
        this.number = i;
    }

    // Checks that the value maps to a constant of the enum this verifier was created for.
    @Override
    public final boolean if__3(int number) {
        // The switch reads the field, which the parameter shadows. For example, ORDER_VERIFIER
        // given 5 returns true only if Order.forNumber(5) is non-null.
        switch (this.number) {
            case 0:
                return Index$IndexField$ArrayConfig.forNumber(number) != null;

            case 1:
                return Index$IndexField$Order.forNumber(number) != null;

            case 2:
                return Index$QueryScope.forNumber(number) != null;

            // Any selector other than 0, 1 or 2 lands here, so a verifier built with 7 checks
            // State.
            default:
                return Index$State.forNumber(number) != null;

        }
    }
}
