/*
 * Lets the try-again fragment's three buttons call back into it. `bind` creates an
 * `InnerUnbinder`, which looks up each button in `source` through the `Finder`, attaches a
 * debounced click listener that calls the matching fragment method, and keeps the view so that
 * `unbind` can detach it later.
 */
package com.valneza.RedLight.ui.redlight.setup.tryagain;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valneza.RedLight.R;

/**
 * Binder for any `RedLightTryAgainFragment` subtype; it only hands off to `InnerUnbinder`, which
 * does all the lookups and listener wiring in its constructor.
 */
public class RedLightTryAgainFragment$$ViewBinder<T extends RedLightTryAgainFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RedLightTryAgainFragment> implements Unbinder {
    protected T target;

    /**
     * Each button is kept only so that `unbind` can clear its listener.
     */
    private View resetView;
    private View tryAgainView;
    private View cancelView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // `findRequiredView` fails when the id is missing from `source`; the quoted text names the
      // method that needed the view, so the failure message is readable.
      view = finder.findRequiredView(source, R.id.redlight_connection_again_reset, "method 'resetDeviceClicked'");
      resetView = view;
      // `DebouncingOnClickListener` ignores clicks that arrive too close together, so a double tap
      // does not call the fragment twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.resetDeviceClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.redlight_connection_again_again, "method 'tryAgainClicked'");
      tryAgainView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.tryAgainClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.redlight_connection_again_cancel, "method 'cancelClicked'");
      cancelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.cancelClicked();
        }
      });
    }

    @Override public void unbind() {
      // A second `unbind` call throws, because the first one set `target` to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      resetView.setOnClickListener(null);
      resetView = null;
      tryAgainView.setOnClickListener(null);
      tryAgainView = null;
      cancelView.setOnClickListener(null);
      cancelView = null;

      // Cleared last; its null value is what marks the bindings as released.
      target = null;
    }
  }
}
