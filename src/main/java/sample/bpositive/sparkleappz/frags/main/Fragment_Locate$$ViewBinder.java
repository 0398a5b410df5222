/*
 * Binds the view fields of Fragment_Locate to views found in the inflated layout and clears them
 * again on unbind. bind looks up each required view by id, casts it to the field's type and stores
 * it. The two row layouts also get click listeners that forward to the fragment's onClick. unbind
 * nulls every field that bind set, so it must only follow a bind.
 */
package sample.bpositive.sparkleappz.frags.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.general.utils.CustomTextView;

import sample.bpositive.sparkleappz.R;

public class Fragment_Locate$$ViewBinder<T extends Fragment_Locate> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.ctv_blood_group, "field 'ctvBloodGroup'");
    target.ctvBloodGroup = finder.castView(view, R.id.ctv_blood_group, "field 'ctvBloodGroup'");
    // The description names both the field and the onClick binding, so a failed lookup reports
    // both uses of this id.
    view = finder.findRequiredView(source, R.id.ll_blood, "field 'llBlood' and method 'onClick'");
    target.llBlood = finder.castView(view, R.id.ll_blood, "field 'llBlood'");
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a double
    // tap opens the picker dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_distance, "field 'ctvDistance'");
    target.ctvDistance = finder.castView(view, R.id.ctv_distance, "field 'ctvDistance'");
    view = finder.findRequiredView(source, R.id.ll_km, "field 'llKm' and method 'onClick'");
    target.llKm = finder.castView(view, R.id.ll_km, "field 'llKm'");
    // This does the same forwarding for the distance row; both rows share one onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_call, "field 'imgCall'");
    target.imgCall = finder.castView(view, R.id.img_call, "field 'imgCall'");
  }

  /**
   * Only the fields are cleared here; the click listeners stay on the views, which the fragment no
   * longer references.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
    target.ctvBloodGroup = null;
    target.llBlood = null;
    target.ctvDistance = null;
    target.llKm = null;
    target.imgCall = null;
  }
}
