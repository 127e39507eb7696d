/*
 * Binds the connection fragment's views and its cancel click through Butter Knife. bind creates an
 * unbinder that fills the fragment's view fields from the source and wires the cancel click to
 * cancelClicked; unbind clears those fields and the listener again. bind must run before the
 * fragment touches its views, and each binding can be unbound only once.
 */
package com.valneza.RedLight.ui.redlight.setup.connection;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valneza.RedLight.R;

import pl.droidsonroids.gif.GifImageView;

public class RedLightConnectionFragment$$ViewBinder<T extends RedLightConnectionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RedLightConnectionFragment> implements Unbinder {
    /**
     * Kept so unbind can remove the click listener from the same cancel view it was set on.
     */
    private View view2131755277;

    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Each lookup is required, so a layout missing one of these ids fails at bind time with the
      // quoted field name in the message instead of leaving a null field.
      target.content = finder.findRequiredView(source, R.id.redlight_connection_content, "field 'content'");
      target.connecting = finder.findRequiredViewAsType(source, R.id.redlight_connection_connecting, "field 'connecting'", TextView.class);
      target.connectionSuccess = finder.findRequiredViewAsType(source, R.id.redlight_connection_success, "field 'connectionSuccess'", TextView.class);
      target.connectingAnimation = finder.findRequiredViewAsType(source, R.id.redlight_connection_animation, "field 'connectingAnimation'", GifImageView.class);
      target.connectedTick = finder.findRequiredViewAsType(source, R.id.redlight_connection_tick, "field 'connectedTick'", ImageView.class);
      // The cancel view is looked up once and used both for the button field and for the click
      // handler.
      view = finder.findRequiredView(source, R.id.redlight_connection_cancel, "field 'cancelBtn' and method 'cancelClicked'");
      target.cancelBtn = finder.castView(view, R.id.redlight_connection_cancel, "field 'cancelBtn'");
      view2131755277 = view;
      // A debouncing listener ignores a click that arrives while an earlier one is still being
      // handled, so a rapid double tap runs cancelClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cancelClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so a second call throws here instead of touching
      // cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.content = null;
      target.connecting = null;
      target.connectionSuccess = null;
      target.connectingAnimation = null;
      target.connectedTick = null;
      target.cancelBtn = null;

      // Removing the listener drops the reference from the view back to the fragment.
      view2131755277.setOnClickListener(null);
      view2131755277 = null;

      this.target = null;
    }
  }
}
