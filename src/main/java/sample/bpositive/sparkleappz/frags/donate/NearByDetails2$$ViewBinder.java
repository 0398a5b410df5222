/*
 * Looks up each view of the donor details screen by resource id and stores it in the matching
 * field of the NearByDetails2 target, then clears those fields in unbind. bind must run on the
 * inflated layout before the fragment touches any bound field. ButterKnife.unbind reaches unbind,
 * so callbacks that arrive later find null fields instead of views from a destroyed layout.
 */
package sample.bpositive.sparkleappz.frags.donate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NearByDetails2$$ViewBinder<T extends NearByDetails2> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id must exist in the layout passed to ButterKnife.bind, because findRequiredView fails
   * with the quoted field description when a view is absent. castView then converts the view to
   * the field's declared type, such as ImageView or CustomTextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, sample.bpositive.sparkleappz.R.id.img_profile, "field 'imgProfile'");
    target.imgProfile = finder.castView(view, sample.bpositive.sparkleappz.R.id.img_profile, "field 'imgProfile'");
    view = finder.findRequiredView(source, sample.bpositive.sparkleappz.R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, sample.bpositive.sparkleappz.R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, sample.bpositive.sparkleappz.R.id.customTextView3, "field 'customTextView3'");
    target.customTextView3 = finder.castView(view, sample.bpositive.sparkleappz.R.id.customTextView3, "field 'customTextView3'");
    // The img_call view does two jobs: it fills imgCall, and it gets a click listener that calls
    // the target's no-argument onClick, which opens the dialer.
    view = finder.findRequiredView(source, sample.bpositive.sparkleappz.R.id.img_call, "field 'imgCall' and method 'onClick'");
    target.imgCall = finder.castView(view, sample.bpositive.sparkleappz.R.id.img_call, "field 'imgCall'");
    // DebouncingOnClickListener swallows taps that arrive while an earlier tap is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, sample.bpositive.sparkleappz.R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, sample.bpositive.sparkleappz.R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, sample.bpositive.sparkleappz.R.id.ctv_name, "field 'ctvName'");
    target.ctvName = finder.castView(view, sample.bpositive.sparkleappz.R.id.ctv_name, "field 'ctvName'");
    view = finder.findRequiredView(source, sample.bpositive.sparkleappz.R.id.ctv_blood_group, "field 'ctvBloodGroup'");
    target.ctvBloodGroup = finder.castView(view, sample.bpositive.sparkleappz.R.id.ctv_blood_group, "field 'ctvBloodGroup'");
    view = finder.findRequiredView(source, sample.bpositive.sparkleappz.R.id.ctv_km_away, "field 'ctvKmAway'");
    target.ctvKmAway = finder.castView(view, sample.bpositive.sparkleappz.R.id.ctv_km_away, "field 'ctvKmAway'");
    view = finder.findRequiredView(source, sample.bpositive.sparkleappz.R.id.ctv_sector, "field 'ctvSector'");
    target.ctvSector = finder.castView(view, sample.bpositive.sparkleappz.R.id.ctv_sector, "field 'ctvSector'");
    view = finder.findRequiredView(source, sample.bpositive.sparkleappz.R.id.ll_blood_g, "field 'llBloodG'");
    target.llBloodG = finder.castView(view, sample.bpositive.sparkleappz.R.id.ll_blood_g, "field 'llBloodG'");
    view = finder.findRequiredView(source, sample.bpositive.sparkleappz.R.id.child_container, "field 'childContainer'");
    target.childContainer = finder.castView(view, sample.bpositive.sparkleappz.R.id.child_container, "field 'childContainer'");
  }

  /**
   * This nulls every field that bind set. The fragment's profile-picture callback relies on this
   * when it checks imgProfile for null.
   */
  @Override public void unbind(T target) {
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
