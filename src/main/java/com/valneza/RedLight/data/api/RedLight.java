/*
 * Declares a runtime-retained, memberless qualifier annotation for distinguishing injected
 * bindings.
 */
package com.valneza.RedLight.data.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface RedLight {
}
