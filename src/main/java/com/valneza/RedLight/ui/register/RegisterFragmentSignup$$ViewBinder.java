/*
 * Binds each view-backed field of a RegisterFragmentSignup to the view with the matching id in the
 * source, and wires debounced clicks on the birth field and the sign-up button to onBirthClick and
 * onSignup. The bind call creates an InnerUnbinder that does all lookups in its constructor and
 * keeps what it needs to undo them. Fields are usable only after bind returns, and unbind must run
 * once when the views go away.
 */
package com.valneza.RedLight.ui.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valneza.RedLight.R;

public class RegisterFragmentSignup$$ViewBinder<T extends RegisterFragmentSignup> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Each bind call builds a separate unbinder that holds its own reference to the target, so
    // every binding is undone independently.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RegisterFragmentSignup> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener even after the target's birth field has been
     * set to null.
     */
    private View birthView;

    private View signUpView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The required lookup raises an error naming the quoted field when the id is absent or the
      // view has a different type, so a layout mismatch fails here and not later.
      target.firstName = finder.findRequiredViewAsType(source, R.id.register_first_name, "field 'firstName'", EditText.class);
      target.lastName = finder.findRequiredViewAsType(source, R.id.register_last_name, "field 'lastName'", EditText.class);
      target.email = finder.findRequiredViewAsType(source, R.id.register_email, "field 'email'", EditText.class);
      target.province = finder.findRequiredViewAsType(source, R.id.register_province, "field 'province'", Spinner.class);
      // Fetched as a plain View first because the same view feeds both a field and a click
      // handler.
      view = finder.findRequiredView(source, R.id.register_birth, "field 'birth' and method 'onBirthClick'");
      target.birth = finder.castView(view, R.id.register_birth, "field 'birth'");
      birthView = view;
      // The debouncing listener collapses rapid repeated taps, so a double tap does not run
      // onBirthClick twice in a row.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBirthClick();
        }
      });
      target.termsPrivacy = finder.findRequiredViewAsType(source, R.id.register_terms, "field 'termsPrivacy'", CheckBox.class);
      target.termsPrivacyText = finder.findRequiredViewAsType(source, R.id.register_terms_text, "field 'termsPrivacyText'", TextView.class);
      target.subscribe = finder.findRequiredViewAsType(source, R.id.register_subscribe, "field 'subscribe'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.register_signup, "field 'signUpButton' and method 'onSignup'");
      target.signUpButton = finder.castView(view, R.id.register_signup, "field 'signUpButton'");
      signUpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSignup();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target marks bindings already cleared, so a second unbind throws instead of
      // silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.firstName = null;
      target.lastName = null;
      target.email = null;
      target.province = null;
      target.birth = null;
      target.termsPrivacy = null;
      target.termsPrivacyText = null;
      target.subscribe = null;
      target.signUpButton = null;

      // The anonymous listeners capture the target, so removing them lets the fragment be released
      // along with its views.
      birthView.setOnClickListener(null);
      birthView = null;
      signUpView.setOnClickListener(null);
      signUpView = null;
      this.target = null;
    }
  }
}
