/*
 * Keeps the notification screen's views in step with the empty, refreshing and loading flags of a
 * NotificationsViewModel. setViewModel and the per-flag change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes those bits and re-reads just the
 * flags they point to. It also re-registers listeners on those observables and pushes the values
 * to the empty text, the list, the progress bar and the swipe layout. bind checks the root's
 * layout tag before the constructor runs.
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
import com.pribevel.corasproject.ui.notifications.NotificationsViewModel;

/**
 * Binds the three ObservableBoolean flags of a NotificationsViewModel to the views of
 * activity_notifications. Dirty bits: 0x1 isNotificationsListEmpty, 0x2 isRefreshing, 0x4
 * isLoading, 0x8 view model, 0x10 all.
 */
public class ActivityNotificationsBinding extends ViewDataBinding {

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
    public final RecyclerView notificationsRecyclerView;

    @Nullable
    private NotificationsViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public ActivityNotificationsBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        // 3 is the number of observables this binding watches, matching localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // mapBindings fills an array of five views with the root at index 0; no view is found by
        // id because sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        rootLayout = (ConstraintLayout) bindings[0];
        // Each bound view's tag is reset to null once mapBindings has located it.
        rootLayout.setTag(null);
        emptyTextView = (TextView) bindings[3];
        emptyTextView.setTag(null);
        progressBar = (ProgressBar) bindings[4];
        progressBar.setTag(null);
        swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        swipeRefreshLayout.setTag(null);
        notificationsRecyclerView = (RecyclerView) bindings[2];
        notificationsRecyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views get values
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x10 passes every mask in executeBindings, so any
                // bits it replaces are still covered.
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
        // Only variable id 7 is accepted, and it goes to setViewModel; any other id leaves the
        // binding unchanged and returns false.
        if (7 == variableId) {
            setViewModel((NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable final NotificationsViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes executeBindings re-read all three observables from the new view model
            // and move the listeners onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        // requestRebind schedules executeBindings instead of updating the views in this call.
        super.requestRebind();
    }
    @Nullable
    public NotificationsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the empty flag, 1 for
        // refreshing, 2 for loading; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNotificationsListEmpty((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsRefreshing((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNotificationsListEmpty(final ObservableBoolean ViewModelIsNotificationsListEmpty, final int fieldId) {
        // fieldId 0 is what an ObservableBoolean reports when its value is set; returning true
        // asks for a rebind, while any other fieldId is ignored.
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
            // The flags are taken and cleared inside the lock, so a change that arrives while the
            // views are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsNotificationsListEmptyGet = false;
        boolean viewModelIsRefreshingGet = false;
        boolean viewModelIsLoadingGet = false;
        boolean booleanIsNotificationsListNotEmpty = false;
        com.pribevel.corasproject.ui.notifications.NotificationsViewModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelIsNotificationsListEmpty = null;
        android.databinding.ObservableBoolean viewModelIsRefreshing = null;
        android.databinding.ObservableBoolean viewModelIsLoading = null;

        // 0x1f covers all five bits; with no bit set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and 0x1: a full invalidate, a new view model or a change to the
            // empty flag. For example, dirtyFlags 0x2 from an isRefreshing change fails this mask
            // and 0x1c and passes only 0x1a.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelIsNotificationsListEmpty = viewModel.isNotificationsListEmpty();
                }
                // Registering slot 0 moves the listener onto the current observable; with a null
                // view model the observable is null and the slot is left without one.
                updateRegistration(0, viewModelIsNotificationsListEmpty);


                if (viewModelIsNotificationsListEmpty != null) {
                    viewModelIsNotificationsListEmptyGet = viewModelIsNotificationsListEmpty.get();
                }


                // With no view model the flag stays false, so the empty text gets false and the
                // list gets true.
                booleanIsNotificationsListNotEmpty = !viewModelIsNotificationsListEmptyGet;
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
        // The empty text and the list are always updated together and always receive opposite
        // values.
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.showHide(this.emptyTextView, viewModelIsNotificationsListEmptyGet);
            BindingAdapters.showHide(this.notificationsRecyclerView, booleanIsNotificationsListNotEmpty);
        }
        // The progress bar follows isLoading, while isRefreshing drives only the swipe indicator,
        // so the two can differ.
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.showHide(this.progressBar, viewModelIsLoadingGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.swipeRefreshLayout.setRefreshing(viewModelIsRefreshingGet);
        }
    }
    @NonNull
    public static ActivityNotificationsBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ActivityNotificationsBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot,
            @Nullable final DataBindingComponent bindingComponent
    ) {
        // DataBindingUtil inflates activity_notifications under root and returns its binding;
        // attachToRoot decides whether the view is added to root.
        return DataBindingUtil.<ActivityNotificationsBinding>inflate(inflater, R.layout.activity_notifications, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(
            @NonNull final LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotificationsBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final DataBindingComponent bindingComponent
    ) {
        // Inflates with no parent and unattached, then hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_notifications, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNotificationsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNotificationsBinding bind(@NonNull final View view,
            @Nullable final DataBindingComponent bindingComponent    ) {
        // The root must carry the layout/activity_notifications_0 tag; a view from any other
        // layout throws before a binding is built.
        if (!"layout/activity_notifications_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNotificationsBinding(bindingComponent, view);
    }
}
