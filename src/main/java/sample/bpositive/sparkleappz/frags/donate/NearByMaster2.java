/*
 * Hosts the nearby-donor list. It copies the search inputs into a NearByListFragment placed in
 * child_container and shows the title. As that list's item listener, it passes the tapped donor to
 * DonateActivity. The public search fields must be set before onCreateView and the title before
 * onActivityCreated, because each is read only there.
 */
package sample.bpositive.sparkleappz.frags.donate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.general.general.AbstractRecycleViewAdapter;
import com.app.general.utils.CustomTextView;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.activities.DonateActivity;
import sample.bpositive.sparkleappz.frags.BaseFrag;
import sample.bpositive.sparkleappz.frags.UserRegistrationFireBase;

public class NearByMaster2 extends BaseFrag implements AbstractRecycleViewAdapter.ItemClickedListener {
    String title;
    @Bind(R.id.txt_title)
    CustomTextView txtTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.child_container)
    FrameLayout childContainer;
    /**
     * These are copied into the list fragment once, in onCreateView; later changes here do not
     * reach it.
     */
    public String bloodGroup,dist,lat,logi,currentLoc;

    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.near_by, container, false);
        ButterKnife.bind(this, mView);
        // A new list fragment, and so a new search, is built each time this view is created.
        NearByListFragment fragment=new NearByListFragment();
        fragment.bloodGroup=bloodGroup;fragment.dist=dist;
        fragment.lat=lat;fragment.logi=logi;fragment.currentLoc=currentLoc;
        fragment.setListener(this);
        openChild(R.id.child_container,fragment,NearByListFragment.class.getName(),true);
        return mView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txtTitle.setText(title);
        imgBack.setVisibility(View.VISIBLE);
        // This replaces the listener the view binder put on img_back, so after this point
        // onClick(View) only sees title taps.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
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
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.txt_title, R.id.img_back})
    public void onClick(View view) {
        // Both cases fall through to the same break and do nothing.
        switch (view.getId()) {
            case R.id.txt_title:

            case R.id.img_back:

                break;
        }
    }

    @Override
    public void onItemClicked(int position, Object object) {
        // The object must be a UserRegistrationFireBase and the host must be DonateActivity;
        // otherwise these casts throw ClassCastException.
        UserRegistrationFireBase dummy=(UserRegistrationFireBase)object;
        ((DonateActivity)getActivity()).onNearByDonorClick(dummy);
    }
}
