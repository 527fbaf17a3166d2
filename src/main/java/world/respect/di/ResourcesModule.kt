package world.respect.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.ComposeResourcesContext

/** The resources area's part of the Koin graph. */
val resourcesModule = module {
    // The Compose resources read the .cvr files through the context of their content provider.
    single(createdAtStart = true) { ComposeResourcesContext.attach(androidContext()) }
}
