/*
 * Injects a MyProfilePresenter into a FragmentFatca through Dagger's MembersInjector contract. The
 * constructor, reached directly or via create, stores a Provider. Each injectMembers call takes a
 * presenter from it and hands it to the static injectMyProfilePresenter, which assigns the
 * fragment's myProfilePresenter field.
 */
package com.torrora.activecash.ui.myProfile.fragments;

import com.torrora.activecash.ui.myProfile.MyProfilePresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FragmentFatca_MembersInjector implements MembersInjector<FragmentFatca> {
  private final Provider<MyProfilePresenter> myProfilePresenterProvider;

  public FragmentFatca_MembersInjector(Provider<MyProfilePresenter> myProfilePresenterProvider) {
    this.myProfilePresenterProvider = myProfilePresenterProvider;
  }

  public static MembersInjector<FragmentFatca> create(
      Provider<MyProfilePresenter> myProfilePresenterProvider) {
    return new FragmentFatca_MembersInjector(myProfilePresenterProvider);
  }

  @Override
  public void injectMembers(FragmentFatca instance) {
    // The provider is queried on every call, so presenter sharing across fragments follows the
    // provider's scope.
    injectMyProfilePresenter(instance, myProfilePresenterProvider.get());
  }

  @InjectedFieldSignature("com.torrora.activecash.ui.myProfile.fragments.FragmentFatca.myProfilePresenter")
  public static void injectMyProfilePresenter(FragmentFatca instance,
      MyProfilePresenter myProfilePresenter) {
    // Direct field write: the field cannot be private, and a null presenter is stored unchecked.
    instance.myProfilePresenter = myProfilePresenter;
  }
}
