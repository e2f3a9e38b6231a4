package com.torrora.activecash.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier marking a Context that belongs to an activity.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME) public @interface ActivityContext {
}
