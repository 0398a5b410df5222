/*
 * Finds the title text and back icon in the source by id and stores them on the target in bind,
 * then nulls both fields in unbind. A missing id makes bind fail with the quoted field name
 * instead of leaving a null field.
 */
package sample.bpositive.sparkleappz.frags.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.app.general.utils.CustomTextView;

import sample.bpositive.sparkleappz.R;

public class Fragment_Compatibility$$ViewBinder<T extends Fragment_Compatibility> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
  }
}
