/*
 * Sends push token calls to the remote service and keeps the server-issued token id in Settings.
 * Both create and update need settings.userId to be set. update also needs settings.pushTokenId,
 * which only a successful create or update stores, so create must succeed before update is called.
 */
package com.pribevel.corasproject.controller.pushtoken

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.pribevel.corasproject.remote.entity.PushToken
import com.pribevel.corasproject.remote.pushtoken.PushTokenService
import com.pribevel.corasproject.util.settings.Settings

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PushTokenControllerImpl(private val pushTokenService: PushTokenService,
                              private val settings: Settings) : PushTokenController {

  /**
   * Returns the LiveData at once and sets its value later from the Retrofit callback: true in
   * onResponse, false in onFailure.
   */
  override fun delete(tokenId: String): LiveData<Boolean> {
    val deleted = MutableLiveData<Boolean>()

    pushTokenService.delete(tokenId).enqueue(object : Callback<Void> {

      override fun onResponse(call: Call<Void>?, response: Response<Void>?) {
        deleted.value = true
      }

      override fun onFailure(call: Call<Void>?, t: Throwable?) {
        deleted.value = false
      }
    })

    return deleted
  }

  override fun create(token: String) {

    // userId!! throws before any request if no user is stored; the result arrives on the main
    // thread, and failures are only printed.
    pushTokenService.create(PushToken(id = null, pushToken = token, memberId = settings.userId!!))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { settings.pushTokenId = it.id },
            { error ->
              error.printStackTrace()
            }
        )
  }

  override fun update(newToken: String) {

    pushTokenService.update(settings.pushTokenId!!, PushToken(id = null,
                                                              pushToken = newToken,
                                                              memberId = settings.userId!!))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { settings.pushTokenId = it.id },
            { error ->
              error.printStackTrace()
            }
        )
  }

}
