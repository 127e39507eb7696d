/*
 * Shows one page of the light setup walkthrough, chosen by the InstructionMode stored in its
 * arguments. onCreateView injects the DataManager, builds a presenter with the mode and calls its
 * onCreate. That call pushes the step text, instruction text, image and button visibility back
 * through the setters here. Button clicks go straight to the presenter, and its navigation
 * requests come back here. They are forwarded only if the host implements
 * RedLightFragmentController; otherwise they do nothing. Text and image are found by building
 * resource names from a step number.
 */
package com.valneza.RedLight.ui.redlight.setup.instruction;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseFragment;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.redlight.setup.RedLightFragmentController;

import javax.inject.Inject;

import pl.droidsonroids.gif.GifImageView;

public class RedLightSetupInstructionFragment extends BaseFragment implements RedLightSetupInstructionView {

    private static final String ARG_MODE = "ARG_MODE";

    @BindView(R.id.redlight_setup_header_step)
    TextView stepText;
    @BindView(R.id.redlight_setup_header_text)
    TextView instructionText;
    @BindView(R.id.redlight_setup_instruction_image)
    GifImageView instructionImage;
    @BindView(R.id.redlight_setup_instruction_warning)
    TextView instructionWarning;
    @BindView(R.id.redlight_setup_instruction_next)
    Button nextButton;
    @BindView(R.id.redlight_setup_instruction_start)
    Button startButton;
    @BindView(R.id.redlight_setup_instruction_reset)
    Button resetButton;

    @Inject DataManager dataManager;

    private RedLightSetupInstructionPresenter presenter;
    @Nullable private RedLightFragmentController redLightFragmentController;

    /**
     * The mode is kept as a serializable argument so it survives when the fragment is recreated;
     * onCreateView reads it and throws if the fragment was built without this factory.
     */
    public static RedLightSetupInstructionFragment newInstance(InstructionMode mode) {
        RedLightSetupInstructionFragment fragment = new RedLightSetupInstructionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the host is also captured from this Activity overload; if both overloads
        // run, they store the same object.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity instanceof RedLightFragmentController) {
                redLightFragmentController = (RedLightFragmentController) activity;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RedLightFragmentController) {
            redLightFragmentController = (RedLightFragmentController) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        InstructionMode mode = (InstructionMode) getArguments().getSerializable(ARG_MODE);
        // The cast requires a host that extends BaseActivity, and the up arrow is enabled only
        // when that activity has an action bar.
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // Injection has to come before the presenter is built, because the presenter gets
        // dataManager in its constructor and keeps that reference.
        getComponent().inject(this);
        presenter = new RedLightSetupInstructionPresenter(this, mode, dataManager);
        presenter.onCreate();
        return view;
    }

    @Override
    protected int layout() {
        return R.layout.fragment_redlight_setup_instruction;
    }

    @Override
    protected String getAnalyticsName() {
        return "SetupRedLight";
    }

    @Override
    protected BaseMvp.Presenter presenter() {
        return null;
    }

    @Override
    public void setStepText(int step) {
        // The total is always RESET.num(), which is 4, so STEP3 formats with 3 and 4 and START
        // formats with 4 and 4.
        stepText.setText(String.format(getString(R.string.redlight_setup_step), step, InstructionMode.RESET.num()));
    }

    @Override
    public void setStepTextReset() {
        stepText.setText(getString(R.string.redlight_connection_reset));
    }

    @Override
    public void setInstructionText(int step) {
        Resources res = getResources();
        // The string is looked up by name, so step 5 becomes redlight_setup_text_step5; an unknown
        // name gives id 0, and getString then throws.
        int textId = res.getIdentifier("redlight_setup_text_step" + step, "string", getActivity().getPackageName());
        instructionText.setText(getString(textId));
    }

    @Override
    public void setImage(int step) {
        Resources res = getResources();
        // The image uses the same naming scheme: 4 becomes add_light_step4, which both START and
        // RESET show because both carry 4.
        int imageId = res.getIdentifier("add_light_step" + step, "drawable", getActivity().getPackageName());
        instructionImage.setImageResource(imageId);
    }

    @Override
    public void showInstructionWarning(boolean show) {
        // GONE is used rather than INVISIBLE so that hidden widgets take up no layout space.
        instructionWarning.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNextButton(boolean show) {
        nextButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStartButton(boolean show) {
        startButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showResetButton(boolean show) {
        resetButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.redlight_setup_instruction_next)
    public void onNextClicked() {
        presenter.onNextClicked();
    }

    @OnClick(R.id.redlight_setup_instruction_start)
    public void onStartClicked() {
        presenter.onStartClicked();
    }

    @OnClick(R.id.redlight_setup_instruction_reset)
    public void onResetClicked() {
        presenter.onResetDeviceClicked();
    }

    @Override
    public void showRedLightInstructionFragment(InstructionMode mode) {
        if (redLightFragmentController != null) {
            redLightFragmentController.showRedLightInstructionFragment(mode);
        }
    }

    @Override
    public void startBlinkUpConnectScreen(String ssid, String pwd) {
        if (redLightFragmentController != null) {
            redLightFragmentController.startBlinkUpConnectScreen();
        }
    }

    @Override
    public void startBlinkupResetScreen() {
        if (redLightFragmentController != null) {
            redLightFragmentController.startBlinkupResetScreen();
        }
    }

    /**
     * Each mode carries the number used as its step and resource suffix. START and RESET share 4,
     * so code that must tell them apart switches on the constant rather than on num().
     */
    public enum InstructionMode {
        STEP2(2),
        STEP3(3),
        START(4),
        RESET(4);

        private int num;

        InstructionMode(int num) {
            this.num= num;
        }

        int num() {
            return num;
        }
    }
}
