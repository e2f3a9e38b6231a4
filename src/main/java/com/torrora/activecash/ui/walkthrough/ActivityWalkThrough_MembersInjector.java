/*
 * Dagger members injector for ActivityWalkThrough. injectMembers fills the DataManager field
 * declared by BaseActivity through BaseActivity_MembersInjector, then the activity's own presenter
 * field. Each call pulls values from the two providers, so which instances arrive depends on how
 * those providers are scoped.
 */
package com.torrora.activecash.ui.walkthrough;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityWalkThrough_MembersInjector implements MembersInjector<ActivityWalkThrough> {
  private final Provider<DataManager> mDatamanagerProvider;

  private final Provider<WalkThroughPresenter> mWalkThroughPresenterProvider;

  public ActivityWalkThrough_MembersInjector(Provider<DataManager> mDatamanagerProvider,
      Provider<WalkThroughPresenter> mWalkThroughPresenterProvider) {
    this.mDatamanagerProvider = mDatamanagerProvider;
    this.mWalkThroughPresenterProvider = mWalkThroughPresenterProvider;
  }

  public static MembersInjector<ActivityWalkThrough> create(
      Provider<DataManager> mDatamanagerProvider,
      Provider<WalkThroughPresenter> mWalkThroughPresenterProvider) {
    return new ActivityWalkThrough_MembersInjector(
        mDatamanagerProvider, mWalkThroughPresenterProvider);
  }

  @Override
  public void injectMembers(ActivityWalkThrough instance) {
    BaseActivity_MembersInjector.injectMDatamanager(instance, mDatamanagerProvider.get());
    injectMWalkThroughPresenter(instance, mWalkThroughPresenterProvider.get());
  }

  // This static setter lets other injectors fill the field without an instance of this class, and
  // the annotation records which field it fills.
  @InjectedFieldSignature("com.torrora.activecash.ui.walkthrough.ActivityWalkThrough.mWalkThroughPresenter")
  public static void injectMWalkThroughPresenter(
      ActivityWalkThrough instance, WalkThroughPresenter mWalkThroughPresenter) {
    // This is a plain field assignment, so the field has to stay non-private for this to compile.
    instance.mWalkThroughPresenter = mWalkThroughPresenter;
  }
}
