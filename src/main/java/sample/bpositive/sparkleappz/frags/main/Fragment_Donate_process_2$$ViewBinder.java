/*
 * Finds the title text, back icon and description text in the source by id and stores them on the
 * target in bind, then nulls all three fields in unbind. findRequiredView fails with the quoted
 * field name when an id is absent, so each of the three ids must exist in the layout.
 */
package sample.bpositive.sparkleappz.frags.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.app.general.utils.CustomTextView;

import sample.bpositive.sparkleappz.R;

public class Fragment_Donate_process_2$$ViewBinder<T extends Fragment_Donate_process_2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
  }

  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgBack = null;
    target.tvDesc = null;
  }
}
