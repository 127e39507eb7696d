/*
 * Binds GlassSetupActivity's views for ButterKnife. bind creates an InnerUnbinder whose
 * constructor looks up each required view from the source, assigns it to the activity's fields,
 * and sets debounced click listeners on the next and start buttons, both calling nextClicked. The
 * unbinder keeps the two button views so unbind can clear their listeners. unbind nulls every
 * bound field and then drops the target, so a second unbind throws IllegalStateException.
 */
package com.valneza.RedLight.ui.glass.setup;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valneza.RedLight.R;

public class GlassSetupActivity$$ViewBinder<T extends GlassSetupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /** Simple unbinder that holds all the binding results for the given target. */
  protected static class InnerUnbinder<T extends GlassSetupActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listeners from the two buttons.
     */
    private View nextView;
    private View startView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup throws when the id is absent from the layout or the view has another
      // type. The description string names the field in that error.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.setupStep = finder.findRequiredViewAsType(source, R.id.glass_setup_step, "field 'setupStep'", TextView.class);
      target.setupText = finder.findRequiredViewAsType(source, R.id.glass_setup_text, "field 'setupText'", TextView.class);
      target.setupImage = finder.findRequiredViewAsType(source, R.id.glass_setup_image, "field 'setupImage'", ImageView.class);
      View view = finder.findRequiredView(source, R.id.glass_setup_next, "field 'setupNextButton' and method 'nextClicked'");
      target.setupNextButton = finder.castView(view, R.id.glass_setup_next, "field 'setupNextButton'");
      nextView = view;
      // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so
      // a rapid double tap does not advance two steps.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.nextClicked();
        }
      });
      // The start button calls the same nextClicked as the next button. The presenter decides from
      // its current step what a click means.
      view = finder.findRequiredView(source, R.id.glass_setup_start, "field 'setupStartButton' and method 'nextClicked'");
      target.setupStartButton = finder.castView(view, R.id.glass_setup_start, "field 'setupStartButton'");
      startView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.nextClicked();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target marks bindings as already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.setupStep = null;
      target.setupText = null;
      target.setupImage = null;
      target.setupNextButton = null;
      target.setupStartButton = null;

      nextView.setOnClickListener(null);
      nextView = null;
      startView.setOnClickListener(null);
      startView = null;

      this.target = null;
    }
  }
}
