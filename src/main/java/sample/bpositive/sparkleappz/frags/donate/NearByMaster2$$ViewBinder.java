/*
 * Binds the title, back button and child container of NearByMaster2 by resource id and clears them
 * on unbind. Both txt_title and img_back get a debouncing listener that passes the tapped view to
 * onClick(View), which switches on its id.
 */
package sample.bpositive.sparkleappz.frags.donate;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NearByMaster2$$ViewBinder<T extends NearByMaster2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the inflated layout, because findRequiredView fails with the quoted
   * description when a view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, sample.bpositive.sparkleappz.R.id.txt_title, "field 'txtTitle' and method 'onClick'");
    target.txtTitle = finder.castView(view, sample.bpositive.sparkleappz.R.id.txt_title, "field 'txtTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, sample.bpositive.sparkleappz.R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, sample.bpositive.sparkleappz.R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, sample.bpositive.sparkleappz.R.id.child_container, "field 'childContainer'");
    target.childContainer = finder.castView(view, sample.bpositive.sparkleappz.R.id.child_container, "field 'childContainer'");
  }

  /**
   * Nulls the three fields; the click listeners set on the views in bind stay on them.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
    target.childContainer = null;
  }
}
