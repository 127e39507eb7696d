/*
 * Drives the sign-up step of registration: it fills the name, email, province, birth date and
 * subscribe inputs from registerPresenter, tracks whether the form is valid, and on submit writes
 * the values back and calls signup. onCreateView prepares the province spinner, terms text and
 * listeners, and every input change routes through checkToEnableSignUp, which dims or undims the
 * button. isFormComplete is the single validation point, run silently for the button state and
 * with visible errors on submit. The birth field stores a short-style date as text and mirrors the
 * parsed Date in its view tag.
 */
package com.valneza.RedLight.ui.register;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.valneza.RedLight.R;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class RegisterFragmentSignup extends RegisterBaseFragment {

    @BindView(R.id.register_first_name)
    EditText firstName;

    @BindView(R.id.register_last_name)
    EditText lastName;

    @BindView(R.id.register_email)
    EditText email;

    @BindView(R.id.register_province)
    Spinner province;

    @BindView(R.id.register_birth)
    EditText birth;

    @BindView(R.id.register_terms)
    CheckBox termsPrivacy;

    @BindView(R.id.register_terms_text)
    TextView termsPrivacyText;

    @BindView(R.id.register_subscribe)
    CheckBox subscribe;

    @BindView(R.id.register_signup)
    Button signUpButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getComponent().inject(this);

        // Setup province spinner
        NoDefaultSpinnerAdapter<ProvinceItem> adapter = new NoDefaultSpinnerAdapter<>(getActivity().getApplicationContext(),
                R.layout.province_spinner,
                getStateItems(),
                new DummyProvinceItem());
        adapter.setDropDownViewResource(R.layout.item_spinner_city);
        province.setAdapter(adapter);
        // Returning false leaves the touch unconsumed, so the spinner still opens after the
        // keyboard is hidden.
        province.setOnTouchListener((View v, MotionEvent event) -> {
            hideKeyboard();
            return false;
        });
        province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears an error placed on the selected view by isFormComplete once the user
                // picks an item.
                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    tv.setError(null);
                }
                checkToEnableSignUp();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Set terms and privacy text
        String termsAndPolicy = getResources().getString(R.string.register_agree_terms);
        termsPrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
        // The flag-taking overload exists only from API 24; older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termsPrivacyText.setText(Html.fromHtml(termsAndPolicy, Html.FROM_HTML_MODE_LEGACY));
        } else {
            termsPrivacyText.setText(Html.fromHtml(termsAndPolicy));
        }
        // Only checking clears the error; unchecking leaves it for isFormComplete to set again on
        // submit.
        termsPrivacy.setOnCheckedChangeListener((CompoundButton cb, boolean b) -> {
            if (b) {
                cb.setError(null);
            }
            checkToEnableSignUp();
        });

        // Set values
        String name = registerPresenter.getName();
        // The first name is whatever precedes the stored last name: for "Ana Maria Lopez" with
        // last name "Lopez", length 15 minus 5 gives "Ana Maria " and trim yields "Ana Maria". The
        // last name must be no longer than the full name.
        firstName.setText(name.substring(0, name.length() - registerPresenter.lastName.length()).trim());
        lastName.setText(registerPresenter.lastName);
        email.setText(registerPresenter.getEmail());
        setBirth(registerPresenter.getBirth());
        subscribe.setChecked(registerPresenter.getSubscribe());

        checkToEnableSignUp();

        // Observe change events
        Observable.combineLatest(
                RxTextView.textChangeEvents(firstName),
                RxTextView.textChangeEvents(lastName),
                RxTextView.textChangeEvents(email),
                RxTextView.textChangeEvents(birth),
                (firstNameEvent, lastNameEvent, emailEvent, birthEvent) -> {
                    // The emitted values are ignored; only the fact that one of the four fields
                    // changed matters.
                    return true;
                })
                .skip(1)
                .subscribe(aBoolean -> checkToEnableSignUp());

        return view;
    }

    /**
     * The button stays clickable either way; alpha 0.3 only signals an incomplete form, and
     * onSignup checks again and shows the errors.
     */
    private void checkToEnableSignUp() {
        if (isFormComplete(false))
            signUpButton.setAlpha(1.0f);
        else
            signUpButton.setAlpha(0.3f);
    }

    private void setBirth(Date date) {
        if (date != null) {
            DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
            birth.setText(format.format(date));
        } else {
            birth.setText("");
        }
        // The tag holds the Date, or null when cleared, alongside the text.
        birth.setTag(date);
    }

    /**
     * Parses the text with the same short locale format setBirth writes, so a value set by
     * setBirth reads back as that day; any unparseable text, including empty, gives null and
     * resets the tag to null.
     */
    private Date getBirth() {
        Date date = null;
        try {
            DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
            date = format.parse(birth.getText().toString());
        } catch (ParseException e) {
            // Unparseable text leaves the date null
        }
        birth.setTag(date);
        return date;
    }

    @Override
    protected int layout() { return R.layout.fragment_register_signup; }

    public static RegisterFragmentSignup newInstance() { return new RegisterFragmentSignup(); }

    @OnClick(R.id.register_birth)
    public void onBirthClick() {
        hideKeyboard();
        RegisterBirthDialogFragment dialog = new RegisterBirthDialogFragment();
        // When the current text parses, the dialog opens on that date; otherwise setDate is
        // skipped.
        try {
            DateFormat format = DateFormat.getDateInstance(DateFormat.SHORT);
            Date date = format.parse(birth.getText().toString());
            dialog.setDate(date);
        } catch (ParseException e) { }
        // The chosen date both rewrites the field through setBirth and clears any validation error
        // on it.
        dialog.setListener(date -> {
            setBirth(date);
            birth.setError(null);
        });
        dialog.show(getFragmentManager(), "DOB");
    }

    @OnClick(R.id.register_signup)
    public void onSignup() {

        if (isFormComplete(true)) {
            // Set params
            registerPresenter.setName(firstName.getText().toString() + " " + lastName.getText().toString());
            registerPresenter.lastName = lastName.getText().toString();
            registerPresenter.setEmail(email.getText().toString());
            // isFormComplete has just rejected a dummy item, so the title here belongs to a real
            // province.
            ProvinceItem s = (ProvinceItem)province.getSelectedItem();
            registerPresenter.setState(s.getTitle());
            registerPresenter.setBirth(getBirth());
            registerPresenter.setSubscribe(subscribe.isChecked());

            // Try to sign up
            registerPresenter.signup();
        }
    }

    /**
     * Each check runs even after one fails, so with showErrors every invalid field gets its
     * message in one pass rather than only the first.
     */
    private boolean isFormComplete(boolean showErrors) {
        boolean isComplete = true;

        if (firstName.getText().length() == 0) {
            if (showErrors) firstName.setError(getResources().getString(R.string.register_name_error));
            isComplete = false;
        }
        if (lastName.getText().length() == 0) {
            if (showErrors) lastName.setError(getResources().getString(R.string.register_name_error));
            isComplete = false;
        }
        if (Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches() == false) {
            if (showErrors) email.setError(getResources().getString(R.string.register_email_error));
            isComplete = false;
        }
        // A selected item whose isDummy is true counts as no province chosen; its error goes on
        // the selected view only when that view is a TextView.
        ProvinceItem item = (ProvinceItem)province.getSelectedItem();
        if (item.isDummy()) {
            if (showErrors) {
                View view = province.getSelectedView();
                if (view instanceof TextView) {
                    TextView tv = (TextView)view;
                    tv.setError(getResources().getString(R.string.register_state_error));
                }
            }
            isComplete = false;
        }
        // getBirth also refreshes the birth tag, so this check keeps the tag in step with the
        // text.
        if (getBirth() == null) {
            if (showErrors) birth.setError(getResources().getString(R.string.register_birth_error));
            isComplete = false;
        }
        if (!termsPrivacy.isChecked()) {
            if (showErrors) termsPrivacy.setError(getResources().getString(R.string.register_terms_error));
            isComplete = false;
        }
        return isComplete;
    }

    /**
     * One item per string in the states array, in array order.
     */
    private List<ProvinceItem> getStateItems() {
        Stream<String> stateNames = Stream.of(getResources().getStringArray(R.array.states));
        return stateNames.map(s -> new ProvinceItem(s)).collect(Collectors.toList());
    }

    private void hideKeyboard() {
        // With nothing focused there is no window token to use, so the call does nothing.
        View v = getActivity().getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Wraps a province title; toString returns the title so the item prints as its name.
     */
    public static class ProvinceItem {
        private String title;
        public String getTitle() { return this.title; }
        public ProvinceItem(String title) { this.title = title; }
        public String toString() { return getTitle(); }
        public boolean isDummy() { return false; }
    }

    /**
     * Placeholder with an empty title that is passed to the adapter in onCreateView;
     * isFormComplete rejects it as a selection.
     */
    public static class DummyProvinceItem extends ProvinceItem {
        public DummyProvinceItem() {
            super("");
        }
        public boolean isDummy() { return true; }
    }
}
