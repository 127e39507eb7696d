/*
 * Builds a consumer profile tagged "User chose cities" that adds two lists of city codes, one for
 * lamp cities and one for glass cities, to the inherited additional-information map.
 */
package com.valneza.RedLight.data.model.sapient;

import com.valneza.RedLight.data.model.City;
import com.valneza.RedLight.data.model.User;

import java.util.ArrayList;
import java.util.List;

public class CitiesProfile extends ConsumerProfile {

    public CitiesProfile(String device_id, User user, List<City> lampCities, List<City> glassCities)  {
        super(device_id, user, "User chose cities");

        // Each code becomes a string through String.valueOf in list order; an empty input list
        // still puts an empty list under its key.
        List<String> ls = new ArrayList<>();
        for (City c : lampCities) {
            ls.add(String.valueOf(c.code()));
        }
        List<String> gs = new ArrayList<>();
        for (City c : glassCities) {
            gs.add(String.valueOf(c.code()));
        }

        additionalInformation.put("cities_lamp", ls);
        additionalInformation.put("cities_glass", gs);
    }
}
