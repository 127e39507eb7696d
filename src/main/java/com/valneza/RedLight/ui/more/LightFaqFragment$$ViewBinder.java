/*
 * Attaches debounced click listeners to two views in source, the FAQ entry and the call entry,
 * which forward to faqClicked and callClicked. Both views are required. The unbinder holds them so
 * unbind can remove each listener, and it clears the target so a second unbind throws.
 */
package com.valneza.RedLight.ui.more;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valneza.RedLight.R;

public class LightFaqFragment$$ViewBinder<T extends LightFaqFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LightFaqFragment> implements Unbinder {
    protected T target;

    private View view2131755261;

    private View view2131755262;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // No field receives this view; it is looked up only to hold the click handler.
      view = finder.findRequiredView(source, R.id.more_light_faq, "method 'faqClicked'");
      view2131755261 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.faqClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.more_light_call, "method 'callClicked'");
      view2131755262 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.callClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Both listeners are removed, so no tap reaches the fragment after unbind.
      view2131755261.setOnClickListener(null);
      view2131755261 = null;
      view2131755262.setOnClickListener(null);
      view2131755262 = null;

      this.target = null;
    }
  }
}
