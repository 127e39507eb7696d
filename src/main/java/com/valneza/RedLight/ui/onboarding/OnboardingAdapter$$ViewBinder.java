/*
 * Wires the get-started button in a bound onboarding page to the adapter's onGetStarted handler
 * and undoes that wiring on unbind. bind builds an InnerUnbinder, whose constructor looks up the
 * view and attaches a debouncing click listener. The unbinder keeps that view so unbind can detach
 * the listener and drop both references.
 */
package com.valneza.RedLight.ui.onboarding;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valneza.RedLight.R;

public class OnboardingAdapter$$ViewBinder<T extends com.valneza.RedLight.ui.onboarding.OnboardingAdapter> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.valneza.RedLight.ui.onboarding.OnboardingAdapter> implements Unbinder {
    protected T target;

    private View getStartedView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      view = finder.findRequiredView(source, R.id.onboarding_get_started, "method 'onGetStarted'");
      getStartedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onGetStarted();
        }
      });
    }

    @Override public void unbind() {
      // A second unbind call fails here, because the first call clears target at its end.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      getStartedView.setOnClickListener(null);
      getStartedView = null;

      this.target = null;
    }
  }
}
