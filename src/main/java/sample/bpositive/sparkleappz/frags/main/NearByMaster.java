/*
 * A container fragment for the nearby-hospitals screen. onCreateView embeds a NearByListFragment
 * in child_container, passes itself in as the item-click listener and sets the activity's
 * location. When a row is tapped, onItemClicked casts the item to a Result and hands it on through
 * getListener. onActivityCreated shows the title set by setTitle and hides the back arrow.
 */
package sample.bpositive.sparkleappz.frags.main;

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
import sample.bpositive.sparkleappz.activities.MainActivity;
import sample.bpositive.sparkleappz.frags.main.base.MainBase;
import sample.bpositive.sparkleappz_.model.places.Result;

public class NearByMaster extends MainBase implements AbstractRecycleViewAdapter.ItemClickedListener {
    @Bind(R.id.txt_title)
    CustomTextView txtTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.child_container)
    FrameLayout childContainer;
    String title;

    public String getTitle() {
        return title;
    }

    /**
     * Must be called before onActivityCreated, where the stored title is copied into txtTitle
     * once.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.near_by, container, false);
        ButterKnife.bind(this, mView);
        NearByListFragment fragment = new NearByListFragment();
        fragment.setListener(this);
        // Read from the activity: this fragment's own copy is set only in onActivityCreated.
        fragment.setCurrentLocation(((MainActivity) getActivity()).getCurrentLocation());
        // Added with the class name as its tag, so the list shares this fragment's lifecycle.
        openChild(R.id.child_container,fragment,NearByListFragment.class.getName(),true);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txtTitle.setText(title);
        imgBack.setVisibility(View.GONE);
        // Replaces the listener that ButterKnife attached, so back taps no longer reach onClick,
        // though the arrow is hidden anyway.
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

    /**
     * Both branches do nothing; from onActivityCreated on, only title taps still reach this
     * method.
     */
    @OnClick({R.id.txt_title, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_title:
                break;
            case R.id.img_back:
                break;
        }
    }

    @Override
    public void onItemClicked(int position, Object object) {
        // The list only supplies Result items; any other object would throw ClassCastException
        // here.
        Result dummy = (Result) object;
        getListener().onNearByHospitalClick(dummy);
    }
}
