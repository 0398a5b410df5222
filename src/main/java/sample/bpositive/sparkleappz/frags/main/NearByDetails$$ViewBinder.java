/*
 * Connects each view field of a NearByDetails fragment to the view with the matching layout id,
 * and clears those fields again. bind runs each lookup as a pair of calls. findRequiredView
 * fetches the view from the source, then castView stores it in the typed field. The quoted text
 * names the field so a failed lookup can say which one it was. unbind sets the same eleven fields
 * back to null so the fragment keeps no views after it is torn down.
 */
package sample.bpositive.sparkleappz.frags.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.app.general.utils.CustomTextView;

import sample.bpositive.sparkleappz.R;

/**
 * T is the fragment, or a subclass of it, whose package-visible fields are assigned directly.
 */
public class NearByDetails$$ViewBinder<T extends NearByDetails> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is only needed until castView has
    // stored it.
    View view;
    // The lookup is required: if the id is missing from the inflated layout, binding fails here
    // rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.img_profile, "field 'imgProfile'");
    target.imgProfile = finder.castView(view, R.id.img_profile, "field 'imgProfile'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.customTextView3, "field 'customTextView3'");
    target.customTextView3 = finder.castView(view, R.id.customTextView3, "field 'customTextView3'");
    view = finder.findRequiredView(source, R.id.img_call, "field 'imgCall'");
    target.imgCall = finder.castView(view, R.id.img_call, "field 'imgCall'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.ctv_name, "field 'ctvName'");
    target.ctvName = finder.castView(view, R.id.ctv_name, "field 'ctvName'");
    view = finder.findRequiredView(source, R.id.ctv_blood_group, "field 'ctvBloodGroup'");
    target.ctvBloodGroup = finder.castView(view, R.id.ctv_blood_group, "field 'ctvBloodGroup'");
    view = finder.findRequiredView(source, R.id.ctv_km_away, "field 'ctvKmAway'");
    target.ctvKmAway = finder.castView(view, R.id.ctv_km_away, "field 'ctvKmAway'");
    view = finder.findRequiredView(source, R.id.ctv_sector, "field 'ctvSector'");
    target.ctvSector = finder.castView(view, R.id.ctv_sector, "field 'ctvSector'");
    view = finder.findRequiredView(source, R.id.ll_blood_g, "field 'llBloodG'");
    target.llBloodG = finder.castView(view, R.id.ll_blood_g, "field 'llBloodG'");
    // childContainer is the frame that NearByDetails later fills with the map fragment, so it must
    // be bound before onActivityCreated runs.
    view = finder.findRequiredView(source, R.id.child_container, "field 'childContainer'");
    target.childContainer = finder.castView(view, R.id.child_container, "field 'childContainer'");
  }

  /**
   * The fragment calls this from onDestroyView through ButterKnife.unbind. After that, any late
   * callback finds these fields null.
   */
  @Override
  public void unbind(T target) {
    target.imgProfile = null;
    target.imgBack = null;
    target.customTextView3 = null;
    target.imgCall = null;
    target.txtTitle = null;
    target.ctvName = null;
    target.ctvBloodGroup = null;
    target.ctvKmAway = null;
    target.ctvSector = null;
    target.llBloodG = null;
    target.childContainer = null;
  }
}
