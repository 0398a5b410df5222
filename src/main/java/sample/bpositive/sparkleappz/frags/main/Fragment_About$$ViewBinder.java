/*
 * Looks up each view the about screen uses in the given source by id and stores it in the matching
 * field of the target. It also routes taps on the call, email and web icons to the target's single
 * onClick method. bind must run before the target reads any of these fields, and unbind clears
 * them again.
 */
package sample.bpositive.sparkleappz.frags.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.general.utils.CustomTextView;

import sample.bpositive.sparkleappz.R;

public class Fragment_About$$ViewBinder<T extends Fragment_About> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the source, so a
    // layout missing any of these ids stops binding there instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout'");
    target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'");
    view = finder.findRequiredView(source, R.id.tv_regurd, "field 'tvRegurd'");
    target.tvRegurd = finder.castView(view, R.id.tv_regurd, "field 'tvRegurd'");
    view = finder.findRequiredView(source, R.id.img_call, "field 'imgCall' and method 'onClick'");
    target.imgCall = finder.castView(view, R.id.img_call, "field 'imgCall'");
    // The listener passes the tapped view to onClick, so that one method can tell the three icons
    // apart by id. The debouncing base class drops a second tap that arrives while the first is
    // still being handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_email, "field 'imgEmail' and method 'onClick'");
    target.imgEmail = finder.castView(view, R.id.img_email, "field 'imgEmail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_web, "field 'imgWeb' and method 'onClick'");
    target.imgWeb = finder.castView(view, R.id.img_web, "field 'imgWeb'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_about_2, "field 'tvAbout2'");
    target.tvAbout2 = finder.castView(view, R.id.tv_about_2, "field 'tvAbout2'");
  }

  /**
   * Nulls every field set in bind, including the three clickable icons; the click listeners
   * themselves stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
    target.tvAbout = null;
    target.tvRegurd = null;
    target.imgCall = null;
    target.imgEmail = null;
    target.imgWeb = null;
    target.tvAbout2 = null;
  }
}
