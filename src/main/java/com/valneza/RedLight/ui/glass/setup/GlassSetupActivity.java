/*
 * A step-by-step glass setup screen that renders what GlassSetupPresenter tells it and forwards
 * next, start and back presses to it. The step text and image are found by building resource names
 * from the step number. On the last step the start button replaces the next button, and a press
 * there opens the connection screen. When a result with request code 150 and RESULT_OK comes back,
 * this activity passes RESULT_OK to its own caller and finishes.
 */
package com.valneza.RedLight.ui.glass.setup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneza.RedLight.R;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseMvp;
import com.valneza.RedLight.ui.glass.connection.GlassConnectionActivity;

public class GlassSetupActivity extends BaseActivity implements GlassSetupView {

  private static final String STEP_RES_ID = "glass_setup_text_step";
  private static final String IMAGE_RES_ID = "add_glass_step";
  private static final String EXTRA_FROM_MAIN_ACTIVITY = "from_main_activity";
  private static final String EXTRA_FROM_CONNECTION_SCREEN = "from_connection_screen";

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.glass_setup_step) TextView setupStep;
  @BindView(R.id.glass_setup_text) TextView setupText;
  @BindView(R.id.glass_setup_image) ImageView setupImage;
  @BindView(R.id.glass_setup_next) Button setupNextButton;
  @BindView(R.id.glass_setup_start) Button setupStartButton;

  private GlassSetupPresenter presenter;

  public static void start(Activity context, boolean isFromMainActivity, boolean isFromConnectionScreen) {
    Intent intent = new Intent(context, GlassSetupActivity.class);
    intent.putExtra(EXTRA_FROM_MAIN_ACTIVITY, isFromMainActivity);
    intent.putExtra(EXTRA_FROM_CONNECTION_SCREEN, isFromConnectionScreen);
    // Request code 150 is the same value onActivityResult checks. The setResult there reaches this
    // screen's caller under this code.
    context.startActivityForResult(intent, 150);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_glass_setup);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(true);
      getSupportActionBar().setTitle(getString(R.string.glass_setup_title).toUpperCase());
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    // When the extras are missing, the screen is treated as opened from the main activity and not
    // from the connection screen.
    boolean isFromMainActivity = getIntent().getBooleanExtra(EXTRA_FROM_MAIN_ACTIVITY, true);
    boolean isFromConnectionScreen = getIntent().getBooleanExtra(EXTRA_FROM_CONNECTION_SCREEN,  false);
    // The presenter is created after ButterKnife.bind, so its onCreate can already touch the bound
    // views.
    presenter = new GlassSetupPresenter(this, isFromMainActivity, isFromConnectionScreen);
    presenter.onCreate();
  }

  /**
   * The up arrow finishes directly, so it leaves from any step. Back goes through the presenter
   * and moves one step at a time.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override public void onBackPressed() {
    presenter.onBackClicked();
  }

  @Override protected BaseMvp.Presenter presenter() {
    return presenter;
  }

  @Override public void finishActivity() {
    finish();
  }

  @OnClick({R.id.glass_setup_next, R.id.glass_setup_start }) public void nextClicked() {
    presenter.onNextClicked();
  }

  @Override public void setSetupStep(int step, int maxSteps) {
    // The format receives step then maxSteps, for example 2 and 5.
    setupStep.setText(String.format(getString(R.string.glass_setup_step), step, maxSteps));
  }

  @Override public void setSetupText(int step) {
    // Step 3 builds glass_setup_text_step3 and add_glass_step3. getIdentifier returns 0 for an
    // unknown name, so resources must exist for every step shown.
    int id = getResources().getIdentifier(STEP_RES_ID + step, "string", getPackageName());
    setupText.setText(getString(id));
  }

  @Override public void setSetupImage(int step) {
    int id = getResources().getIdentifier(IMAGE_RES_ID + step, "drawable", getPackageName());
    setupImage.setImageResource(id);
  }

  @Override public void showNextButton(boolean value) {
    // GONE removes the button from layout, so the hidden button leaves no gap beside the visible
    // one.
    setupNextButton.setVisibility(value ? View.VISIBLE : View.GONE);
  }

  @Override public void showStartConnectionButton(boolean value) {
    setupStartButton.setVisibility(value ? View.VISIBLE : View.GONE);
  }

  @Override public void startGlassConnectionScreen(boolean isFromMainActivity) {
    GlassConnectionActivity.start(this, isFromMainActivity);
  }

  @Override protected String getAnalyticsName() {
    return "AddGlass";
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful return closes this screen too. Any other result leaves the user on the
    // last step.
    if (requestCode == 150 && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
  }
}
