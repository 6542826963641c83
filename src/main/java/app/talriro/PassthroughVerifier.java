/*
 * An empty final class that implements the w_2 interface.
 */
package app.talriro;

import com.google.protobuf.w_2;

public final class PassthroughVerifier implements w_2 {
}
