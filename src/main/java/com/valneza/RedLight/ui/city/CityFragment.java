/*
 * Builds the view through BaseFragment, sets the action bar title, injects dataManager, creates
 * the presenter and the adapter, then starts the presenter. Rows are bound by bindRow, and each
 * box click goes to a handler that either asks the presenter to toggle or takes a detour (horn
 * handling, missing glass, a one-time video message) and then asks the adapter to redraw. The
 * presenter pushes lists back through setData, and the horn dialog reports its choice through
 * onSelection.
 */
package com.valneza.RedLight.ui.city;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.DataManager;
import com.valneza.RedLight.data.model.City;
import com.valneza.RedLight.ui.BaseActivity;
import com.valneza.RedLight.ui.BaseFragment;
import com.valneza.RedLight.ui.BaseMvp;

import java.util.List;

import javax.inject.Inject;

/**
 * The teams list. Each row toggles the team for the light, the glass and goal videos; the list
 * redraws from the database after each change.
 */
public class CityFragment extends BaseFragment implements CityView, CustomHornDialog.HornTypeListener {

    @Inject
    DataManager dataManager;

    private CityPresenter presenter;
    private ArrayAdapter<City> adapter;

    public static CityFragment newInstance() {
        return new CityFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(getString(R.string.tab_cities).toUpperCase());
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // Injection has to come before the presenter, which receives dataManager in its
        // constructor.
        getComponent().inject(this);
        presenter = new CityPresenter(this, dataManager);

        // setData clears and fills this adapter, so it is built before presenter.onCreate starts
        // the presenter.
        adapter = new ArrayAdapter<City>(getActivity(), R.layout.item_city) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused, and either way bindRow resets the boxes and their
                // listeners, so a reused row never acts on its previous city.
                View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_city, parent, false);
                bindRow(row, getItem(position));
                return row;
            }
        };
        ((ListView) view.findViewById(R.id.city_list)).setAdapter(adapter);

        presenter.onCreate();
        return view;
    }

    private void bindRow(View row, City city) {
        ((TextView) row.findViewById(R.id.city_row_name)).setText(city.name());
        CheckBox light = (CheckBox) row.findViewById(R.id.city_row_light);
        CheckBox glass = (CheckBox) row.findViewById(R.id.city_row_glass);
        CheckBox video = (CheckBox) row.findViewById(R.id.city_row_video);
        light.setChecked(city.light());
        glass.setChecked(city.glass());
        video.setChecked(city.video());
        light.setOnClickListener(v -> lightClicked(city));
        glass.setOnClickListener(v -> glassClicked(city));
        video.setOnClickListener(v -> videoClicked(city));
    }

    private void lightClicked(City city) {
        // A city with a horn whose light is off goes to the presenter's horn handling, and every
        // other case toggles. For example, horn on and light off takes the first branch, while
        // horn on and light on takes the second.
        if (city.horn() && !city.light()) {
            presenter.onCityWithHornClicked(city);
        } else {
            presenter.toggle(city, 1);
        }
        // Redrawing rebinds each row from the City values held in the adapter, so the boxes show
        // the stored state rather than only the tap.
        adapter.notifyDataSetChanged();
    }

    private void glassClicked(City city) {
        // Without a glass the toggle is skipped and the presenter reports that none is connected.
        if (dataManager.hasGlass()) {
            presenter.toggle(city, 2);
        } else {
            presenter.glassNotConnect();
        }
        adapter.notifyDataSetChanged();
    }

    private void videoClicked(City city) {
        presenter.toggle(city, 3);
        // city is the object bound to the row, read after the toggle call. When video() is false,
        // country cities and other cities each get their own message, and the flag is set before
        // the dialog so later taps skip it while the flag reads true.
        if (!city.video()) {
            if (city.country() && !presenter.getCountryVideoMessageShown()) {
                presenter.setCountryVideoMessageShown(true);
                showMessage(R.string.city_country_video_message);
            } else if (!city.country() && !presenter.getCityVideoMessageShown()) {
                presenter.setCityVideoMessageShown(true);
                showMessage(R.string.city_video_message);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void showMessage(int message) {
        new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void setData(List<City> cityList) {
        // clear and addAll each notify the list, as ArrayAdapter does by default, so no extra
        // redraw call is needed.
        adapter.clear();
        adapter.addAll(cityList);
    }

    @Override
    public void showBuyGlassDialog(boolean beforeReleaseDate) {
        new AlertDialog.Builder(getActivity())
                .setMessage(beforeReleaseDate ? R.string.glass_buy_before_Release : R.string.city_buy_glass)
                .setPositiveButton(R.string.glass_dismiss_ok, null)
                .show();
    }

    @Override
    public void showCustomHornDialog(City city) {
        CustomHornDialog dialog = new CustomHornDialog();
        dialog.setCity(city);
        dialog.setListener(this);
        dialog.show(getFragmentManager(), "horn");
    }

    @Override
    public void onSelection(City city, boolean custom) {
        presenter.setHorn(city, custom);
    }

    @Override
    public void showSubscriptionError() {
        Toast.makeText(getActivity(), R.string.city_subscription_error, Toast.LENGTH_LONG).show();
    }

    @Override
    protected int layout() {
        return R.layout.fragment_city;
    }

    @Override
    protected BaseMvp.Presenter presenter() {
        return presenter;
    }

    @Override
    protected String getAnalyticsName() {
        return "Cities";
    }
}
