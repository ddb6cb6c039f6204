/*
 * Binds one Status to the template_status_spinner layout by passing it to BindingAdapters helpers
 * for an image view and a text view. setStatus stores the value and sets a dirty bit under the
 * instance lock. executeBindings then takes and clears the bits and, when one is set, hands the
 * current status, which may be null, to both helpers. The static inflate and bind methods build
 * instances from the layout or from an already inflated view whose tag matches.
 */
package com.pribevel.corasproject.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.remote.entity.Status;

public class TemplateStatusSpinnerBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView textView;
    // variables
    @Nullable
    private Status mStatus;

    public TemplateStatusSpinnerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All three views are found by their tags, so sViewsWithIds stays null. Slot 0 holds the
        // root, slot 1 the image and slot 2 the text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // Called after the fields are assigned, because the rebind it requests writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, which is harmless since executeBindings treats any
                // bit within 0x3 alike.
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
        // Only id 5 sets the status. A non-Status object makes the cast throw, null is accepted,
        // and any other id returns false.
        if (5 == variableId) {
            setStatus((Status) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable Status Status) {
        // Assigned outside the lock; only the dirty bit is guarded.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public Status getStatus() {
        return mStatus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together, so a setStatus during the pass sets the bit again
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both helpers receive the same value.
        com.pribevel.corasproject.remote.entity.Status status = mStatus;

        // Either bit rebinds both views, and a null status is passed to the helpers unchanged.
        if ((dirtyFlags & 0x3L) != 0) {



                com.pribevel.corasproject.binding.BindingAdapters.setStatusImage(this.imageView, status);
                com.pribevel.corasproject.binding.BindingAdapters.setStatusText(this.textView, status);
        }
    }
    @NonNull
    public static TemplateStatusSpinnerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateStatusSpinnerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and the
        // result is cast to this class.
        return (TemplateStatusSpinnerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.template_status_spinner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TemplateStatusSpinnerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateStatusSpinnerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the returned views are not attached.
        return bind(inflater.inflate(R.layout.template_status_spinner, null, false), bindingComponent);
    }
    @NonNull
    public static TemplateStatusSpinnerBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateStatusSpinnerBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's marker, or that has no tag, is rejected with
        // a RuntimeException.
        if (!"layout/template_status_spinner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateStatusSpinnerBinding(bindingComponent, view);
    }

    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL ;
}
