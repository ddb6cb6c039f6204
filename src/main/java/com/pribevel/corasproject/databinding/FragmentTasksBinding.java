/*
 * Binds the tasks screen layout to a TasksViewModel by showing or hiding the empty-list text, the
 * task list and the progress bar, and by driving the swipe-to-refresh spinner, from three
 * ObservableBoolean fields of the view model. Every change is recorded as a bit in mDirtyFlags:
 * setViewModel, invalidateAll and the three field-change callbacks each OR in their own bit under
 * the object lock. executeBindings later takes all pending bits at once and re-reads and
 * re-applies only the values whose bits are set. Instances come from the static inflate and bind
 * methods, and bind insists that the root view carries this layout's tag.
 */
package com.pribevel.corasproject.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.binding.BindingAdapters;
import com.pribevel.corasproject.ui.tasks.TasksViewModel;

public class FragmentTasksBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final TextView emptyTextView;

    @NonNull
    private final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView tasksRecyclerView;

    @Nullable
    private TasksViewModel mViewModel;

    /**
     * Dirty bits: 0x1 empty-list flag changed, 0x2 refreshing flag changed, 0x4 loading flag
     * changed, 0x8 view model replaced, 0x10 full invalidation. The -1 start value never survives,
     * because the constructor calls invalidateAll, which overwrites it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentTasksBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        // The 3 is the number of observable slots this binding may listen to. It matches the local
        // field ids 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        // mapBindings fills a five-slot array indexed by binding index, with slot 0 as the root.
        // Each view's tag is cleared after the lookup because the tag was only there to locate it.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        emptyTextView = (TextView) bindings[3];
        emptyTextView.setTag(null);
        progressBar = (ProgressBar) bindings[4];
        progressBar.setTag(null);
        swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        swipeRefreshLayout.setTag(null);
        tasksRecyclerView = (RecyclerView) bindings[2];
        tasksRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 is contained in every mask used by executeBindings
                // (0x19, 0x1a and 0x1c), so the next pass re-reads and re-applies everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 belongs to this layout. Any other id returns false, which tells the
        // caller the variable was not applied here.
        if (7 == variableId) {
            setViewModel((TasksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable final TasksViewModel ViewModel) {
        // Bit 0x8 is also in all three masks, so a new view model, or null, causes each observable
        // to be re-read and its listener moved to the new model's field.
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public TasksViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the empty-list flag, 1 is
        // refreshing and 2 is loading. Anything else is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTasksListEmpty((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTasksListEmpty(final ObservableBoolean ViewModelIsTasksListEmpty, final int fieldId) {
        // Only fieldId 0 marks the bit and returns true, which lets the base class schedule a
        // rebind. Other field ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(final ObservableBoolean ViewModelIsRefreshing, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(final ObservableBoolean ViewModelIsLoading, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are copied and reset in one locked step. A change that arrives while
        // the views are being updated therefore sets fresh bits for another pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsTasksListEmptyGet = false;
        boolean viewModelIsRefreshingGet = false;
        boolean viewModelIsLoadingGet = false;
        boolean booleanIsTasksListNotEmpty = false;
        com.pribevel.corasproject.ui.tasks.TasksViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelIsTasksListEmpty = null;
        android.databinding.ObservableBoolean viewModelIsRefreshing = null;
        android.databinding.ObservableBoolean viewModelIsLoading = null;

        // 0x1f is the union of all five dirty bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1 combined. For example, if only loading changed, the flags
            // are 0x4, and 0x4 & 0x19 is 0, so the empty-list flag is neither re-read nor
            // re-applied.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isTasksListEmpty
                    viewModelIsTasksListEmpty = viewModel.isTasksListEmpty();
                }
                // Registration runs even when the value is null. This drops the listener from a
                // previous model's field when no model is set.
                updateRegistration(0, viewModelIsTasksListEmpty);


                // With no model or no field the value stays false: the empty text is hidden and
                // the list is shown, because its inverse is true.
                if (viewModelIsTasksListEmpty != null) {
                    // read viewModel.isTasksListEmpty.get()
                    viewModelIsTasksListEmptyGet = viewModelIsTasksListEmpty.get();
                }


                // read !viewModel.isTasksListEmpty.get()
                booleanIsTasksListNotEmpty = !viewModelIsTasksListEmptyGet;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing();
                }
                updateRegistration(1, viewModelIsRefreshing);


                if (viewModelIsRefreshing != null) {
                    // read viewModel.isRefreshing.get()
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(2, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }
        }
        // View updates use the same masks as the reads. A view is only touched when its input was
        // actually re-read, so the default false values never overwrite a view whose input did not
        // change.
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.showHide(this.emptyTextView, viewModelIsTasksListEmptyGet);
            BindingAdapters.showHide(this.tasksRecyclerView, booleanIsTasksListNotEmpty);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.showHide(this.progressBar, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null model or refreshing field leaves the value false, which stops the spinner.
            this.swipeRefreshLayout.setRefreshing(viewModelIsRefreshingGet);
        }
    }
    @NonNull
    public static FragmentTasksBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentTasksBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot,
            @Nullable final DataBindingComponent bindingComponent
    ) {
        // Goes through DataBindingUtil with this layout's id, so the binding is built for the
        // inflated view whether or not it is attached to root.
        return DataBindingUtil.<FragmentTasksBinding>inflate(inflater, R.layout.fragment_tasks, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTasksBinding inflate(
            @NonNull final LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTasksBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final DataBindingComponent bindingComponent
    ) {
        // Inflates with no parent and then validates the result through bind, like any other view
        // passed in.
        return bind(inflater.inflate(R.layout.fragment_tasks, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTasksBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTasksBinding bind(@NonNull final View view,
            @Nullable final DataBindingComponent bindingComponent    ) {
        // Only a root tagged for this layout is accepted. A view from another layout fails here
        // with a RuntimeException that includes the tag found, before any view lookup casts it.
        if (!"layout/fragment_tasks_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTasksBinding(bindingComponent, view);
    }
}
