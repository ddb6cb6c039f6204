/*
 * Binds a Filter's start and end dates in both directions to two date text views. From filter to
 * view, setFilter sets bit 0x1 and executeBindings turns fromDate and toDate into strings with
 * DateToStringConverter.toString and sets them as text. From view to filter, the first full bind
 * attaches text watchers whose InverseBindingListeners read the text back, convert it with
 * DateToStringConverter.toDate and store it in whichever Filter is current. The Filter itself is
 * not observed, so later changes to its dates show only after setFilter or invalidateAll.
 */
package com.pribevel.corasproject.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds fragment_filter_date to a Filter. fromDate and toDate are shown through
 * DateToStringConverter and written back from the date views.
 */
public class FragmentFilterDateBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // applyFiltersBtn is found by its id at index 3 and is never written by executeBindings;
        // unlike the date views, its tag is not cleared.
        sViewsWithIds.put(com.pribevel.corasproject.R.id.applyFiltersBtn, 3);
    }
    // views
    @NonNull
    public final android.widget.Button applyFiltersBtn;
    @NonNull
    public final com.pribevel.corasproject.util.datepicker.DateTextView fromDateValueTxt;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.pribevel.corasproject.util.datepicker.DateTextView toDateValueTxt;
    // variables
    @Nullable
    private com.pribevel.corasproject.ui.tasks.Filter mFilter;

    public FragmentFilterDateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, the from-date view at 1, the to-date view at 2 and the button
        // at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.applyFiltersBtn = (android.widget.Button) bindings[3];
        this.fromDateValueTxt = (com.pribevel.corasproject.util.datepicker.DateTextView) bindings[1];
        this.fromDateValueTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toDateValueTxt = (com.pribevel.corasproject.util.datepicker.DateTextView) bindings[2];
        this.toDateValueTxt.setTag(null);
        setRootTag(root);
        // Invalidate all (including on binding)
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 runs the watcher block in executeBindings, and only invalidateAll sets
                // it, so the watchers are attached on a full invalidate such as the one in the
                // constructor.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 reaches setFilter; any other id returns false.
        if (1 == variableId) {
            setFilter((com.pribevel.corasproject.ui.tasks.Filter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilter(@Nullable com.pribevel.corasproject.ui.tasks.Filter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            // Bit 0x1 refreshes the two texts but does not re-attach the watchers; they stay tied
            // to the listener fields, which read mFilter each time they run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.pribevel.corasproject.ui.tasks.Filter getFilter() {
        return mFilter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Filter is a plain object, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Date filterFromDate = null;
        java.util.Date filterToDate = null;
        java.lang.String filterFromDateStringjava = null;
        java.lang.String filterToDateStringjava = null;
        com.pribevel.corasproject.ui.tasks.Filter filter = mFilter;

        // 0x3 means a new filter or a full invalidate; both re-read the two dates.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no filter, both dates stay null and are still passed through the converter.
                if (filter != null) {
                    // read filter.fromDate
                    filterFromDate = filter.getFromDate();
                    // read filter.toDate
                    filterToDate = filter.getToDate();
                }


                // read com.pribevel.corasproject.binding.date.DateToStringConverter.toString(filter.fromDate)
                filterFromDateStringjava = com.pribevel.corasproject.binding.date.DateToStringConverter.toString(filterFromDate);
                // read com.pribevel.corasproject.binding.date.DateToStringConverter.toString(filter.toDate)
                filterToDateStringjava = com.pribevel.corasproject.binding.date.DateToStringConverter.toString(filterToDate);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fromDateValueTxt, filterFromDateStringjava);
            // Both texts are set before the watchers are attached below, so on the first pass
            // setting them does not reach the inverse listeners. On later passes with bit 0x1 the
            // watchers are in place, and each setText that changes a view's text writes the parsed
            // date back into the same Filter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.toDateValueTxt, filterToDateStringjava);
        }
        // Bit 0x1 alone skips this block, since the watchers do not depend on the filter.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fromDateValueTxt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fromDateValueTxtandroidTextAttrChanged);
            // With null before, on and after callbacks, only the attribute-change listener is
            // left, so every text change on the view runs toDateValueTxtandroidTextAttrChanged.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.toDateValueTxt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, toDateValueTxtandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private android.databinding.InverseBindingListener fromDateValueTxtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on each change to the from-date text: it reads the current text and, only when a
        // filter is bound, converts it with toDate and stores it as fromDate.
        @Override
        public void onChange() {
            // Inverse of com.pribevel.corasproject.binding.date.DateToStringConverter.toString(filter.fromDate)
            //         is filter.setFromDate(com.pribevel.corasproject.binding.date.DateToStringConverter.toDate(callbackArg_0))
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(fromDateValueTxt);
            com.pribevel.corasproject.ui.tasks.Filter filter = mFilter;
            // localize variables for thread safety
            // filter != null
            boolean filterJavaLangObjectNull = false;
            // com.pribevel.corasproject.binding.date.DateToStringConverter.toDate(callbackArg_0)
            java.util.Date filterFromDateCoreGet = null;



                filterJavaLangObjectNull = (filter) != (null);
                // With no filter bound the typed text is dropped; it is not kept for a filter set
                // later.
                if (filterJavaLangObjectNull) {


                    // Whatever toDate returns, null included, replaces fromDate as it is.
                    filterFromDateCoreGet = com.pribevel.corasproject.binding.date.DateToStringConverter.toDate(callbackArg0);

                    filter.setFromDate(filterFromDateCoreGet);
                }
        }
    };
    /**
     * Mirrors the from-date listener, using toDateValueTxt and filter.setToDate.
     */
    private android.databinding.InverseBindingListener toDateValueTxtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of com.pribevel.corasproject.binding.date.DateToStringConverter.toString(filter.toDate)
            //         is filter.setToDate(com.pribevel.corasproject.binding.date.DateToStringConverter.toDate(callbackArg_0))
            java.lang.String callbackArg0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(toDateValueTxt);
            com.pribevel.corasproject.ui.tasks.Filter filter = mFilter;
            // localize variables for thread safety
            // filter != null
            boolean filterJavaLangObjectNull = false;
            // com.pribevel.corasproject.binding.date.DateToStringConverter.toDate(callbackArg_0)
            java.util.Date filterToDateCoreGet = null;



                filterJavaLangObjectNull = (filter) != (null);
                if (filterJavaLangObjectNull) {


                    filterToDateCoreGet = com.pribevel.corasproject.binding.date.DateToStringConverter.toDate(callbackArg0);

                    // Setting toDate does not mark the binding dirty, so the text is not
                    // reformatted from the stored date until the next rebind.
                    filter.setToDate(filterToDateCoreGet);
                }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FragmentFilterDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the view is inflated under root and added to it only if
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFilterDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentFilterDateBinding>inflate(inflater, com.pribevel.corasproject.R.layout.fragment_filter_date, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFilterDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFilterDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks the layout tag.
        return bind(inflater.inflate(com.pribevel.corasproject.R.layout.fragment_filter_date, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFilterDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFilterDateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the layout/fragment_filter_date_0 tag makes bind throw instead of mapping
        // the wrong views.
        if (!"layout/fragment_filter_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFilterDateBinding(bindingComponent, view);
    }
}
