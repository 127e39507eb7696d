package com.valneza.RedLight.ui.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valneza.RedLight.R;

/**
 * First registration step. There is no Facebook sign-in here, so it leads on to the sign-up form.
 */
public class RegisterFragmentFacebook extends RegisterBaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getComponent().inject(this);
        view.findViewById(R.id.register_facebook_email).setOnClickListener(v -> registerPresenter.showNext());
        return view;
    }

    @Override
    protected int layout() { return R.layout.fragment_register_facebook; }
}
