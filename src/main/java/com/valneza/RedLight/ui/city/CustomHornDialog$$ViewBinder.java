/*
 * Connects a CustomHornDialog's view fields and click handlers to views found in a given source,
 * and later undoes that wiring. bind returns an InnerUnbinder whose constructor does every lookup
 * and sets every listener. unbind clears the same fields and listeners, and a binding can be
 * cleared only once.
 */
package com.valneza.RedLight.ui.city;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valneza.RedLight.R;

public class CustomHornDialog$$ViewBinder<T extends CustomHornDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder is the only handle for clearing these bindings later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CustomHornDialog> implements Unbinder {
    protected T target;

    /**
     * Keeps the custom horn button so unbind can still remove its listener after the target's
     * field has been nulled.
     */
    private View view2131755236;

    /**
     * Keeps the classic horn button for the same reason as the field above.
     */
    private View view2131755234;

    /**
     * Keeps the save view, which has no field on the target, so this is the only reference unbind
     * has to it.
     */
    private View view2131755238;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The quoted text names the field or method in the error raised when a required view is
      // missing or has another type, so the layout must contain each of these ids.
      target.customHornText = finder.findRequiredViewAsType(source, R.id.dialog_horn_custom_text, "field 'customHornText'", TextView.class);
      target.classicHornText = finder.findRequiredViewAsType(source, R.id.dialog_horn_classic_text, "field 'classicHornText'", TextView.class);
      view = finder.findRequiredView(source, R.id.dialog_horn_custom_button, "field 'customHornButton' and method 'customHornClicked'");
      target.customHornButton = view;
      view2131755236 = view;
      // DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.customHornClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.dialog_horn_classic_button, "field 'classicHornButton' and method 'classicHornClicked'");
      target.classicHornButton = view;
      view2131755234 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.classicHornClicked();
        }
      });
      target.hornHeading = finder.findRequiredViewAsType(source, R.id.dialog_horn_heading, "field 'hornHeading'", TextView.class);
      view = finder.findRequiredView(source, R.id.dialog_horn_save, "method 'onSaveClicked'");
      view2131755238 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSaveClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields stops the dialog from holding on to views after unbinding, and removing
      // the listeners below stops the views from calling back into the target.
      target.customHornText = null;
      target.classicHornText = null;
      target.customHornButton = null;
      target.classicHornButton = null;
      target.hornHeading = null;

      view2131755236.setOnClickListener(null);
      view2131755236 = null;
      view2131755234.setOnClickListener(null);
      view2131755234 = null;
      view2131755238.setOnClickListener(null);
      view2131755238 = null;

      this.target = null;
    }
  }
}
