/*
 * Exercises SignupActivity against the stub server. Valid input shows the thank-you view and
 * creates an account that logs in as not activated. Invalid fields show per-field errors, and a
 * taken e-mail shows a toast. setUp presses signUpButton before each test, and fill types the
 * values in field order, then focuses the first field so the last one is left.
 */
package com.pribevel.corasproject.auth;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import com.pribevel.corasproject.R;
import com.pribevel.corasproject.TestSupport;
import com.pribevel.corasproject.remote.authentication.AuthenticationResponse;
import com.pribevel.corasproject.ui.login.LoginActivity;
import com.pribevel.corasproject.ui.login.LoginViewModel;
import com.pribevel.corasproject.ui.signup.SignupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-up form creates an (inactive) account, thanks the user and leads to log-in. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest {
    private SignupActivity activity;

    @Before
    public void setUp() {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(SignupActivity.class).setup().visible().get();
        activity.findViewById(R.id.signUpButton).performClick();
    }

    @Test
    public void signUpCreatesAccountThenGoesToLogin() {
        fill("Dora", "Eck", "dora@example.com", "Acme", "secret4", "secret4");
        activity.findViewById(R.id.signUpBtn).performClick();
        View thankYou = activity.findViewById(R.id.thankYouContainer);
        // The thank-you view appears only after the server answers, so the test waits for it.
        TestSupport.waitUntil(() -> thankYou.getVisibility() == View.VISIBLE);
        assertTrue(TestSupport.texts(activity).contains(activity.getString(R.string.thank_you)));

        LoginViewModel login = new LoginViewModel();
        login.setUsername("dora@example.com");
        login.setPassword("secret4");
        // Logging in with the new credentials shows the account exists; await returns the latest
        // non-null response.
        AuthenticationResponse created = TestSupport.await(login.login());
        assertEquals(Boolean.FALSE, created.getAccountIsActivated());

        activity.findViewById(R.id.goToLogin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void badFieldsShowErrorsAndServerErrorsAToast() {
        // Each bad value trips one check: an empty last name, an e-mail with no domain, a
        // five-letter password and a confirmation that differs.
        fill("Dora", "", "dora@", "Acme", "short", "other1");
        assertEquals(activity.getString(R.string.field_cannot_be_empty), error(R.id.lastNameTextInputLayout));
        assertEquals(activity.getString(R.string.valid_email_address_required), error(R.id.usernameTextInputLayout));
        assertEquals(activity.getString(R.string.minimum_length), error(R.id.passwordTextInputLayout));
        assertEquals(activity.getString(R.string.passwords_dont_match), error(R.id.confirmPasswordTextInputLayout));
        // While these errors show, the submit button is disabled.
        assertFalse(activity.findViewById(R.id.signUpBtn).isEnabled());

        fill("Dora", "Eck", "anna@example.com", "Acme", "secret4", "secret4");
        activity.findViewById(R.id.signUpBtn).performClick();
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("E-mail anna@example.com is already taken.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.thankYouContainer).getVisibility());
    }

    /** Types each field and leaves it, as a user tabbing through the form. */
    private void fill(String... values) {
        // The ids follow the order of the values, so callers must pass all six in this order;
        // passing fewer throws ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.firstNameTxt, R.id.lastNameTxt, R.id.usernameTxt, R.id.companyNameTxt, R.id.passwordTxt, R.id.confirmPasswordTxt};
        for (int i = 0; i < ids.length; i++) {
            EditText field = activity.findViewById(ids[i]);
            field.requestFocus();
            field.setText(values[i]);
        }
        activity.findViewById(R.id.firstNameTxt).requestFocus();
        // settle runs the work posted by the focus and text changes before the test reads the
        // errors or the button.
        TestSupport.settle();
    }

    private CharSequence error(int layoutId) {
        // Returns null when the layout shows no error.
        return ((TextInputLayout) activity.findViewById(layoutId)).getError();
    }
}
