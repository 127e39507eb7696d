package com.valneza.RedLight.ui.register;

import com.valneza.RedLight.ui.BaseMvp;

/**
 * Navigation calls made by RegisterPresenter, including the age gate for users under 21, and the
 * notice that the user could not be stored.
 */
public interface RegisterView extends BaseMvp.View {
    void showPrevious();
    void showNext();
    void showAgeGateScreen();
    void back();
    void showRegisterError();
}
