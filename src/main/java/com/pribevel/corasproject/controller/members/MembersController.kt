/*
 * Contract for fetching team members as an observable LiveData list.
 */
package com.pribevel.corasproject.controller.members

import android.arch.lifecycle.MutableLiveData
import com.pribevel.corasproject.remote.entity.ODataMember

interface MembersController {
    fun getAll(): MutableLiveData<List<ODataMember>>
}
