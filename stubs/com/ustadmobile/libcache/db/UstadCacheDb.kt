package com.ustadmobile.libcache.db

import androidx.room.Dao
import androidx.room.Database
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Upsert
import unnamed.CacheEntry

// Stands in for the HTTP cache library's Room database (the maker's own library, not fetched),
// written from its callers: the database that the app builds as "UstadCache" and that indexes the
// cached bodies by URL.
@Database(entities = [CacheEntry::class], version = 1, exportSchema = false)
abstract class UstadCacheDb : RoomDatabase() {
    abstract fun cacheEntryDao(): CacheEntryDao
}

/** The cache's index: one entry per URL. */
@Dao
interface CacheEntryDao {
    @Upsert
    suspend fun upsert(entry: CacheEntry)

    @Query("SELECT * FROM CacheEntry WHERE url = :url")
    suspend fun findByUrl(url: String): CacheEntry?
}
