/*
 * Provides the application as the Context and builds one Settings from it.
 */
package com.pribevel.corasproject.di

import android.content.Context

import com.pribevel.corasproject.PribevelApp
import com.pribevel.corasproject.util.settings.Settings

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val pribevelApp: PribevelApp) {

  @Provides
  @Singleton
  fun provideContext(): Context {
    // Settings built from here holds the application context, not an activity's.
    return pribevelApp
  }

  @Provides
  @Singleton
  fun provideSettings(context: Context): Settings {
    return Settings(context)
  }
}
