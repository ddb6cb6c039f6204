/*
 * Declares push token delete, create and update; only delete reports its outcome.
 */
package com.pribevel.corasproject.controller.pushtoken

import android.arch.lifecycle.LiveData

interface PushTokenController {

  fun delete(tokenId: String): LiveData<Boolean>

  fun create(token: String)

  fun update(newToken: String)

}
