/*
 * Builds the screen for creating a new task or editing an existing one, choosing edit mode when
 * the launching intent carries a task as JSON or a task id. onCreate injects dependencies, obtains
 * the view model, feeds it the intent extras, then binds the layout and wires the widgets. User
 * input goes through the view model: start/end dates, project, assignees and the read-only HTML
 * comment. The assignee chips in the flexbox are kept in the same order as the view model's
 * selected-members list, and removal by position depends on that. Saving observes a Resource
 * stream and closes the screen on success.
 */
package com.pribevel.corasproject.ui.task

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.Observable
import android.databinding.ObservableField
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.Toast
import com.pribevel.corasproject.PribevelApp
import com.pribevel.corasproject.R
import com.pribevel.corasproject.controller.Resource
import com.pribevel.corasproject.databinding.ActivityCreateEditTaskBinding
import com.pribevel.corasproject.databinding.ChipAssigneeBinding
import com.pribevel.corasproject.remote.entity.Member
import com.pribevel.corasproject.remote.entity.Status
import com.pribevel.corasproject.remote.entity.Task
import com.pribevel.corasproject.util.setViewAndChildrenEnabled
import com.pribevel.corasproject.util.task.StatusSpinnerAdapter
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_create_edit_task.*
import javax.inject.Inject

class CreateEditTaskActivity : AppCompatActivity() {
    /**
     * Filled by initializeDagger; it is used to parse the "task" extra, so injection must happen
     * before that.
     */
    @Inject
    lateinit var gson: Gson

