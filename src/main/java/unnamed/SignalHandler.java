/*
 * Final SignalListener implementation that declares no members of its own.
 */
package unnamed;

public final class SignalHandler implements SignalListener {
}
