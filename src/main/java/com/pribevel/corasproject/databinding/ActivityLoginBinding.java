/*
 * Binds the login screen's views to a LoginViewModel in both directions. Username and password
 * text flow from the view model into the two EditTexts, and user edits flow back through inverse
 * listeners that call the setters. Each edit also triggers updateCanLogin through an
 * after-text-changed callback. The view model's canLogin and isBusy observables drive the login
 * button's enabled state and a showHide call on a FrameLayout. Setters, observable notifications
 * and invalidateAll only set bits in mDirtyFlags and request a rebind; executeBindings later takes
 * and clears those bits under the lock and updates only the views whose inputs changed.
 */
package com.pribevel.corasproject.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.AfterTextChanged;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pribevel.PribevelProject.R;
import com.pribevel.corasproject.BR;

public class ActivityLoginBinding extends ViewDataBinding implements AfterTextChanged.Listener {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by resource ID and placed in slots 5 to 8 of
        // the bindings array read in the constructor. Slots 0 to 4 hold the root and the tagged
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_arrow, 5);
        sViewsWithIds.put(com.pribevel.corasproject.R.id.logoImageView, 6);
        sViewsWithIds.put(R.id.usernameTextInputLayout, 7);
        sViewsWithIds.put(R.id.passwordTextInputLayout, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageButton backArrow;
    @NonNull
    public final android.widget.Button loginBtn;
    @NonNull
    public final android.widget.ImageView logoImageView;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    public final android.support.design.widget.TextInputLayout passwordTextInputLayout;
    @NonNull
    public final android.widget.EditText passwordTxt;
    @NonNull
    public final android.support.design.widget.TextInputLayout usernameTextInputLayout;
    @NonNull
    public final android.widget.EditText usernameTxt;
    // variables
    @Nullable
    private com.pribevel.corasproject.ui.login.LoginViewModel mViewModel;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordTxtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the password field's text changes and writes it back into viewModel.password,
        // completing the two-way binding. With no view model set, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordTxt);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.pribevel.corasproject.ui.login.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The same write-back for the username field, ending in viewModel.setUsername.
     */
    private InverseBindingListener usernameTxtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username
            //         is viewModel.setUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(usernameTxt);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.pribevel.corasproject.ui.login.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setUsername(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;
    // Callback Binders
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback8;
    /**
     * mCallback7 (source 1) is attached to usernameTxt and mCallback8 (source 2) to passwordTxt in
     * executeBindings. The source ID picks the case in _internalCallbackAfterTextChanged.
     */
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback7;

    public ActivityLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 2 reserves observed-field slots 0 (canLogin) and 1 (isBusy), which
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2);
        // mapBindings fills nine slots: 0 is the root, 1 to 4 are the views found by their binding
        // tags, and 5 to 8 are the ID-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.backArrow = (android.widget.ImageButton) bindings[5];
        this.loginBtn = (android.widget.Button) bindings[3];
        // Each tagged view has its temporary binding tag cleared once it is captured.
        this.loginBtn.setTag(null);
        this.logoImageView = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.passwordTextInputLayout = (android.support.design.widget.TextInputLayout) bindings[8];
        this.passwordTxt = (android.widget.EditText) bindings[2];
        this.passwordTxt.setTag(null);
        this.usernameTextInputLayout = (android.support.design.widget.TextInputLayout) bindings[7];
        this.usernameTxt = (android.widget.EditText) bindings[1];
        this.usernameTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new AfterTextChanged(this, 2);
        mCallback7 = new AfterTextChanged(this, 1);
        // Sets the full-refresh bit and schedules the first executeBindings, which fills the text
        // fields and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because bit 0x8 alone matches every mask tested
                // in executeBindings (0xd, 0xe, 0xc, 0x8). It therefore forces a complete rebind.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewModel is accepted; any other ID returns false, so a caller can tell the
        // variable does not belong to this layout. A value of the wrong type fails with a
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.pribevel.corasproject.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.pribevel.corasproject.ui.login.LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 marks a new view model. The other bits are 0x1 for a canLogin change, 0x2
            // for an isBusy change and 0x8 for a full refresh. 0x4 appears in every mask except
            // 0x8, so the texts and observables are read again but the text watchers stay as
            // installed.
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged lets listeners on this binding see that viewModel changed, and
        // super.requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.pribevel.corasproject.ui.login.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 is canLogin and 1
        // is isBusy.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanLogin((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsBusy((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanLogin(android.databinding.ObservableBoolean ViewModelCanLogin, int fieldId) {
        // Only a whole-object notification (BR._all) sets the canLogin bit 0x1. Returning true
        // tells the framework a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBusy(android.databinding.ObservableBoolean ViewModelIsBusy, int fieldId) {
        // The same rule for isBusy, which sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock. Changes that arrive while the views are
            // updating set new bits and are handled by a later pass, so they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUsername = null;
        android.databinding.ObservableBoolean viewModelCanLogin = null;
        boolean viewModelCanLoginGet = false;
        java.lang.String viewModelPassword = null;
        android.databinding.ObservableBoolean viewModelIsBusy = null;
        boolean viewModelIsBusyGet = false;
        // Example: if setViewModel was the only change, dirtyFlags is 0x4, which matches 0xd, 0xc
        // and 0xe, so all three groups below are read. After only a canLogin change it is 0x1,
        // which matches 0xd alone, so only the button is updated.
        com.pribevel.corasproject.ui.login.LoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.canLogin
                            viewModelCanLogin = viewModel.getCanLogin();
                        }
                        // Re-registers slot 0 on whatever canLogin object the current view model
                        // returns, so replacing the view model moves the listener. With no view
                        // model, null is registered and the button gets false.
                        updateRegistration(0, viewModelCanLogin);


                        if (viewModelCanLogin != null) {
                            // read viewModel.canLogin.get()
                            viewModelCanLoginGet = viewModelCanLogin.get();
                        }
                }
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.username
                            viewModelUsername = viewModel.getUsername();
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isBusy
                            viewModelIsBusy = viewModel.isBusy();
                        }
                        // The same for slot 1 and isBusy. With no view model, showHide receives
                        // false.
                        updateRegistration(1, viewModelIsBusy);


                        if (viewModelIsBusy != null) {
                            // read viewModel.isBusy.get()
                            viewModelIsBusyGet = viewModelIsBusy.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.loginBtn.setEnabled(viewModelCanLoginGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.pribevel.corasproject.binding.BindingAdapters.showHide(this.mboundView4, viewModelIsBusyGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordTxt, viewModelPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTxt, viewModelUsername);
        }
        // Watchers are installed only on a full refresh (0x8), which the constructor triggers once
        // and later invalidateAll calls repeat. Ordinary updates leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordTxt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback8, passwordTxtandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameTxt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback7, usernameTxtandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // Source 1 is the username watcher and source 2 the password watcher. Both recompute
        // canLogin after an edit, and both do nothing when no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pribevel.corasproject.ui.login.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateCanLogin();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.pribevel.corasproject.ui.login.LoginViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateCanLogin();
                }
                break;
            }
        }
    }
    /**
     * Overloads that take a parent delegate to DataBindingUtil.inflate. Those without one inflate
     * a detached view and bind it directly.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.pribevel.corasproject.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.pribevel.corasproject.R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/activity_login_0", the same string
        // DataBinderMapper.getLayoutId maps to this layout. Any other tag, including null, throws.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
