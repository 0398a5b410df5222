/*
 * Connects the edit-profile fragment's fields to the views of an inflated layout and forwards taps
 * to its handlers. bind looks up each view by id on the given source, casts it into the matching
 * field of the target, and attaches a debouncing click listener to the views that have click
 * handlers. unbind sets the same fields back to null so the fragment stops holding the views.
 */
package sample.bpositive.sparkleappz.frags.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.app.general.utils.CustomEditView;
import com.app.general.utils.CustomTextView;

import sample.bpositive.sparkleappz.R;

public class Fragment_EditProf$$ViewBinder<T extends Fragment_EditProf> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field description when the id cannot be found in the
    // source, so each of these ids has to exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.img_profile, "field 'imgProfile' and method 'onClick'");
    target.imgProfile = finder.castView(view, R.id.img_profile, "field 'imgProfile'");
    // The listener is set on the local view, which is the same object just stored in
    // target.imgProfile; doClick passes the tapped view so onClick(View) can switch on its id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_full_name, "field 'edtFullName'");
    target.edtFullName = finder.castView(view, R.id.edt_full_name, "field 'edtFullName'");
    view = finder.findRequiredView(source, R.id.ctv_bod, "field 'ctvBod' and method 'onClick'");
    target.ctvBod = finder.castView(view, R.id.ctv_bod, "field 'ctvBod'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_age, "field 'edtAge'");
    target.edtAge = finder.castView(view, R.id.edt_age, "field 'edtAge'");
    view = finder.findRequiredView(source, R.id.edt_email, "field 'edtEmail'");
    target.edtEmail = finder.castView(view, R.id.edt_email, "field 'edtEmail'");
    view = finder.findRequiredView(source, R.id.ctv_ldt, "field 'ctvLdt' and method 'onClick'");
    target.ctvLdt = finder.castView(view, R.id.ctv_ldt, "field 'ctvLdt'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext', method 'onClick', and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // The submit button triggers both handlers in order, first the no-argument onClick and then
    // onClick(View), which starts the save once the profile has loaded.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the same nine fields assigned in bind, so a field added there needs a matching null
    // here.
    target.txtTitle = null;
    target.imgBack = null;
    target.imgProfile = null;
    target.edtFullName = null;
    target.ctvBod = null;
    target.edtAge = null;
    target.edtEmail = null;
    target.ctvLdt = null;
    target.btnNext = null;
  }
}
