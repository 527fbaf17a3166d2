/*
 * Fourteen getters, each handing out one service or store, so that a single implementing object
 * can supply them all.
 */
package unnamed;

public interface ProviderSet {
    SessionStore getSessionStore();
    FeedSource getFeedSource();
    AccountService getAccountService();
    CacheStore getCacheStore();
    MediaLoader getMediaLoader();
    LocationService getLocationService();
    MessageCenter getMessageCenter();
    ValueResolver getValueResolver();
    EnrollmentSource getEnrollmentSource();
    NetworkMonitor getNetworkMonitor();
    NotificationService getNotificationService();
    FileStorage getFileStorage();
    EventTracker getEventTracker();
    ClockSource getClockSource();
}
