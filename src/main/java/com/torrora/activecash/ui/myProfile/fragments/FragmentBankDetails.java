/*
 * Collects a user's bank account details, where the branch is picked either through linked bank,
 * city and branch lists or found by looking up a typed IFSC code. Each list is requested through
 * the injected MyFoliosPresenter and comes back as an EventBus event. An OnEvent method handles
 * that event and fills the in-memory lists that the pick dialogs read. Nearly every edit, pick and
 * response reloads a JSON EventBankDetailsModel snapshot saved under "bank_details", changes one
 * part of it and writes it back, so the stored snapshot holds the merged form state. In drop-cart
 * mode the form is rebuilt from that snapshot instead of fetching banks. On submit, the checked
 * values are copied into the CreateFolioRequest and handed to the host through
 * OnFragmentInteractionListener.
 */
package com.torrora.activecash.ui.myProfile.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrora.activecash.R;
import com.torrora.activecash.data.local.PreferencesHelper;
import com.torrora.activecash.data.model.CreateFolioRequest;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.bankDetails.BankBranchInputModel;
import com.torrora.activecash.data.model.bankDetails.BankBranchOutputModel;
import com.torrora.activecash.data.model.bankDetails.BankCityNameInputModel;
import com.torrora.activecash.data.model.bankDetails.BankNameInputModel;
import com.torrora.activecash.data.model.bankDetails.BankNameOutputModel;
import com.torrora.activecash.data.model.bankDetails.IFSCInputModel;
import com.torrora.activecash.data.model.registrationDropCart.EventBankDetailsModel;
import com.torrora.activecash.events.EventBankBranchList;
import com.torrora.activecash.events.EventBankCityList;
import com.torrora.activecash.events.EventBankNameList;
import com.torrora.activecash.events.EventIFSCDetails;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.myFolios.MyFoliosMvpView;
import com.torrora.activecash.ui.myFolios.MyFoliosPresenter;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment is attached to the presenter as its view in onCreateView, and the lists and lookups
 * it uses come back as EventBus events handled by the OnEvent methods.
 */
public class FragmentBankDetails extends Fragment implements MyFoliosMvpView{
    public static final String TAG=FragmentBankDetails.class.getSimpleName();
    /**
     * Host callback, set in onAttachToContext and cleared in onDetach; onCreateView, prefillData
     * and submitButtonClicked call it without a null check, so they depend on the fragment being
     * attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Folio request passed in through newInstance; submit writes the bank fields into its inner
     * request, and updateAccountTypeList reads that request's status code to choose the account
     * type options.
     */
    private CreateFolioRequest createFolioRequest;

    private PreferencesHelper mPreferenceHelper;
    @BindView(R.id.account_number_edit)
    public  EditText mAccountEditText;
    @BindView(R.id.confirm_account_number)
    public  EditText mConfirmAccountNumber;
    @Inject
    public MyFoliosPresenter mMyFolioPresenter;
    @BindView(R.id.account_type_editText)
    public EditText mAccountTypeEditText;
    @BindView(R.id.city_editText)
    public EditText mCityEditText;
    @BindView(R.id.bank_name_editText)
    public  EditText mBankName;
    @BindView(R.id.branch_editText)
    public EditText mBranchEditText;
    @BindView(R.id.input_layout_account)
    public  TextInputLayout mAccountInputLayout;
    @BindView(R.id.input_layout_confirm_account_number)
    public TextInputLayout mConfirmAccountInputLayout;
    @BindView(R.id.input_layout_account_type)
    public    TextInputLayout mAccountTypeInputLayout;
    @BindView(R.id.input_layout_bank_name)
    public    TextInputLayout   mBanknameInputLayout;
    @BindView(R.id.input_layout_city)
    public    TextInputLayout   mCityInputLayout;
    @BindView(R.id.input_layout_branch)
    public    TextInputLayout    mBranchInputLayout;
    @BindView(R.id.input_layout_ifsc)
    public    TextInputLayout   mIfscInputLayout;
    @BindView(R.id.ifsc_radio)
    public  RadioButton      mIFSCRadioButton;
    @BindView(R.id.ifsc_editText)
    public   EditText mIfscCodeEditText;
    @BindView(R.id.bank_details_radio)
    public  RadioButton      mBankRadioButton;
    private final int mParentId=0;
    private   View mRootview;
    /**
     * The default EventBus; registration is checked on EventBus.getDefault() and changed on this
     * field, and both refer to the same bus.
     */
    public   EventBus bus=EventBus.getDefault();
    /**
     * Labels offered in the account type dialog; the chosen label is turned into the code held in
     * accountType.
     */
    private List<String> mAccountType=new ArrayList<>();
    /**
     * Branch records for the chosen bank and city, kept index-aligned with mBranchList: both are
     * filled in the same loop, so a position picked from mBranchList selects the matching record
     * here. Both lists are cleared together whenever the bank or city changes.
     */
    private List<BankBranchOutputModel.FPurchaseBranch> mBankBranchList=new ArrayList<>();
    /**
     * Bank records, index-aligned in the same way with the names in mBankDropdownList, so a
     * position in the bank dialog maps to a record whose SLNo is used as the bank id.
     */
    private   List<BankNameOutputModel.FPurchaseBankslist> mBankList=new ArrayList<>();
    private List<String> mBankDropdownList=new ArrayList<>();
    private List<String> mCityList=new ArrayList<>();
    private List<String> mBranchList=new ArrayList<>();
    /**
     * SLNo of the bank picked in the bank dialog, as text; it is sent as the bank id with city and
     * branch requests and stored in the snapshot.
     */
    private String mSelectedBankId="";
   /**
    * Read from the IS_Drop_cart argument; when true, onCreateView restores the form from the saved
    * snapshot instead of fetching banks and resetting fields.
    */
   private Boolean isDropCart=false;

