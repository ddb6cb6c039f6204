/*
 * Binds one filter row to a FilterValue: the title goes into one text view, the selected value
 * into another, and the value text is hidden when the filter has no value. There are no observable
 * fields, so only setFilter (bit 0x1) and invalidateAll (bit 0x2) make the binding dirty.
 * executeBindings reads the title and value once per pass and writes all three view properties
 * together. Instances come from the static inflate and bind methods, which require this layout's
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.binding.BindingAdapters;
import com.pribevel.corasproject.ui.filter.FilterValue;

public class TemplateFilterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rightArrowImage, 3);
    }

    @NonNull
    public final TextView filterTitle;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView rightArrowImage;

    @NonNull
    public final TextView selectedFilterTxt;

    @Nullable
    private FilterValue mFilter;

    private long mDirtyFlags = -1L;

    public TemplateFilterBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        // Zero observable slots: no field ever registers a listener, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        filterTitle = (TextView) bindings[1];
        filterTitle.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        rightArrowImage = (ImageView) bindings[3];
        selectedFilterTxt = (TextView) bindings[2];
        selectedFilterTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 together with setFilter's 0x1 makes up the 0x3 mask tested in
                // executeBindings, so either bit refreshes every view.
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
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and leaves the bound filter
        // unchanged.
        if (1 == variableId) {
            setFilter((FilterValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilter(@Nullable final FilterValue Filter) {
        mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public FilterValue getFilter() {
        return mFilter;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are copied and reset together under the lock, so a setFilter call
        // racing with this pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String filterValue = null;
        java.lang.String filterTitleGet = null;
        boolean booleanOfFilterValueIsSet = false;
        com.pribevel.corasproject.ui.filter.FilterValue filter = mFilter;

        // Both dirty bits share the single mask 0x3, so this branch and its inner check run on any
        // pending change.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                // With no filter, both title and value stay null: the two texts are set from null
                // and the value view is hidden, because the visibility flag is simply whether the
                // value is non-null.
                if (filter != null) {
                    // read filter.value
                    filterValue = filter.getValue();
                    // read filter.title
                    filterTitleGet = filter.getTitle();
                }


                // read filter.value != null
                booleanOfFilterValueIsSet = (filterValue) != (null);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.filterTitle, filterTitleGet);
            TextViewBindingAdapter.setText(this.selectedFilterTxt, filterValue);
            // Visibility is applied after the text, so a row whose filter has a value shows that
            // value, and one with a null value hides the selected-value view.
            BindingAdapters.showHide(this.selectedFilterTxt, booleanOfFilterValueIsSet);
        }
    }
    @NonNull
    public static TemplateFilterBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static TemplateFilterBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot,
            @Nullable final DataBindingComponent bindingComponent
    ) {
        return DataBindingUtil.<TemplateFilterBinding>inflate(inflater, R.layout.template_filter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TemplateFilterBinding inflate(
            @NonNull final LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateFilterBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final DataBindingComponent bindingComponent
    ) {
        return bind(inflater.inflate(R.layout.template_filter, null, false), bindingComponent);
    }
    @NonNull
    public static TemplateFilterBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateFilterBinding bind(@NonNull final View view,
            @Nullable final DataBindingComponent bindingComponent    ) {
        // Only a root tagged for this layout is accepted. Any other view causes a RuntimeException
        // that reports the tag actually found.
        if (!"layout/template_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateFilterBinding(bindingComponent, view);
    }
}
