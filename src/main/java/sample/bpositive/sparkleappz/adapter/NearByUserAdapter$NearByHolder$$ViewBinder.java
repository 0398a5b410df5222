/*
 * Fills the image and three text fields of a NearByUserAdapter.NearByHolder from the row view by
 * id when the holder calls ButterKnife.bind, and unbind sets each field back to null.
 */
package sample.bpositive.sparkleappz.adapter;

import android.view.View;

import butterknife.ButterKnife;

import sample.bpositive.sparkleappz.R;

public class NearByUserAdapter$NearByHolder$$ViewBinder<T extends NearByUserAdapter.NearByHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so row_item_1 must hold
    // every one of these ids.
    view = finder.findRequiredView(source, R.id.img_profile, "field 'imgProfile'");
    target.imgProfile = finder.castView(view, R.id.img_profile, "field 'imgProfile'");
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = finder.castView(view, R.id.line3, "field 'line3'");
  }

  @Override public void unbind(T target) {
    target.imgProfile = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
  }
}
