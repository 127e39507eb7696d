/*
 * Drives the email sign-up flow under Robolectric: SplashActivity with no stored user starts
 * RegisterActivity, whose onboarding pager leads to RegisterFragmentSignup. The helpers share the
 * activity field, which openSignup sets and the other helpers act on. Every click is followed by
 * idling the main Looper, so posted work has run before the checks. Tests check field errors, the
 * age gate, the stored user, the requests the server rule records, the hand-off to DeviceActivity,
 * and prefill from legacy SharedPreferences.
 */
package com.valneza.RedLight.ui.register;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valneza.RedLight.R;
import com.valneza.RedLight.StandInServerRule;
import com.valneza.RedLight.data.migration.MigrationHelper;
import com.valneza.RedLight.ui.device.DeviceActivity;
import com.valneza.RedLight.ui.glass.setup.GlassSetupActivity;
import com.valneza.RedLight.ui.onboarding.SplashActivity;
import com.valneza.RedLight.ui.redlight.setup.RedLightSetupActivity;

import org.joda.time.LocalDate;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-up flow from the launcher with no stored user, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterFlowTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets a fresh rule and its own
     * recorded sapientRequests.
     */
    @Rule public StandInServerRule server = new StandInServerRule();

    private RegisterActivity activity;

    /**
     * Runs the tasks queued on the main Looper, so a fragment change or dialog posted by a click
     * exists before the next check.
     */
    private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * getError gives null when a field has no error; keeping null lets assertEquals compare plain
     * Strings either way.
     */
    private static String text(CharSequence s) { return s == null ? null : s.toString(); }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so two calls report two
     * different starts; with nothing started, getComponent on null throws.
     */
    private static String next(android.app.Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Launcher with no user: the onboarding pager, its "get started", then the email button. */
    private RegisterFragmentSignup openSignup() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.register_pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // Jumps without animation to page index 2, where the get-started button is clicked next.
        pager.setCurrentItem(2, false);
        idle();
        activity.findViewById(R.id.onboarding_get_started).performClick();
        idle();
        assertEquals(View.GONE, pager.getVisibility());
        return clickThrough();
    }

    /**
     * Used for the first visit and again after stepping back in the valid sign-up test; the cast
     * throws if register_container holds some other fragment.
     */
    private RegisterFragmentSignup clickThrough() {
        activity.findViewById(R.id.register_facebook_email).performClick();
        idle();
        return (RegisterFragmentSignup) activity.getFragmentManager().findFragmentById(R.id.register_container);
    }

    /** Fills every field; the birth date goes through the date picker dialog. */
    private void fillAndSignUp(RegisterFragmentSignup f, String email, LocalDate birth) {
        f.firstName.setText("Ann Marie");
        f.lastName.setText("Lee");
        f.email.setText(email);
        // Position 5 leaves the DummyProvinceItem the spinner opens on, which would fail with the
        // state error.
        f.province.setSelection(5);
        f.birth.performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Joda months run 1 to 12 and DatePicker months 0 to 11, so month 5 is passed as 4.
        picker.updateDate(birth.getYear(), birth.getMonthOfYear() - 1, birth.getDayOfMonth());
        // updateDate only moves the picker; the date reaches the form through the set listener,
        // which the positive button fires.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        f.termsPrivacy.setChecked(true);
        idle();
        f.signUpButton.performClick();
        idle();
    }

    @Test
    public void launchWithoutUserShowsOnboardingAndGetStartedReachesSignUp() {
        RegisterFragmentSignup f = openSignup();
        assertTrue(f.isVisible());
        assertEquals("", f.firstName.getText().toString());
        assertTrue(f.province.getSelectedItem() instanceof RegisterFragmentSignup.DummyProvinceItem);
    }

    @Test
    public void badFieldsShowEachOwnErrorAndStoreNothing() {
        RegisterFragmentSignup f = openSignup();
        // Only a malformed email is given, so every field, including province and birth date,
        // should fail together.
        f.email.setText("not-an-email");
        f.signUpButton.performClick();
        idle();
        int[] expected = {R.string.register_name_error, R.string.register_name_error, R.string.register_email_error,
                R.string.register_state_error, R.string.register_birth_error, R.string.register_terms_error};
        // The spinner shows its error on its selected view, a TextView, not on the spinner itself.
        CharSequence[] errors = {f.firstName.getError(), f.lastName.getError(), f.email.getError(),
                ((TextView) f.province.getSelectedView()).getError(), f.birth.getError(), f.termsPrivacy.getError()};
        for (int i = 0; i < expected.length; i++) assertEquals(activity.getString(expected[i]), text(errors[i]));
        assertNull(activity.dataManager.getCurrentUser());
        assertTrue(f.isVisible());
    }

    @Test
    public void oneDayShortOfTwentyOneShowsTheAgeGateAndStoresNothing() {
        // Going back 21 years and forward one day puts the 21st birthday tomorrow, the closest
        // case the gate must still refuse.
        fillAndSignUp(openSignup(), "young@mail.example", LocalDate.now().minusYears(21).plusDays(1));
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        assertEquals(activity.getString(R.string.register_age_gate_message),
                text(((TextView) gate.findViewById(android.R.id.message)).getText()));
        assertNull(activity.dataManager.getCurrentUser());
        assertTrue(server.server.sapientRequests.isEmpty());
    }

    @Test
    public void validSignUpStoresUserTellsSapientAndEndsInDeviceScreen() throws Exception {
        fillAndSignUp(openSignup(), "ann@mail.example", new LocalDate(1980, 5, 17));
        // Sign-up goes through the server off the main thread, so this waits up to 100 rounds of
        // 100 ms, about 10 seconds. It stops once a request is recorded and the done button
        // exists; on timeout the checks below fail.
        for (int i = 0; i < 100 && (server.server.sapientRequests.isEmpty()
                || activity.findViewById(R.id.register_notification_done) == null); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("Ann Marie Lee", activity.dataManager.getCurrentUser().name());
        assertTrue(server.server.sapientRequests.get(0).toString().contains("ann@mail.example"));

        // Back to the first step and on again: the form shown anew splits the name as entered.
        activity.presenter().showPrevious();
        activity.presenter().showPrevious();
        idle();
        RegisterFragmentSignup again = clickThrough();
        // "Ann Marie Lee" must split at the last space, leaving "Ann Marie" as the first name.
        assertEquals("Ann Marie", again.firstName.getText().toString());
        assertEquals("Lee", again.lastName.getText().toString());
        assertEquals("ann@mail.example", again.email.getText().toString());

        activity.presenter().showNext();
        activity.findViewById(R.id.register_notification_done).performClick();
        Intent device = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceActivity.class.getName(), device.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        DeviceActivity choice = Robolectric.buildActivity(DeviceActivity.class, device).setup().get();
        choice.findViewById(R.id.device_add_light).performClick();
        // Each check reads the next started intent, so the second sees only the glass setup start.
        assertEquals(RedLightSetupActivity.class.getName(), next(choice));
        choice.findViewById(R.id.device_add_glass).performClick();
        assertEquals(GlassSetupActivity.class.getName(), next(choice));
    }

    @Test
    public void legacyProfilePrefillsSignUp() {
        // commit() writes synchronously before openSignup, so the legacy keys are in place when
        // the screens first read them.
        RuntimeEnvironment.getApplication().getSharedPreferences(MigrationHelper.OLD_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString(MigrationHelper.OLD_KEY_NAME, "Old Fan").putString(MigrationHelper.OLD_KEY_EMAIL, "old@mail.example")
                .putString(MigrationHelper.OLD_KEY_BIRTH, "1975-03-09").commit();
        RegisterFragmentSignup f = openSignup();
        assertEquals("Old Fan", f.firstName.getText().toString());
        assertEquals("old@mail.example", f.email.getText().toString());
        // The birth field keeps the chosen date in its tag; Joda's LocalDate(Object) converts it
        // back for comparison to the day.
        assertEquals(new LocalDate(1975, 3, 9), new LocalDate(f.birth.getTag()));
    }
}
