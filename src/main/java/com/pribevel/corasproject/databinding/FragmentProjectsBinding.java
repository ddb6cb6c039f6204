/*
 * Keeps the projects screen's views in line with the empty, refreshing and loading flags of a
 * ProjectsViewModel. Assigning a view model, or a change to one of its flags, only marks bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes the bits, re-reads the flags they
 * name and re-registers listeners on those observables. It then updates the empty text, the list,
 * the progress bar and the swipe layout. bind checks the root's layout tag before the constructor
 * runs.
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
import com.pribevel.corasproject.ui.projects.ProjectsViewModel;

/**
 * Binds the three ObservableBoolean flags of a ProjectsViewModel to the views of fragment_projects.
 * Dirty bits: 0x1 isProjectsListEmpty, 0x2 isRefreshing, 0x4 isLoading, 0x8 view model, 0x10 all.
 */
public class FragmentProjectsBinding extends ViewDataBinding {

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
    public final RecyclerView projectsRecyclerView;

    @Nullable
    private ProjectsViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public FragmentProjectsBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        // 3 observed slots, the localFieldIds 0 to 2 that onFieldChange dispatches.
        super(bindingComponent, root, 3);
        // Five views are mapped by tag, with the root at index 0, since no view is listed by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        emptyTextView = (TextView) bindings[3];
        emptyTextView.setTag(null);
        progressBar = (ProgressBar) bindings[4];
        progressBar.setTag(null);
        swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        swipeRefreshLayout.setTag(null);
        projectsRecyclerView = (RecyclerView) bindings[2];
        projectsRecyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; with no view model yet, every flag reads as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes every mask in executeBindings, so assigning it over earlier bits
                // loses nothing.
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
        // Id 7 is the only variable handled; anything else returns false.
        if (7 == variableId) {
            setViewModel((ProjectsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable final ProjectsViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 passes all three inner masks, so a new view model re-reads and re-registers each
            // flag.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        // The views change only when executeBindings runs, not during this call.
        super.requestRebind();
    }
    @Nullable
    public ProjectsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slots 0, 1 and 2 are the empty, refreshing and loading observables registered in
        // executeBindings; an unknown slot yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsProjectsListEmpty((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsProjectsListEmpty(final ObservableBoolean ViewModelIsProjectsListEmpty, final int fieldId) {
        // Any fieldId other than 0 is ignored, and no rebind follows.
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
        synchronized(this) {
            // Copy and reset under the lock; bits set by a flag change during the view updates
            // survive for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsProjectsListEmptyGet = false;
        boolean viewModelIsRefreshingGet = false;
        boolean viewModelIsLoadingGet = false;
        boolean booleanIsProjectsListNotEmpty = false;
        com.pribevel.corasproject.ui.projects.ProjectsViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelIsProjectsListEmpty = null;
        android.databinding.ObservableBoolean viewModelIsRefreshing = null;
        android.databinding.ObservableBoolean viewModelIsLoading = null;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the all, view-model and isProjectsListEmpty bits. Worked case: a
            // loading change gives dirtyFlags 0x4, which fails 0x19 and 0x1a and passes only 0x1c,
            // so only the progress bar is updated.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelIsProjectsListEmpty = viewModel.isProjectsListEmpty();
                }
                // With a null view model the observable is null, and registering it drops the
                // listener in slot 0.
                updateRegistration(0, viewModelIsProjectsListEmpty);


                if (viewModelIsProjectsListEmpty != null) {
                    viewModelIsProjectsListEmptyGet = viewModelIsProjectsListEmpty.get();
                }


                // A missing view model or observable leaves the flag false, which gives the list
                // true.
                booleanIsProjectsListNotEmpty = !viewModelIsProjectsListEmptyGet;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    viewModelIsRefreshing = viewModel.isRefreshing();
                }
                updateRegistration(1, viewModelIsRefreshing);


                if (viewModelIsRefreshing != null) {
                    viewModelIsRefreshingGet = viewModelIsRefreshing.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(2, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
            }
        }
        // The empty text and the list are updated together and always get opposite values.
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.showHide(this.emptyTextView, viewModelIsProjectsListEmptyGet);
            BindingAdapters.showHide(this.projectsRecyclerView, booleanIsProjectsListNotEmpty);
        }
        // Only a loading change, a new view model or a full invalidate touches the progress bar.
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.showHide(this.progressBar, viewModelIsLoadingGet);
        }
        // setRefreshing gets false whenever no view model is bound.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.swipeRefreshLayout.setRefreshing(viewModelIsRefreshingGet);
        }
    }
    @NonNull
    public static FragmentProjectsBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentProjectsBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot,
            @Nullable final DataBindingComponent bindingComponent
    ) {
        // The layout is inflated under root and added to it only when attachToRoot is true.
        return DataBindingUtil.<FragmentProjectsBinding>inflate(inflater, R.layout.fragment_projects, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentProjectsBinding inflate(
            @NonNull final LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProjectsBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final DataBindingComponent bindingComponent
    ) {
        // No parent and no attachment; bind then verifies the tag.
        return bind(inflater.inflate(R.layout.fragment_projects, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentProjectsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProjectsBinding bind(@NonNull final View view,
            @Nullable final DataBindingComponent bindingComponent    ) {
        // Only a root tagged layout/fragment_projects_0 is accepted; any other view throws.
        if (!"layout/fragment_projects_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProjectsBinding(bindingComponent, view);
    }
}
