/*
 * Wires Fragment_Register's fourteen views to its fields: bind finds each required view by id in
 * the inflated layout, casts it to the field's type and stores it. Debouncing click listeners go
 * on the profile image, the birth-date text and the next button, and each forwards to the
 * fragment's onClick. unbind nulls all fourteen fields again.
 */
package sample.bpositive.sparkleappz.frags.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.general.utils.CustomEditView;
import com.app.general.utils.CustomTextView;

import sample.bpositive.sparkleappz.R;

public class Fragment_Register$$ViewBinder<T extends sample.bpositive.sparkleappz.frags.splash.Fragment_Register> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws at findRequiredView and a type mismatch throws at castView, with the
    // quoted description naming the field in the message. The layout must therefore contain every
    // id listed here.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // Unlike in the login binder, the back image here gets no listener, so this class routes no
    // click from it.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.img_profile, "field 'imgProfile' and method 'onClick'");
    target.imgProfile = finder.castView(view, R.id.img_profile, "field 'imgProfile'");
    // The debouncing wrapper drops a click arriving before the previous one is handled, which
    // keeps a double tap from opening two image-source dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_full_name, "field 'edtFullName'");
    target.edtFullName = finder.castView(view, R.id.edt_full_name, "field 'edtFullName'");
    view = finder.findRequiredView(source, R.id.ctv_bod, "field 'ctvBod' and method 'onClick'");
    target.ctvBod = finder.castView(view, R.id.ctv_bod, "field 'ctvBod'");
    // Same forwarding for the birth-date text, whose click opens the date picker in the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_age, "field 'edtAge'");
    target.edtAge = finder.castView(view, R.id.edt_age, "field 'edtAge'");
    view = finder.findRequiredView(source, R.id.r_male, "field 'rMale'");
    target.rMale = finder.castView(view, R.id.r_male, "field 'rMale'");
    view = finder.findRequiredView(source, R.id.r_female, "field 'rFemale'");
    target.rFemale = finder.castView(view, R.id.r_female, "field 'rFemale'");
    view = finder.findRequiredView(source, R.id.edt_email, "field 'edtEmail'");
    target.edtEmail = finder.castView(view, R.id.edt_email, "field 'edtEmail'");
    view = finder.findRequiredView(source, R.id.edt_city, "field 'edtCity'");
    target.edtCity = finder.castView(view, R.id.edt_city, "field 'edtCity'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // The next button forwards too, and onClick then collects the form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_email_address, "field 'edtEmailAddress'");
    target.edtEmailAddress = finder.castView(view, R.id.edt_email_address, "field 'edtEmailAddress'");
    view = finder.findRequiredView(source, R.id.edt_pass, "field 'edtPass'");
    target.edtPass = finder.castView(view, R.id.edt_pass, "field 'edtPass'");
  }

  @Override
  public void unbind(T target) {
    // After the view is destroyed, nulling the fields leaves the fragment holding no views, while
    // the listeners stay set on the views themselves.
    target.txtTitle = null;
    target.imgBack = null;
    target.imgProfile = null;
    target.edtFullName = null;
    target.ctvBod = null;
    target.edtAge = null;
    target.rMale = null;
    target.rFemale = null;
    target.edtEmail = null;
    target.edtCity = null;
    target.edtPhone = null;
    target.btnNext = null;
    target.edtEmailAddress = null;
    target.edtPass = null;
  }
}
