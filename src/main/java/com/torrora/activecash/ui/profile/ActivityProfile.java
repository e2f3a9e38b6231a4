/*
 * Shows the user's profile screen: contact details, a profile picture that can be replaced from
 * the camera or gallery, an MPIN change entry and an on/off radio toggle for biometric login.
 * onCreate binds views, injects the DataManager and fills in the details with updateInfo. It then
 * sets the toggle from the stored "biometric" preference before attaching the toggle listener.
 * onResume refreshes the advisor (ARN/EUIN) section each time the screen returns. Picture
 * selection runs from imagePopUp through the permission checks to startActivityForResult, and
 * onActivityResult turns the returned picture into a file path in mImageUrl, shows it and saves it
 * through DataManager.
 */
package com.torrora.activecash.ui.profile;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.biometric.BiometricUtils;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.mPin.ActivityMpin;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.inject.Inject;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

public class ActivityProfile extends BaseActivity {


    @BindView(R.id.toggle)
    public RadioGroup mtoggle;

    @BindView(R.id.on)
    public RadioButton mon;

    @BindView(R.id.off)
    public RadioButton moff;

    @BindView(R.id.arn_euin)
    public LinearLayout mLinearLayoutARN;

    @BindView(R.id.no_arn_euin)
    public LinearLayout mLinearLayoutNOARN;

    @BindView(R.id.name)
    public TextView mUserName;

    @BindView(R.id.advisor_input)
    public TextView mTextViewAdvisorName;

    @BindView(R.id.email)
    public TextView mUserEmail;

    @BindView(R.id.mobile)
    public TextView mMobileNumber;

    @BindView(R.id.tv_header)
    public TextView mTextViewHeader;

    @BindView(R.id.arn_input)
    public EditText mEditTextArn;

    @BindView(R.id.update)
    public Button mButtonUpdate;

    @BindView(R.id.euin_input)
    public EditText mEditTextEuin;

    @BindView(R.id.euin_input_layout)
    public TextInputLayout mEuinLayout;

    @BindView(R.id.profile_image)
    public ImageView mProfileImage;

    @Inject
    public DataManager mDataManager;


    /**
     * Cleared just before code checks a radio button itself, so the next change callback only sets
     * it back to true instead of opening the biometric popup; true means the change came from the
     * user.
     */
    public boolean radio_call=true;

    /**
     * File path of the current profile picture; loaded from DataManager in updateInfo and replaced
     * in onActivityResult.
     */
    private String mImageUrl = "";
    private Bitmap tempBitmap;

    private static final int CAMERA_INTENT = 0;
    private static final int GALLERY_INTENT = 1;

    private static final int REQUET_CODE_EXTERNAL_STORAGE = 111;
    private static final int REQUET_CODE_CAMERA = 112;
    /**
     * Remembers which popup item was chosen (0 camera, 1 gallery) so onRequestPermissionsResult
     * can continue the same action after a permission dialog.
     */
    private int CodeClicked;

    private static final int MPIN_REQUESTCODE = 0;

    /**
     * Copy of the stored "biometric" preference, refreshed by checkbiometric; it picks the popup
     * wording and which button the toggle returns to on skip or cancel.
     */
    private boolean biometric_boolean = false;
    public MaterialDialog dialog;

    @OnClick(R.id.profile_image)
    public void onProfileClick() {
        imagePopUp();
    }

