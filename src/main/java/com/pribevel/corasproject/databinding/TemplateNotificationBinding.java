/*
 * Binds one notification row to a NotificationBase: the date is formatted to text with
 * DateTimeToStringConverter, the description is rendered as HTML, and the type is turned into
 * text, each in its own TextView. With no observable fields, setNotification sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings consumes both under the 0x3 mask and reads the
 * notification's type, date and description once per pass. Instances come from the static inflate
 * and bind methods, which check this layout's root tag.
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
import android.widget.TextView;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.binding.BindingAdapters;
import com.pribevel.corasproject.binding.date.DateTimeToStringConverter;
import com.pribevel.corasproject.controller.entity.NotificationBase;
import com.pribevel.corasproject.remote.entity.NotificationType;

import java.util.Date;

public class TemplateNotificationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView dateTxt;

    @NonNull
    public final TextView descriptionTxt;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView typeTxt;

    @Nullable
    private NotificationBase mNotification;

    private long mDirtyFlags = -1L;

    public TemplateNotificationBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        // Zero observable slots, because the notification's getters are read once per pass and
        // never observed. onFieldChange therefore always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        dateTxt = (TextView) bindings[3];
        dateTxt.setTag(null);
        descriptionTxt = (TextView) bindings[1];
        descriptionTxt.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        typeTxt = (TextView) bindings[2];
        typeTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation uses 0x2, and setNotification uses 0x1. Either one alone
                // satisfies the 0x3 mask, so every view is rewritten.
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
        // Only variable id 3 is accepted. Other ids return false without touching the bound
        // notification.
        if (3 == variableId) {
            setNotification((NotificationBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotification(@Nullable final NotificationBase Notification) {
        mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public NotificationBase getNotification() {
        return mNotification;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step keeps a concurrent setNotification from
        // being lost, because its bit lands after the reset and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This local String has the same name as the dateTxt field and shadows it. The field must
        // therefore be written as this.dateTxt when the text is applied.
        java.lang.String dateTxt = null;
        java.lang.String notificationDescription = null;
        com.pribevel.corasproject.remote.entity.NotificationType notificationType = null;
        java.util.Date notificationDate = null;
        com.pribevel.corasproject.controller.entity.NotificationBase notification = mNotification;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                // read DateTimeToStringConverter.toString(notification.date)

                if (notification != null) {
                    // read notification.type
                    notificationType = notification.getType();
                    // read notification.date
                    notificationDate = notification.getDate();
                    // read notification.description
                    notificationDescription = notification.getDescription();
                }
                // The converter is called outside the null check, so it receives a null date
                // whenever no notification is bound.
                dateTxt = DateTimeToStringConverter.toString(notificationDate);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The three setters run together under the same mask, so a change to the notification
            // never leaves one field showing the old value.
            TextViewBindingAdapter.setText(this.dateTxt, dateTxt);
            // The description goes through the HTML adapter rather than a plain setText, and the
            // type goes through a dedicated adapter that maps the NotificationType to a string.
            // Both receive null when no notification is bound.
            BindingAdapters.setTextFromHtml(this.descriptionTxt, notificationDescription);
            BindingAdapters.setNotificationTypeString(this.typeTxt, notificationType);
        }
    }
    @NonNull
    public static TemplateNotificationBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static TemplateNotificationBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root,
            final boolean attachToRoot,
            @Nullable final DataBindingComponent bindingComponent
    ) {
        return DataBindingUtil.<TemplateNotificationBinding>inflate(inflater, R.layout.template_notification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TemplateNotificationBinding inflate(
            @NonNull final LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TemplateNotificationBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final DataBindingComponent bindingComponent
    ) {
        // Inflating without a parent still routes through bind, so the layout tag check applies to
        // this path too.
        return bind(inflater.inflate(R.layout.template_notification, null, false), bindingComponent);
    }

    @NonNull
    public static TemplateNotificationBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TemplateNotificationBinding bind(@NonNull final View view,
            @Nullable final DataBindingComponent bindingComponent    ) {
        // Only a root tagged for this layout is accepted. A mismatched view fails with a
        // RuntimeException that includes the tag found, before the constructor casts its children.
        if (!"layout/template_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateNotificationBinding(bindingComponent, view);
    }
}
