/*
 * Wires the glass screen's four buttons (test, delay, remove, add) to the fragment. bind looks up
 * each required view in the source and attaches a debouncing click listener that calls the
 * matching handler. No fragment fields are set; the unbinder keeps the four views only so that
 * unbind can detach their listeners.
 */
package com.valneza.RedLight.ui.glass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valneza.RedLight.R;

public class GlassFragment$$ViewBinder<T extends GlassFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GlassFragment> implements Unbinder {
    /**
     * unbind sets this to null, which is how a repeated unbind is detected and rejected.
     */
    protected T target;

    private View testView;

    private View delayView;

    private View removeView;

    private View addView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // One local variable is reused for each lookup. Each listener calls the target captured from
      // the constructor parameter, not from the field, which is why unbind must remove the
      // listeners itself.
      View view;
      // A missing id makes findRequiredView throw, and the method name in the description appears
      // in that error.
      view = finder.findRequiredView(source, R.id.glass_test, "method 'testClicked'");
      testView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.testClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.glass_delay, "method 'delayClicked'");
      delayView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.delayClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.glass_remove, "method 'removeClicked'");
      removeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.removeClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.glass_add, "method 'addClicked'");
      addView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.addClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing each listener stops clicks that arrive after unbind from reaching the fragment.
      testView.setOnClickListener(null);
      testView = null;
      delayView.setOnClickListener(null);
      delayView = null;
      removeView.setOnClickListener(null);
      removeView = null;
      addView.setOnClickListener(null);
      addView = null;

      this.target = null;
    }
  }
}
