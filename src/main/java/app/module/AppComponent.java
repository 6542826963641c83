/*
 * Empty final class whose instances are handed to the factories built in AppConfig.
 */
package app.module;

public final class AppComponent {}
