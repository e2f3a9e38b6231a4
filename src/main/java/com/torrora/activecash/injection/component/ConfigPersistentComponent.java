/*
 * Middle Dagger component scoped @ConfigPersistent and dependent on ApplicationComponent. Its
 * single factory method creates a per-activity ActivityComponent from a supplied ActivityModule.
 */
package com.torrora.activecash.injection.component;

import com.torrora.activecash.injection.ConfigPersistent;
import com.torrora.activecash.injection.module.ActivityModule;

import dagger.Component;

@ConfigPersistent
@Component(dependencies = ApplicationComponent.class)
public interface ConfigPersistentComponent {

    ActivityComponent activityComponent(ActivityModule activityModule) ;

}
