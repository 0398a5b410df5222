/*
 * Binds MainActivity's layout views into its fields and wires five menu icons to its onClick
 * method, then clears those fields on unbind. bind looks up each view by id in source, casts it to
 * the field's type and stores it on target. For each clickable icon it also attaches a listener
 * that forwards the clicked view to target.onClick. unbind must follow bind and undoes only the
 * field assignments.
 */
package sample.bpositive.sparkleappz.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import sample.bpositive.sparkleappz.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from source, so
    // every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.img_hospital, "field 'imgHospital' and method 'onClick'");
    target.imgHospital = finder.castView(view, R.id.img_hospital, "field 'imgHospital'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks on debounced views until the
    // current click has been handled, then passes the clicked view on so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_donate, "field 'imgDonate' and method 'onClick'");
    target.imgDonate = finder.castView(view, R.id.img_donate, "field 'imgDonate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onClick'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onClick'");
    target.imgSetting = finder.castView(view, R.id.img_setting, "field 'imgSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_req_blood, "field 'imgReqBlood' and method 'onClick'");
    target.imgReqBlood = finder.castView(view, R.id.img_req_blood, "field 'imgReqBlood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.r_menu, "field 'rMenu'");
    target.rMenu = finder.castView(view, R.id.r_menu, "field 'rMenu'");
  }

  /**
   * Only the fields are set to null; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.container = null;
    target.imgHospital = null;
    target.imgDonate = null;
    target.imgShare = null;
    target.imgSetting = null;
    target.imgReqBlood = null;
    target.rMenu = null;
  }
}