    private void imagePopUp() {
        new MaterialDialog.Builder(this)
                .items(R.array.image_popup_array)
                .itemsColor(getResources().getColor(R.color.upload_popup_color))
                .positiveText("Continue")
                .itemsCallbackSingleChoice(0, (dialog, itemView, which, text) -> {
                    // Only items whose text equals "Camera" or "Gallery" do anything; any other
                    // entry just closes the dialog.
                    if (text.equals("Camera")) {
                        CodeClicked = 0;
                        // The && short-circuits, so if storage is missing only the storage request
                        // is made and the camera is opened later from onRequestPermissionsResult.
                        if (checkPermissionForExternalStorage() && checkPermissionForCamera()) {
                            openCamera();
                        }
                    } else if (text.equals("Gallery")) {
                        CodeClicked = 1;
                        if (checkPermissionForExternalStorage()) {
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickPhoto, GALLERY_INTENT);
                        }
                    }
                    return true;
                })
                .show();
    }

    private void setImage(String imagePath) {
        Bitmap bitmap = setImageFromSdcard(imagePath);
        if (bitmap != null) {
            mProfileImage.setImageBitmap(bitmap);

        }
    }

    /**
     * Decodes the file at full size, then stretches it to a fixed 400x400 pixels without keeping
     * the aspect ratio, so a 1200x800 photo also becomes 400x400. Returns null when the file can't
     * be decoded; the result is also kept in tempBitmap.
     */
    private Bitmap setImageFromSdcard(String imagePath) {
        final File file = new File(imagePath, "");
        final BitmapFactory.Options options = new BitmapFactory.Options();
        tempBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (tempBitmap != null) {
            tempBitmap = Bitmap.createScaledBitmap(tempBitmap, 400, 400, true);
        }
        return tempBitmap;
    }

    @OnClick(R.id.change_mpin)
    public void onMpinChangeClick() {
        Intent intent = new Intent(ActivityProfile.this, ActivityMpin.class);
        // Opens the MPIN screen in its create mode; onActivityResult treats a result code of 1 as
        // success.
        intent.putExtra("Open_Which_Mpin", "Create_Mpin");
        startActivityForResult(intent, MPIN_REQUESTCODE);
    }


    /**
     * Builds and shows the dialog that confirms flipping biometric login; when biometric_boolean
     * is true it offers to disable, otherwise to enable.
     */
    private void showbiometricPopup() {

        dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_biometric, false)
                .backgroundColorRes(android.R.color.transparent)
                .cancelable(true)
                .build();

        View mDialogLayout = dialog.getView();

        TextView biometric_text = mDialogLayout.findViewById(R.id.biometric_text);
        Button approve_btn = mDialogLayout.findViewById(R.id.approve_btn);

        TextView skip = mDialogLayout.findViewById(R.id.skip);

        if(biometric_boolean){
            biometric_text.setText("Are you sure you want to disable biometric authentication?");
            approve_btn.setText("Disable");
        }else{
            biometric_text.setText("Are you sure you want to enable biometric authentication?");
            approve_btn.setText("Enable");
        }

        InstrumentationCallbacks.setOnClickListenerCalled(approve_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Approving stores the opposite of the current setting with commit, which writes
                // synchronously, so checkbiometric right after reads the new value.
                if(biometric_boolean){
                    SharedPreferences mPref = getSharedPreferences("_pref_file", MODE_PRIVATE);
                    SharedPreferences.Editor meditor = mPref.edit();
                    meditor.putBoolean("biometric", false);
                    meditor.commit();
                    Toast.makeText(getApplicationContext(),"Biometric Authentication is Disabled",Toast.LENGTH_LONG).show();
                }else{

                    SharedPreferences mPref = getSharedPreferences("_pref_file", MODE_PRIVATE);
                    SharedPreferences.Editor meditor = mPref.edit();
                    meditor.putBoolean("biometric", true);
                    meditor.commit();
                    Toast.makeText(getApplicationContext(),"Biometric Authentication Enabled Successfully",Toast.LENGTH_LONG).show();
                }
                // Reloads biometric_boolean so the next popup shows the right wording, and checks
                // the matching button.
                checkbiometric();

            }
        });


        InstrumentationCallbacks.setOnClickListenerCalled(skip, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Skip puts the toggle back to the stored state; radio_call is cleared first so
                // the resulting change callback doesn't reopen this popup.
                if(biometric_boolean){
                    radio_call=false;
                    mon.setChecked(true);
                }else{
                    radio_call=false;
                    moff.setChecked(true);
                }

            }
        });


        dialog.setCancelable(true);
        // Back press still cancels, through the cancel listener below, but a tap outside the
        // dialog doesn't.
        dialog.setCanceledOnTouchOutside(false);
        // Cancelling restores the toggle the same way Skip does.
        dialog.setOnCancelListener(d -> {
            radio_call=false;
            if(biometric_boolean){
                mon.setChecked(true);
            }else{
                moff.setChecked(true);
            }
        });
        dialog.show();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into the base activity's frameLayoutBase container; ButterKnife.bind must come
        // after this so the @BindView fields find their views.
        getLayoutInflater().inflate(R.layout.activity_profile, frameLayoutBase);
        ButterKnife.bind(this);
        // Fills mDataManager, which updateInfo uses just below.
        activityComponent().inject(this);
        setNavigationDrawer(false);
        setActionBarWithBackButton();
        setToolbarText("My Profile");

        // The advisor fields are display-only here; changes start from the update button.
        mEditTextEuin.setEnabled(false);
        mEditTextArn.setEnabled(false);
        mTextViewAdvisorName.setEnabled(false);
        updateInfo();
        // Sets the toggle before the listener below is attached, so restoring the saved state at
        // start opens no popup.
        checkbiometric();

        mtoggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Turns the checked id into the button's position within the group, so the switch
                // depends on the child order in the layout, not on ids.
                View radioButtonID = mtoggle.findViewById(i);
                int idx = mtoggle.indexOfChild(radioButtonID);

                // Index 0 goes straight to the confirm popup. Index 1 first checks SDK level,
                // permission, hardware and an available fingerprint. On any failure it clears
                // radio_call, checks moff and shows the reason in a toast.
                switch (idx) {
                    case 0:
                        // A change made by code only resets the flag.
                        if(radio_call){
                            showbiometricPopup();
                        }else{
                            radio_call=true;
                        }

                        break;
                    case 1:

                        if(radio_call){
                            if (BiometricUtils.isSdkVersionSupported()) {
                                if (BiometricUtils.isPermissionGranted(getApplicationContext())) {
                                    if (BiometricUtils.isHardwareSupported(getApplicationContext())) {
                                        if (BiometricUtils.isFingerprintAvailable(getApplicationContext())) {
                                            showbiometricPopup();
                                        } else {
                                            radio_call=false;
                                            moff.setChecked(true);
                                            Toast.makeText(ActivityProfile.this, getString(R.string.biometric_error_fingerprint_not_available)
                                                    , Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        radio_call=false;
                                        moff.setChecked(true);
                                        Toast.makeText(ActivityProfile.this, getString(R.string.biometric_error_hardware_not_supported)
                                                , Toast.LENGTH_LONG).show();

                                    }
                                } else {
                                    radio_call=false;
                                    moff.setChecked(true);
                                    Toast.makeText(ActivityProfile.this, getString(R.string.biometric_error_permission_not_granted)
                                            , Toast.LENGTH_LONG).show();
                                }
                            } else {
                                radio_call=false;
                                moff.setChecked(true);
                                Toast.makeText(ActivityProfile.this, getString(R.string.biometric_error_hardware_not_supported)
                                        , Toast.LENGTH_LONG).show();

                            }
                            break;
                        }else{
                            radio_call=true;
                            break;
                        }

                    // Any other index does nothing.
                    default:

                }

            }

        });

    }


    /**
     * Name and email follow the same rule. For user type "TG3" they appear only when
     * checkPanOtpVerified is true and, if a folio-list source is set, only when that source is
     * "Folio_List_Source_PanCard". For other types a non-empty value is always shown. For example,
     * a verified TG3 user with any other source gets blank fields.
     */
    private void updateInfo() {
        // isEmpty is called on each getter's result, so DataManager must return non-null strings
        // here; the number is shown with a "+91- " prefix.
        if (!mDataManager.getMobileNumber().isEmpty()) {
            mMobileNumber.setText("+91- " + mDataManager.getMobileNumber());
        } else {
            mMobileNumber.setText("");
        }

        if (!mDataManager.getUserName().isEmpty()) {


            if (mDataManager.getUserType().equalsIgnoreCase("TG3")) {

                if (!mDataManager.getFolioListSource().isEmpty()) {
                  if (mDataManager.getFolioListSource().equalsIgnoreCase("Folio_List_Source_PanCard")) {
                    if (mDataManager.checkPanOtpVerified()) {
                      mUserName.setText("" + mDataManager.getUserName());
                    } else {
                      mUserName.setText("");
                    }
                  } else {
                    mUserName.setText("");
                  }
                } else {

                  if (mDataManager.checkPanOtpVerified()) {
                    mUserName.setText("" + mDataManager.getUserName());
                  } else {
                    mUserName.setText("");
                  }
                }

            } else {

              mUserName.setText("" + mDataManager.getUserName());
            }



        } else {
            mUserName.setText("");
        }

        if (!mDataManager.getUserEmail().isEmpty()) {

            if (mDataManager.getUserType().equalsIgnoreCase("TG3")) {

                if (!mDataManager.getFolioListSource().isEmpty()) {
                    if (mDataManager.getFolioListSource().equalsIgnoreCase("Folio_List_Source_PanCard")) {
                        if (mDataManager.checkPanOtpVerified()) {
                            mUserEmail.setText("" + mDataManager.getUserEmail());
                        } else {
                          mUserEmail.setText("");
                        }
                    } else {
                      mUserEmail.setText("");
                    }
                } else {

                    if (mDataManager.checkPanOtpVerified()) {

                        mUserEmail.setText("" + mDataManager.getUserEmail());
                    } else {
                      mUserEmail.setText("");
                    }
                }


            } else {

                mUserEmail.setText("" + mDataManager.getUserEmail());
            }




        } else {
            mUserEmail.setText("");
        }


        // Only a non-empty path is decoded; a file that can't be decoded leaves the layout's
        // default image.
        mImageUrl = mDataManager.getUserImage();
        if (mImageUrl != null && !mImageUrl.isEmpty()) {
            setImage(mImageUrl);
        }

    }


    // Permissions required for Camera and Storage
    @TargetApi(23)
    public boolean checkPermissionForCamera() {
        // If CAMERA is missing, starts the system request and returns false; the caller then waits
        // for onRequestPermissionsResult with REQUET_CODE_CAMERA.
        int result = ContextCompat.checkSelfPermission(this, CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {

            requestPermissions(new String[]{CAMERA}, REQUET_CODE_CAMERA);
            return false;

        }
    }

    @TargetApi(23)
    public boolean checkPermissionForExternalStorage() {
        // Same pattern for READ_EXTERNAL_STORAGE, answered under REQUET_CODE_EXTERNAL_STORAGE.
        int result = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            requestPermissions(new String[]{READ_EXTERNAL_STORAGE}, REQUET_CODE_EXTERNAL_STORAGE);
            return false;

        }
    }

    /**
     * Reads "biometric" from the private "_pref_file" preferences, false by default, and checks
     * mon or moff to match.
     */
    public void checkbiometric() {
        SharedPreferences mPref = getSharedPreferences("_pref_file", MODE_PRIVATE);
        biometric_boolean = mPref.getBoolean("biometric", false);

        if(biometric_boolean){
            mon.setChecked(true);
        }else{
            moff.setChecked(true);
        }
    }

    /**
     * insertImage stores the bitmap in the shared media store and returns a content URI string,
     * which is parsed here so getRealPathFromURI can resolve it.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the DATA column of the first row to turn a media-store content URI into a file path
     * that setImageFromSdcard can decode.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(android.provider.MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The MPIN screen reports success with result code 1.
        if (requestCode == MPIN_REQUESTCODE && resultCode == 1) {
            Toast.makeText(this, "MPIN changed successfully", Toast.LENGTH_LONG).show();
        }


        // For a gallery pick, the file path comes from the DATA column of the chosen image's row.
        if (requestCode == GALLERY_INTENT && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            mImageUrl = cursor.getString(columnIndex);
            cursor.close();
        } else if (requestCode == CAMERA_INTENT && resultCode == RESULT_OK) {
            // The capture intent gives no output URI, so only the small bitmap in the "data" extra
            // comes back; it is written to the media store to get a file path.
            Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
            Uri tempUri = getImageUri(this, thumbnail);
            mImageUrl = getRealPathFromURI(tempUri);
        }
        // Runs after every result, so when neither branch set a new path the previous mImageUrl is
        // shown and saved again.
        if (mImageUrl != null && !mImageUrl.isEmpty()) {
            setImage(mImageUrl);
            mDataManager.saveUserImage(mImageUrl);
        }
    }

    public void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, CAMERA_INTENT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Resumes the action saved in CodeClicked once a request is answered. After storage is
        // granted, the camera path still needs CAMERA, which may start a second request. The
        // camera result opens the camera only when CodeClicked is 0.
        switch (requestCode) {
            case REQUET_CODE_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (CodeClicked == 0) {
                        if (checkPermissionForCamera()) {
                            openCamera();
                        }
                    }
                    if (CodeClicked == 1) {
                        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(pickPhoto, GALLERY_INTENT);
                    }
                } else {
                    // Denial only informs the user; the request is not repeated here.
                    Toast.makeText(ActivityProfile.this, "You have denied permission to access external storage. " +
                            "Please go to settings and enable access to use this feature", Toast.LENGTH_LONG).show();
                }
                break;
            case REQUET_CODE_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (CodeClicked == 0) {
                        openCamera();
                    }
                } else {
                    Toast.makeText(ActivityProfile.this, "You have denied permission to access camera. Please go to settings and enable access to use this feature", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                // Other request codes go to the base activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick(R.id.update)
    public void update() {
        // Opens the advisor entry screen in "Save" mode.
        openEuinFragment("Save", true);
    }

    @Override
    public void onResume() {
        // Refreshing here rather than in onCreate makes advisor details saved on another screen
        // show when the user comes back.
        super.onResume();

        // With an ARN stored, the ARN block shows and the button reads Modify, and the EUIN field
        // is hidden when no EUIN is stored; without one, only the Add prompt shows.
        if (mDataManager.isMyARNAvailable()) {
            if (mDataManager.getMyEUIN() == null || mDataManager.getMyEUIN().isEmpty()) {
                mEuinLayout.setVisibility(View.GONE);
            } else {
                mEditTextEuin.setText(mDataManager.getMyEUIN());
                mEuinLayout.setVisibility(View.VISIBLE);
            }
            mEditTextArn.setText(mDataManager.getMyArn());
            mButtonUpdate.setText("Modify");
            mTextViewHeader.setText("Would you like to Modify an Advisor");
            mLinearLayoutARN.setVisibility(View.VISIBLE);
            if (mDataManager.getAdvisorName() != null && !mDataManager.getAdvisorName().isEmpty()) {
                mTextViewAdvisorName.setText(mDataManager.getAdvisorName());
            }
        } else {
            mButtonUpdate.setText("Add");
            mTextViewHeader.setText("Would you like to Add an Advisor");
            mLinearLayoutARN.setVisibility(View.GONE);
        }


        // When an ARN exists and getIsInstalledFromLink is true, the advisor can't be changed
        // here: the button is hidden and the header is replaced.
        if (mDataManager.isMyARNAvailable() && mDataManager.getIsInstalledFromLink()) {
            mButtonUpdate.setVisibility(View.GONE);
            mTextViewHeader.setText("Advisor Details");
        } else {
            mButtonUpdate.setVisibility(View.VISIBLE);
        }
    }
}
