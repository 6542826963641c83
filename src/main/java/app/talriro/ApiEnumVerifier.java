/*
 * Tells protobuf whether an int is a defined number of one of nine com.google.api enum types. Nine
 * shared static instances each carry a different kind from 0 to 8. isInRange branches on that
 * kind, passes the number to the chosen enum's forNumber and counts any non-null result as in
 * range.
 */
package app.talriro;

import com.google.api.BackendRule;
import com.google.api.ChangeType;
import com.google.api.FieldBehavior;
import com.google.api.LabelDescriptor;
import com.google.api.LaunchStage;
import com.google.api.MetricDescriptor;
import com.google.api.Property;
import com.google.api.ResourceDescriptor;
import com.google.protobuf.Internal;

public final class ApiEnumVerifier implements Internal.EnumVerifier {
  public static final ApiEnumVerifier backendPathTranslation;

  public static final ApiEnumVerifier changeType;

  public static final ApiEnumVerifier fieldBehavior;

  public static final ApiEnumVerifier labelValueType;

  public static final ApiEnumVerifier launchStage;

  public static final ApiEnumVerifier metricKind;

  public static final ApiEnumVerifier metricValueType;

  public static final ApiEnumVerifier propertyType;

  public static final ApiEnumVerifier resourceHistory;

  static {
    // Each instance is created once at class initialization, and the kind passed here must match
    // the case in isInRange for the enum named by the field.
    backendPathTranslation = new ApiEnumVerifier(0);
    changeType = new ApiEnumVerifier(1);
    fieldBehavior = new ApiEnumVerifier(2);
    labelValueType = new ApiEnumVerifier(3);
    launchStage = new ApiEnumVerifier(4);
    metricKind = new ApiEnumVerifier(5);
    metricValueType = new ApiEnumVerifier(6);
    propertyType = new ApiEnumVerifier(7);
    resourceHistory = new ApiEnumVerifier(8);
  }

  // Selects which com.google.api enum the number is checked against.
  public final int kind;

  public ApiEnumVerifier(int i) {
    this.kind = i;
  }

  @Override
  public final boolean isInRange(int i) {
    // Kind 8 and any number outside 0 to 7 fall to the default, which checks
    // ResourceDescriptor.History.
    switch (this.kind) {
      case 0:
        // forNumber yields null for a number the enum does not define, so such a number gives
        // false.
        return BackendRule.PathTranslation.forNumber(i) != null;
      case 1:
        return ChangeType.forNumber(i) != null;
      case 2:
        return FieldBehavior.forNumber(i) != null;
      case 3:
        return LabelDescriptor.ValueType.forNumber(i) != null;
      case 4:
        return LaunchStage.forNumber(i) != null;
      case 5:
        return MetricDescriptor.MetricKind.forNumber(i) != null;
      case 6:
        return MetricDescriptor.ValueType.forNumber(i) != null;
      case 7:
        return Property.PropertyType.forNumber(i) != null;
      default:
        return ResourceDescriptor.History.forNumber(i) != null;
    }
  }
}
