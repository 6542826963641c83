/*
 * An empty final class whose only content is implementing w_2.
 */
package app.firestore.index;

import com.google.protobuf.w_2;

public final class IndexProtoMarker implements w_2 {
}
