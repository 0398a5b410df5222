/*
 * Wires Fragment_Login's views to its fields. bind looks up each view by id in the inflated layout
 * and casts it into the matching target field. It also attaches a debouncing listener that
 * forwards to the fragment's onClick to four views: the back arrow, customTextView4, the login
 * button and the register text. unbind clears the same eight fields once the view is gone.
 */
package sample.bpositive.sparkleappz.frags.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.general.utils.CustomEditView;
import com.app.general.utils.CustomTextView;

import sample.bpositive.sparkleappz.R;

/**
 * The fields are assigned directly, so they must stay non-private in Fragment_Login, which shares
 * this package.
 */
public class Fragment_Login$$ViewBinder<T extends sample.bpositive.sparkleappz.frags.splash.Fragment_Login> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error. castView throws in the same way when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_profile, "field 'imgProfile'");
    target.imgProfile = finder.castView(view, R.id.img_profile, "field 'imgProfile'");
    view = finder.findRequiredView(source, R.id.edt_full_name, "field 'edtFullName'");
    target.edtFullName = finder.castView(view, R.id.edt_full_name, "field 'edtFullName'");
    view = finder.findRequiredView(source, R.id.edt_pass, "field 'edtPass'");
    target.edtPass = finder.castView(view, R.id.edt_pass, "field 'edtPass'");
    view = finder.findRequiredView(source, R.id.customTextView4, "field 'customTextView4' and method 'onClick'");
    target.customTextView4 = finder.castView(view, R.id.customTextView4, "field 'customTextView4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.customTextViewRegister, "field 'customTextViewRegister' and method 'onClick'");
    target.customTextViewRegister = finder.castView(view, R.id.customTextViewRegister, "field 'customTextViewRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here, and the click listeners remain set on the views
    // themselves.
    target.txtTitle = null;
    target.imgBack = null;
    target.imgProfile = null;
    target.edtFullName = null;
    target.edtPass = null;
    target.customTextView4 = null;
    target.btnLogin = null;
    target.customTextViewRegister = null;
  }
}
