/*
 * Builds a consumer profile tagged "User near store" that copies the store's id and type into
 * additional information; store must be non-null.
 */
package com.valneza.RedLight.data.model.sapient;

import com.valneza.RedLight.data.model.Store;
import com.valneza.RedLight.data.model.User;

public class LocationProfile extends ConsumerProfile {
    public LocationProfile(String device_id, User user, Store store) {
        super(device_id, user, "User near store");
        additionalInformation.put("store_id", store.id());
        additionalInformation.put("store_type", store.type());
    }
}
