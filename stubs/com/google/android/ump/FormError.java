// Stands in for the User Messaging Platform error (com.google.android.ump.FormError of
// user-messaging-platform, not served here): the type the failure listener takes. The stand-in
// consent update never fails, so none is ever made.
package com.google.android.ump;

public final class FormError {

    private FormError() {
    }
}
