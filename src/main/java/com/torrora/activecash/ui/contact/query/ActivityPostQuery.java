/*
 * Shows a form where the user enters a name, email and query and posts it to the server. Name and
 * email are prefilled from stored user data through the presenter. On button press the form is
 * validated, a request is built from stored user credentials plus the typed text, and the
 * presenter sends it. The reply arrives later as an EventQuery on the EventBus, which closes the
 * progress dialog and either finishes the screen or shows the server message; registering on the
 * bus in onCreate is paired with unregistering in onDestroy.
 */
package com.torrora.activecash.ui.contact.query;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrora.activecash.R;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.query.PostQueryInputModel;
import com.torrora.activecash.data.model.query.RequestBody;
import com.torrora.activecash.events.EventQuery;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;
import com.torrora.activecash.views.MyTextWatcher;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityPostQuery extends BaseActivity implements QueryMvpView {

    @Inject
    public QueryPresenter mQueryPresenter;

    @BindView(R.id.tv_name)
    public EditText nameEditText;

    @BindView(R.id.tv_email)
    public EditText emailIDEditText;

    @BindView(R.id.tv_query)
    public EditText queryEditText;

    @BindView(R.id.query_error_message)
    public TextView queryErrorMessage;

    @BindView(R.id.input_layout_name)
    public TextInputLayout nameLayout;

    @BindView(R.id.input_layout_email)
    public TextInputLayout emailLayout;

    /**
     * Offers a retry when no network is found: Retry reruns the whole button handler, so the form
     * is validated and the network checked again, while Cancel only closes the dialog.
     */
    private void showRetryDialog() {

        DialogUtils.dialogBoxWithButtons(this, "",
                getString(R.string.no_internet),
                getString(R.string.retry), getString(R.string.cancel), false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        postQueryButtonClicked();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the screen into the base activity's container first, because ButterKnife.bind
        // below can only find views already in the hierarchy.
        getLayoutInflater().inflate(R.layout.activity_post_query, frameLayoutBase);
        // Injection must come before attachView and the name and email reads, which all use the
        // presenter.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setActionBarWithBackButton();

        mQueryPresenter.attachView(this);

        // Only non-empty stored values are copied in, so a missing name or email leaves the field
        // blank for typing.
        if (mQueryPresenter.getName() != null && !mQueryPresenter.getName().isEmpty()) {
            nameEditText.setText(mQueryPresenter.getName());
        }

        if (mQueryPresenter.getEmail() != null && !mQueryPresenter.getEmail().isEmpty()) {
            emailIDEditText.setText(mQueryPresenter.getEmail());
        }

        nameEditText.addTextChangedListener(new MyTextWatcher(nameLayout));
        emailIDEditText.addTextChangedListener(new MyTextWatcher(emailLayout));
        // Any edit to the query text hides the empty-query error that validate shows.
        queryEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                queryErrorMessage.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventQuery event) {
        // The progress dialog is closed for every reply, even one without a response, which then
        // shows no message.
        DialogUtils.cancelProgressDialog();
        if (event.getOutput().getResponse() != null) {
            // A return code of "1", compared ignoring case, counts as success and closes the
            // screen; any other code shows the server's return message.
            if (event.getOutput().getResponse().getReturnCode().equalsIgnoreCase("1")) {
                Toast.makeText(ActivityPostQuery.this, "Query Posted Successfully!!", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(ActivityPostQuery.this, event.getOutput().getResponse().getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.post_query_button)
    public void postQueryButtonClicked() {
        if (validate()) {

            // The network is checked only after validation passes, so an invalid form never brings
            // up the retry dialog.
            if (Utilities.isNetworkAvailable(this)) {
                DialogUtils.displayProgressDialog(this, "Posting Query");
                String name = nameEditText.getText().toString();
                String query = queryEditText.getText().toString();
                String emailID = emailIDEditText.getText().toString();

                UserDetailModel userDetails = mQueryPresenter.getUserDetails();

                // Combines the stored user ID, password and source with the typed name, email and
                // query.
                RequestBody requestBody = new RequestBody(userDetails.getmUserId(),
                        userDetails.getmUserPassword(), name, "", emailID,
                        query, "", userDetails.getmSource());

                PostQueryInputModel inputModel = new PostQueryInputModel(requestBody);

                UtilEncrypt.getChecksum(emailID + "|");

                mQueryPresenter.postQuery(inputModel);
            } else {
                showRetryDialog();
            }
        }
    }

    /**
     * Returns false at the first failing check and opens the keyboard for correction. Because ||
     * short-circuits, a bad name skips email validation, and the query check runs only when both
     * pass; e.g. a valid name and email with an empty query shows queryErrorMessage.
     */
    public Boolean validate() {

        if (!Utilities.validateName(nameLayout, Utilities.getString(this, R.string.name_label), true) ||
                !Utilities.validateEmail(emailLayout)) {
            Utilities.showKeyboard(this);
            return false;
        }

        if (queryEditText.getText().toString().isEmpty()) {
            Utilities.showKeyboard(this);
            queryErrorMessage.setVisibility(View.VISIBLE);
            return false;
        }

        return true;
    }
}
