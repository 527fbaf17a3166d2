/*
 * Commands to start, to stop, or to stop and also reset a replay cache.
 */
package unnamed;

public enum ReplayCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE;

}
