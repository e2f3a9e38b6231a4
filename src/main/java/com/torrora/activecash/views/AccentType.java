/*
 * Empty annotation kept only in source; it is gone after compilation.
 */
package com.torrora.activecash.views;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AccentType {
}
