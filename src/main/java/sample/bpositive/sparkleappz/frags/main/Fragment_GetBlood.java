/*
 * Screen for searching nearby blood donors. The user picks a blood group from a button group, a
 * city through a place-autocomplete child fragment, and a distance by tapping one of nine markers,
 * then taps search. These picks land in bGroup, mAddress and dist, which start null and are filled
 * by onBloodGroupButtonSelected, onPlaceSelected and onClick. The search case of onClick then
 * either reports what is still missing through showError or hands all three to the host listener's
 * onNearByDonorClick. Views are bound in onCreateView and unbound in onDestroyView, so every step
 * that touches a view must fall between the two.
 */
package sample.bpositive.sparkleappz.frags.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.general.utils.CustomTextView;
import com.app.general.utils.GeneralDialog;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.location.places.ui.SupportPlaceAutocompleteFragment;

import java.util.ArrayList;
import java.util.List;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.frags.main.base.MainBase;
import sample.bpositive.sparkleappz.utils.BloodGroupButton;
import sample.bpositive.sparkleappz.utils.BloodGroupMain;
import sample.bpositive.sparkleappz_.impl.AddressSelectionUseCase;
import sample.bpositive.sparkleappz_.impl.AddressSelectionUseCaseImpl;
import sample.bpositive.sparkleappz_.impl.SelectAddressView;
import sample.bpositive.sparkleappz_.model.RestaurantAddress;

/**
 * Acts as the listener for the blood group buttons, the autocomplete result and the address use
 * case, so all three report back into this one fragment's fields.
 */
