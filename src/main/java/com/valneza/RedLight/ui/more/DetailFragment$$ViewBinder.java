/*
 * Wires the detail fragment's views and its version tap handler, and undoes that wiring on
 * request. bind hands all the work to InnerUnbinder, whose constructor looks up four input views
 * and the version text in source and stores them in the target's fields. It also attaches a
 * debounced click listener that forwards to versionOnClick. The unbinder keeps the target and the
 * clicked view so unbind can null the same fields, detach the listener, and refuse a second call.
 */
package com.valneza.RedLight.ui.more;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valneza.RedLight.R;

public class DetailFragment$$ViewBinder<T extends DetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DetailFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener from the same view it was set on.
     */
    private View view2131755250;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Required lookups fail at bind time when the layout lacks the id, instead of leaving a null
      // field.
      target.nameEditText = finder.findRequiredViewAsType(source, R.id.details_name, "field 'nameEditText'", EditText.class);
      target.emailEditText = finder.findRequiredViewAsType(source, R.id.details_email, "field 'emailEditText'", EditText.class);
      target.nameTextLayout = finder.findRequiredViewAsType(source, R.id.details_name_layout, "field 'nameTextLayout'", TextInputLayout.class);
      target.emailTextLayout = finder.findRequiredViewAsType(source, R.id.details_email_layout, "field 'emailTextLayout'", TextInputLayout.class);
      // One lookup serves both the versionText field and the click handler, so both refer to the
      // same view.
      view = finder.findRequiredView(source, R.id.version, "field 'versionText' and method 'versionOnClick'");
      target.versionText = finder.castView(view, R.id.version, "field 'versionText'");
      view2131755250 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.versionOnClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target marks a finished unbind, so a second call to unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.nameEditText = null;
      target.emailEditText = null;
      target.nameTextLayout = null;
      target.emailTextLayout = null;
      target.versionText = null;

      // Detaching the listener stops a later tap from calling into a fragment whose view fields
      // are now null.
      view2131755250.setOnClickListener(null);
      view2131755250 = null;

      this.target = null;
    }
  }
}