    /**
     * Working copy of the saved snapshot; handlers re-parse it from preferences before each change
     * rather than relying on what it held before.
     */
    private EventBankDetailsModel eventBankDetailsModel;
    /**
     * Handles a pick in the city dialog. Once a city is shown, it opens a progress dialog and asks
     * the presenter for that bank and city's branches, using the stored user id and password;
     * OnEvent(EventBankBranchList) closes the dialog when the answer arrives. The previous branch,
     * its IFSC code and both branch lists are cleared so a branch from the earlier city is not
     * kept, and the cleared values are saved.
     */
    public DialogInterface.OnClickListener cityListener= new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is a position in the array that selectCity built from mCityList, so it indexes
            // mCityList directly.
            mCityEditText.setText(mCityList.get(which));
            dialog.dismiss();


            if (!mCityEditText.getText().toString().isEmpty()){
                DialogUtils.displayProgressDialog(getActivity(), "Getting Branch List");
                BankBranchInputModel bankBranchInputModel = new BankBranchInputModel();
                BankBranchInputModel.Branch branch = bankBranchInputModel.new Branch();
                UserDetailModel userDetailModel = mMyFolioPresenter.getUserDetails();
                branch.setBankId(mSelectedBankId);
                branch.setUserId(userDetailModel.getmUserId());
                branch.setPassword(userDetailModel.getmUserPassword());
                branch.setBranchCity(mCityEditText.getText().toString());
                bankBranchInputModel.setBranch(branch);
                UtilEncrypt.getChecksum(mSelectedBankId+"|"+mCityEditText.getText().toString());
                mMyFolioPresenter.getBranchList(bankBranchInputModel);
                // Clearing the branch text also fires the branch watcher, which stores the empty
                // branch in the snapshot.
                mBranchEditText.setText("");
                branchName="";
                ifscCode="";
                mBranchList.clear();
                mBankBranchList.clear();
            }

