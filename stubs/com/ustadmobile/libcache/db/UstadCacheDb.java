package com.ustadmobile.libcache.db;

// Stands in for the HTTP cache library's Room database (the maker's own library, not fetched),
// written from its callers: the type that the app builds as "UstadCache" and hands to the cache.
public abstract class UstadCacheDb extends androidx.room.RoomDatabase {
}