    /**
     * Obtained through ViewModelProviders, so it is scoped to this activity.
     */
    private lateinit var viewModel: CreateEditTaskViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_edit_task)

        // Must run before the "task" extra is parsed, because parsing uses the injected gson.
        initializeDagger()
        initViewModel()

        // If both "task" and "taskId" are present, both branches run, and setTask is called twice
        // in edit mode.
        val taskJson = intent.extras?.getString("task", null)
        taskJson?.let {
            val task = gson.fromJson(taskJson, Task::class.java)
            viewModel.mode = CreateEditTaskViewModel.Mode.EDIT
            viewModel.setTask(task)
        }

        val taskId = intent.extras?.getString("taskId", null)
        taskId?.let {
            viewModel.mode = CreateEditTaskViewModel.Mode.EDIT
            viewModel.setTask(taskId)
        }

        // Only a fresh create screen loads the dependent data here; the edit branches go through
        // setTask instead.
        if (taskJson == null && taskId == null) {
            viewModel.loadDependentData()
        }

        val selectedProjectId = intent.extras?.getString("selectedProjectId", null)
        selectedProjectId?.let {
            viewModel.selectedProjectId = it
        }

        // Must follow the mode assignment, because initUI reads the mode to pick the title and
        // button text.
        setBinding()
        initUI()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                return false
            }
        }
    }

    private fun initUI() {
        initSpinners()

        val scrollview = findViewById<ScrollView>(R.id.scrollView)
        setupUI(scrollview)

        when (viewModel.mode) {
            CreateEditTaskViewModel.Mode.CREATE -> {
                val title = getString(R.string.title_new_task)
                initActionBar(title)
                createEditTaskBtn.text = getText(R.string.create_task_button_text)
            }

            CreateEditTaskViewModel.Mode.EDIT -> {
                val title = getString(R.string.title_edit_task)
                initActionBar(title)
                createEditTaskBtn.text = getText(R.string.edit_task_button_text)
            }
        }
    }

    // Hides the soft keyboard when anything other than an EditText is touched
    private fun setupUI(view: View) {
        // This recurses through the whole view tree. The listener returns false, so the touch
        // still reaches the view's own handling after the keyboard is hidden.
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount)
                setupUI(view.getChildAt(i))
        }
    }

    private fun initActionBar(title: String) {
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initSpinners() {
        statusSpinner.adapter = StatusSpinnerAdapter(this, Status.values())
        // Project entries with a null title are listed under the project_my_work string. The
        // adapter is rebuilt each time the projects LiveData emits.
        viewModel.projects.observe(this, Observer { projects ->
            projects?.let {
                val projectsList = projects.map { it?.title ?: getString(R.string.project_my_work) }
                val adapter = ArrayAdapter<String>(this, R.layout.template_project_spinner, projectsList)
                adapter.setDropDownViewResource(R.layout.template_project_spinner)
                projectsSpinner.adapter = adapter
            }
        })
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(CreateEditTaskViewModel::class.java)
    }

    private fun setBinding() {
        // This sets the content view a second time with a bound inflation, replacing the layout
        // set in onCreate. The synthetic view references below resolve against this new hierarchy.
        val binding: ActivityCreateEditTaskBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_create_edit_task)
        binding.viewModel = viewModel

        createEditTaskBtn.setOnClickListener { onCreateBtnClicked() }
        assignedToFlexBox.setOnClickListener { showMembersPicker() }

        viewModel.selectedMembers.observe(this, Observer { members ->
            observeSelectedMembers(members)
        })

        startDateValueTxt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = onStartDateValueTextChanged()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        // The assignee area is enabled only while a project is selected; clearing the project
        // disables it and its chips.
        viewModel.selectedProject.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val assignedToFlexBox = findViewById<FlexboxLayout>(R.id.assignedToFlexBox)
                assignedToFlexBox.setViewAndChildrenEnabled((sender as ObservableField<*>).get() != null)
            }
        })

        // The cast throws if the comment is null at this point. The encoded HTML is captured once,
        // so the dialog below shows the comment as it was when binding ran.
        val htmlBytes = (viewModel.comment.get() as String).toByteArray(Charsets.UTF_8)
        val encodedHtml =
            Base64.encodeToString(htmlBytes, Base64.NO_PADDING)

        // With the "base64" encoding argument, the WebView decodes the data before rendering it;
        // JavaScript is turned off.
        commentEditTxt.loadData(
            encodedHtml,
            "text/html",
            "base64"
        )
        commentEditTxt.isVerticalScrollBarEnabled = true
        commentEditTxt.settings.javaScriptEnabled = false

        commentBtn.setOnClickListener {
            val webView = WebView(this)
            webView.loadData(encodedHtml, "text/html", "base64")
            webView.settings.javaScriptEnabled = false


            val alertDialog = AlertDialog.Builder(this)
                .setTitle("Description")
                .setView(webView)
                .setNeutralButton("OK", null)

            alertDialog.show()
        }
    }

    private fun onStartDateValueTextChanged() {
        // For example, if the start date is changed to a value later than the current end date,
        // the end date is moved up to equal the start date.
        endDateValueTxt.minDate = viewModel.startDate.get()
        if (viewModel.startDate.get() > viewModel.endDate.get())
            viewModel.endDate.set(viewModel.startDate.get())
    }

    private fun onCreateBtnClicked() {
        // The button stays disabled until onResult receives a status other than LOADING, so
        // repeated taps cannot start parallel requests.
        viewModel.canCreateTask.set(false)
        when (viewModel.mode) {
            CreateEditTaskViewModel.Mode.CREATE ->
            viewModel.createTask().observe(this, Observer { onResult(it) })

            CreateEditTaskViewModel.Mode.EDIT ->
            viewModel.editTask().observe(this, Observer { onResult(it) })
        }
    }

    private fun onResult(resource: Resource<Boolean>?) {
        // A null resource also re-enables the button, with no toast and no finish.
        viewModel.canCreateTask.set(resource?.status != Resource.Status.LOADING)
        if (resource?.status == Resource.Status.ERROR) {
            Toast.makeText(this, resource.message, Toast.LENGTH_LONG).show()
        } else if (resource?.status == Resource.Status.SUCCESS) {
            finish()
        }
    }

    private fun observeSelectedMembers(members: List<Member>?) {
        if (members != null) {
            replaceChips(members)

            val assignedToFlexBox = findViewById<FlexboxLayout>(R.id.assignedToFlexBox)
            // Enabling is recomputed after every rebuild, because new chips start out enabled
            // regardless of the project.
            assignedToFlexBox.setViewAndChildrenEnabled(viewModel.selectedProject.get() != null)
        }
    }

    private fun showMembersPicker() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.create_edit_task_assigned_to_description)

        // A member is pre-checked when the current selection contains it; if the selection
        // LiveData has no value, all members start unchecked.
        val checkedMembers = BooleanArray(viewModel.members.size) { i ->
            viewModel.selectedMembers.value?.contains(viewModel.members[i]) ?: false
        }

        val allMembers = Array(viewModel.members.size) { i ->
            viewModel.members[i].displayName
        }

        builder.setMultiChoiceItems(allMembers, checkedMembers) { _, which, isChecked ->
            val member = viewModel.members[which]
            // Each toggle updates the selection and the chips immediately, so the OK button only
            // dismisses the dialog.
            if (isChecked) add(member) else remove(member)
        }

        builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    private fun add(member: Member) {
        // The member is appended to both the list and the flexbox, which keeps the chip positions
        // aligned with the list indices.
        viewModel.selectedMembers.value?.add(member)
        addChip(member)
    }

    private fun remove(member: Member) {
        // The member must already be in the list, and the list must be non-null; its index is
        // taken before removal so the chip at that same position can be removed.
        val memberPosition = viewModel.selectedMembers.value!!.indexOf(member)
        viewModel.selectedMembers.value?.remove(member)

        assignedToFlexBox.removeViewAt(memberPosition)
    }

    private fun replaceChips(members: List<Member>) {
        // Clears everything first, so the chips exactly mirror the given list in order.
        assignedToFlexBox.removeAllViews()
        for (member in members) addChip(member)
    }

    private fun addChip(member: Member) {
        val inflater = LayoutInflater.from(this)
        // The flexbox is passed as the parent without attaching, so the chip gets the right layout
        // params before addView places it at the end.
        val binding: ChipAssigneeBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.chip_assignee,
            assignedToFlexBox,
            false
        )
        binding.member = member
        val root = binding.root
        // The delete button on a chip goes through the same remove path as unchecking the member
        // in the picker.
        root.findViewById<ImageButton>(R.id.deleteBtn).setOnClickListener { remove(member) }

        assignedToFlexBox.addView(binding.root)
    }

    private fun initializeDagger() {
        PribevelApp.appComponent.inject(this)
    }
}