            // Reload the stored snapshot, or start a new model when nothing is stored, so the
            // fields written by other handlers survive this save.
            if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
                eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
            } else {
                eventBankDetailsModel = new EventBankDetailsModel();
            }

            eventBankDetailsModel.setIfscCodeSubmit(ifscCode);
            eventBankDetailsModel.setBranchSubmit(branchName);
            String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
            saveBankDetailsModel(fragmentBankDetailsModelString);
        }
    };
    /**
     * Handles a pick in the branch dialog. The same position indexes mBranchList for the shown
     * name and mBankBranchList for the record, so the two lists must be filled in step. branchName
     * becomes the id and name joined by a bar; for example, id 12 and name Main Road give "12|Main
     * Road". The record's IFSC code is then shown in the IFSC field, which is made visible.
     */
    public DialogInterface.OnClickListener branchListener= new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            mBranchEditText.setText(mBranchList.get(which));
            branchName=mBankBranchList.get(which).getBranchId()+ "|" + mBankBranchList.get(which).getBranchName();
            ifscCode=mBankBranchList.get(which).getIFSCCode();
            dialog.dismiss();
            mIfscCodeEditText.setVisibility(View.VISIBLE);
            mIfscInputLayout.setVisibility(View.VISIBLE);
            // This setText passes through the IFSC watcher, which saves the code. When the code is
            // 11 characters long the watcher also starts a lookup, and the lookup's result fills
            // the bank, city and branch fields again.
            mIfscCodeEditText.setText(ifscCode);
            mIfscInputLayout.requestFocus();

            if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
                eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
            } else {
                eventBankDetailsModel = new EventBankDetailsModel();
            }

            eventBankDetailsModel.setIfscCodeSubmit(ifscCode);
            eventBankDetailsModel.setBranchSubmit(branchName);
            String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
            saveBankDetailsModel(fragmentBankDetailsModelString);
        }
    };
    /**
     * Handles a pick in the account type dialog. It stores the code from
     * Utilities.getAccountTypeCode in accountType, which submit sends, and in the snapshot. The
     * label reaches the snapshot through the account type watcher that setText fires.
     */
    public DialogInterface.OnClickListener callbackAccountType= new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            mAccountTypeEditText.setText(mAccountType.get(which));
            accountType=Utilities.getAccountTypeCode(mAccountType.get(which));

            if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
                eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
            } else {
                eventBankDetailsModel = new EventBankDetailsModel();
            }

            eventBankDetailsModel.setAccTypeCode(accountType);
            String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
            saveBankDetailsModel(fragmentBankDetailsModelString);
            dialog.dismiss();
        }
    };


    /**
     * Chooses the account type options from the folio request's status code and saves them in the
     * snapshot, so a drop-cart restore can offer the same options. If the request, its inner
     * request or the status code is null, the current list is kept and saved unchanged.
     */
    private void updateAccountTypeList() {
        if(createFolioRequest!=null && createFolioRequest.getRequest()!=null&&createFolioRequest.getRequest().getStatusCode()!=null){
            mAccountType = Utilities.getAccountTypeList(createFolioRequest.getRequest().getStatusCode());
        }

            if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
            eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
        } else {
            eventBankDetailsModel = new EventBankDetailsModel();
        }


        eventBankDetailsModel.setmAccountType(mAccountType);
        String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
        saveBankDetailsModel(fragmentBankDetailsModelString);

    }
    /**
     * Values that are submitted, kept apart from the field texts: bankName and branchName in
     * id|name form, plus the account type code and the IFSC code. The dialogs or the IFSC lookup
     * fill them, and prefillData restores them.
     */
    private String bankName="";
    private String branchName="";
    private String branchCity="";
    private String accountType="";
    private String ifscCode="";
    /**
     * Handles a pick in the bank dialog, whose positions come from mBankDropdownList and index the
     * parallel mBankList. The record's SLNo becomes mSelectedBankId, and bankName joins that id
     * and the shown name with a bar; for example, SLNo 7 and name ABC give "7|ABC". A non-empty id
     * starts a city list request, answered in OnEvent(EventBankCityList). It also clears city,
     * branch, IFSC code and the dependent lists, since they belonged to the previous bank.
     */
    public DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            mBankName.setText(mBankList.get(which).getBankName());
            mSelectedBankId=mBankList.get(which).getSLNo().toString();
            dialog.dismiss();
            bankName=mSelectedBankId+"|"+mBankName.getText().toString();

            if (!mSelectedBankId.isEmpty()){
                DialogUtils.displayProgressDialog(getActivity(), "Getting City List");
                BankCityNameInputModel bankCityNameInputModel = new BankCityNameInputModel();
                BankCityNameInputModel.BranchCity branchCity = bankCityNameInputModel.new BranchCity();
                UserDetailModel userDetailModel = mMyFolioPresenter.getUserDetails();
                branchCity.setPassword(userDetailModel.getmUserPassword());
                branchCity.setUserId(userDetailModel.getmUserId());
                branchCity.setBankId(mSelectedBankId);
                bankCityNameInputModel.setBranchCity(branchCity);
                mMyFolioPresenter.getCityList(bankCityNameInputModel);
                mCityEditText.setText("");
                mBranchEditText.setText("");
                branchName="";
                ifscCode="";
                mCityList.clear();
                mBranchList.clear();
                mBankBranchList.clear();

            }

            if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
                eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
            } else {
                eventBankDetailsModel = new EventBankDetailsModel();
            }

            eventBankDetailsModel.setBankNameSubmit(bankName);
            eventBankDetailsModel.setIfscCodeSubmit(ifscCode);
            eventBankDetailsModel.setBranchSubmit(branchName);
            eventBankDetailsModel.setSelectedBankId(mSelectedBankId);
            String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
            saveBankDetailsModel(fragmentBankDetailsModelString);
        }
    };

    public FragmentBankDetails() {
        // Required empty public constructor
    }

    /**
     * Puts both inputs in the arguments bundle, which the system keeps across recreation; onCreate
     * reads them back with the same keys. putSerializable requires CreateFolioRequest to be
     * Serializable.
     */
    public static FragmentBankDetails newInstance(CreateFolioRequest createFolioRequest,Boolean isDropcart) {
        FragmentBankDetails fragment = new FragmentBankDetails();
        Bundle args = new Bundle();
        args.putSerializable("create_folio_request", createFolioRequest);
        args.putBoolean("IS_Drop_cart",isDropcart);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Attaches one watcher per text field, each copying the current text into the matching
     * snapshot field on every change. The watchers also run on programmatic setText. Because of
     * that, the text set or cleared by prefillData, updateDropDown, the dialog listeners and
     * validate is written to the snapshot too.
     */
    private void addListener(){

        mAccountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.toString();
                if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
                    eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
                } else {
                    eventBankDetailsModel = new EventBankDetailsModel();
                }
              eventBankDetailsModel.setAccountNumber(s.toString());
                String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
                saveBankDetailsModel(fragmentBankDetailsModelString);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mConfirmAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.toString();
                if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
                    eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
                } else {
                    eventBankDetailsModel = new EventBankDetailsModel();
                }
                eventBankDetailsModel.setConfirmAccNum(s.toString());
                String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
                saveBankDetailsModel(fragmentBankDetailsModelString);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mAccountTypeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.toString();
                if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
                    eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
                } else {
                    eventBankDetailsModel = new EventBankDetailsModel();
                }
                eventBankDetailsModel.setAccType(s.toString());
                String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
                saveBankDetailsModel(fragmentBankDetailsModelString);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.toString();
                if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
                    eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
                } else {
                    eventBankDetailsModel = new EventBankDetailsModel();
                }
                eventBankDetailsModel.setBankName(s.toString());
                String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
                saveBankDetailsModel(fragmentBankDetailsModelString);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mCityEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.toString();
                if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
                    eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
                } else {
                    eventBankDetailsModel = new EventBankDetailsModel();
                }
                eventBankDetailsModel.setCity(s.toString());
                String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
                saveBankDetailsModel(fragmentBankDetailsModelString);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBranchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.toString();
                if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
                    eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
                } else {
                    eventBankDetailsModel = new EventBankDetailsModel();
                }
                eventBankDetailsModel.setBranch(s.toString());
                String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
                saveBankDetailsModel(fragmentBankDetailsModelString);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Sends the bank list request only when a network is available; without one, nothing is sent
     * and no progress dialog appears. The dialog opened here is closed in
     * OnEvent(EventBankNameList).
     */
    private void callBankListApi(){
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), "Getting Bank List");
            BankNameInputModel bankNameInputModel = new BankNameInputModel();
            BankNameInputModel.Bank bank = bankNameInputModel.new Bank();
            UserDetailModel userDetailModel = mMyFolioPresenter.getUserDetails();
            bank.setUserId(userDetailModel.getmUserId());
            bank.setPassword(userDetailModel.getmUserPassword());
            bankNameInputModel.setBank(bank);
            UtilEncrypt.getChecksum(userDetailModel.getmUserId());
            mMyFolioPresenter.getBankList(bankNameInputModel);
        }
    }
    /**
     * Fetches banks only while no bank names are loaded, so returning to bank mode does not fetch
     * again once a list has arrived or been restored.
     */
    private void initBankDetails(){
        if(mBankDropdownList.size()==0){
            callBankListApi();
        }

    }
    /**
     * Reads the arguments written by newInstance; without arguments, createFolioRequest stays null
     * and isDropCart stays false. The preferences helper is created here because every snapshot
     * read and write in onCreateView and later goes through it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            createFolioRequest = (CreateFolioRequest)getArguments().getSerializable("create_folio_request");
            isDropCart  = getArguments().getBoolean("IS_Drop_cart",false);
        }
        mPreferenceHelper = new PreferencesHelper(getActivity());
        NotifyVisitorEventList.fireEvent(getActivity(), "Fatca_Bank_Information_Visited");
        eventBankDetailsModel = new EventBankDetailsModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootview = inflater.inflate(R.layout.fragment_bank_details, container, false);
        // Views are bound first because the listener setup and the restore steps use them;
        // injection has to come before attachView and before any presenter request.
        ButterKnife.bind(this,mRootview);
        ((BaseActivity) getActivity()).activityComponent().inject(this);
        mMyFolioPresenter.attachView(this);
        addListener();
        // Drop-cart mode restores the saved values; otherwise the bank list is fetched and the
        // fields are cleared for the checked radio.
        if(isDropCart){
            prefillData();
        }
        else {
            initBankDetails();
            updateDropDown();
        }
        // The IFSC watcher is added after restoring or clearing, so those steps' IFSC setText
        // calls neither start a lookup nor pass through it.
        validateIFSCCode();
        // Runs after prefillData, so a status code on the request replaces any restored account
        // type list.
        updateAccountTypeList();
        // Sets the toolbar title and marks this step as position 3 in the host's indicator.
        mListener.setActionBarTitle(getString(R.string.bank_details_toolbar_label));
        mListener.setIndicator(3);

        return mRootview;
    }

    /**
     * Restores the form from the stored snapshot; if nothing is stored, Gson gives null and the
     * form is left as laid out. Field texts are set first, which re-saves them through the
     * watchers. Then the submit values and lists are copied back, the radio matching the stored
     * flag is checked, and the fields are enabled for that mode without being cleared.
     */
    private void prefillData() {
        eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
        if(eventBankDetailsModel!=null) {
            mAccountEditText.setText(eventBankDetailsModel.getAccountNumber()!=null?eventBankDetailsModel.getAccountNumber():"");
            mConfirmAccountNumber.setText(eventBankDetailsModel.getConfirmAccNum()!=null?eventBankDetailsModel.getConfirmAccNum():"");
            mAccountTypeEditText.setText(eventBankDetailsModel.getAccType()!=null?eventBankDetailsModel.getAccType():"");
            mIfscCodeEditText.setText(eventBankDetailsModel.getIfscCode()!=null?eventBankDetailsModel.getIfscCode():"");
            mAccountType=eventBankDetailsModel.getmAccountType();
            accountType=eventBankDetailsModel.getAccTypeCode();
            bankName=eventBankDetailsModel.getBankNameSubmit();
            branchName=eventBankDetailsModel.getBranchSubmit();
            ifscCode=eventBankDetailsModel.getIfscCodeSubmit();
            // These lists were written together by OnEvent(EventBankNameList), so the names and
            // records stay index-aligned after the restore.
            mBankList=eventBankDetailsModel.getmBankList();
            mBankDropdownList=eventBankDetailsModel.getmBankDropdownList();
            mSelectedBankId=eventBankDetailsModel.getSelectedBankId();
            mCityList=eventBankDetailsModel.getmCityList();

            if(eventBankDetailsModel.getBankName()!=null) {
                mBankName.setText(eventBankDetailsModel.getBankName()!=null?eventBankDetailsModel.getBankName():"");
            }
            // Branch lists are restored only when a city was stored, since branches are requested
            // per bank and city.
            if(eventBankDetailsModel.getCity()!=null){
                mCityEditText.setText(eventBankDetailsModel.getCity()!=null?eventBankDetailsModel.getCity():"");
                mBranchList=eventBankDetailsModel.getmBranchList();
                mBankBranchList=eventBankDetailsModel.getmBankBranchList();

            }
            if(eventBankDetailsModel.getBranch()!=null){
                mBranchEditText.setText(eventBankDetailsModel.getBranch()!=null?eventBankDetailsModel.getBranch():"");
            }
           // getIfsc is the flag saved by OnBankDetailClicked and OnIfscClicked;
           // updateDropDownPrefill is used instead of updateDropDown so the restored texts are
           // kept.
           RadioButton  selectButton = eventBankDetailsModel.getIfsc()?mIFSCRadioButton:mBankRadioButton;
                selectButton.setChecked(true);
                updateDropDownPrefill();

            // A snapshot marked complete by submitButtonClicked skips the form and goes straight
            // to the host's next step, using the request saved with it.
            if(eventBankDetailsModel.getComplete()){
                if(eventBankDetailsModel.getCreateFolioRequest()!=null) {
                    mListener.startCreateMpinActivity(eventBankDetailsModel.getCreateFolioRequest());
                }
            }
        }

    }

    /**
     * Runs only after validate passes. Bank and branch are copied in id|name form, along with the
     * account type code and the IFSC code, while city and account number come straight from the
     * fields. The snapshot is then marked complete, with the request attached, before the host
     * continues, so a later drop-cart restore resumes from here. createFolioRequest and its inner
     * request must be present from newInstance for these setters to run.
     */
    @OnClick(R.id.btn_bank_details_submit)
    public void submitButtonClicked() {
        if(validate()) {
            createFolioRequest.getRequest().setBankName(bankName);
            createFolioRequest.getRequest().setBranchName(branchName);
            createFolioRequest.getRequest().setBranchCity(mCityEditText.getText().toString());
            createFolioRequest.getRequest().setAccountType(accountType);
            createFolioRequest.getRequest().setAccountNo(mAccountEditText.getText().toString());
            createFolioRequest.getRequest().setIFSCCode(ifscCode);
            Logger.d("popopo",createFolioRequest.toString());
            if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
                eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
            } else {
                eventBankDetailsModel = new EventBankDetailsModel();
            }
            eventBankDetailsModel.setComplete(true);
            eventBankDetailsModel.setCreateFolioRequest(createFolioRequest);
            String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
            saveBankDetailsModel(fragmentBankDetailsModelString);
            mListener.startCreateMpinActivity(createFolioRequest);
        }
    }

    /**
     * Opens the bank dialog over the loaded names; while none are loaded the click does nothing.
     * listener resolves the picked position against mBankList.
     */
    @OnClick(R.id.bank_name_editText)
    public void selectTax() {
        if( mBankDropdownList.size()!=0) {
            String[] ArrayAlbumTracks = mBankDropdownList.toArray(new String[mBankDropdownList.size()]);
            DialogUtils.showSelectOptionList(getActivity(), "", ArrayAlbumTracks, listener);
        }
    }

    /**
     * Shows the cities for the chosen bank. While the list is empty it shows a prompt to choose a
     * bank first, which covers both no bank picked and a city request still pending.
     */
    @OnClick(R.id.city_editText)
    public void selectCity() {
        if( mCityList.size()!=0) {
            String[] ArrayAlbumTracks = mCityList.toArray(new String[mCityList.size()]);
            DialogUtils.showSelectOptionList(getActivity(), "", ArrayAlbumTracks, cityListener);
        }
        else {
            Toast.makeText(getActivity(),"First select bank",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the branches for the chosen bank and city. While the list is empty it asks for a city
     * first, including while the branch request is pending.
     */
    @OnClick(R.id.branch_editText)
    public void selectBranch() {
        if( mBranchList.size()!=0) {
            String[] ArrayAlbumTracks = mBranchList.toArray(new String[mBranchList.size()]);
            DialogUtils.showSelectOptionList(getActivity(), "", ArrayAlbumTracks, branchListener);
        }
        else {
            Toast.makeText(getActivity(),"First select City",Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Opens the account type dialog every time; with an empty list the dialog has no options.
     */
    @OnClick(R.id.account_type_editText)
    public void selectMode() {
        String[] ArrayAlbumTracks = mAccountType.toArray(new String[mAccountType.size()]);
        DialogUtils.showSelectOptionList(getActivity(), "", ArrayAlbumTracks, callbackAccountType);
    }

    /**
     * Hands back navigation to the activity, so the host decides what leaving this step does.
     */
    @OnClick(R.id.back_button)
    public void backButtonClicked() {
        getActivity().onBackPressed();
    }

    /**
     * Contract the host activity must implement, checked by a cast in onAttachToContext. Through
     * it the host receives the toolbar title, the step indicator position and the finished folio
     * request.
     */
    public interface OnFragmentInteractionListener {

        void setActionBarTitle(String title);

        void startCreateMpinActivity(CreateFolioRequest createFolioRequest);

        void setIndicator(int fragmentPosition);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        // Registration with the bus and binding of the host listener happen through
        // onAttachToContext.
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Registers on the bus here so that responses to requests made later in onCreateView have a
     * subscriber. The isRegistered check avoids a second registration, which EventBus rejects with
     * an exception. A host that does not implement OnFragmentInteractionListener fails with a
     * ClassCastException naming the activity.
     */
    public void onAttachToContext(Context context) {
        Activity activity = (Activity) context;

        if(!EventBus.getDefault().isRegistered(this)){
            bus.register(this);
        }

        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }


    }

    /**
     * Switches between the two entry modes and clears the bank, city, branch and IFSC texts. Bank
     * mode enables the three pick fields and hides and disables the IFSC field. IFSC mode does the
     * reverse, leaving the pick fields disabled to receive the lookup result. The cleared texts
     * are saved through the watchers; bankName, branchName and ifscCode are not reset here.
     */
    private void updateDropDown() {

        if(mBankRadioButton.isChecked()){

            mIfscCodeEditText.setEnabled(false);
            mBankName.setEnabled(true);
            mCityEditText.setEnabled(true);
            mBranchEditText.setEnabled(true);
            mBankName.setText("");
            mCityEditText.setText("");
            mBranchEditText.setText("");
            mIfscCodeEditText.setText("");
            mIfscCodeEditText.setVisibility(View.GONE);
        }
        else {
            mIfscCodeEditText.setEnabled(true);
            mBankName.setEnabled(false);
            mCityEditText.setEnabled(false);
            mBranchEditText.setEnabled(false);
            mBankName.setText("");
            mCityEditText.setText("");
            mBranchEditText.setText("");
            mIfscCodeEditText.setText("");
            mIfscCodeEditText.setVisibility(View.VISIBLE);

        }

    }
    /**
     * Same mode switch as updateDropDown, but no text is cleared; used when restoring from the
     * snapshot.
     */
    private void updateDropDownPrefill() {

        if(mBankRadioButton.isChecked()){
            mIfscCodeEditText.setEnabled(false);
            mBankName.setEnabled(true);
            mCityEditText.setEnabled(true);
            mBranchEditText.setEnabled(true);
            mIfscCodeEditText.setVisibility(View.GONE);
        }
        else {
            mIfscCodeEditText.setEnabled(true);
            mBankName.setEnabled(false);
            mCityEditText.setEnabled(false);
            mBranchEditText.setEnabled(false);
            mIfscCodeEditText.setVisibility(View.VISIBLE);

        }

    }
    /**
     * Switches to bank mode, fetching the bank list first if none is loaded, and stores ifsc=false
     * so prefillData checks this radio again.
     */
    @OnClick(R.id.bank_details_radio)
    public void OnBankDetailClicked(){
        initBankDetails();
        updateDropDown();
        if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
            eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
        } else {
            eventBankDetailsModel = new EventBankDetailsModel();
        }
        eventBankDetailsModel.setIfsc(false);
        String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
        saveBankDetailsModel(fragmentBankDetailsModelString);
    }
    /**
     * Switches to IFSC mode and stores ifsc=true; no list is fetched, since the lookup starts from
     * the typed code.
     */
    @OnClick(R.id.ifsc_radio)
    public void OnIfscClicked(){
        updateDropDown();
        if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
            eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
        } else {
            eventBankDetailsModel = new EventBankDetailsModel();
        }
        eventBankDetailsModel.setIfsc(true);
        String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
        saveBankDetailsModel(fragmentBankDetailsModelString);
    }

    /**
     * Adds the watcher that saves the IFSC text on every change and starts a bank details lookup
     * once the text is 11 characters. It reacts both to typing and to the code that branchListener
     * sets.
     */
    private void validateIFSCCode(){
        mIfscCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Below 4 characters the field is set to plain text with all-capitals input, so
                // the start of a code is typed in upper case.
                if (s.toString().length()<4){
                    mIfscCodeEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A complete IFSC code has 11 characters; look up its bank details
                if(s.toString().length()==11) {
                    // Hides the keyboard and shows a progress dialog, which
                    // OnEvent(EventIFSCDetails) closes. The request carries the stored user id and
                    // password and the typed code.
                    Utilities.hideKeyboard(getActivity());
                    DialogUtils.displayProgressDialog(getActivity(), "Getting Bank Details");
                    String flastCardNumber = s.toString();
                    mIfscCodeEditText.removeTextChangedListener(this);
                    IFSCInputModel ifscInputModel = new IFSCInputModel();
                    IFSCInputModel.FPurchaseIfscBankDeatilsRequest fPurchaseIfscBankDeatilsRequest = ifscInputModel.new FPurchaseIfscBankDeatilsRequest();
                    UserDetailModel userDetailModel = mMyFolioPresenter.getUserDetails();
                    fPurchaseIfscBankDeatilsRequest.setUserId(userDetailModel.getmUserId());
                    fPurchaseIfscBankDeatilsRequest.setPassword(userDetailModel.getmUserPassword());
                    fPurchaseIfscBankDeatilsRequest.setUDP("");
                    fPurchaseIfscBankDeatilsRequest.setIFSCCode(flastCardNumber);
                    ifscInputModel.setFPurchaseIfscBankDeatilsRequest(fPurchaseIfscBankDeatilsRequest);
                    UtilEncrypt.getChecksum(flastCardNumber);
                    mIfscCodeEditText.addTextChangedListener(this);
                    mMyFolioPresenter.getBankDetails(ifscInputModel);
                }
                // Runs for every length, so partial codes are saved too and prefillData can
                // restore them.
                if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
                    eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
                } else {
                    eventBankDetailsModel = new EventBankDetailsModel();
                }
                eventBankDetailsModel.setIfscCode(s.toString());
                String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
                saveBankDetailsModel(fragmentBankDetailsModelString);
            }
        });
    }

    /**
     * Undoes onAttachToContext: the host reference is dropped and bus events stop reaching this
     * fragment, including responses that arrive after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        if(EventBus.getDefault().isRegistered(this)){
            bus.unregister(this);
        }
    }

    /**
     * Receives the cities requested by the bank listener, closes the progress dialog and replaces
     * mCityList with the returned names. The names are then saved so a restore can offer them
     * without a new request.
     */
    @Subscribe
    public void OnEvent(EventBankCityList list){
        DialogUtils.cancelProgressDialog();
        mCityList.clear();
        for(int i=0;i<list.getModel().getFPurchaseBrancheCity().size();i++){
         mCityList.add(list.getModel().getFPurchaseBrancheCity().get(i));}
        if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
            eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
        } else {
            eventBankDetailsModel = new EventBankDetailsModel();
        }
        eventBankDetailsModel.setmCityList(mCityList);
        String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
        saveBankDetailsModel(fragmentBankDetailsModelString);
    }

    /**
     * Receives the branches for the chosen bank and city and rebuilds both branch lists in one
     * loop, names into mBranchList and records into mBankBranchList, which keeps the positions
     * matched for branchListener. Both lists are saved to the snapshot.
     */
    @Subscribe
    public void OnEvent(EventBankBranchList list){
        DialogUtils.cancelProgressDialog();
        mBranchList.clear();
        mBankBranchList.clear();
        for(int i=0;i<list.getModel().getFPurchaseBranches().size();i++){
            mBranchList.add(list.getModel().getFPurchaseBranches().get(i).getBranchName());
        mBankBranchList.add(list.getModel().getFPurchaseBranches().get(i));
        }
        if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
            eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
        } else {
            eventBankDetailsModel = new EventBankDetailsModel();
        }
        eventBankDetailsModel.setmBranchList(mBranchList);
        eventBankDetailsModel.setmBankBranchList(mBankBranchList);
        String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
        saveBankDetailsModel(fragmentBankDetailsModelString);
    }

    /**
     * Receives the bank list from callBankListApi and rebuilds mBankList and mBankDropdownList in
     * one pass, so the bank dialog's positions line up with the records listener reads. Once
     * mBankDropdownList has entries, initBankDetails stops requesting the list.
     */
    @Subscribe
    public void OnEvent(EventBankNameList list){
        DialogUtils.cancelProgressDialog();
        mBankList.clear();
        mBankDropdownList.clear();
        for(int i=0;i<list.getmModel().getFPurchaseBankslist().size();i++){
            mBankList.add(list.getmModel().getFPurchaseBankslist().get(i));
            mBankDropdownList.add(list.getmModel().getFPurchaseBankslist().get(i).getBankName());
        }
        if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
            eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
        } else {
            eventBankDetailsModel = new EventBankDetailsModel();
        }
        eventBankDetailsModel.setmBankList(mBankList);
        eventBankDetailsModel.setmBankDropdownList(mBankDropdownList);
        String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
        saveBankDetailsModel(fragmentBankDetailsModelString);
    }

    /**
     * Receives the IFSC lookup result. When a result is present, it fills the bank, city and
     * branch texts, which the watchers save. It also sets the submit values in id|name form; for
     * example, bank id 3 and name ABC give "3|ABC". The IFSC code is taken as returned. Without a
     * result, only the progress dialog is closed and the earlier values stay.
     */
    @Subscribe
    public void OnEvent(EventIFSCDetails model){
        DialogUtils.cancelProgressDialog();
        if(model.getmIFSCmodel()!=null){
            mBankName.setText(model.getmIFSCmodel().getIFscSIPBankDetails().getBankName());
            mCityEditText.setText(model.getmIFSCmodel().getIFscSIPBankDetails().getCenter());
            mBranchEditText.setText(model.getmIFSCmodel().getIFscSIPBankDetails().getBranchName());
            bankName=model.getmIFSCmodel().getIFscSIPBankDetails().getBankId()+"|"+model.getmIFSCmodel().getIFscSIPBankDetails().getBankName();
            branchCity=mCityEditText.getText().toString();
            branchName=model.getmIFSCmodel().getIFscSIPBankDetails().getBranchId()+"|"+model.getmIFSCmodel().getIFscSIPBankDetails().getBranchName();
             ifscCode=model.getmIFSCmodel().getIFscSIPBankDetails().getIFSCCode();
            if ((getBankDetailsModel() != null) && !getBankDetailsModel().isEmpty()) {
                eventBankDetailsModel = getBankDetailsModel(getBankDetailsModel());
            } else {
                eventBankDetailsModel = new EventBankDetailsModel();
            }
            eventBankDetailsModel.setBankNameSubmit(bankName);
            eventBankDetailsModel.setIfscCodeSubmit(ifscCode);
            eventBankDetailsModel.setBranchSubmit(branchName);
            String fragmentBankDetailsModelString = getBankDetailsModelString(eventBankDetailsModel);
            saveBankDetailsModel(fragmentBankDetailsModelString);
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first problem. Each failure switches that
     * field's hint to the error style and text, moves focus there and returns false. The account
     * number must be non-empty and equal to its confirmation, and an account type must be set.
     * Bank mode then needs city, bank name and branch, in that order; IFSC mode needs only the
     * IFSC text. If neither radio is checked, only the first three checks apply.
     */
    private boolean validate(){
        // Trimming first means surrounding spaces neither break the match nor reach the request;
        // for example, " 1234 " and "1234" compare equal after this. The setText calls also save
        // the trimmed values through the watchers.
        mAccountEditText.setText(mAccountEditText.getText().toString().trim());
        mConfirmAccountNumber.setText(mConfirmAccountNumber.getText().toString().trim());
        if(mAccountEditText.getText().toString().isEmpty()){
            mAccountInputLayout.setHintTextAppearance(R.style.errorTheme);
            mAccountInputLayout.setHint(getString(R.string.enter_account_number));
            mAccountEditText.requestFocus();

            return false;
        }
        else if(!mConfirmAccountNumber.getText().toString().equals(mAccountEditText.getText().toString())){
            mConfirmAccountInputLayout.setHintTextAppearance(R.style.errorTheme);
            mConfirmAccountInputLayout.setHint(getString(R.string.account_number_mismatch_error));
            mConfirmAccountNumber.requestFocus();

            return false;
        }
        else if(mAccountTypeEditText.getText().toString().isEmpty()){
            mAccountTypeInputLayout.setHintTextAppearance(R.style.errorTheme);
            mAccountTypeInputLayout.setHint(getString(R.string.account_type_mising_error));
            mAccountTypeInputLayout.requestFocus();

            return false;
        }
        else if(mBankRadioButton.isChecked()) {
            if (mCityEditText.getText().toString().isEmpty()) {
                mCityInputLayout.setHintTextAppearance(R.style.errorTheme);
                mCityInputLayout.setHint(getString(R.string.city_name_mising_error));
                mCityInputLayout.requestFocus();

                return false;
            }
            else if (mBankName.getText().toString().isEmpty()) {
                mBanknameInputLayout.setHintTextAppearance(R.style.errorTheme);
                mBanknameInputLayout.setHint(getString(R.string.bank_name_mising_error));
                mBanknameInputLayout.requestFocus();

                return false;
            }
            else if (mBranchEditText.getText().toString().isEmpty()) {
                mBranchInputLayout.setHintTextAppearance(R.style.errorTheme);
                mBranchInputLayout.setHint(getString(R.string.branch_mising_error));
                mBranchInputLayout.requestFocus();

                return false;
            }
        }
        else if(mIFSCRadioButton.isChecked()){
            if(mIfscCodeEditText.getText().toString().isEmpty()){
                mIfscInputLayout.setHintTextAppearance(R.style.errorTheme);
                mIfscInputLayout.setHint(getString(R.string.ifsc_name_mising_error));
                mIfscInputLayout.requestFocus();
                return false;
            }
        }
        return true;
    }

    /**
     * Parses saved bank details from their JSON form
     *
     * @param model JSON string
     * @return the parsed model, or null if it cannot be parsed
     */
    public EventBankDetailsModel getBankDetailsModel(String model) {

        try {
            Gson gson = new Gson();
            // Gson returns null for a null input, so a missing snapshot gives null here without an
            // exception.
            EventBankDetailsModel shemelist = gson.fromJson(model, EventBankDetailsModel.class);

            return shemelist;
        } catch (IllegalStateException | JsonSyntaxException e) {
            // Only malformed JSON and the state error are caught and turned into null; prefillData
            // treats null as nothing to restore.
            Logger.e(TAG, "getBankDetailsModel error = " + e.getMessage());
            return null;
        }

    }
    /**
     * To get saved bank details JSON from SharedPreferences
     */
    public String getBankDetailsModel() {

        // Returns null when the key was never written; callers test for null and empty before
        // parsing.
        return mPreferenceHelper.getString("bank_details", null);
    }


    /**
     * To convert bank details to JSON
     */
    public String getBankDetailsModelString(EventBankDetailsModel panHandler) {

        // Serializes the whole model with Gson, so each save replaces the stored snapshot in full
        // rather than merging into it.
        Gson gson = new Gson();
        String json = gson.toJson(panHandler);
        return json;
    }

    /**
     * To save bank details JSON in SharedPreferences
     */
    public void saveBankDetailsModel(String model) {

        // Writes under the same key that getBankDetailsModel() reads; every handler in the
        // fragment shares this one entry.
        mPreferenceHelper.putString("bank_details", model);
    }

}
