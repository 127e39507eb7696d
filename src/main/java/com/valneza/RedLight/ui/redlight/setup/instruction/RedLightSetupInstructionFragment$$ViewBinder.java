/*
 * Binds the setup-instruction fragment's views and button clicks, and undoes that binding on
 * unbind. bind hands the work to InnerUnbinder. Its constructor finds seven views, stores them in
 * the fragment's fields, and hooks the three buttons to the fragment's click methods. It keeps the
 * target and the three clickable views so that unbind can clear the fields and remove the
 * listeners.
 */
package com.valneza.RedLight.ui.redlight.setup.instruction;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valneza.RedLight.R;

import pl.droidsonroids.gif.GifImageView;

public class RedLightSetupInstructionFragment$$ViewBinder<T extends RedLightSetupInstructionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call returns a new unbinder that owns this one binding, so the caller must keep it in
    // order to release the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RedLightSetupInstructionFragment> implements Unbinder {
    protected T target;

    private View view2131755287;

    private View view2131755288;

    private View view2131755289;

    /**
     * The findRequired calls throw if an id is absent from the source, so a layout missing any of
     * the seven views fails here; the quoted text only names the field in that error.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.stepText = finder.findRequiredViewAsType(source, R.id.redlight_setup_header_step, "field 'stepText'", TextView.class);
      target.instructionText = finder.findRequiredViewAsType(source, R.id.redlight_setup_header_text, "field 'instructionText'", TextView.class);
      target.instructionImage = finder.findRequiredViewAsType(source, R.id.redlight_setup_instruction_image, "field 'instructionImage'", GifImageView.class);
      target.instructionWarning = finder.findRequiredViewAsType(source, R.id.redlight_setup_instruction_warning, "field 'instructionWarning'", TextView.class);
      view = finder.findRequiredView(source, R.id.redlight_setup_instruction_next, "field 'nextButton' and method 'onNextClicked'");
      target.nextButton = finder.castView(view, R.id.redlight_setup_instruction_next, "field 'nextButton'");
      view2131755287 = view;
      // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
      // calls onNextClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNextClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.redlight_setup_instruction_start, "field 'startButton' and method 'onStartClicked'");
      target.startButton = finder.castView(view, R.id.redlight_setup_instruction_start, "field 'startButton'");
      view2131755288 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onStartClicked();
        }
      });
      view = finder.findRequiredView(source, R.id.redlight_setup_instruction_reset, "field 'resetButton' and method 'onResetClicked'");
      target.resetButton = finder.castView(view, R.id.redlight_setup_instruction_reset, "field 'resetButton'");
      view2131755289 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onResetClicked();
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws rather than touching
      // the cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.stepText = null;
      target.instructionText = null;
      target.instructionImage = null;
      target.instructionWarning = null;
      target.nextButton = null;
      target.startButton = null;
      target.resetButton = null;

      // Listeners are removed because each one captures target, which would otherwise stay
      // reachable from its button.
      view2131755287.setOnClickListener(null);
      view2131755287 = null;
      view2131755288.setOnClickListener(null);
      view2131755288 = null;
      view2131755289.setOnClickListener(null);
      view2131755289 = null;

      this.target = null;
    }
  }
}
