/*
 * Shows a second donation process screen built from the about_blood layout, with its text supplied
 * by the layout. onCreateView inflates the layout and binds the title, back icon and description.
 * onActivityCreated sets the title and makes the back icon visible so that a tap on it calls
 * onBackPress. onDestroyView releases the bindings, so the view fields are only usable between
 * those two calls.
 */
package sample.bpositive.sparkleappz.frags.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.general.utils.CustomTextView;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.frags.main.base.MainBase;
import sample.bpositive.sparkleappz_.app.RecipeLogic;

public class Fragment_Donate_process_2 extends MainBase {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    CustomTextView txtTitle;
    @Bind(R.id.tv_desc)
    CustomTextView tvDesc;

    public  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView;
        // attachToRoot is false because the fragment system attaches the returned view to the
        // container.
        mView = inflater.inflate(R.layout.about_blood, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txtTitle.setText("About Blood Donation Process");
        imgBack.setVisibility(View.VISIBLE);

        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });

        RecipeLogic.getInstance().getInjector().provideMeSpannableHelper();


    }

    @Override
    public void onPermissionResult(boolean tag) {

    }

    @Override
    public void setTitleForFragment() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound fields so no references to the destroyed views remain on the
        // fragment.
        ButterKnife.unbind(this);
    }

}
