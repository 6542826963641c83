/*
 * A final class with no fields, constructors or methods.
 */
package app.browser.web;

public final class SslWarningHelper {
}
