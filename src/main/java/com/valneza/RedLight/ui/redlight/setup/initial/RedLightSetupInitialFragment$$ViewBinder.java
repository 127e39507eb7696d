/*
 * Binds the setup fragment's seven view fields by resource id and attaches debounced click
 * listeners that forward to its handlers for the password-visibility icon, the next button and the
 * remember switch. All lookups happen in the InnerUnbinder constructor. The unbinder keeps the
 * target and the three clicked views so that unbind can null the fragment's fields and detach
 * those listeners. Each binding can be undone once; a second unbind throws.
 */
package com.valneza.RedLight.ui.redlight.setup.initial;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valneza.RedLight.R;

@SuppressWarnings("unchecked")
public class RedLightSetupInitialFragment$$ViewBinder<T extends RedLightSetupInitialFragment> implements ViewBinder<T> {
  /**
   * The returned unbinder is the only way to undo the binding, so the caller must keep it.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RedLightSetupInitialFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the clicked view so unbind can remove its listener; these fields keep their names as
     * they stand.
     */
    private View view2131755282;

    private View view2131755284;

    private View view2131755283;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The view local is reused for three clickable views, so each one is copied into its field
      // before the next lookup overwrites it.
      View view;
      // The description string names the field being bound, for the finder to report if the id is
      // not found in the source.
      target.stepText = finder.findRequiredViewAsType(source, R.id.redlight_setup_header_step, "field 'stepText'", TextView.class);
      target.instructionText = finder.findRequiredViewAsType(source, R.id.redlight_setup_header_text, "field 'instructionText'", TextView.class);
      target.ssidText = finder.findRequiredViewAsType(source, R.id.redlight_setup_initial_ssid, "field 'ssidText'", EditText.class);
      target.passwdText = finder.findRequiredViewAsType(source, R.id.redlight_setup_initial_passwd, "field 'passwdText'", EditText.class);
      view = finder.findRequiredView(source, R.id.redlight_setup_initial_passwd_visible, "field 'passwdVisible' and method 'passwdVisibleClicked'");
      target.passwdVisible = finder.castView(view, R.id.redlight_setup_initial_passwd_visible, "field 'passwdVisible'");
      view2131755282 = view;
      // Butterknife's debouncing listener collapses rapid repeat taps into one call, so the
      // handler is not entered twice for a double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.passwdVisibleClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.redlight_setup_initial_next, "field 'btnNext' and method 'nextClicked'");
      target.btnNext = finder.castView(view, R.id.redlight_setup_initial_next, "field 'btnNext'");
      view2131755284 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.nextClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.redlight_setup_initial_remember, "field 'rememberChk' and method 'rememberPasswdChecked'");
      target.rememberChk = finder.castView(view, R.id.redlight_setup_initial_remember, "field 'rememberChk'");
      view2131755283 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.rememberPasswdChecked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is cleared at the end of unbind, so this is how a repeated unbind is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.stepText = null;
      target.instructionText = null;
      target.ssidText = null;
      target.passwdText = null;
      target.passwdVisible = null;
      target.btnNext = null;
      target.rememberChk = null;

      // Removing the listeners drops the views' references to the anonymous listeners, which
      // capture target.
      view2131755282.setOnClickListener(null);
      view2131755282 = null;
      view2131755284.setOnClickListener(null);
      view2131755284 = null;
      view2131755283.setOnClickListener(null);
      view2131755283 = null;

      this.target = null;
    }
  }
}
