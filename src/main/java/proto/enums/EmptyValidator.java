/*
 * Final class that implements w_2 and declares no members of its own.
 */
package proto.enums;

import com.google.protobuf.w_2;

public final class EmptyValidator implements w_2 {
}
