/*
 * Holds a single reference to the shared AgentSettings instance.
 */
package app.holder;

import preferences.AgentSettings;

public final class VerifierHolder {
  public final AgentSettings verifier = AgentSettings.INSTANCE;
}
