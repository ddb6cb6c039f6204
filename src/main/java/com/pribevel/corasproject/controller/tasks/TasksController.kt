/*
 * Declares task reads and writes, each returning MutableLiveData that wraps its result in a
 * Resource.
 */
package com.pribevel.corasproject.controller.tasks

import android.arch.lifecycle.MutableLiveData

import com.pribevel.corasproject.controller.Resource
import com.pribevel.corasproject.remote.entity.Task
import com.pribevel.corasproject.remote.entity.TaskTitle

interface TasksController {

  fun get(taskId: String): MutableLiveData<Resource<Task>>

  /**
   * Defaults are skip 0, take 1000, no orderBy and an empty filter; the Pair's Int is nullable
   * here but not in getAllTitle.
   */
  fun getAll(skip: Int = 0,
             take: Int = 1000,
             orderBy: String? = null,
             filter: String = "",
             isParentEmpty: Boolean = false)
      : MutableLiveData<Resource<Pair<MutableList<Task>, Int?>>>

  fun getAllTitle(skip: Int = 0,
                  take: Int = 1000,
                  orderBy: String? = null,
                  filter: String = "",
                  isParentEmpty: Boolean = false)
      : MutableLiveData<Resource<Pair<List<TaskTitle>, Int>>>

  fun edit(task: Task): MutableLiveData<Resource<Boolean>>

  fun new(task: Task) : MutableLiveData<Resource<Boolean>>

}
