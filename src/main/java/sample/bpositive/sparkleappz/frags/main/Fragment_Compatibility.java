/*
 * Shows the blood compatibility screen, whose body comes entirely from its layout. The code only
 * binds the title and back icon, sets the title text, and makes the back icon visible so that a
 * tap on it calls onBackPress. Views are bound in onCreateView, used in onActivityCreated and
 * released in onDestroyView, so onActivityCreated relies on running after onCreateView.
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

public class Fragment_Compatibility extends MainBase {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    CustomTextView txtTitle;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView;
        // attachToRoot is false because the fragment system attaches the returned view to the
        // container.
        mView = inflater.inflate(R.layout.compatibility, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txtTitle.setText("Blood Compatibility");
        imgBack.setVisibility(View.VISIBLE);

        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPress();
            }
        });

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
        // Nulls the bound fields so no references to the destroyed views remain on the fragment.
        ButterKnife.unbind(this);
    }

}
