/*
 * A non-cancelable dialog shown while a glass connects. Fifteen seconds after show, it switches to
 * a timeout message and becomes cancelable.
 */
package com.valneza.RedLight.ui.glass.connection;

import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AlertDialog;

import com.valneza.RedLight.R;

public class GlassConnectionDialog extends AlertDialog {

  private Context context;

  public GlassConnectionDialog(Context context) {
    super(context);
    this.context = context;
    setTitle(context.getString(R.string.glass_connection_dialog_title));
    setMessage(context.getString(R.string.glass_connection_dialog_text));
    setCancelable(false);
  }

  @Override
  public void show() {
    // After N seconds, show something to the user
    (new Handler()).postDelayed(() -> {
      setMessage(context.getString(R.string.glass_connection_dialog_timeout));
      setCancelable(true);
    }, 15000L);
    super.show();
  }
}
