/*
 * Lets Gson build JSON adapters for the app's model value types. create compares the requested raw
 * type against seven model classes in a fixed order and returns the matching class's own static
 * typeAdapter, built with the given Gson. Any other type gets null, which Gson reads as not
 * handled here, so it moves on to its next factory.
 */
package com.valneza.RedLight.data;

import com.valneza.RedLight.data.model.City;
import com.valneza.RedLight.data.model.Glass;
import com.valneza.RedLight.data.model.GoalTemplate;
import com.valneza.RedLight.data.model.RedLightGatewayBlinkup;
import com.valneza.RedLight.data.model.RedLightGatewayConfig;
import com.valneza.RedLight.data.model.TwilioAccessTokenParams;
import com.valneza.RedLight.data.model.Video;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class AutoValueGson_RedLightAdapterFactory extends RedLightAdapterFactory {
  @Override @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // The unchecked casts are sound only because each branch returns the adapter for the class it
    // has just matched.
    Class<T> rawType = (Class<T>) type.getRawType();
    // isAssignableFrom rather than equality, so a subclass of a model type also gets that type's
    // adapter.
    if (GoalTemplate.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GoalTemplate.typeAdapter(gson);
    }
    if (Video.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Video.typeAdapter(gson);
    }
    if (RedLightGatewayBlinkup.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RedLightGatewayBlinkup.typeAdapter(gson);
    }
    if (Glass.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Glass.typeAdapter(gson);
    }
    if (City.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) City.typeAdapter(gson);
    }
    if (RedLightGatewayConfig.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RedLightGatewayConfig.typeAdapter(gson);
    }
    if (TwilioAccessTokenParams.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TwilioAccessTokenParams.typeAdapter(gson);
    }
    return null;
  }
}
