/*
 * Binds the sign-up screen's views to a SignupViewModel in both directions. The constructor maps
 * the inflated view tree into fields, creates six after-text callbacks and marks everything dirty.
 * executeBindings then pushes the model's six strings into the edit texts, enables the sign-up
 * button from canLogin and shows or hides a frame from isBusy. User edits flow back through six
 * inverse listeners into the model's setters, and each after-text callback asks the model to run
 * updateCanLogin. The mDirtyFlags bit set, guarded by synchronizing on the binding, decides which
 * of these blocks run on each rebind; instances come from the static inflate and bind factories.
 */
package com.pribevel.corasproject.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.AfterTextChanged;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pribevel.PribevelProject.R;
import com.pribevel.corasproject.binding.BindingAdapters;
import com.pribevel.corasproject.ui.signup.SignupViewModel;

/**
 * Implements AfterTextChanged.Listener so that the six callback objects, each built with its own
 * id, all route back into _internalCallbackAfterTextChanged on this binding.
 */
public class ActivitySignupBinding extends ViewDataBinding implements AfterTextChanged.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings is given null for includes.
     */
    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final  SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions get slots 9 to 20 of the bindings array;
        // slots 0 to 8 hold the views whose tags the constructor clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signUpContainer, 9);
        sViewsWithIds.put(R.id.thankYouContainer, 10);
        sViewsWithIds.put(R.id.back_arrow, 11);
        sViewsWithIds.put(com.pribevel.corasproject.R.id.logoImageView, 12);
        sViewsWithIds.put(com.pribevel.corasproject.R.id.pribevel_14_da, 13);
        sViewsWithIds.put(com.pribevel.corasproject.R.id.scroll_view, 14);
        sViewsWithIds.put(R.id.firstNameTextInputLayout, 15);
        sViewsWithIds.put(R.id.lastNameTextInputLayout, 16);
        sViewsWithIds.put(R.id.usernameTextInputLayout, 17);
        sViewsWithIds.put(R.id.companyNameTextInputLayout, 18);
        sViewsWithIds.put(R.id.passwordTextInputLayout, 19);
        sViewsWithIds.put(R.id.confirmPasswordTextInputLayout, 20);
    }
    // views
    @NonNull
    public final ImageButton backArrow;
    @NonNull
    public final TextInputLayout companyNameTextInputLayout;
    @NonNull
    public final EditText companyNameTxt;
    @NonNull
    public final TextInputLayout confirmPasswordTextInputLayout;
    @NonNull
    public final EditText confirmPasswordTxt;
    @NonNull
    public final TextView pribevel14Da;
    @NonNull
    public final TextInputLayout firstNameTextInputLayout;
    @NonNull
    public final EditText firstNameTxt;
    @NonNull
    public final TextInputLayout lastNameTextInputLayout;
    @NonNull
    public final EditText lastNameTxt;
    @NonNull
    public final ImageView logoImageView;
    /**
     * Root of the layout, slot 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * The frame whose visibility follows viewModel.isBusy through BindingAdapters.showHide.
     */
    @NonNull
    private final FrameLayout mboundView8;
    @NonNull
    public final TextInputLayout passwordTextInputLayout;
    @NonNull
    public final EditText passwordTxt;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final Button signUpBtn;
    @Nullable
    public final View signUpContainer;
    @Nullable
    public final View thankYouContainer;
    @NonNull
    public final TextInputLayout usernameTextInputLayout;
    @NonNull
    public final EditText usernameTxt;
    // variables
    @Nullable
    private SignupViewModel mViewModel;
    // listeners
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback2;
    /**
     * Callback ids map to fields as executeBindings wires them: 1 first name, 2 last name, 3
     * username, 4 company name, 5 password, 6 confirm password.
     */
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback1;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback6;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback5;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback4;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener companyNameTxtandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the edited text as a String and writes it into the model; when no model has been
        // set, the edit is simply not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.companyName
            String viewModelCompanyNameGet = TextViewBindingAdapter.getTextString(companyNameTxt);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            SignupViewModel viewModel = mViewModel;

            // The model is read once into a local, so a concurrent setViewModel cannot swap it
            // between the null check and the setter call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setCompanyName(viewModelCompanyNameGet);
            }
        }
    };
    private InverseBindingListener confirmPasswordTxtandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back pattern as the company name listener, feeding setConfirmPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword
            String viewModelConfirmPasswordGet = TextViewBindingAdapter.getTextString(confirmPasswordTxt);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            SignupViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setConfirmPassword(viewModelConfirmPasswordGet);
            }
        }
    };
    /**
     * Same write-back pattern, feeding setFirstName.
     */
    private InverseBindingListener firstNameTxtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            String viewModelFirstNameGet = TextViewBindingAdapter.getTextString(firstNameTxt);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            SignupViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setFirstName(viewModelFirstNameGet);
            }
        }
    };
    /**
     * Same write-back pattern, feeding setLastName.
     */
    private InverseBindingListener lastNameTxtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            String viewModelLastNameGet = TextViewBindingAdapter.getTextString(lastNameTxt);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            SignupViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setLastName(viewModelLastNameGet);
            }
        }
    };
    /**
     * Same write-back pattern, feeding setPassword.
     */
    private InverseBindingListener passwordTxtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String viewModelPasswordGet = TextViewBindingAdapter.getTextString(passwordTxt);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            SignupViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(viewModelPasswordGet);
            }
        }
    };
    /**
     * Same write-back pattern, feeding setUsername.
     */
    private InverseBindingListener usernameTxtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.username
            String viewModelUsernameGet = TextViewBindingAdapter.getTextString(usernameTxt);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            SignupViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setUsername(viewModelUsernameGet);
            }
        }
    };
    /**
     * Starts with every bit set, so the binding reports pending work from construction;
     * invalidateAll in the constructor then replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    public ActivitySignupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observable fields this binding tracks: local id 0 for canLogin and
        // 1 for isBusy, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // 21 slots cover indices 0 to 20; the cast targets below must match the view types the
        // layout places at each index.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.backArrow = (ImageButton) bindings[11];
        this.companyNameTextInputLayout = (TextInputLayout) bindings[18];
        this.companyNameTxt = (EditText) bindings[4];
        // Clears the view's tag once the view has been mapped into its field.
        this.companyNameTxt.setTag(null);
        this.confirmPasswordTextInputLayout = (TextInputLayout) bindings[20];
        this.confirmPasswordTxt = (EditText) bindings[6];
        this.confirmPasswordTxt.setTag(null);
        this.pribevel14Da = (TextView) bindings[13];
        this.firstNameTextInputLayout = (TextInputLayout) bindings[15];
        this.firstNameTxt = (EditText) bindings[1];
        this.firstNameTxt.setTag(null);
        this.lastNameTextInputLayout = (TextInputLayout) bindings[16];
        this.lastNameTxt = (EditText) bindings[2];
        this.lastNameTxt.setTag(null);
        this.logoImageView = (ImageView) bindings[12];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.passwordTextInputLayout = (TextInputLayout) bindings[19];
        this.passwordTxt = (EditText) bindings[5];
        this.passwordTxt.setTag(null);
        this.scrollView = (ScrollView) bindings[14];
        this.signUpBtn = (Button) bindings[7];
        this.signUpBtn.setTag(null);
        this.signUpContainer = (View) bindings[9];
        this.thankYouContainer = (View) bindings[10];
        this.usernameTextInputLayout = (TextInputLayout) bindings[17];
        this.usernameTxt = (EditText) bindings[3];
        this.usernameTxt.setTag(null);
        // Stores this binding on the root view so the data binding library can hand it back for
        // that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new AfterTextChanged(this, 2);
        mCallback1 = new AfterTextChanged(this, 1);
        mCallback6 = new AfterTextChanged(this, 6);
        mCallback5 = new AfterTextChanged(this, 5);
        mCallback4 = new AfterTextChanged(this, 4);
        mCallback3 = new AfterTextChanged(this, 3);
        // Sets flag 0x8, which is the only bit that makes executeBindings install the text
        // watchers, so the watchers go in on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 is contained in every mask (0xc, 0xd, 0xe),
                // so every block of executeBindings runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some part of the UI has not yet been refreshed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the only variable id this binding accepts, the same id that setViewModel reports
        // through notifyPropertyChanged; any other id returns false so the caller knows it was not
        // applied.
        if (7 == variableId) {
            setViewModel((SignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SignupViewModel ViewModel) {
        // The field is written before the dirty bit so the rebind reads the new model. Null is
        // accepted: the next pass then clears all six texts, disables the button and passes false
        // to showHide.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 is in masks 0xc, 0xd and 0xe, so every value is re-read from the new model,
            // but it is not 0x8, so the watchers are not reinstalled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public SignupViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 match the updateRegistration calls for canLogin and isBusy; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanLogin((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsBusy((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanLogin(ObservableBoolean ViewModelCanLogin, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and triggers no
        // rebind. Returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBusy(ObservableBoolean ViewModelIsBusy, int fieldId) {
        // Same rule as for canLogin, setting flag 0x2 so that only the isBusy-dependent blocks
        // rerun.
        if (fieldId == 0) {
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
        // Takes a snapshot of the flags and clears them under the lock, so a change arriving while
        // bindings execute sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLastNameGet = null;
        com.pribevel.corasproject.ui.signup.SignupViewModel viewModel = mViewModel;
        java.lang.String viewModelFirstNameGet = null;
        boolean viewModelCanLoginGet = false;
        java.lang.String viewModelUsernameGet = null;
        boolean viewModelIsBusyGet = false;
        // viewModel.canLogin
        ObservableBoolean viewModelCanLogin = null;
        java.lang.String viewModelPasswordGet = null;
        java.lang.String viewModelConfirmPasswordGet = null;
        java.lang.String viewModelCompanyNameGet = null;
        // viewModel.isBusy
        ObservableBoolean viewModelIsBusy = null;

        // Mask 0xc is a new model (0x4) or a full invalidate (0x8). With a null model the six
        // strings stay null and the edit texts are cleared.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.lastName
                    viewModelLastNameGet = viewModel.getLastName();
                    // read viewModel.firstName
                    viewModelFirstNameGet = viewModel.getFirstName();
                    // read viewModel.username
                    viewModelUsernameGet = viewModel.getUsername();
                    // read viewModel.password
                    viewModelPasswordGet = viewModel.getPassword();
                    // read viewModel.confirmPassword
                    viewModelConfirmPasswordGet = viewModel.getConfirmPassword();
                    // read viewModel.companyName
                    viewModelCompanyNameGet = viewModel.getCompanyName();
                }
        }
        // Mask 0xd adds canLogin's own bit. Example: canLogin flips, so only 0x1 is set; 0x1 & 0xd
        // is nonzero but 0x1 & 0xc is zero, so only the button is updated and the texts are left
        // alone.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.canLogin
                    viewModelCanLogin = viewModel.getCanLogin();
                }
                // Moves the listener to the current ObservableBoolean, or drops it when that is
                // null, so later value changes reach onFieldChange with local id 0.
                updateRegistration(0, viewModelCanLogin);


                if (viewModelCanLogin != null) {
                    // read viewModel.canLogin.get()
                    viewModelCanLoginGet = viewModelCanLogin.get();
                }
        }
        // Mask 0xe combines isBusy's bit 0x2 with the model and full-invalidate bits.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isBusy
                    viewModelIsBusy = viewModel.isBusy();
                }
                // Rewires local id 1 to the current isBusy observable, mirroring the canLogin
                // registration.
                updateRegistration(1, viewModelIsBusy);


                if (viewModelIsBusy != null) {
                    // read viewModel.isBusy.get()
                    viewModelIsBusyGet = viewModelIsBusy.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The library adapter leaves the view untouched when the text already matches, which
            // keeps the inverse listeners from feeding the same value back in a loop.
            TextViewBindingAdapter.setText(this.companyNameTxt, viewModelCompanyNameGet);
            TextViewBindingAdapter.setText(this.confirmPasswordTxt, viewModelConfirmPasswordGet);
            TextViewBindingAdapter.setText(this.firstNameTxt, viewModelFirstNameGet);
            TextViewBindingAdapter.setText(this.lastNameTxt, viewModelLastNameGet);
            TextViewBindingAdapter.setText(this.passwordTxt, viewModelPasswordGet);
            TextViewBindingAdapter.setText(this.usernameTxt, viewModelUsernameGet);
        }
        // Runs only under 0x8, so watchers are installed on the first pass and on explicit
        // invalidateAll calls, not on model swaps. Each watcher pairs one after-text callback with
        // the inverse listener for the same field.
        if ((dirtyFlags & 0x8L) != 0) {

            // The two nulls mean no before-change or on-change callbacks; only the after-text
            // callback and the inverse listener are attached.
            TextViewBindingAdapter.setTextWatcher(this.companyNameTxt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback4, companyNameTxtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordTxt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback6, confirmPasswordTxtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstNameTxt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback1, firstNameTxtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.lastNameTxt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback2, lastNameTxtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordTxt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback5, passwordTxtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.usernameTxt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback3, usernameTxtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives the isBusy value, which stays false when there is no model or no isBusy
            // observable.
            BindingAdapters.showHide(this.mboundView8, viewModelIsBusyGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Stays disabled while there is no model or no canLogin observable, since
            // viewModelCanLoginGet keeps its default false.
            this.signUpBtn.setEnabled(viewModelCanLoginGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , Editable callbackArg_0) {
        // Each source id runs the same action, so an edit in any of the six fields makes the model
        // recompute canLogin. If that observable changes, the registration above brings the new
        // value to the button.
        switch(sourceId) {
            // Source 1 is the first name field. The library adapter fires the inverse listener
            // from its on-text-changed step, ahead of this after-text callback, so the model
            // already holds the edited text when updateCanLogin runs.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.pribevel.corasproject.ui.signup.SignupViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateCanLogin();
                }
                break;
            }
            // Source 2, the last name field.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.pribevel.corasproject.ui.signup.SignupViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateCanLogin();
                }
                break;
            }
            // Source 3, the username field.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.pribevel.corasproject.ui.signup.SignupViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateCanLogin();
                }
                break;
            }
            // Source 4, the company name field.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.pribevel.corasproject.ui.signup.SignupViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateCanLogin();
                }
                break;
            }
            // Source 5, the password field.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.pribevel.corasproject.ui.signup.SignupViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateCanLogin();
                }
                break;
            }
            // Source 6, the confirm password field.
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.pribevel.corasproject.ui.signup.SignupViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.updateCanLogin();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the library's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(com.pribevel.corasproject.R.layout.activity_signup, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing the parent lets the inflated root take layout params from it, and attachToRoot
        // decides whether it is added.
        return (ActivitySignupBinding)DataBindingUtil.inflate(inflater, com.pribevel.corasproject.R.layout.activity_signup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySignupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySignupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, throws
        // a RuntimeException naming the tag it found.
        if (!"layout/activity_signup_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.canLogin
        flag 1 (0x2L): viewModel.isBusy
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
