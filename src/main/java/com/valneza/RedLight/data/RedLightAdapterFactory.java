/*
 * Gives callers a Gson TypeAdapterFactory for the model types without them naming the concrete
 * subclass.
 */
package com.valneza.RedLight.data;

import com.google.gson.TypeAdapterFactory;

public abstract class RedLightAdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new AutoValueGson_RedLightAdapterFactory();
    }
}
