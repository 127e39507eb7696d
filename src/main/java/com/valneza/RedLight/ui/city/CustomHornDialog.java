/*
 * Shows a dialog where the user picks either a classic horn sound or a city's own sound, plays a
 * preview of each pick and reports the choice. The caller sets a city and a listener before the
 * dialog is shown. onCreateDialog inflates the layout, binds the views and starts from
 * city.custom(). Each button updates the custom flag, plays the matching sound and recolours both
 * buttons through showSelection. Save passes the city and flag to the listener, then closes the
 * dialog. A single MediaPlayer is replaced on each play and released in onDestroy.
 */
package com.valneza.RedLight.ui.city;

import android.app.Dialog;
import android.app.DialogFragment;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.model.City;

import timber.log.Timber;

public class CustomHornDialog extends DialogFragment {

    /**
     * Receives the city and whether its own sound (true) or the classic one (false) was picked.
     */
    public interface HornTypeListener {
        void onSelection(City city, boolean custom);
    }

    @BindView(R.id.dialog_horn_custom_text)
    TextView customHornText;
    @BindView(R.id.dialog_horn_classic_text)
    TextView classicHornText;
    @BindView(R.id.dialog_horn_custom_button)
    View customHornButton;
    @BindView(R.id.dialog_horn_classic_button)
    View classicHornButton;
    @BindView(R.id.dialog_horn_heading)
    TextView hornHeading;

    /**
     * At most one player exists at a time, because playAudio releases the previous one before it
     * creates the next.
     */
    private MediaPlayer mediaPlayer = null;

    private HornTypeListener listener;
    private View content;

    private City city;
    /**
     * Holds the current pick, which is seeded from the city and changed by the two buttons. It
     * reaches the listener only on Save, so leaving the dialog any other way reports nothing.
     */
    private boolean custom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the framework recreates has neither city nor listener, and the screen that
        // opened it is built anew: it closes instead of showing.
        if (city == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The view is inflated with no parent because setView makes the AlertDialog its container.
        content = getActivity().getLayoutInflater().inflate(R.layout.dialog_horn, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(content);

        Dialog dialog = builder.create();

        // The view fields stay null until this bind. setCity must have been called before the
        // dialog is created, because the texts below read city.name(); onCreate closes a dialog
        // created without it.
        ButterKnife.bind(this, content);

        hornHeading.setText(String.format(getString(R.string.horn_dialog_heading), city.name()));
        customHornText.setText(String.format(getString(R.string.horn_dialog_official), city.name()));

        // The first highlight follows the city's stored choice.
        custom = city.custom();

        showSelection();

        return dialog;
    }

    @OnClick(R.id.dialog_horn_classic_button)
    public void classicHornClicked() {
        custom = false;

        playDefaultAudio();

        showSelection();
    }

    @OnClick(R.id.dialog_horn_custom_button)
    public void customHornClicked() {
        custom = true;

        playAudio(city);

        showSelection();
    }

    @OnClick(R.id.dialog_horn_save)
    public void onSaveClicked() {
        // setListener must have been called before Save is pressed. The dialog closes right after
        // reporting.
        listener.onSelection(city, custom);
        dismiss();
    }

    public void setListener(HornTypeListener listener) {
        this.listener = listener;
    }

    public void setCity(City city) {
        this.city = city;
    }

    /**
     * Sets both buttons each time, one as selected and one as unselected, so any earlier highlight
     * is overwritten.
     */
    private void showSelection() {
        if (custom) {
            customHornText.setTextColor(ContextCompat.getColor(getActivity(), R.color.dialog_horn_selected_text));
            customHornButton.setBackgroundResource(R.drawable.horn_dialog_selected_background);

            classicHornText.setTextColor(ContextCompat.getColor(getActivity(), R.color.dialog_horn_unselected_text));
            classicHornButton.setBackgroundResource(R.drawable.horn_dialog_unselected_background);
        } else {
            customHornText.setTextColor(ContextCompat.getColor(getActivity(), R.color.dialog_horn_unselected_text));
            customHornButton.setBackgroundResource(R.drawable.horn_dialog_unselected_background);

            classicHornText.setTextColor(ContextCompat.getColor(getActivity(), R.color.dialog_horn_selected_text));
            classicHornButton.setBackgroundResource(R.drawable.horn_dialog_selected_background);
        }
    }

    private void playAudio(City city) {
        // reset mediaPlayer
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // A null city selects the classic sound; otherwise the city's sound name must match a
        // resource in res/raw.
        String sound;
        if (city == null) {
            sound = "classic";
        } else {
            sound = city.sound();
        }
        int resId = getResources().getIdentifier(sound, "raw", getActivity().getPackageName());

        // getIdentifier returns 0 for an unknown name. In that case only an error is logged, no
        // sound plays, and mediaPlayer stays null.
        if (resId == 0) {
            Timber.e("Sound resource not found: %s", sound);
        } else {
            mediaPlayer = MediaPlayer.create(getActivity(), resId);

            mediaPlayer.start(); // no need to call prepare();
        }
    }

    private void playDefaultAudio() {
        // Going through playAudio means switching back to classic also stops a sound that is
        // already playing.
        playAudio(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Frees the player when the fragment is destroyed, which also covers a sound still playing
        // when the dialog closes.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
