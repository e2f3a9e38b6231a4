package com.belbevel.android.payment;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The SDK's payment screen. An error is shown in a dialog; OK returns it to the caller as
 * resultCode with error_code and error_description extras.
 */
public class PaymentActivity extends AppCompatActivity {

    public void showAlertDialog(final int resultCode, final String errorCode, final String errorDescription) {
        new AlertDialog.Builder(this)
                .setMessage(errorDescription)
                .setCancelable(false)
                .setPositiveButton(getResources().getIdentifier("belbevel_custom_dialog_ok_label", "string", getPackageName()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.putExtra("error_code", errorCode);
                        intent.putExtra("error_description", errorDescription);
                        setResult(resultCode, intent);
                        finish();
                    }
                })
                .show();
    }
}
