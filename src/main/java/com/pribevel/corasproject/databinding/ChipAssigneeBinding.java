/*
 * Shows a Member's display name in the chip_assignee layout. setMember stores the member, sets
 * dirty bit 0x1 and requests a rebind, and executeBindings then reads getDisplayName and writes it
 * to the text view. Nothing is observed, so a later change inside the same Member reaches the view
 * only when setMember or invalidateAll runs again.
 */
package com.pribevel.corasproject.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.remote.entity.Member;

/**
 * Binds a Member to the chip_assignee layout, showing the member's display name beside the
 * delete button.
 */
public class ChipAssigneeBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // deleteBtn is located by its id and placed at index 2 of the bindings array. It is never
        // written in executeBindings, and unlike the other views its tag is not cleared.
        sViewsWithIds.put(R.id.deleteBtn, 2);
    }
    // views
    @NonNull
    public final ImageButton deleteBtn;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // variables
    @Nullable
    private Member mMember;

    public ChipAssigneeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields: the binding never registers on any observable, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Three slots: the root layout at 0, the name text at 1 and deleteBtn at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deleteBtn = (ImageButton) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it passes the 0x3 mask in executeBindings, so a
                // full rebind runs even when no member is set.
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
        // Only id 2 maps to setMember; any other id returns false and changes nothing.
        if (2 == variableId) {
            setMember((Member) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMember(@Nullable Member Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public Member getMember() {
        return mMember;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String memberDisplayName = null;
        com.pribevel.corasproject.remote.entity.Member member = mMember;

        // 0x3 matches either bit, so a new member or a full invalidate both refresh the text.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null member the name stays null and the text view is given null.
                if (member != null) {
                    // read member.displayName
                    memberDisplayName = member.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
            // binding the same name again does no work.
            TextViewBindingAdapter.setText(this.mboundView1, memberDisplayName);
        }
    }
    @NonNull
    public static ChipAssigneeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChipAssigneeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChipAssigneeBinding>inflate(inflater, R.layout.chip_assignee, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChipAssigneeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChipAssigneeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.chip_assignee, null, false), bindingComponent);
    }
    @NonNull
    public static ChipAssigneeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChipAssigneeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout lacks the layout/chip_assignee_0 tag and makes
        // bind throw.
        if (!"layout/chip_assignee_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChipAssigneeBinding(bindingComponent, view);
    }

    /**
     * flag 0 (0x1L): member, flag 1 (0x2L): null (invalidate all).
     */
    private long mDirtyFlags = 0xffffffffffffffffL ;
}
