/*
 * Callbacks CityPresenter drives: loaded city list, glass purchase dialog, custom horn dialog and
 * push subscription errors.
 */
package com.valneza.RedLight.ui.city;

import com.valneza.RedLight.data.model.City;
import com.valneza.RedLight.ui.BaseMvp;

import java.util.List;

public interface CityView extends BaseMvp.View {
    void setData(List<City> cityList);
    void showBuyGlassDialog(boolean beforeReleaseDate);
    void showCustomHornDialog(City city);
    void showSubscriptionError();
}
