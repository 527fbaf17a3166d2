/*
 * Playback listener in which onEnd and dispose both call release and onStart does nothing. By
 * default it is not live and uses Durations.DEFAULT_DURATION. Implementers supply only onSeek and
 * release.
 */
package unnamed;

public interface PlaybackCallback extends Releasable {

    default void onEnd() {
        release();
    }

    default void onStart() {
    }

    @Override
    default void dispose() {
        release();
    }

    default long getDefaultDuration() {
        return Durations.DEFAULT_DURATION;
    }

    default boolean isLive() {
        return false;
    }

    void onSeek(PlaybackEvent event, SeekReason seekReason, long position);

    void release();
}
