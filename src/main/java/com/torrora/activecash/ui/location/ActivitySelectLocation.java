/*
 * Lets the user pick a location either from a searchable state/city list fetched from the server
 * or from the device's last known location, and returns the choice to the caller through setResult
 * before finishing. onCreate registers on EventBus, attaches the presenter and calls
 * callGetStateCityApi, which asks the presenter to start the fetch. The reply arrives as an
 * EventCityState in onEvent, which flattens it into StateCityModel pairs and shows them through
 * LocationAdapter. Typing in the search box runs CustomFilter, which refills the shared
 * filteredList that the adapter displays. The auto-detect row goes through handlePermission and
 * buildGoogleApiClient to the fused location client.
 */
package com.torrora.activecash.ui.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.cityState.input.CityStateInput;
import com.torrora.activecash.data.model.cityState.input.StateCityListInputModel;
import com.torrora.activecash.data.model.cityState.output.Lstcitystate;
import com.torrora.activecash.events.EventCityState;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.utilities.Constants;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Logger;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivitySelectLocation extends BaseActivity implements LocationMvpView {

    /**
     * Filled by activityComponent().inject in onCreate; it must be set before attachView and
     * callGetStateCityApi use it.
     */
    @Inject
    public LocationPresenter mLocationPresenter;
    public String TAG = ActivitySelectLocation.class.getSimpleName();
    @BindView(R.id.rv_city)
    public RecyclerView mRecyclerViewCity;
    @BindView(R.id.et_search)
    public EditText searchBox;
    /**
     * The same list object the adapter holds as mValues; the filter clears and refills it in
     * place, so the adapter always sees this one instance.
     */
    private List<StateCityModel> filteredList;
    private LocationAdapter mAdapter;
    /**
     * The full, unfiltered list built from the server reply; every filter pass starts from it, so
     * clearing the query brings back every entry.
     */
    private List<StateCityModel> dictionaryWords;
    private FusedLocationProviderClient fusedLocationClient;
    public Context mContext;
    /**
     * Request code sent with the permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_LOCATION = 1;
    /**
     * The trimmed current query, read by onBindViewHolder to highlight matching text; it starts
     * empty, so nothing is highlighted before the user types.
     */
    public String typedText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView and callGetStateCityApi, because both use
        // mLocationPresenter.
        activityComponent().inject(this);
        // The layout goes into the base activity's frame before ButterKnife.bind, because the
        // binding requires rv_city, et_search and rl_auto_detect to exist and fails if any is
        // missing.
        getLayoutInflater().inflate(R.layout.activity_select_location, frameLayoutBase);
        ButterKnife.bind(this);
        setActionBarWithBackButton();
        mContext = this;
        // Registered before the fetch starts so the EventCityState reply can be delivered here; it
        // is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mLocationPresenter.attachView(this);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        callGetStateCityApi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering replies to a destroyed activity.
        EventBus.getDefault().unregister(this);
        mLocationPresenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe
    public void onEvent(EventCityState result) {
        // The progress dialog opened in callGetStateCityApi is closed whatever the outcome.
        DialogUtils.cancelProgressDialog();
        // "1" is the only success code; any other code shows the server's message and closes the
        // screen without setting a result.
        if (result.output.getReturnCode().equalsIgnoreCase("1")) {
            // On success with an empty list, the screen stays open with no adapter and no search
            // listener.
            if (result.output.getLstcitystate().size() > 0) {
                mRecyclerViewCity.setLayoutManager(new LinearLayoutManager(mContext));
                dictionaryWords = convertStateCityResponse(result.output.getLstcitystate());
                filteredList = new ArrayList<>();
                // The adapter is given a copy of the entries, not dictionaryWords itself, so
                // filtering never changes the full list.
                filteredList.addAll(dictionaryWords);
                mAdapter = new LocationAdapter(filteredList);
                mRecyclerViewCity.setAdapter(mAdapter);
                // The search listener is attached only here, after dictionaryWords has been
                // filled, so filtering never runs against a null list.
                searchBox.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Stored trimmed for highlighting; the filter receives the untrimmed text
                        // and trims it on its own.
                        typedText = charSequence.toString().trim();
                        mAdapter.getFilter().filter(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }
        } else {
            Toast.makeText(this, result.output.getReturnMsg(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_ACCESS_LOCATION: {
                // An empty grantResults array, which comes back when the request is interrupted,
                // is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    buildGoogleApiClient();
                } else {
                    Logger.d(TAG, "Permission Denied");
                    Toast.makeText(mContext, R.string.location_permission_denied, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }


    private void callGetStateCityApi() {
        // With no network, a retry dialog is shown instead, and its retry button calls this method
        // again.
        if (Utilities.isNetworkAvailable(this)) {
            DialogUtils.displayProgressDialog(this, "Fetching State City List");
            UserDetailModel userDetails = mLocationPresenter.getUserDetails();
            // The request input is built from the stored user details that the presenter reads
            // from DataManager.
            CityStateInput cityStateInput = new CityStateInput(userDetails.getmUserId(), userDetails.getmUserPassword(), userDetails.getmSource());
            StateCityListInputModel cityStateListInputModel = new StateCityListInputModel(cityStateInput);
            UtilEncrypt.getChecksum(userDetails.getmUserId());
            mLocationPresenter.getLocations(cityStateListInputModel);
        } else {
            showRetryDialog();
        }
    }

    @OnClick(R.id.rl_auto_detect)
    public void updateLocation() {
        handlePermission();
    }

    /**
     * If the permission is not yet held, both sides of the rationale check send the same request,
     * and the result arrives in onRequestPermissionsResult; if it is already held, the location is
     * read at once.
     */
    private void handlePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Logger.d(TAG, "Block 3 Executed");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        MY_PERMISSIONS_REQUEST_ACCESS_LOCATION);
            } else {
                Logger.d(TAG, "Block 2 Executed");
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        MY_PERMISSIONS_REQUEST_ACCESS_LOCATION);
            }
        } else {
            Logger.d(TAG, "Block 1 Executed");
            buildGoogleApiClient();
        }
    }

    /**
     * The permission is checked again because getLastLocation needs it and this method is also
     * reached from onRequestPermissionsResult.
     */
    public synchronized void buildGoogleApiClient() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // The success listener is scoped to this activity, so it is removed when the activity
            // stops.
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // Got last known location. In some rare situations this can be null.
                            if (location != null) {
                                // The result has type LATLON, with longitude and latitude as
                                // strings made by concatenation; for example 72.8777 becomes
                                // "72.8777".
                                Intent intent = new Intent();
                                intent.putExtra("_type", Constants.LATLON);
                                intent.putExtra("_lon", location.getLongitude() + "");
                                intent.putExtra("_lat", location.getLatitude() + "");
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {
                                Toast.makeText(ActivitySelectLocation.this, "Location Not detected", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
        } else {
            Toast.makeText(mContext, R.string.location_permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    private void showRetryDialog() {
        // Retry repeats the network check and the fetch; cancel closes the screen without setting
        // a result.
        DialogUtils.dialogBoxWithButtons(this, "", getString(R.string.no_internet), getString(R.string.retry), getString(R.string.cancel), false, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                callGetStateCityApi();

            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();

            }
        });
    }


    /**
     * Flattens the reply into one (state, city) pair per city, keeping server order; for example,
     * a state with cities A and B gives two entries with the same state, and a state with an empty
     * city list adds nothing.
     */
    public List<StateCityModel> convertStateCityResponse(final List<Lstcitystate> lstcitystateList) {
        List<StateCityModel> stateCityModelList = new ArrayList<>();
        for (Lstcitystate state : lstcitystateList) {
            String stateText = state.getState();
            for (String city : state.getCityList()) {
                StateCityModel stateCityModel = new StateCityModel(stateText, city);
                stateCityModelList.add(stateCityModel);
            }
        }
        return stateCityModelList;
    }


    /**
     * Shows the list it was given, which is filteredList, with the state as plain text and the
     * city highlighted against typedText; getFilter returns the one CustomFilter made for this
     * adapter.
     */
    public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.ViewHolder> implements Filterable {

        private final List<StateCityModel> mValues;
        private final CustomFilter mFilter;

        public LocationAdapter(List<StateCityModel> items) {
            mValues = items;
            mFilter = new CustomFilter(LocationAdapter.this);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_location, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public Filter getFilter() {
            return mFilter;
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        /**
         * Colours every occurrence of subString in originalText black, matching case-insensitively
         * against a copy with accents stripped; for example, "pu" on "Pune" gives one span over 0
         * to 2. A null, empty or unmatched subString returns the plain text.
         */
        public CharSequence highlightText(String subString, String originalText) {
            if (subString != null && !subString.equalsIgnoreCase("")) {

                String name = originalText;

                // NFD splits accented letters into a base letter and a combining mark, and the
                // regex drops the marks; the indexes found in that text are applied to
                // originalText, which is why both span ends are clamped to its length.
                String patternString = Normalizer.normalize(name, Normalizer.Form.NFD)
                        .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                        .toLowerCase();

                subString = subString.toLowerCase();
                int start = patternString.indexOf(subString);

                if (start < 0) {
                    return originalText;
                } else {
                    Spannable highlighted = new SpannableString(originalText);
                    while (start >= 0) {
                        int spanStart = Math.min(start, originalText.length());
                        int spanEnd = Math.min(start + subString.length(),
                                originalText.length());
                        highlighted
                                .setSpan(new ForegroundColorSpan(0xFF000000), spanStart,
                                        spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The search resumes at the end of the previous match, so overlapping
                        // matches are skipped; for example, "aa" in "aaa" marks only 0 to 2.
                        start = patternString.indexOf(subString, spanEnd);
                    }
                    return highlighted;
                }
            } else {
                return originalText;
            }
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.mItem = mValues.get(position);
            holder.mIdView.setText(mValues.get(position).getState());
            holder.mContentView.setText(highlightText(typedText, mValues.get(position).getCity()));
            // The listener reads mValues at the bound position when tapped and returns type
            // STATECITY with that state and city.
            InstrumentationCallbacks.setOnClickListenerCalled(holder.mView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard opened by the search box is hidden before the screen closes.
                    Utilities.hideKeyboard(ActivitySelectLocation.this);
                    Intent intent = new Intent();
                    intent.putExtra("_type", Constants.STATECITY);
                    intent.putExtra("_state", mValues.get(position).getState());
                    intent.putExtra("_city", mValues.get(position).getCity());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View mView;
            public final TextView mIdView;
            public final TextView mContentView;
            public StateCityModel mItem;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                mIdView = (TextView) view.findViewById(R.id.tv_state);
                mContentView = (TextView) view.findViewById(R.id.tv_city);
            }

            @Override
            public String toString() {
                return super.toString() + " '" + mContentView.getText() + "'";
            }
        }

        /**
         * Filters the shared list for LocationAdapter: performFiltering builds the matching list
         * and publishResults swaps it into filteredList.
         */
        public class CustomFilter extends Filter {
            private final LocationAdapter mAdapter;

            private CustomFilter(LocationAdapter mAdapter) {
                super();
                this.mAdapter = mAdapter;
            }

            /**
             * Builds a new list from dictionaryWords that keeps entries whose city starts with the
             * lowercased, trimmed query, so it is a prefix match: "mu" keeps "Mumbai" but not
             * "Jammu". An empty query keeps every entry.
             */
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                final List<StateCityModel> matches = new ArrayList<>();
                final FilterResults results = new FilterResults();
                if (charSequence.length() == 0) {
                    matches.addAll(dictionaryWords);
                } else {
                    // A query of only spaces trims to an empty string, every city starts with the
                    // empty string, and so it keeps all entries too.
                    final String filterPattern = charSequence.toString().toLowerCase().trim();
                    for (final StateCityModel mWords : dictionaryWords) {
                        if (mWords.getCity().toLowerCase().startsWith(filterPattern)) {
                            matches.add(mWords);
                        }
                    }
                }
                System.out.println("Count Number " + matches.size());
                // results carries a new list; publishResults copies it into the shown list.
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                System.out.println("Count Number 2 " + ((List<StateCityModel>) results.values).size());
                // Refill the shared list on the main thread, then notify.
                filteredList.clear();
                filteredList.addAll((List<StateCityModel>) results.values);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A plain pair of state and city names; as a non-static inner class, each instance also holds
     * a reference to the activity.
     */
    public class StateCityModel {

        public String state;
        public String city;

        public StateCityModel(String state, String city) {
            this.state = state;
            this.city = city;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
