/*
 * Provides one CameraUseCase, shared by every caller, for the whole app.
 */
package world.respect.di

import org.koin.dsl.module
import unnamed.CameraUseCase

/** The camera the QR scanner binds its preview and analysis to; a plain stand-in here (stubs/unnamed/PlainCamera.kt). */
val cameraModule = module {
    single { CameraUseCase() }
}
