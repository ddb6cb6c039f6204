/*
 * Binds one Task to the views of the template_task layout: a SwipeLayout whose left and right
 * panels hold previous-status and next-status actions, and a card showing the task title, project
 * title, assignees, end date and a status icon. setTask stores the task, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears the
 * flags under the object lock, reads the task's fields once, derives display values and pushes
 * them to the views through TextViewBindingAdapter and the project's BindingAdapters. The static
 * inflate and bind methods create instances, and bind rejects any view that lacks the layout's
 * root tag.
 */
package com.pribevel.corasproject.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.binding.BindingAdapters;
import com.pribevel.corasproject.binding.date.DateToStringConverter;
import com.pribevel.corasproject.binding.task.AssigneesToStringConverter;
import com.pribevel.corasproject.remote.entity.Member;
import com.pribevel.corasproject.remote.entity.Project;
import com.pribevel.corasproject.remote.entity.Status;
import com.pribevel.corasproject.remote.entity.Task;
import com.daimajia.swipe.SwipeLayout;

import java.util.Date;
import java.util.List;

public class TemplateTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.taskCardView, 12);
    }

    @NonNull
    public final TextView assignedToTxt;
    @NonNull
    public final TextView endDateTxt;
    @NonNull
    public final ConstraintLayout left;
    @NonNull
    public final ImageView nextStatusImageView;
    @NonNull
    public final TextView nextStatusTxt;
    @NonNull
    public final ImageView prevStatusImageView;
    @NonNull
    public final TextView prevStatusTxt;
    @NonNull
    public final TextView projectTitleTxt;
    @NonNull
    public final ConstraintLayout right;
    @NonNull
    public final ImageView statusImageView;
    @NonNull
    public final SwipeLayout swipe;
    @NonNull
    public final CardView taskCardView;
    @NonNull
    public final TextView taskTitleTxt;
    /**
     * Bit 0x1 means the task changed and bit 0x2 means full invalidation; the start value of -1
     * has every bit set. The field is read and written only inside synchronized (this), and bits
     * 0x4 to 0x20 appear only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private Task mTask;

    public TemplateTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 is the slot count, indices 0 to 12, and every index read below must stay within it.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.assignedToTxt = (TextView) bindings[8];
        this.assignedToTxt.setTag(null);
        this.endDateTxt = (TextView) bindings[10];
        this.endDateTxt.setTag(null);
        this.left = (ConstraintLayout) bindings[1];
        // left and right are the only views here given a non-null tag, Bottom1 and Bottom2;
        // taskCardView, found by id, keeps its tag untouched.
        this.left.setTag("Bottom1");
        this.nextStatusImageView = (ImageView) bindings[5];
        this.nextStatusImageView.setTag(null);
        this.nextStatusTxt = (TextView) bindings[6];
        this.nextStatusTxt.setTag(null);
        this.prevStatusImageView = (ImageView) bindings[2];
        this.prevStatusImageView.setTag(null);
        this.prevStatusTxt = (TextView) bindings[3];
        this.prevStatusTxt.setTag(null);
        this.projectTitleTxt = (TextView) bindings[9];
        this.projectTitleTxt.setTag(null);
        this.right = (ConstraintLayout) bindings[4];
        this.right.setTag("Bottom2");
        this.statusImageView = (ImageView) bindings[11];
        this.statusImageView.setTag(null);
        this.swipe = (SwipeLayout) bindings[0];
        this.swipe.setTag(null);
        this.taskCardView = (CardView) bindings[12];
        this.taskTitleTxt = (TextView) bindings[7];
        this.taskTitleTxt.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the task-independent drawable as well as
        // every task-derived value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1; nothing is lost, because every
            // block guarded by 0x3 also runs for 0x2 alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true before the first bind, since the flags start at -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the generated id of the "task" variable
        if (6 == variableId) {
            // A value that is not a Task throws ClassCastException; any other id returns false so
            // the caller can try a different binding.
            setTask((Task) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTask(@Nullable Task task) {
        // The task is stored before the flag is raised, so a bind triggered by this call reads the
        // new task.
        this.mTask = task;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding using the same id 6, then schedules
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public Task getTask() {
        return mTask;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside an already-set Task do not
        // refresh the views; setTask must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a setTask arriving during the bind
        // sets bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int taskAssignedToSize = 0;
        Status taskStatus = null;
        String assigneesToStringConverterTaskAssignedTo = null;
        boolean showHideTaskAssignedTo = false;
        String projectTitleTxtText = null;
        Task task = mTask;
        boolean taskAssignedToSizeNotZero = false;
        Date taskEndDate = null;
        String dateToStringConverterTaskEndDate = null;
        Project taskProject = null;
        String taskProjectTitle = null;
        String taskTitle = null;
        boolean taskAssignedToJavaLangObjectNull = false;
        List<Member> taskAssignedTo = null;
        boolean taskProjectJavaLangObjectNull = false;
        boolean taskStatusJavaLangObjectNull = false;

        // Mask 0x3 covers a new task or a full invalidation; with a null task every read value
        // stays null and the converters receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (task != null) {
                // read task.status
                taskStatus = task.getStatus();
                // read task.endDate
                taskEndDate = task.getEndDate();
                // read task.title
                taskTitle = task.getTitle();
                // read task.assignedTo
                taskAssignedTo = task.getAssignedTo();
                // read task.project
                taskProject = task.getProject();
            }


            // read task.status != null
            taskStatusJavaLangObjectNull = (taskStatus) != (null);
            // read DateToStringConverter.toString(task.endDate)
            dateToStringConverterTaskEndDate = DateToStringConverter.toString(taskEndDate);
            // read AssigneesToStringConverter.toString(task.assignedTo)
            assigneesToStringConverterTaskAssignedTo = AssigneesToStringConverter.toString(taskAssignedTo);
            // read task.assignedTo != null
            taskAssignedToJavaLangObjectNull = (taskAssignedTo) != (null);
            // read task.project != null
            taskProjectJavaLangObjectNull = (taskProject) != (null);
            // Local bits 0x8 or 0x4 record whether assignedTo is non-null, and 0x20 or 0x10
            // whether project is, so the blocks below read the list size or project title only
            // when the owner exists.
            if ((dirtyFlags & 0x3L) != 0) {
                if (taskAssignedToJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (taskProjectJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // Example: two assignees set 0x8, size 2, nonzero true, so assignedToTxt is shown; an
        // empty list gives size 0 and hides it; a null list takes bit 0x4 and skips this block.
        if ((dirtyFlags & 0x8L) != 0) {
            // read task.assignedTo.size()
            if (taskAssignedTo != null) {
                taskAssignedToSize = taskAssignedTo.size();
            }
            // read task.assignedTo.size() != 0
            taskAssignedToSizeNotZero = (taskAssignedToSize) != (0);
        }
        // Reads the project title only when bit 0x20 marked the project non-null.
        if ((dirtyFlags & 0x20L) != 0) {
            if (taskProject != null) {
                // read task.project.title
                taskProjectTitle = taskProject.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null assignee list always yields false here, whatever the size variable holds.
            if (taskAssignedToJavaLangObjectNull) {
                //read task.assignedTo != null ? task.assignedTo.size() != 0 : false
                showHideTaskAssignedTo = taskAssignedToSizeNotZero;
            } else {
                //read task.assignedTo != null ? task.assignedTo.size() != 0 : false
                showHideTaskAssignedTo = false;
            }
            // read task.project != null ? task.project.title : @string/project_my_work
            projectTitleTxtText = taskProjectJavaLangObjectNull ? taskProjectTitle : projectTitleTxt.getResources().getString(R.string.project_my_work);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All task-derived values are applied together, so each view is rewritten whenever
            // either the task changed or everything was invalidated.
            TextViewBindingAdapter.setText(this.assignedToTxt, assigneesToStringConverterTaskAssignedTo);
            BindingAdapters.showHide(this.assignedToTxt, showHideTaskAssignedTo);
            TextViewBindingAdapter.setText(this.endDateTxt, dateToStringConverterTaskEndDate);
            BindingAdapters.setStatusBackgroundPreviousMenu(this.left, taskStatus);
            BindingAdapters.showHidePreviousMenu(this.left, taskStatus);
            BindingAdapters.setStatusImageNextMenu(this.nextStatusImageView, taskStatus);
            BindingAdapters.setStatusTextNextMenu(this.nextStatusTxt, taskStatus);
            BindingAdapters.setStatusImagePreviousMenu(this.prevStatusImageView, taskStatus);
            BindingAdapters.setStatusTextPreviousMenu(this.prevStatusTxt, taskStatus);
            TextViewBindingAdapter.setText(this.projectTitleTxt, projectTitleTxtText);
            BindingAdapters.setStatusBackgroundNextMenu(this.right, taskStatus);
            BindingAdapters.showHideNextMenu(this.right, taskStatus);
            BindingAdapters.setStatusBackground(this.statusImageView, taskStatus);
            BindingAdapters.setStatusImage(this.statusImageView, taskStatus);
            // The status image still gets background and image calls with a null status, but it is
            // shown only when the status is non-null.
            BindingAdapters.showHide(this.statusImageView, taskStatusJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.taskTitleTxt, taskTitle);
        }
        // The person icon does not depend on the task, so it is set only on full invalidation,
        // including the first bind.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setDrawableStartCompat(this.assignedToTxt, R.drawable.ic_person);
        }
    }

    @NonNull
    public static TemplateTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TemplateTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates template_task into the given parent, attaching it only when attachToRoot is
        // true.
        return (TemplateTaskBinding) DataBindingUtil.<TemplateTaskBinding>inflate(inflater, R.layout.template_task, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TemplateTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TemplateTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters from a container are not applied, then
        // passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.template_task, null, false), bindingComponent);
    }

    @NonNull
    public static TemplateTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TemplateTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of template_task carries this tag; any other view, including one with a null
        // tag, throws a RuntimeException naming the tag it found.
        if (!"layout/template_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateTaskBinding(bindingComponent, view);
    }
}
