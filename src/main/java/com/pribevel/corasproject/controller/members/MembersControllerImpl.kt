/*
 * Loads team members from the remote service into a new LiveData on each call. The request runs on
 * the IO scheduler, and the list is set on the main thread.
 */
package com.pribevel.corasproject.controller.members

import android.arch.lifecycle.MutableLiveData
import com.pribevel.corasproject.remote.entity.ODataMember
import com.pribevel.corasproject.remote.members.MembersService
import com.pribevel.corasproject.util.settings.Settings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MembersControllerImpl(private val membersService: MembersService, private val settings: Settings) : MembersController {

    override fun getAll(): MutableLiveData<List<ODataMember>> {
        val members = MutableLiveData<List<ODataMember>>()
        // Both settings ids must be set beforehand, since !! throws when either is null; on
        // failure the stack trace is printed and the LiveData keeps no value.
        membersService.getAll(settings.connectionId!!, settings.teamMembersListId!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ members.value = it.value }, { it.printStackTrace() })
        return members
    }
}
