/*
 * Shows the screen offered after a RedLight connection attempt fails, with reset, try-again and
 * cancel choices. Clicks go to a `RedLightTryAgainPresenter`, created in `onCreateView` after
 * injection supplies the analytics manager. The presenter answers through the
 * `RedLightTryAgainView` methods, which ask the host activity, captured in `onAttach` as a
 * `RedLightFragmentController`, to show the instruction fragment in either reset or start mode.
 * `onStop` forwards to the presenter so that it can log an abandoned connection.
 */
package com.valneza.RedLight.ui.redlight.setup.tryagain;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.analytics.AnalyticsManager;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseFragment;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.redlight.setup.RedLightFragmentController;
import com.valneza.RedLight.ui.redlight.setup.instruction.RedLightSetupInstructionFragment;

import javax.inject.Inject;

public class RedLightTryAgainFragment extends BaseFragment
    implements RedLightTryAgainView {

  @Inject AnalyticsManager analyticsManager;
  /**
   * Stays null when the host does not implement `RedLightFragmentController`; the show methods
   * then do nothing.
   */
  private RedLightFragmentController redLightFragmentController;
  private RedLightTryAgainPresenter presenter;

  public RedLightTryAgainFragment() {
  }

  public static RedLightTryAgainFragment newInstance() {
    RedLightTryAgainFragment fragment = new RedLightTryAgainFragment();
    return fragment;
  }

  /**
   * Both `onAttach` overloads do the same check, so the controller is captured whichever one the
   * platform calls.
   */
  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (activity instanceof RedLightFragmentController) {
      redLightFragmentController = (RedLightFragmentController) activity;
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof RedLightFragmentController) {
      redLightFragmentController = (RedLightFragmentController) context;
    }

  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Injection must come before the presenter is built, because the presenter is given
    // `analyticsManager`.
    getComponent().inject(RedLightTryAgainFragment.this);
    presenter = new RedLightTryAgainPresenter(this, analyticsManager);
    // Assumes the host is a `BaseActivity`; any other host makes this cast throw.
    ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(false);
    }
    return view;
  }

  @Override public void onStop() {
    super.onStop();
    // Relies on `presenter` having been set in `onCreateView`.
    presenter.onStop();
  }

  @Override protected int layout() {
    return R.layout.fragment_redlight_tryagain;
  }

  @Override protected BaseMvp.Presenter presenter() {
    return null;
  }

  @OnClick(R.id.redlight_connection_again_reset) public void resetDeviceClicked() {
    presenter.onResetClicked();
  }

  @OnClick(R.id.redlight_connection_again_again) public void tryAgainClicked() {
    presenter.onTryAgainClicked();
  }

  /**
   * Closes the host activity without telling the presenter, so its `cancelled` flag stays true and
   * the next `onStop` records an abandonment.
   */
  @OnClick(R.id.redlight_connection_again_cancel) public void cancelClicked() {
    getActivity().finish();
  }

  /**
   * Opens the setup instructions in `RESET` mode; the other show method uses `START`.
   */
  @Override public void showRedLightInstructionFragmentForReset() {
    if (redLightFragmentController != null) {
      redLightFragmentController.showRedLightInstructionFragment(
          RedLightSetupInstructionFragment.InstructionMode.RESET);
    }
  }

  @Override public void showRedLightInstructionFragment() {
    if (redLightFragmentController != null) {
      redLightFragmentController.showRedLightInstructionFragment(
          RedLightSetupInstructionFragment.InstructionMode.START);
    }
  }

  @Override protected String getAnalyticsName() {
    return "TryAgainRedLight";
  }
}
