/*
 * Builds the networking stack once per component: a configured Gson, an OkHttp client with logging
 * and cookie interceptors, and a Retrofit instance that turns each service interface into a
 * working client. Requests pass through the interceptors in the order they were added. Retrofit
 * uses Gson to encode bodies and decode replies, and uses the RxJava2 adapter for service methods
 * that return Rx types.
 */
package com.pribevel.corasproject.di

import android.content.Context

import com.pribevel.corasproject.remote.RemoteContract
import com.pribevel.corasproject.remote.authentication.AuthenticationService
import com.pribevel.corasproject.remote.entity.Member
import com.pribevel.corasproject.remote.entity.Project
import com.pribevel.corasproject.remote.gson.GsonUTCDateAdapter
import com.pribevel.corasproject.remote.gson.IntTypeAdapter
import com.pribevel.corasproject.remote.gson.MemberJsonSerializer
import com.pribevel.corasproject.remote.gson.ProjectJsonDeserializer
import com.pribevel.corasproject.remote.gson.ProjectJsonSerializer
import com.pribevel.corasproject.remote.members.MembersService
import com.pribevel.corasproject.remote.notifications.NotificationsService
import com.pribevel.corasproject.remote.projects.ProjectsService
import com.pribevel.corasproject.remote.pushtoken.PushTokenService
import com.pribevel.corasproject.remote.tasks.TasksService
import com.pribevel.corasproject.util.interceptors.AddCookiesInterceptor
import com.pribevel.corasproject.util.interceptors.ReceivedCookiesInterceptor
import com.pribevel.corasproject.util.settings.Settings
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.util.Date

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RemoteModule {

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // UPPER_CAMEL_CASE maps a Kotlin field like pushToken to the JSON key PushToken. Lenient
        // parsing accepts slightly malformed JSON, and Date, Project, Member and Int get their own
        // adapters.
        return GsonBuilder()
            .setLenient()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
            .registerTypeAdapter(Date::class.java, GsonUTCDateAdapter())
            .registerTypeAdapter(Project::class.java, ProjectJsonSerializer())
            .registerTypeAdapter(Project::class.java, ProjectJsonDeserializer())
            .registerTypeAdapter(Member::class.java, MemberJsonSerializer())
            .registerTypeAdapter(Int::class.java, IntTypeAdapter())
            .create()
    }

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        // Request line and status only, so cookies and credentials stay out of the log
        return HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BASIC)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        context: Context,
        settings: Settings,
        loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {

        // Logging is added first, so it records each request before AddCookiesInterceptor attaches
        // stored cookies. It sees the response after ReceivedCookiesInterceptor has handled it.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(AddCookiesInterceptor(settings))
            .addInterceptor(ReceivedCookiesInterceptor(context, settings))
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        // A base URL set as the api.base.url system property overrides
        // RemoteContract.BASE_API_URL; Retrofit rejects a base URL whose path does not end in a
        // slash.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", RemoteContract.BASE_API_URL))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideAuthenticationService(retrofit: Retrofit): AuthenticationService {
        // Each create call builds a proxy for the interface; the singleton scope keeps one proxy
        // per service.
        return retrofit.create(AuthenticationService::class.java)
    }

    @Provides
    @Singleton
    fun provideTasksService(retrofit: Retrofit): TasksService {
        return retrofit.create(TasksService::class.java)
    }

    @Provides
    @Singleton
    fun provideProjectsService(retrofit: Retrofit): ProjectsService {
        return retrofit.create(ProjectsService::class.java)
    }

    @Provides
    @Singleton
    fun provideMembersService(retrofit: Retrofit): MembersService {
        return retrofit.create(MembersService::class.java)
    }

    @Provides
    @Singleton
    fun provideNotificationsService(retrofit: Retrofit): NotificationsService {
        return retrofit.create(NotificationsService::class.java)
    }

    @Provides
    @Singleton
    fun providePushTokenService(retrofit: Retrofit): PushTokenService {
        return retrofit.create(PushTokenService::class.java)
    }
}
