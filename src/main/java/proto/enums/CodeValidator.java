/*
 * Shared protobuf enum verifier that accepts exactly the numbers Code.forNumber maps to a
 * constant.
 */
package proto.enums;

import com.google.protobuf.Internal;
import com.google.rpc.Code;

public final class CodeValidator implements Internal.EnumVerifier {

	public static final CodeValidator INSTANCE = new CodeValidator();

	@Override
	public final boolean isInRange(int number) {
		return Code.forNumber(number) != null;
	}
}
