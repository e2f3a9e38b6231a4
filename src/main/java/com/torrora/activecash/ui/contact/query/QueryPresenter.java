/*
 * Thin presenter for the query screen: each method forwards to the injected DataManager, either
 * reading the stored user name, email and details or starting the post-query API call. It holds no
 * state beyond that DataManager. postQuery returns nothing, and the result reaches the activity as
 * an EventQuery.
 */
package com.torrora.activecash.ui.contact.query;

import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.query.PostQueryInputModel;
import com.torrora.activecash.ui.base.BasePresenter;

import javax.inject.Inject;

public class QueryPresenter extends BasePresenter<QueryMvpView> {

    private final DataManager mDataManager;

    @Inject
    public QueryPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(QueryMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public String getName(){
        return mDataManager.getUserName();
    }

    public String getEmail(){
        return mDataManager.getUserEmail();
    }

    public UserDetailModel getUserDetails(){
        return mDataManager.getUserDetails();
    }

    public void postQuery(PostQueryInputModel inputModel){
        mDataManager.callPostQueryApi(inputModel);
    }
}
