/*
 * Binding happens in InnerUnbinder's constructor: it looks up each required view in source by id,
 * casts it, stores it in the target's field, and gives the finish button a debouncing click
 * listener that calls finishClicked. unbind reverses this once: it nulls the fields, removes the
 * listener and drops the target, and a second call throws.
 */
package com.valneza.RedLight.ui.glass.connection;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valneza.RedLight.R;

/**
 * Binds the views and the finish click of GlassConnectionActivity; the returned Unbinder undoes
 * both.
 */
public class GlassConnectionActivity$$ViewBinder<T extends GlassConnectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GlassConnectionActivity> implements Unbinder {
    protected T target;

    private View finishView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is absent or the view has another type, so a
      // layout change surfaces here at bind time.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.foundText = finder.findRequiredViewAsType(source, R.id.glass_connection_found, "field 'foundText'", TextView.class);
      target.glassList = finder.findRequiredViewAsType(source, R.id.glass_connection_list, "field 'glassList'", ListView.class);
      target.progress = finder.findRequiredViewAsType(source, R.id.glass_connection_progress, "field 'progress'", ProgressBar.class);
      // finishView is kept so unbind can remove the listener, which holds the target through the
      // captured parameter.
      finishView = finder.findRequiredView(source, R.id.glass_connection_finish, "method 'finishClicked'");
      finishView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.finishClicked();
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: null means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.foundText = null;
      target.glassList = null;
      target.progress = null;

      finishView.setOnClickListener(null);
      finishView = null;

      this.target = null;
    }
  }
}
