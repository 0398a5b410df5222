/*
 * Connects Fragment_GetBlood to its inflated layout. bind looks up each view by id in source,
 * casts it and stores it in the fragment's field, and unbind clears those fields again. Ten of the
 * views, the nine distance markers and the search button, also get a click listener that forwards
 * to the fragment's single onClick, which tells them apart by view id. bind must run after the
 * layout exists and before the fragment reads any field. unbind only drops the fragment's
 * references and leaves the listeners on the views.
 */
package sample.bpositive.sparkleappz.frags.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.general.utils.CustomTextView;

import sample.bpositive.sparkleappz.R;
import sample.bpositive.sparkleappz.utils.BloodGroupMain;

/**
 * The type bound lets this binder serve any subclass of Fragment_GetBlood, since it touches only
 * fields and the onClick method declared there.
 */
public class Fragment_GetBlood$$ViewBinder<T extends Fragment_GetBlood> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with an error naming the field
    // when an id is absent, so a layout missing any of these fifteen views stops binding at that
    // view. The description string appears only in that error.
    View view;
    view = finder.findRequiredView(source, R.id.blood_main, "field 'bloodMain'");
    target.bloodMain = finder.castView(view, R.id.blood_main, "field 'bloodMain'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // imgBack is stored but gets no click listener here.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.img_0_dot, "field 'img0Dot' and method 'onClick'");
    target.img0Dot = finder.castView(view, R.id.img_0_dot, "field 'img0Dot'");
    // The debouncing listener ignores a click that arrives before it re-enables, so a quick double
    // tap on a marker reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_5_line, "field 'img5Line' and method 'onClick'");
    target.img5Line = finder.castView(view, R.id.img_5_line, "field 'img5Line'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_5_dot, "field 'img5Dot' and method 'onClick'");
    target.img5Dot = finder.castView(view, R.id.img_5_dot, "field 'img5Dot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_10_line, "field 'img10Line' and method 'onClick'");
    target.img10Line = finder.castView(view, R.id.img_10_line, "field 'img10Line'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_10_dot, "field 'img10Dot' and method 'onClick'");
    target.img10Dot = finder.castView(view, R.id.img_10_dot, "field 'img10Dot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_15_line, "field 'img15Line' and method 'onClick'");
    target.img15Line = finder.castView(view, R.id.img_15_line, "field 'img15Line'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_15_dot, "field 'img15Dot' and method 'onClick'");
    target.img15Dot = finder.castView(view, R.id.img_15_dot, "field 'img15Dot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_20_line, "field 'img20Line' and method 'onClick'");
    target.img20Line = finder.castView(view, R.id.img_20_line, "field 'img20Line'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_20_dot, "field 'img20Dot' and method 'onClick'");
    target.img20Dot = finder.castView(view, R.id.img_20_dot, "field 'img20Dot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view with id btn_search is stored in the field btnSubmit, while onClick still recognises
    // it by R.id.btn_search.
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_search, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ctvCity and ctvPriority get no listener here; the fragment attaches ctvPriority's own
    // listener later.
    view = finder.findRequiredView(source, R.id.ctv_city, "field 'ctvCity'");
    target.ctvCity = finder.castView(view, R.id.ctv_city, "field 'ctvCity'");
    view = finder.findRequiredView(source, R.id.ctv_priority, "field 'ctvPriority'");
    target.ctvPriority = finder.castView(view, R.id.ctv_priority, "field 'ctvPriority'");
  }

  @Override
  public void unbind(T target) {
    // After this the fragment holds no bound views, and any access through these fields throws
    // NullPointerException until bind runs again on a new view.
    target.bloodMain = null;
    target.txtTitle = null;
    target.imgBack = null;
    target.img0Dot = null;
    target.img5Line = null;
    target.img5Dot = null;
    target.img10Line = null;
    target.img10Dot = null;
    target.img15Line = null;
    target.img15Dot = null;
    target.img20Line = null;
    target.img20Dot = null;
    target.btnSubmit = null;
    target.ctvCity = null;
    target.ctvPriority = null;
  }
}
