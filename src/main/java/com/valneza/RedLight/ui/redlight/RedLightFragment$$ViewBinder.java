/*
 * Connects a RedLightFragment to its layout. The warning switch is looked up and stored straight
 * into the fragment's gameTimeWarning field. The delay, test and remove views get debouncing click
 * listeners that call the matching fragment methods. The unbinder keeps those three views so
 * unbind can detach their listeners, clear the switch field and drop every reference.
 */
package com.valneza.RedLight.ui.redlight;

import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valneza.RedLight.R;

public class RedLightFragment$$ViewBinder<T extends com.valneza.RedLight.ui.redlight.RedLightFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.valneza.RedLight.ui.redlight.RedLightFragment> implements Unbinder {
    protected T target;

    private View delayView;

    private View testView;

    private View removeView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType fails if the view is absent or is not a SwitchCompat, so the layout
      // must hold that id with that type.
      target.gameTimeWarning = finder.findRequiredViewAsType(source, R.id.GameTimeWarning, "field 'gameTimeWarning'", SwitchCompat.class);
      view = finder.findRequiredView(source, R.id.redlight_delay, "method 'delayClicked'");
      delayView = view;
      // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
      // runs delayClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.delayClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.redlight_test, "method 'testClicked'");
      testView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.testClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.redlight_remove, "method 'removeClicked'");
      removeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.removeClicked();
        }
      });
    }

    @Override public void unbind() {
      // Copied to a local so the null check and the field clearing use the same reference.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.gameTimeWarning = null;

      delayView.setOnClickListener(null);
      delayView = null;
      testView.setOnClickListener(null);
      testView = null;
      removeView.setOnClickListener(null);
      removeView = null;

      this.target = null;
    }
  }
}
