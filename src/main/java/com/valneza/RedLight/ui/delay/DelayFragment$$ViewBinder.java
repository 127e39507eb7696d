/*
 * Looks up DelayFragment's delay text, seek indicator and seek bar in a source view, assigns them
 * to its fields, and clears them again on unbind.
 */
package com.valneza.RedLight.ui.delay;

import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valneza.RedLight.R;

public class DelayFragment$$ViewBinder<T extends DelayFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DelayFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // No listeners are set here, so unbind only has fields to clear.
      target.delayText = finder.findRequiredViewAsType(source, R.id.delay_text, "field 'delayText'", TextView.class);
      target.seekIndicator = finder.findRequiredViewAsType(source, R.id.delay_seek_indicator, "field 'seekIndicator'", TextView.class);
      target.seekBar = finder.findRequiredViewAsType(source, R.id.delay_seekbar, "field 'seekBar'", SeekBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.delayText = null;
      target.seekIndicator = null;
      target.seekBar = null;

      this.target = null;
    }
  }
}
