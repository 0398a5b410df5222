/*
 * Binds the registration fragment's views to its fields by resource id and routes clicks on the
 * back icon, the date field and the submit button to the fragment's single onClick handler. bind
 * must run before any bound field is read. unbind clears the same seven fields.
 */
package sample.bpositive.sparkleappz.frags.splash;

import android.view.View;

import sample.bpositive.sparkleappz.R;

public class Fragment_Register_2$$ViewBinder<T extends sample.bpositive.sparkleappz.frags.splash.Fragment_Register_2> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each required view is looked up by id. The quoted text names the field, and the method where
   * there is one, in the error raised when that view is missing from the layout.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a quick
    // double tap on submit runs onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.blood_main, "field 'bloodMain'");
    target.bloodMain = finder.castView(view, R.id.blood_main, "field 'bloodMain'");
    view = finder.findRequiredView(source, R.id.ctv_bod, "field 'ctvBod' and method 'onClick'");
    target.ctvBod = finder.castView(view, R.id.ctv_bod, "field 'ctvBod'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.r_yes, "field 'rYes'");
    target.rYes = finder.castView(view, R.id.r_yes, "field 'rYes'");
    view = finder.findRequiredView(source, R.id.r_no, "field 'rNo'");
    target.rNo = finder.castView(view, R.id.r_no, "field 'rNo'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'customTextView' and method 'onClick'");
    target.customTextView = finder.castView(view, R.id.btn_submit, "field 'customTextView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
    target.bloodMain = null;
    target.ctvBod = null;
    target.rYes = null;
    target.rNo = null;
    target.customTextView = null;
  }
}
