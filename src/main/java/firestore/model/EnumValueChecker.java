/*
 * Answers whether an integer is a number defined by one of six Firestore protobuf enum types. The
 * enum is picked by an integer kind fixed at construction, and the six shared constants cover
 * kinds 0 through 5. Each check asks that enum's forNumber lookup and treats a null result as an
 * undefined number.
 */
package firestore.model;

import com.google.firestore.v1.DocumentTransform$FieldTransform$ServerValue;
import com.google.firestore.v1.StructuredQuery$CompositeFilter$Operator;
import com.google.firestore.v1.StructuredQuery$Direction;
import com.google.firestore.v1.StructuredQuery$FieldFilter$Operator;
import com.google.firestore.v1.StructuredQuery$UnaryFilter$Operator;
import com.google.firestore.v1.TargetChange$TargetChangeType;

public final class EnumValueChecker implements com.google.protobuf.x_2 {
    public static final EnumValueChecker SERVER_VALUE = new EnumValueChecker(0);
    public static final EnumValueChecker COMPOSITE_FILTER_OPERATOR = new EnumValueChecker(1);
    public static final EnumValueChecker DIRECTION = new EnumValueChecker(2);
    public static final EnumValueChecker FIELD_FILTER_OPERATOR = new EnumValueChecker(3);
    public static final EnumValueChecker UNARY_FILTER_OPERATOR = new EnumValueChecker(4);
    public static final EnumValueChecker TARGET_CHANGE_TYPE = new EnumValueChecker(5);
    /**
     * Selects the enum consulted by if__3. Any value other than 0 to 4 falls through to the
     * target-change type.
     */
    public final int kind;

    public EnumValueChecker(int i) {
        this.kind = i;
    }

    @Override
    public final boolean if__3(int i) {
        switch (this.kind) {
            case 0:
                return DocumentTransform$FieldTransform$ServerValue.forNumber(i) != null;
            case 1:
                return StructuredQuery$CompositeFilter$Operator.forNumber(i) != null;
            case 2:
                return StructuredQuery$Direction.forNumber(i) != null;
            case 3:
                return StructuredQuery$FieldFilter$Operator.forNumber(i) != null;
            case 4:
                return StructuredQuery$UnaryFilter$Operator.forNumber(i) != null;
            // Kind 5 lands here, and so does any kind outside 0 to 4. A checker built with kind 9
            // therefore validates against the target-change type.
            default:
                return TargetChange$TargetChangeType.forNumber(i) != null;
        }
    }
}
