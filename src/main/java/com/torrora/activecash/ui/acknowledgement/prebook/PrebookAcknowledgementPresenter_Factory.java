/*
 * Supplies PrebookAcknowledgementPresenter objects through Dagger's Factory interface. The
 * presenter takes no constructor arguments, so one factory instance serves every caller, and each
 * get() builds a new presenter.
 */
package com.torrora.activecash.ui.acknowledgement.prebook;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PrebookAcknowledgementPresenter_Factory implements Factory<PrebookAcknowledgementPresenter> {
  @Override
  public PrebookAcknowledgementPresenter get() {
    return newInstance();
  }

  public static PrebookAcknowledgementPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrebookAcknowledgementPresenter newInstance() {
    return new PrebookAcknowledgementPresenter();
  }

  /**
   * The JVM initializes this holder class, and so creates INSTANCE, only when create() first reads
   * it, and it does so once.
   */
  public static final class InstanceHolder {
    private static final PrebookAcknowledgementPresenter_Factory INSTANCE = new PrebookAcknowledgementPresenter_Factory();

    private InstanceHolder() {}
  }
}
