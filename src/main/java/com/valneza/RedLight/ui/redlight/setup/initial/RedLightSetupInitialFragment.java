/*
 * Runs the first setup step, which collects a Wi-Fi SSID and password, lets the user reveal the
 * password and choose to remember it, then hands the details to the host's controller and opens
 * the step-2 instruction screen. onAttach captures the host when it implements
 * RedLightFragmentController. onCreateView injects dependencies, builds the presenter, ties the
 * Next button's enabled state to the SSID text and calls presenter.onCreate, which calls back
 * showWifiDetails to prefill the fields. Toggling remember writes through the presenter to
 * DataManager, and showingPasswd tracks the visibility toggle.
 */
package com.valneza.RedLight.ui.redlight.setup.initial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.BaseFragment;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.redlight.setup.RedLightFragmentController;
import com.valneza.RedLight.ui.redlight.setup.instruction.RedLightSetupInstructionFragment;
import com.jakewharton.rxbinding.widget.RxTextView;

import javax.inject.Inject;

public class RedLightSetupInitialFragment extends BaseFragment implements RedLightSetupInitialView {
    private static final String ARG_SSID = "ARG_SSID";

    @Inject DataManager dataManager;

    /**
     * Stays null if the host does not implement the interface; nextClicked uses it without a
     * check, so the host must implement it.
     */
    private RedLightFragmentController redlightFragmentController;

    @BindView(R.id.redlight_setup_header_step) TextView stepText;
    @BindView(R.id.redlight_setup_header_text) TextView instructionText;
    @BindView(R.id.redlight_setup_initial_ssid) EditText ssidText;
    @BindView(R.id.redlight_setup_initial_passwd) EditText passwdText;
    @BindView(R.id.redlight_setup_initial_passwd_visible) ImageView passwdVisible;
    @BindView(R.id.redlight_setup_initial_next) Button btnNext;
    @BindView(R.id.redlight_setup_initial_remember) Switch rememberChk;

    private RedLightSetupInitialPresenter presenter;
    /**
     * false means the password is masked; only passwdVisibleClicked flips it.
     */
    private boolean showingPasswd = false;

    public static RedLightSetupInitialFragment newInstance() {
        final RedLightSetupInitialFragment fragment = new RedLightSetupInitialFragment();
        return fragment;
    }

    /**
     * Older platforms call the Activity overload and newer ones the Context overload; both set the
     * same field, so either path works.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof RedLightFragmentController) {
            redlightFragmentController = (RedLightFragmentController) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RedLightFragmentController) {
            redlightFragmentController = (RedLightFragmentController) context;
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // Injection must come before the presenter is built, because the presenter receives
        // dataManager.
        getComponent().inject(this);

        presenter = new RedLightSetupInitialPresenter(this, dataManager);

        // Track and restrict enabled for "Next" button
        RxTextView.textChanges(ssidText).subscribe(text -> {
            // An empty SSID disables Next and any non-empty text enables it. RxTextView also emits
            // the current text on subscribe, so the state is set at once.
            btnNext.setEnabled(text.length() > 0);
        });

        // Fills the step format string with 1 and 4.
        stepText.setText(String.format(getString(R.string.redlight_setup_step), 1, 4));
        instructionText.setText(getString(R.string.redlight_setup_text_step1));

        // Runs last because showWifiDetails needs the bound views and the text subscription
        // already in place. A prefilled SSID then enables Next.
        presenter.onCreate();

        return view;
    }

    @Override protected int layout() { return R.layout.fragment_redlight_setup_initial; }

    /**
     * This screen's presenter lives in the field created in onCreateView rather than being
     * returned here.
     */
    @Override protected BaseMvp.Presenter presenter() { return null; }

    @Override protected String getAnalyticsName() {
        return "SetupRedLight";
    }

    // All the widget logic and click handling

    @OnClick(R.id.redlight_setup_initial_next)
    public void nextClicked() {
        // The details are stored with the controller before it moves on to step 2. While remember
        // is on, the details as typed now are also the ones remembered.
        if (rememberChk.isChecked()) {
            // Re-saving here keeps edits made after remember was switched on. Example: a
            // remembered password "abc" edited to "abcd" before Next is saved as "abcd".
            presenter.onRememberPasswdChecked(ssidText.getText().toString(), passwdText.getText().toString());
        }
        // The controller gets the details whether or not remember is on.
        redlightFragmentController.storeWifiDetails(ssidText.getText().toString(), passwdText.getText().toString());
        redlightFragmentController.showRedLightInstructionFragment(RedLightSetupInstructionFragment.InstructionMode.STEP2);
    }

    @OnClick(R.id.redlight_setup_initial_passwd_visible)
    public void passwdVisibleClicked() {
        showingPasswd = !showingPasswd;
        if (showingPasswd) {
            passwdVisible.setImageResource(R.drawable.ic_visibility_off_black_24dp);
            // A null transformation shows plain text. Changing the transformation moves the
            // cursor, so both branches put it back at the end.
            passwdText.setTransformationMethod(null);
            passwdText.setSelection(passwdText.getText().length());
        } else {
            passwdVisible.setImageResource(R.drawable.ic_visibility_black_24dp);
            passwdText.setTransformationMethod(new PasswordTransformationMethod());
            passwdText.setSelection(passwdText.getText().length());
        }
    }

    @OnClick(R.id.redlight_setup_initial_remember)
    public void rememberPasswdChecked() {
        if (!rememberChk.isChecked()) {
            // Storing empty strings overwrites the saved details. The presenter's next onCreate
            // then sees an SSID shorter than two characters and falls back to the current Wi-Fi
            // name.
            presenter.onRememberPasswdChecked("", "");
        } else {
            presenter.onRememberPasswdChecked(ssidText.getText().toString(), passwdText.getText().toString());
        }
    }

    @Override
    public void showWifiDetails(String ssid, String pwd) {
        ssidText.setText(ssid);
        // The password is only prefilled when it is longer than one character, and the switch is
        // only turned on then. With "" or "x", the field and switch are left untouched.
        if (pwd != null && pwd.length() > 1) {
            passwdText.setText(pwd);
            rememberChk.setChecked(true);
        }
    }
}
