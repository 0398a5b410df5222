/*
 * Connects the title, back arrow and child container of a NearByMaster fragment to their views.
 * Taps on the title and on the back arrow both go to the fragment's onClick method. unbind sets
 * the three fields back to null but does not remove the click listeners.
 */
package sample.bpositive.sparkleappz.frags.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.general.utils.CustomTextView;

import sample.bpositive.sparkleappz.R;

public class NearByMaster$$ViewBinder<T extends NearByMaster> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle' and method 'onClick'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The same view object is then given a listener. If the fragment later sets its own listener
    // on imgBack, that one replaces this one.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.child_container, "field 'childContainer'");
    target.childContainer = finder.castView(view, R.id.child_container, "field 'childContainer'");
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
    target.childContainer = null;
  }
}
