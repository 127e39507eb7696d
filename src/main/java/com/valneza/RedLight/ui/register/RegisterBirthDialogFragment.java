package com.valneza.RedLight.ui.register;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker for the birth date; starts on the date given (today when none) and hands the picked
 * date to the listener.
 */
public class RegisterBirthDialogFragment extends DialogFragment {

    private Date date;
    private Listener listener;

    public void setDate(Date date) { this.date = date; }

    public void setListener(Listener listener) { this.listener = listener; }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        if (date != null) c.setTime(date);
        return new DatePickerDialog(getActivity(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            if (listener != null) listener.onDateSet(picked.getTime());
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    public interface Listener {
        void onDateSet(Date date);
    }
}
