/*
 * Builds a consumer profile tagged "Registration" that has only the base fields and adds no extra
 * keys.
 */
package com.valneza.RedLight.data.model.sapient;

import com.valneza.RedLight.data.model.User;

public class RegistrationProfile extends ConsumerProfile {

    public RegistrationProfile(String device_id, User user) {
        super(device_id, user, "Registration");
    }
}