public class Fragment_GetBlood extends MainBase implements

        BloodGroupButton.CustomBloodGroupButtonSelectedListener,
        PlaceSelectionListener,
        SelectAddressView {

    @Bind(R.id.blood_main)
    BloodGroupMain bloodMain;

    @Bind(R.id.txt_title)
    CustomTextView txtTitle;

    @Bind(R.id.img_back)
    ImageView imgBack;

    @Bind(R.id.img_0_dot)
    ImageView img0Dot;

    @Bind(R.id.img_5_line)
    ImageView img5Line;

    @Bind(R.id.img_5_dot)
    ImageView img5Dot;

    @Bind(R.id.img_10_line)
    ImageView img10Line;

    @Bind(R.id.img_10_dot)
    ImageView img10Dot;

    @Bind(R.id.img_15_line)
    ImageView img15Line;

    @Bind(R.id.img_15_dot)
    ImageView img15Dot;

    @Bind(R.id.img_20_line)
    ImageView img20Line;

    @Bind(R.id.img_20_dot)
    ImageView img20Dot;

    @Bind(R.id.btn_search)
    CustomTextView btnSubmit;

    @Bind(R.id.ctv_city)
    CustomTextView ctvCity;


    @Bind(R.id.ctv_priority)
    CustomTextView ctvPriority;


    /**
     * Built in onCreateView with this fragment as its SelectAddressView; onPlaceSelected hands it
     * each picked address.
     */
    private AddressSelectionUseCase addressSelectionUseCase;
    /**
     * Holds either a fresh instance or the one already in child_container; onPlaceSelected writes
     * the chosen address back into it.
     */
    private SupportPlaceAutocompleteFragment placeAutocompleteFragment;

    /**
     * Blood group as a string taken from resources; set by onBloodGroupButtonSelected and checked
     * by the search case.
     */
    private String bGroup;


    public Fragment_GetBlood() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.main_page, container, false);
        ButterKnife.bind(this, mView);

        // Created here rather than in the constructor, so a new use case comes with each new view.
        addressSelectionUseCase = new AddressSelectionUseCaseImpl(this);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txtTitle.setText(R.string.blood_details);
        /**
         * blood group main is the the group of button,
         * it contains all 8 blood group of button,
         * we need to set listener for them
         * */
        bloodMain.setUpView();
        bloodMain.setCustomRadioItemSelectListener(this);
        // The first button (A+) is selected on start, which through the listener sets bGroup
        // before the user touches anything.
        bloodMain.setSelectedItem(R.id.txt_a_po);

        /**
         * google place auto fill is select city location and address
         * */
        placeAutocompleteFragment = new SupportPlaceAutocompleteFragment();
        // The type filter value is passed to the autocomplete unchanged, and the same filter
        // object is applied in both branches below.
        AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(5)
                .build();
        placeAutocompleteFragment.setFilter(typeFilter);
        placeAutocompleteFragment.setOnPlaceSelectedListener(this);

        Fragment mFragment = getChildFragmentManager()
                .findFragmentById(R.id.child_container);

        // The child fragment is only added when none is in the container yet, so a recreated view
        // does not stack a second autocomplete on top; the one there is used, with the filter and
        // the listener of this view.
        if (!(mFragment instanceof SupportPlaceAutocompleteFragment)) {
            openChild(
                    R.id.child_container,
                    placeAutocompleteFragment,
                    SupportPlaceAutocompleteFragment.class.getName()
            );
            // The hint is posted through txtTitle to run 300 ms later rather than right after
            // openChild. Only a newly added autocomplete gets it; a reused one keeps whatever hint
            // it already has.
            txtTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    placeAutocompleteFragment.setHint("Enter City");
                }
            }, 300);
        } else {
            placeAutocompleteFragment = (SupportPlaceAutocompleteFragment) mFragment;
            placeAutocompleteFragment.setFilter(typeFilter);
            placeAutocompleteFragment.setOnPlaceSelectedListener(this);
        }


        ctvPriority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ten entries whose text runs from "0" to "9".
                List<dummy2> mDummy2s = new ArrayList<>();
                for (int i = 0; i < 10; i++)
                    mDummy2s.add(new dummy2("" + i));
                GeneralDialog<dummy2> mDialog = new GeneralDialog<>(mDummy2s, new GeneralDialog.onNotificationDialogItemClick<dummy2>() {
                    @Override
                    public void onItemClicked(dummy2 itemName, int position) {
                        // The choice is kept only as ctvPriority's text; the search case reads no
                        // priority.
                        ctvPriority.setText(itemName.getData());
                    }
                });
                mDialog.setTitle("Select Priorities");
                // Shown through the activity's fragment manager, not the child manager, under the
                // tag "info".
                mDialog.show(getActivity().getSupportFragmentManager(), "info");
            }
        });
    }

    @Override
    public void onPermissionResult(boolean isGranted) {

    }

    @Override
    public void setTitleForFragment() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on every @Bind field is null until the next onCreateView binds again.
        ButterKnife.unbind(this);
    }

    /**
     * The eight BLOOD_* codes map to the blood group strings; any other id leaves bGroup as it was.
     */
    @Override
    public void onBloodGroupButtonSelected(int id) {

        switch (id)
        {
            case BloodGroupMain.BLOOD_AP:
                bGroup = getString(R.string.a_po);
                break;
            case BloodGroupMain.BLOOD_AN:
                bGroup = getString(R.string.a_ne);
                break;
            case BloodGroupMain.BLOOD_BP:
                bGroup = getString(R.string.b_po);
                break;
            case BloodGroupMain.BLOOD_BN:
                bGroup = getString(R.string.b_ne);
                break;
            case BloodGroupMain.BLOOD_OP:
                bGroup = getString(R.string.o_po);
                break;
            case BloodGroupMain.BLOOD_ON:
                bGroup = getString(R.string.o_ne);
                break;
            case BloodGroupMain.BLOOD_ABP:
                bGroup = getString(R.string.ab_po);
                break;
            case BloodGroupMain.BLOOD_ABN:
                bGroup = getString(R.string.ab_ne);
                break;
        }
    }

    /**
     * Clears the nine distance markers and leaves the search button and dist untouched; onClick
     * relies on this before it lights a new range.
     */
    void deselectAll() {
        img0Dot.setSelected(false);
        img5Line.setSelected(false);
        img5Dot.setSelected(false);
        img10Line.setSelected(false);
        img10Dot.setSelected(false);
        img15Line.setSelected(false);
        img15Dot.setSelected(false);
        img20Line.setSelected(false);
        img20Dot.setSelected(false);
    }

    /**
     * dist stays null until a marker is tapped. It then holds the distance as text, "0" to "20" in
     * steps of 5, and is passed to onNearByDonorClick unchanged.
     */
    public String dist,logi,lat;


    @OnClick({R.id.img_0_dot,
            R.id.img_5_line,
            R.id.img_5_dot,
            R.id.img_10_line,
            R.id.img_10_dot,
            R.id.img_15_line,
            R.id.img_15_dot,
            R.id.img_20_line,
            R.id.img_20_dot,
            R.id.btn_search
    })
    public void onClick(View view) {

        // Every marker is cleared first so each case only has to switch on its own range; a
        // smaller distance then never leaves higher markers lit. Search keeps the chosen distance
        // lit.
        if (view.getId() != R.id.btn_search)
            deselectAll();
        // For example, tapping img_10_line first clears every marker, then sets dist to "10" and
        // lights the 0, 5 and 10 markers, dots and lines, while 15 and 20 stay dark.
        switch (view.getId())
        {
            case R.id.img_0_dot:
                img0Dot.setSelected(true);
                dist = "0";
                break;

            case R.id.img_5_line:
            case R.id.img_5_dot:
                dist = "5";
                img0Dot.setSelected(true);
                img5Line.setSelected(true);
                img5Dot.setSelected(true);
                break;

            case R.id.img_10_line:
            case R.id.img_10_dot:
                dist = "10";
                img0Dot.setSelected(true);
                img5Line.setSelected(true);
                img5Dot.setSelected(true);
                img10Line.setSelected(true);
                img10Dot.setSelected(true);
                break;

            case R.id.img_15_line:
            case R.id.img_15_dot:
                dist = "15";
                img0Dot.setSelected(true);
                img5Line.setSelected(true);
                img5Dot.setSelected(true);
                img10Line.setSelected(true);
                img10Dot.setSelected(true);
                img15Line.setSelected(true);
                img15Dot.setSelected(true);
                break;

            case R.id.img_20_line:
            case R.id.img_20_dot:
                dist = "20";
                img0Dot.setSelected(true);
                img5Line.setSelected(true);
                img5Dot.setSelected(true);
                img10Line.setSelected(true);
                img10Dot.setSelected(true);
                img15Line.setSelected(true);
                img15Dot.setSelected(true);
                img20Line.setSelected(true);
                img20Dot.setSelected(true);
                break;

            case R.id.btn_search:

                boolean hasDist = dist != null;

                boolean hasAddress = mAddress != null;

                boolean hasGroup = bGroup != null;

                // Messages are added in the order city, blood group, distance. With a city and a
                // group chosen but no marker tapped, the list is just ["select distance"].
                List<String> mList = new ArrayList<>();
                if (!hasAddress)
                    mList.add("select city");
                if (!hasGroup)
                    mList.add("select blood group");
                if (!hasDist)
                    mList.add("select distance");

                // With booleans, & evaluates all three operands but gives the same result as &&;
                // the request goes out only when all three values are non-null.
                if (!(hasAddress & hasGroup & hasDist)) {
                    showError(mList);
                } else {
                    // Latitude and longitude are sent as the strings stored in onPlaceSelected.
                    getListener().onNearByDonorClick(
                            bGroup,
                            dist,
                            mAddress.getLattitude(),
                            mAddress.getLongitude()
                    );
                }
        }


    }

    /**
     * Null until the first place is picked; each later pick replaces it with a new object.
     */
    RestaurantAddress mAddress;

    @Override
    public void onPlaceSelected(Place place) {
        // The chosen address is written back into the autocomplete box and, below, into ctvCity.
        placeAutocompleteFragment.setText(place.getAddress());
        // Coordinates are stored as decimal text by string concatenation; "" + place.getAddress()
        // likewise turns the CharSequence into a String.
        mAddress = new RestaurantAddress();
        mAddress.setAddress("" + place.getAddress());
        mAddress.setLatitude("" + place.getLatLng().latitude);
        mAddress.setLongitude("" + place.getLatLng().longitude);
        mAddress.setPlaceId(place.getId());

        ctvCity.setText(place.getAddress());
        // mAddress is assigned before this call, so a search tapped right after the pick already
        // finds an address.
        addressSelectionUseCase.fetchPlaceDetails(mAddress);
    }


    /**
     * An autocomplete error changes nothing, so an earlier pick in mAddress still counts for
     * search.
     */
    @Override
    public void onError(Status status) {

    }

    /**
     * The details reply is not used; the search case works from the object built in
     * onPlaceSelected.
     */
    @Override
    public void onGotPlaceDetailsFromWs(RestaurantAddress restaurantAddress, boolean success) {

    }


}
