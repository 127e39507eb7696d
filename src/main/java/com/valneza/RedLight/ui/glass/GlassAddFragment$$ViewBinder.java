/*
 * Wires the add-glass layout to its fragment. bind finds the buy and add views in the source,
 * stores the buy button in the fragment, and routes clicks on both views to the fragment's
 * handlers through debouncing listeners. The returned unbinder keeps the two views so that unbind
 * can detach the listeners and clear the field, and it can be used only once.
 */
package com.valneza.RedLight.ui.glass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valneza.RedLight.R;

public class GlassAddFragment$$ViewBinder<T extends GlassAddFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GlassAddFragment> implements Unbinder {
    protected T target;

    private View buyView;

    private View addView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is missing from the source; the description names the
      // field and method for that error.
      view = finder.findRequiredView(source, R.id.glass_add_buy, "field 'buyGlassButton' and method 'buyClicked'");
      target.buyGlassButton = finder.castView(view, R.id.glass_add_buy, "field 'buyGlassButton'");
      buyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.buyClicked();
        }
      });
        view = finder.findRequiredView(source, R.id.glass_add_add, "method 'addClicked'");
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
      // A second unbind finds target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.buyGlassButton = null;

      buyView.setOnClickListener(null);
      buyView = null;
      addView.setOnClickListener(null);
      addView = null;

      this.target = null;
    }
  }
}
