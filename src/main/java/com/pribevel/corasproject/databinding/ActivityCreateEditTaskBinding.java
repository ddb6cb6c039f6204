/*
 * Connects the create-or-edit-task screen's views to a CreateEditTaskViewModel in both directions.
 * The constructor takes each view out of the inflated layout by slot index and calls
 * invalidateAll, which sets the initial-bind bit and schedules a pass. Each of ten observable
 * fields of the view model reports through onFieldChange, which sets one bit in the shared
 * mDirtyFlags. executeBindings takes a copy of those bits and clears them under the object lock,
 * then re-reads only the affected fields and writes them into the views. On the first pass it also
 * installs inverse listeners that copy user edits from the views back into the view model.
 */
package com.pribevel.corasproject.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the views and the current view model for activity_create_edit_task. setViewModel and field
 * changes only mark bits here; the views themselves change when executeBindings runs, not inside
 * those calls.
 */
public class ActivityCreateEditTaskBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because this layout maps no included layouts into the slot array; it is passed straight
     * to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of views that carry an id but no binding expression to slots 11 through 25
     * of the bindings array. Slots 0 through 10 are the views that take part in expressions, which
     * is why only those get setTag(null) in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number here must match the index the constructor casts from. For example
        // titleTxt is put at 12 and read back as bindings[12], so renumbering one side without the
        // other casts the wrong view.
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(com.pribevel.corasproject.R.id.titleTxt, 12);
        sViewsWithIds.put(com.pribevel.corasproject.R.id.statusTxt, 13);
        sViewsWithIds.put(com.pribevel.corasproject.R.id.keyActivityTxt, 14);
        sViewsWithIds.put(com.pribevel.corasproject.R.id.projectTxt, 15);
        sViewsWithIds.put(com.pribevel.corasproject.R.id.assignedToTxt, 16);
        sViewsWithIds.put(com.pribevel.corasproject.R.id.assignedToFlexBoxContainer, 17);
        sViewsWithIds.put(com.pribevel.PribevelProject.R.id.assignedToFlexBox, 18);
        sViewsWithIds.put(com.pribevel.corasproject.R.id.startDateTxt, 19);
        sViewsWithIds.put(com.pribevel.corasproject.R.id.endDateTxt, 20);
        sViewsWithIds.put(com.pribevel.corasproject.R.id.workTxt, 21);
        sViewsWithIds.put(com.pribevel.corasproject.R.id.actualWorkTxt, 22);
        sViewsWithIds.put(com.pribevel.corasproject.R.id.commentTxt, 23);
        sViewsWithIds.put(com.pribevel.PribevelProject.R.id.commentBtn, 24);
        sViewsWithIds.put(com.pribevel.PribevelProject.R.id.commentEditTxt, 25);
    }
    // views
    @NonNull
    public final android.widget.EditText actualWorkEditTxt;
    /**
     * Label views like this one come from sViewsWithIds slots and have no binding expression. Only
     * the input views, the button and the two private containers are updated by executeBindings.
     */
    @NonNull
    public final android.widget.TextView actualWorkTxt;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout assignedToFlexBox;
    @NonNull
    public final android.widget.LinearLayout assignedToFlexBoxContainer;
    @NonNull
    public final android.widget.TextView assignedToTxt;
    @NonNull
    public final android.support.v7.widget.AppCompatImageButton commentBtn;
    /**
     * A TouchyWebView at slot 25, reached only through its id; nothing in this binding writes to
     * it or listens to it.
     */
    @NonNull
    public final com.pribevel.corasproject.ui.task.TouchyWebView commentEditTxt;
    @NonNull
    public final android.widget.TextView commentTxt;
    /**
     * Enabled state follows viewModel.canCreateTask. When the view model or that field is missing,
     * the value read is false, so the button ends up disabled.
     */
    @NonNull
    public final android.widget.Button createEditTaskBtn;
    @NonNull
    public final android.widget.TextView endDateTxt;
    /**
     * Shows viewModel.endDate formatted by DateToStringConverter.toString. Its text watcher parses
     * edits back with DateToStringConverter.toDate into the same field.
     */
    @NonNull
    public final com.pribevel.corasproject.util.datepicker.DateTextView endDateValueTxt;
    /**
     * Checked state mirrors viewModel.isKeyActivity in both directions, with no conversion.
     */
    @NonNull
    public final android.support.v7.widget.SwitchCompat keyActivitySwitch;
    @NonNull
    public final android.widget.TextView keyActivityTxt;
    /**
     * Root ConstraintLayout at slot 0. It has no id and is kept only so its tag can be cleared in
     * the constructor.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * FrameLayout at slot 10, passed to BindingAdapters.showHide together with viewModel.isBusy on
     * each pass where bit 0x200, 0x400 or 0x800 is set.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    public final android.widget.TextView projectTxt;
    /**
     * Selection is a position computed from the project list and the selected project. A user
     * selection maps the position back to a Project.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatSpinner projectsSpinner;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView startDateTxt;
    @NonNull
    public final com.pribevel.corasproject.util.datepicker.DateTextView startDateValueTxt;
    /**
     * Position comes from StatusToSpinnerPositionConverter.toInt of viewModel.status, and a user
     * selection goes back through toStatus.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatSpinner statusSpinner;
    @NonNull
    public final android.widget.TextView statusTxt;
    @NonNull
    public final android.widget.EditText titleEditTxt;
    @NonNull
    public final android.widget.TextView titleTxt;
    /**
     * Bound to viewModel.work. Its text is the empty string plus the Integer, and edits are passed
     * through parse back into work.
     */
    @NonNull
    public final android.widget.EditText wordEditTxt;
    @NonNull
    public final android.widget.TextView workTxt;
    // variables
    @Nullable
    private com.pribevel.corasproject.ui.task.CreateEditTaskViewModel mViewModel;

    /**
     * Takes the root of an already inflated activity_create_edit_task layout. The 10 passed to the
     * superclass is the number of observable slots, 0 through 9, that executeBindings registers
     * with updateRegistration.
     */
    public ActivityCreateEditTaskBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 10);
        // Walks the view tree once and returns a 26-slot array, indexes 0 through 25, holding
        // every view this class keeps a field for.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.actualWorkEditTxt = (android.widget.EditText) bindings[8];
        // Only views from slots 0 to 10 have their tag cleared after lookup. Views in slots 11 to
        // 25 are found by id and keep their tags.
        this.actualWorkEditTxt.setTag(null);
        this.actualWorkTxt = (android.widget.TextView) bindings[22];
        this.assignedToFlexBox = (com.google.android.flexbox.FlexboxLayout) bindings[18];
        this.assignedToFlexBoxContainer = (android.widget.LinearLayout) bindings[17];
        this.assignedToTxt = (android.widget.TextView) bindings[16];
        this.commentBtn = (android.support.v7.widget.AppCompatImageButton) bindings[24];
        this.commentEditTxt = (com.pribevel.corasproject.ui.task.TouchyWebView) bindings[25];
        this.commentTxt = (android.widget.TextView) bindings[23];
        this.createEditTaskBtn = (android.widget.Button) bindings[9];
        this.createEditTaskBtn.setTag(null);
        this.endDateTxt = (android.widget.TextView) bindings[20];
        this.endDateValueTxt = (com.pribevel.corasproject.util.datepicker.DateTextView) bindings[6];
        this.endDateValueTxt.setTag(null);
        this.keyActivitySwitch = (android.support.v7.widget.SwitchCompat) bindings[3];
        this.keyActivitySwitch.setTag(null);
        this.keyActivityTxt = (android.widget.TextView) bindings[14];
        // The root is slot 0, so it is cast and cleared the same way as the other expression
        // views.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.projectTxt = (android.widget.TextView) bindings[15];
        this.projectsSpinner = (android.support.v7.widget.AppCompatSpinner) bindings[4];
        this.projectsSpinner.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[11];
        this.startDateTxt = (android.widget.TextView) bindings[19];
        this.startDateValueTxt = (com.pribevel.corasproject.util.datepicker.DateTextView) bindings[5];
        this.startDateValueTxt.setTag(null);
        this.statusSpinner = (android.support.v7.widget.AppCompatSpinner) bindings[2];
        this.statusSpinner.setTag(null);
        this.statusTxt = (android.widget.TextView) bindings[13];
        this.titleEditTxt = (android.widget.EditText) bindings[1];
        this.titleEditTxt.setTag(null);
        this.titleTxt = (android.widget.TextView) bindings[12];
        this.wordEditTxt = (android.widget.EditText) bindings[7];
        this.wordEditTxt.setTag(null);
        this.workTxt = (android.widget.TextView) bindings[21];
        // Attaches this binding to the root view so it can be found from the view. invalidateAll
        // then schedules the first full pass.
        setRootTag(root);
        // Invalidate all (including on binding)
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x800. That bit is part of every mask tested in executeBindings, so
     * the next pass re-reads every field, registers every observer and installs the inverse
     * listeners, which makes any earlier pending bits redundant.
     */
    @Override
    public void invalidateAll() {
        // After construction, every read and write of mDirtyFlags in this class happens inside
        // synchronized(this). As a result, a bit set by a field change cannot be lost to the clear
        // in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * Reports pending work from this binding's own flags only. It returns false once
     * executeBindings has cleared them and no new change has arrived.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 7 is accepted, the same id setViewModel passes to notifyPropertyChanged.
     * Any other id leaves state untouched and returns false, so the caller knows nothing was set.
     * A value that is not a CreateEditTaskViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setViewModel((com.pribevel.corasproject.ui.task.CreateEditTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model, possibly null, and sets bit 0x400, which every field mask includes.
     * The next pass therefore re-reads all ten fields from the new model and moves each observer
     * registration off the old model's fields. The 0x800 listener block does not run again; the
     * installed inverse listeners read mViewModel when they fire, so they follow the new model
     * anyway.
     */
    public void setViewModel(@Nullable com.pribevel.corasproject.ui.task.CreateEditTaskViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies callbacks observing this binding itself that its viewModel property changed,
        // using the same id 7.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.pribevel.corasproject.ui.task.CreateEditTaskViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, so slot N
     * here must stay paired with the field registered under N there; for example, slot 3 is
     * viewModel.work. An unknown slot returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndDate((android.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 1 :
                return onChangeViewModelCanCreateTask((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelStartDate((android.databinding.ObservableField<java.util.Date>) object, fieldId);
            case 3 :
                return onChangeViewModelWork((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelIsKeyActivity((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelStatus((android.databinding.ObservableField<com.pribevel.corasproject.remote.entity.Status>) object, fieldId);
            case 6 :
                return onChangeViewModelSelectedProject((android.databinding.ObservableField<com.pribevel.corasproject.remote.entity.Project>) object, fieldId);
            case 7 :
                return onChangeViewModelActualWork((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelTaskTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsBusy((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the id an ObservableField reports when its value is set; it then
     * sets bit 0x1 and returns true, which lets the library schedule a pass. Trace: endDate.set(d)
     * reaches slot 0 and sets 0x1, so only the 0xc01 blocks run, re-reading endDate and rewriting
     * endDateValueTxt.
     */
    private boolean onChangeViewModelEndDate(android.databinding.ObservableField<java.util.Date> ViewModelEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects only the 0xc02 blocks, so the next pass touches nothing but
     * createEditTaskBtn.setEnabled.
     */
    private boolean onChangeViewModelCanCreateTask(android.databinding.ObservableBoolean ViewModelCanCreateTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 selects the 0xc04 blocks, which reformat startDate into startDateValueTxt.
     */
    private boolean onChangeViewModelStartDate(android.databinding.ObservableField<java.util.Date> ViewModelStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects the 0xc08 blocks. work is written into wordEditTxt; workTxt is only a label.
     */
    private boolean onChangeViewModelWork(android.databinding.ObservableField<java.lang.Integer> ViewModelWork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only keyActivitySwitch's checked state.
     */
    private boolean onChangeViewModelIsKeyActivity(android.databinding.ObservableBoolean ViewModelIsKeyActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 recomputes only the status spinner position.
     */
    private boolean onChangeViewModelStatus(android.databinding.ObservableField<com.pribevel.corasproject.remote.entity.Status> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 recomputes the projects spinner position. A change to the projects list itself
     * never reaches this method, because that LiveData is never registered.
     */
    private boolean onChangeViewModelSelectedProject(android.databinding.ObservableField<com.pribevel.corasproject.remote.entity.Project> ViewModelSelectedProject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes only actualWorkEditTxt.
     */
    private boolean onChangeViewModelActualWork(android.databinding.ObservableField<java.lang.Integer> ViewModelActualWork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100. Its mask 0xd00 is 0x800 | 0x400 | 0x100, covering title changes, a new model and
     * the first pass.
     */
    private boolean onChangeViewModelTaskTitle(android.databinding.ObservableField<java.lang.String> ViewModelTaskTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200. Its mask 0xe00 drives showHide on the FrameLayout at slot 10.
     */
    private boolean onChangeViewModelIsBusy(android.databinding.ObservableBoolean ViewModelIsBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, then works on the copy without holding it. A
     * field change that arrives during the pass sets a fresh bit and schedules another pass
     * instead of being wiped by a late clear.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals default to null for objects, false for booleans and 0 for positions when
        // the view model or a field is missing. When a branch's bit is clear, its matching setter
        // below is skipped by the same mask, so those untouched defaults are never written.
        java.util.Date viewModelEndDateGet = null;
        java.util.Date viewModelStartDateGet = null;
        com.pribevel.corasproject.remote.entity.Status viewModelStatusGet = null;
        com.pribevel.corasproject.remote.entity.Project viewModelSelectedProjectGet = null;
        boolean viewModelIsBusyGet = false;
        java.lang.String viewModelTaskTitleGet = null;
        boolean viewModelCanCreateTaskGet = false;
        java.lang.Integer viewModelWorkGet = null;
        java.lang.Integer viewModelActualWorkGet = null;
        // Reads mViewModel once, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        com.pribevel.corasproject.ui.task.CreateEditTaskViewModel viewModel = mViewModel;
        boolean viewModelIsKeyActivityGet = false;
        java.lang.String viewModelStartDateStringjava = null;
        java.lang.String viewModelActualWorkViewModelActualWorkGetJavaLangString = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelWork = null;
        android.databinding.ObservableBoolean viewModelIsBusy = null;
        android.databinding.ObservableField<com.pribevel.corasproject.remote.entity.Status> viewModelStatus = null;
        android.databinding.ObservableField<com.pribevel.corasproject.remote.entity.Project> viewModelSelectedProject = null;
        android.arch.lifecycle.MutableLiveData<java.util.List<com.pribevel.corasproject.remote.entity.Project>> viewModelProjects = null;
        android.databinding.ObservableBoolean viewModelCanCreateTask = null;
        android.databinding.ObservableField<java.util.Date> viewModelStartDate = null;
        android.databinding.ObservableField<java.util.Date> viewModelEndDate = null;
        int viewModelSelectedProjectProjectsSpinnerSetSelectionViewModelProjectsViewModelSelectedProjectGet = 0;
        int viewModelStatusToIntIntegerStatus = 0;
        java.lang.String viewModelWorkViewModelWorkGetJavaLangString = null;
        java.lang.String viewModelEndDateStringjava = null;
        android.databinding.ObservableBoolean viewModelIsKeyActivity = null;
        android.databinding.ObservableField<java.lang.String> viewModelTaskTitle = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelActualWork = null;

        // 0xfff covers all twelve bits. When none is set no field is read, and the setter blocks
        // below, tested with their own masks, also do nothing.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is 0x800 | 0x400 | 0x1: the first pass, a new view model or an endDate change.
            // Trace with only 0x1 set: 0x1 & 0xc01 is 0x1, so endDate is re-read, while 0x1 &
            // 0xc02 is 0, so canCreateTask is not.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();
                    }
                    // Points observer slot 0 at the current endDate object, replacing whatever it
                    // watched before. With a null view model the argument is null, and the
                    // registration is removed.
                    updateRegistration(0, viewModelEndDate);


                    // If endDate or its value is missing, the converter still receives null, and
                    // whatever it returns is written to endDateValueTxt as is.
                    if (viewModelEndDate != null) {
                        // read viewModel.endDate.get()
                        viewModelEndDateGet = viewModelEndDate.get();
                    }
                    // read com.pribevel.corasproject.binding.date.DateToStringConverter.toString(viewModel.endDate.get())
                    viewModelEndDateStringjava = com.pribevel.corasproject.binding.date.DateToStringConverter.toString(viewModelEndDateGet);
            }
            // canCreateTask stays false when the model or the field is missing, which disables
            // createEditTaskBtn further down.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canCreateTask
                        viewModelCanCreateTask = viewModel.getCanCreateTask();
                    }
                    updateRegistration(1, viewModelCanCreateTask);
                    if (viewModelCanCreateTask != null) {
                        // read viewModel.canCreateTask.get()
                        viewModelCanCreateTaskGet = viewModelCanCreateTask.get();
                    }
            }
            // Same steps as endDate but on slot 2, feeding startDateValueTxt.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();
                    }
                    updateRegistration(2, viewModelStartDate);


                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.get()
                        viewModelStartDateGet = viewModelStartDate.get();
                    }
                    // read com.pribevel.corasproject.binding.date.DateToStringConverter.toString(viewModel.startDate.get())
                    viewModelStartDateStringjava = com.pribevel.corasproject.binding.date.DateToStringConverter.toString(viewModelStartDateGet);
            }
            // Slot 3. Prefixing the empty string turns the Integer into text: 8 gives "8", while a
            // null value gives the four letters "null", because Java string concatenation renders
            // a null reference that way.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.work
                        viewModelWork = viewModel.getWork();
                    }
                    updateRegistration(3, viewModelWork);


                    if (viewModelWork != null) {
                        // read viewModel.work.get()
                        viewModelWorkGet = viewModelWork.get();
                    }


                    // read ("")
                    viewModelWorkViewModelWorkGetJavaLangString = ""
                        // read ("") + (viewModel.work.get())
                        + (viewModelWorkGet);
            }
            // isKeyActivity() returns the ObservableBoolean itself; get() supplies the primitive,
            // which stays false when the model or the field is absent.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isKeyActivity
                        viewModelIsKeyActivity = viewModel.isKeyActivity();
                    }
                    updateRegistration(4, viewModelIsKeyActivity);


                    if (viewModelIsKeyActivity != null) {
                        // read viewModel.isKeyActivity.get()
                        viewModelIsKeyActivityGet = viewModelIsKeyActivity.get();
                    }
            }
            // Slot 5. The spinner position comes from StatusToSpinnerPositionConverter.toInt,
            // which receives null when status or its value is absent.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.getStatus();
                    }
                    updateRegistration(5, viewModelStatus);


                    if (viewModelStatus != null) {
                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus.get();
                    }
                    // read com.pribevel.corasproject.binding.task.StatusToSpinnerPositionConverter.toInt(viewModel.status.get())
                    viewModelStatusToIntIntegerStatus = com.pribevel.corasproject.binding.task.StatusToSpinnerPositionConverter.toInt(viewModelStatusGet);
            }
            // Both selectedProject and the projects LiveData are read, but only selectedProject is
            // registered, on slot 6. A new project list therefore moves the spinner only on the
            // next pass with bit 0x40, 0x400 or 0x800 set.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedProject
                        viewModelSelectedProject = viewModel.getSelectedProject();
                        // read viewModel.projects
                        viewModelProjects = viewModel.getProjects();
                    }
                    updateRegistration(6, viewModelSelectedProject);


                    if (viewModelSelectedProject != null) {
                        // read viewModel.selectedProject.get()
                        viewModelSelectedProjectGet = viewModelSelectedProject.get();
                    }


                    // read com.pribevel.corasproject.binding.task.SelectedProjectToSpinnerPositionConverter.toPosition(viewModel, viewModel.projects, viewModel.selectedProject.get())
                    viewModelSelectedProjectProjectsSpinnerSetSelectionViewModelProjectsViewModelSelectedProjectGet = com.pribevel.corasproject.binding.task.SelectedProjectToSpinnerPositionConverter.toPosition(viewModel, viewModelProjects, viewModelSelectedProjectGet);
            }
            // Slot 7, with the same text rule as work: 3 becomes "3" and a null value becomes
            // "null".
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actualWork
                        viewModelActualWork = viewModel.getActualWork();
                    }
                    updateRegistration(7, viewModelActualWork);


                    if (viewModelActualWork != null) {
                        // read viewModel.actualWork.get()
                        viewModelActualWorkGet = viewModelActualWork.get();
                    }


                    // read ("")
                    viewModelActualWorkViewModelActualWorkGetJavaLangString = ""
                        // read ("") + (viewModel.actualWork.get())
                        + (viewModelActualWorkGet);
            }
            // Slot 8. The title goes into titleEditTxt without conversion, so a missing title
            // passes null to setText.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taskTitle
                        viewModelTaskTitle = viewModel.getTaskTitle();
                    }
                    updateRegistration(8, viewModelTaskTitle);


                    if (viewModelTaskTitle != null) {
                        // read viewModel.taskTitle.get()
                        viewModelTaskTitleGet = viewModelTaskTitle.get();
                    }
            }
            // Slot 9. isBusy defaults to false when the model or the field is absent.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBusy
                        viewModelIsBusy = viewModel.isBusy();
                    }
                    updateRegistration(9, viewModelIsBusy);


                    if (viewModelIsBusy != null) {
                        // read viewModel.isBusy.get()
                        viewModelIsBusyGet = viewModelIsBusy.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc80L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.actualWorkEditTxt, viewModelActualWorkViewModelActualWorkGetJavaLangString);
        }
        // Mask 0x800 alone. The text watchers and the switch and spinner listeners are installed
        // only on the pass after invalidateAll, never after setViewModel, which sets 0x400 but not
        // 0x800.
        if ((dirtyFlags & 0x800L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.actualWorkEditTxt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, actualWorkEditTxtandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.endDateValueTxt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, endDateValueTxtandroidTextAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.keyActivitySwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, keyActivitySwitchandroidCheckedAttrChanged);
            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.projectsSpinner, (android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, projectsSpinnerandroidSelectedItemPositionAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.startDateValueTxt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, startDateValueTxtandroidTextAttrChanged);
            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.statusSpinner, (android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, statusSpinnerandroidSelectedItemPositionAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEditTxt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleEditTxtandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.wordEditTxt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, wordEditTxtandroidTextAttrChanged);
        }
        // All writes happen after all reads, so every view gets values from the one flag copy
        // taken at the start of the pass.
        if ((dirtyFlags & 0xc02L) != 0) {
            // api target 1

            this.createEditTaskBtn.setEnabled(viewModelCanCreateTaskGet);
        }
        // When the formatted text actually differs, the watcher installed in the 0x800 block
        // fires, and endDate is parsed back from that text.
        if ((dirtyFlags & 0xc01L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.endDateValueTxt, viewModelEndDateStringjava);
        }
        // Uses the primitive read from isKeyActivity, false when absent.
        if ((dirtyFlags & 0xc10L) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.keyActivitySwitch, viewModelIsKeyActivityGet);
        }
        // showHide receives the primitive isBusy value for the FrameLayout at slot 10.
        if ((dirtyFlags & 0xe00L) != 0) {
            // api target 1

            com.pribevel.corasproject.binding.BindingAdapters.showHide(this.mboundView10, viewModelIsBusyGet);
        }
        // Position from SelectedProjectToSpinnerPositionConverter.toPosition, computed with the
        // model, the projects LiveData and the selected Project.
        if ((dirtyFlags & 0xc40L) != 0) {
            // api target 1

            android.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.projectsSpinner, viewModelSelectedProjectProjectsSpinnerSetSelectionViewModelProjectsViewModelSelectedProjectGet);
        }
        // Mirrors the endDate write, for startDateValueTxt.
        if ((dirtyFlags & 0xc04L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.startDateValueTxt, viewModelStartDateStringjava);
        }
        // Position from StatusToSpinnerPositionConverter.toInt, 0 only if that branch did not run,
        // in which case this block is skipped too.
        if ((dirtyFlags & 0xc20L) != 0) {
            // api target 1

            android.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.statusSpinner, viewModelStatusToIntIntegerStatus);
        }
        // Mask 0xd00, matching the read block for taskTitle.
        if ((dirtyFlags & 0xd00L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleEditTxt, viewModelTaskTitleGet);
        }
        // wordEditTxt shows work as text, for example "8".
        if ((dirtyFlags & 0xc08L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.wordEditTxt, viewModelWorkViewModelWorkGetJavaLangString);
        }
    }
    // Listener Stub Implementations
    private android.databinding.InverseBindingListener actualWorkEditTxtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when actualWorkEditTxt's text changes. It reads the text and writes only when both
        // mViewModel and actualWork are non-null; otherwise the edit is dropped. The current value
        // is passed to parse as its second argument, so actualWork must already hold a non-null
        // Integer for intValue() to succeed.
        @Override
        public void onChange() {
            // Inverse of viewModel.actualWork.get()
            //         is viewModel.actualWork.set(parse(callbackArg_0, viewModel.actualWork.get().intValue()))
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(actualWorkEditTxt);
            // Reads mViewModel when the change happens, so the listener follows whichever model
            // setViewModel last stored.
            com.pribevel.corasproject.ui.task.CreateEditTaskViewModel viewModel = mViewModel;
            // localize variables for thread safety
            // viewModel.actualWork != null
            boolean viewModelActualWorkJavaLangObjectNull = false;
            // viewModel.actualWork.get()
            java.lang.Integer viewModelActualWorkGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.actualWork
            android.databinding.ObservableField<java.lang.Integer> viewModelActualWork = null;
            // parse(callbackArg_0, viewModel.actualWork.get())
            java.lang.Integer viewModelActualWorkViewModelActualWorkGetJavaLangInteger = null;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The null checks come first and the write comes after under the same two
                // conditions. With no view model, nothing is parsed or written.
                if (viewModelJavaLangObjectNull) {


                    viewModelActualWorkJavaLangObjectNull = (viewModel.getActualWork()) != (null);
                    if (viewModelActualWorkJavaLangObjectNull) {


                        // viewModel.actualWork
                        viewModelActualWork = viewModel.getActualWork();
                        // viewModel.actualWork.get()
                        viewModelActualWorkGet = viewModelActualWork.get();

                        // parse(callbackArg_0, viewModel.actualWork.get())
                        viewModelActualWorkViewModelActualWorkGetJavaLangInteger = parse(callbackArg0, viewModelActualWorkGet.intValue());
                    }
                }
            if (viewModelJavaLangObjectNull) {
                if (viewModelActualWorkJavaLangObjectNull) {
                    // Setting the field notifies slot 7 and sets bit 0x80, which schedules a pass
                    // that writes the value back into actualWorkEditTxt as text.
                    viewModelActualWork.set((viewModelActualWorkViewModelActualWorkGetJavaLangInteger));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener endDateValueTxtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when endDateValueTxt's text changes. It converts the text with
        // DateToStringConverter.toDate and stores whatever that returns in endDate, provided the
        // model and the field exist.
        @Override
        public void onChange() {
            // Inverse of viewModel.endDate.get()
            //         is viewModel.endDate.set(com.pribevel.corasproject.binding.date.DateToStringConverter.toDate(callbackArg_0))
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(endDateValueTxt);
            com.pribevel.corasproject.ui.task.CreateEditTaskViewModel viewModel = mViewModel;
            // localize variables for thread safety
            // viewModel.endDate != null
            boolean viewModelEndDateJavaLangObjectNull = false;
            // viewModel.endDate
            android.databinding.ObservableField<java.util.Date> viewModelEndDate = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // com.pribevel.corasproject.binding.date.DateToStringConverter.toDate(callbackArg_0)
            java.util.Date viewModelEndDateCoreGet = null;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelEndDateJavaLangObjectNull = (viewModel.getEndDate()) != (null);
                    if (viewModelEndDateJavaLangObjectNull) {


                        // viewModel.endDate
                        viewModelEndDate = viewModel.getEndDate();

                        // com.pribevel.corasproject.binding.date.DateToStringConverter.toDate(callbackArg_0)
                        viewModelEndDateCoreGet = com.pribevel.corasproject.binding.date.DateToStringConverter.toDate(callbackArg0);
                    }
                }
            if (viewModelJavaLangObjectNull) {
                if (viewModelEndDateJavaLangObjectNull) {
                    // Setting endDate sets bit 0x1, and the next pass reformats the stored date
                    // into endDateValueTxt.
                    viewModelEndDate.set((viewModelEndDateCoreGet));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener keyActivitySwitchandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies isChecked straight into isKeyActivity. A missing model or field drops the change.
        @Override
        public void onChange() {
            // Inverse of viewModel.isKeyActivity.get()
            //         is viewModel.isKeyActivity.set((boolean) (callbackArg_0))
            boolean callbackArg0 = keyActivitySwitch.isChecked();
            com.pribevel.corasproject.ui.task.CreateEditTaskViewModel viewModel = mViewModel;
            // localize variables for thread safety
            // viewModel.isKeyActivity != null
            boolean viewModelIsKeyActivityJavaLangObjectNull = false;
            // viewModel.isKeyActivity
            android.databinding.ObservableBoolean viewModelIsKeyActivity = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelIsKeyActivityJavaLangObjectNull = (viewModel.isKeyActivity()) != (null);
                    if (viewModelIsKeyActivityJavaLangObjectNull) {


                        // viewModel.isKeyActivity
                        viewModelIsKeyActivity = viewModel.isKeyActivity();

                    }
                }
            if (viewModelJavaLangObjectNull) {
                if (viewModelIsKeyActivityJavaLangObjectNull) {
                    viewModelIsKeyActivity.set(callbackArg0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener projectsSpinnerandroidSelectedItemPositionAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on a projects spinner selection. The position goes through toSelectedProject with
        // the model and the projects LiveData, and the resulting Project replaces selectedProject;
        // the next pass turns it back into a position with toPosition.
        @Override
        public void onChange() {
            // Inverse of com.pribevel.corasproject.binding.task.SelectedProjectToSpinnerPositionConverter.toPosition(viewModel, viewModel.projects, viewModel.selectedProject.get())
            //         is viewModel.selectedProject.set((com.pribevel.corasproject.remote.entity.Project) (com.pribevel.corasproject.binding.task.SelectedProjectToSpinnerPositionConverter.toSelectedProject(viewModel, viewModel.projects, callbackArg_0)))
            int callbackArg0 = projectsSpinner.getSelectedItemPosition();
            com.pribevel.corasproject.ui.task.CreateEditTaskViewModel viewModel = mViewModel;
            // localize variables for thread safety
            // viewModel.selectedProject != null
            boolean viewModelSelectedProjectJavaLangObjectNull = false;
            // viewModel.selectedProject
            android.databinding.ObservableField<com.pribevel.corasproject.remote.entity.Project> viewModelSelectedProject = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // com.pribevel.corasproject.binding.task.SelectedProjectToSpinnerPositionConverter.toSelectedProject(viewModel, viewModel.projects, callbackArg_0)
            com.pribevel.corasproject.remote.entity.Project viewModelProjectsViewModelSelectedProjectComcorasprojectbindingtaskSelectedProjectToSpinnerPositionConverterto = null;
            // viewModel.projects
            android.arch.lifecycle.MutableLiveData<java.util.List<com.pribevel.corasproject.remote.entity.Project>> viewModelProjects = null;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelSelectedProjectJavaLangObjectNull = (viewModel.getSelectedProject()) != (null);
                    if (viewModelSelectedProjectJavaLangObjectNull) {


                        // viewModel.selectedProject
                        viewModelSelectedProject = viewModel.getSelectedProject();
                        // viewModel.projects
                        viewModelProjects = viewModel.getProjects();

                        // com.pribevel.corasproject.binding.task.SelectedProjectToSpinnerPositionConverter.toSelectedProject(viewModel, viewModel.projects, callbackArg_0)
                        viewModelProjectsViewModelSelectedProjectComcorasprojectbindingtaskSelectedProjectToSpinnerPositionConverterto = com.pribevel.corasproject.binding.task.SelectedProjectToSpinnerPositionConverter.toSelectedProject(viewModel, viewModelProjects, callbackArg0);
                    }
                }
            if (viewModelJavaLangObjectNull) {
                if (viewModelSelectedProjectJavaLangObjectNull) {
                    viewModelSelectedProject.set((viewModelProjectsViewModelSelectedProjectComcorasprojectbindingtaskSelectedProjectToSpinnerPositionConverterto));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener startDateValueTxtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same steps as the endDate listener, parsing startDateValueTxt into startDate.
        @Override
        public void onChange() {
            // Inverse of viewModel.startDate.get()
            //         is viewModel.startDate.set(com.pribevel.corasproject.binding.date.DateToStringConverter.toDate(callbackArg_0))
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(startDateValueTxt);
            com.pribevel.corasproject.ui.task.CreateEditTaskViewModel viewModel = mViewModel;
            // localize variables for thread safety
            // viewModel.startDate != null
            boolean viewModelStartDateJavaLangObjectNull = false;
            // viewModel.startDate
            android.databinding.ObservableField<java.util.Date> viewModelStartDate = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // com.pribevel.corasproject.binding.date.DateToStringConverter.toDate(callbackArg_0)
            java.util.Date viewModelStartDateCoreGet = null;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelStartDateJavaLangObjectNull = (viewModel.getStartDate()) != (null);
                    if (viewModelStartDateJavaLangObjectNull) {


                        // viewModel.startDate
                        viewModelStartDate = viewModel.getStartDate();

                        // com.pribevel.corasproject.binding.date.DateToStringConverter.toDate(callbackArg_0)
                        viewModelStartDateCoreGet = com.pribevel.corasproject.binding.date.DateToStringConverter.toDate(callbackArg0);
                    }
                }
            if (viewModelJavaLangObjectNull) {
                if (viewModelStartDateJavaLangObjectNull) {
                    viewModelStartDate.set((viewModelStartDateCoreGet));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener statusSpinnerandroidSelectedItemPositionAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on a status spinner selection. The position is converted by
        // StatusToSpinnerPositionConverter.toStatus and stored in status, provided the model and
        // the field exist.
        @Override
        public void onChange() {
            // Inverse of com.pribevel.corasproject.binding.task.StatusToSpinnerPositionConverter.toInt(viewModel.status.get())
            //         is viewModel.status.set((com.pribevel.corasproject.remote.entity.Status) (com.pribevel.corasproject.binding.task.StatusToSpinnerPositionConverter.toStatus(callbackArg_0)))
            int callbackArg0 = statusSpinner.getSelectedItemPosition();
            com.pribevel.corasproject.ui.task.CreateEditTaskViewModel viewModel = mViewModel;
            // localize variables for thread safety
            // viewModel.status != null
            boolean viewModelStatusJavaLangObjectNull = false;
            // viewModel.status
            android.databinding.ObservableField<com.pribevel.corasproject.remote.entity.Status> viewModelStatus = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // com.pribevel.corasproject.binding.task.StatusToSpinnerPositionConverter.toStatus(callbackArg_0)
            com.pribevel.corasproject.remote.entity.Status viewModelStatusComcorasprojectbindingtaskStatusToSpinnerPositionConverterto = null;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelStatusJavaLangObjectNull = (viewModel.getStatus()) != (null);
                    if (viewModelStatusJavaLangObjectNull) {


                        // viewModel.status
                        viewModelStatus = viewModel.getStatus();

                        // com.pribevel.corasproject.binding.task.StatusToSpinnerPositionConverter.toStatus(callbackArg_0)
                        viewModelStatusComcorasprojectbindingtaskStatusToSpinnerPositionConverterto = com.pribevel.corasproject.binding.task.StatusToSpinnerPositionConverter.toStatus(callbackArg0);
                    }
                }
            if (viewModelJavaLangObjectNull) {
                if (viewModelStatusJavaLangObjectNull) {
                    viewModelStatus.set((viewModelStatusComcorasprojectbindingtaskStatusToSpinnerPositionConverterto));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener titleEditTxtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the raw text of titleEditTxt into taskTitle without conversion.
        @Override
        public void onChange() {
            // Inverse of viewModel.taskTitle.get()
            //         is viewModel.taskTitle.set((java.lang.String) (callbackArg_0))
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(titleEditTxt);
            com.pribevel.corasproject.ui.task.CreateEditTaskViewModel viewModel = mViewModel;
            // localize variables for thread safety
            // viewModel.taskTitle != null
            boolean viewModelTaskTitleJavaLangObjectNull = false;
            // viewModel.taskTitle
            android.databinding.ObservableField<java.lang.String> viewModelTaskTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelTaskTitleJavaLangObjectNull = (viewModel.getTaskTitle()) != (null);
                    if (viewModelTaskTitleJavaLangObjectNull) {


                        // viewModel.taskTitle
                        viewModelTaskTitle = viewModel.getTaskTitle();

                    }
                }
            if (viewModelJavaLangObjectNull) {
                if (viewModelTaskTitleJavaLangObjectNull) {
                    viewModelTaskTitle.set(callbackArg0);
                }
            }
        }
    };
    private android.databinding.InverseBindingListener wordEditTxtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same steps as the actualWork listener, but it reads wordEditTxt and writes work. work
        // must already hold a non-null Integer for intValue() to succeed.
        @Override
        public void onChange() {
            // Inverse of viewModel.work.get()
            //         is viewModel.work.set(parse(callbackArg_0, viewModel.work.get().intValue()))
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(wordEditTxt);
            com.pribevel.corasproject.ui.task.CreateEditTaskViewModel viewModel = mViewModel;
            // localize variables for thread safety
            // viewModel.work != null
            boolean viewModelWorkJavaLangObjectNull = false;
            // viewModel.work.get()
            java.lang.Integer viewModelWorkGet = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.work
            android.databinding.ObservableField<java.lang.Integer> viewModelWork = null;
            // parse(callbackArg_0, viewModel.work.get())
            java.lang.Integer viewModelWorkViewModelWorkGetJavaLangInteger = null;



                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelWorkJavaLangObjectNull = (viewModel.getWork()) != (null);
                    if (viewModelWorkJavaLangObjectNull) {


                        // viewModel.work
                        viewModelWork = viewModel.getWork();
                        // viewModel.work.get()
                        viewModelWorkGet = viewModelWork.get();

                        // parse(callbackArg_0, viewModel.work.get())
                        viewModelWorkViewModelWorkGetJavaLangInteger = parse(callbackArg0, viewModelWorkGet.intValue());
                    }
                }
            if (viewModelJavaLangObjectNull) {
                if (viewModelWorkJavaLangObjectNull) {
                    viewModelWork.set((viewModelWorkViewModelWorkGetJavaLangInteger));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.endDate
        flag 1 (0x2L): viewModel.canCreateTask
        flag 2 (0x4L): viewModel.startDate
        flag 3 (0x8L): viewModel.work
        flag 4 (0x10L): viewModel.isKeyActivity
        flag 5 (0x20L): viewModel.status
        flag 6 (0x40L): viewModel.selectedProject
        flag 7 (0x80L): viewModel.actualWork
        flag 8 (0x100L): viewModel.taskTitle
        flag 9 (0x200L): viewModel.isBusy
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/

    @NonNull
    public static ActivityCreateEditTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateEditTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the view tree for activity_create_edit_task and this
        // binding together, under the given parent.
        return DataBindingUtil.<ActivityCreateEditTaskBinding>inflate(inflater, com.pribevel.corasproject.R.layout.activity_create_edit_task, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreateEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent with the parentless inflate below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateEditTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root to bind, which
        // checks its tag before constructing.
        return bind(inflater.inflate(com.pribevel.corasproject.R.layout.activity_create_edit_task, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCreateEditTaskBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateEditTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_create_edit_task_0". Any other tag, or
        // none, throws a RuntimeException that names the tag found.
        if (!"layout/activity_create_edit_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first full pass.
        return new ActivityCreateEditTaskBinding(bindingComponent, view);
    }
}
