/*
 * Base class for registration screens, which share the presenter owned by the `RegisterActivity`
 * host instead of creating one each. It reports layout id 0, no presenter of its own, and the
 * analytics name "Register".
 */
package com.valneza.RedLight.ui.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valneza.RedLight.ui.BaseFragment;
import com.valneza.RedLight.ui.BaseMvp;

public class RegisterBaseFragment extends BaseFragment {

  /**
   * Taken from the host in `onCreateView`, so it is null before that call.
   */
  protected RegisterPresenter registerPresenter;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Assumes the host is a `RegisterActivity`; any other host makes this cast throw.
    registerPresenter = ((RegisterActivity)getActivity()).presenter();
    return view;
  }

  @Override
  protected int layout() {
    return 0;
  }

  @Override
  protected BaseMvp.Presenter presenter() {
    return null;
  }

  @Override
  protected String getAnalyticsName() {
    return "Register";
  }
}
