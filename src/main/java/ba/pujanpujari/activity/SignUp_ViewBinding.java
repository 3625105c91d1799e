/*
 * Connects SignUp's annotated fields to the views with matching ids and sends submit_button taps
 * to SignUp.onButtonClick, while unbind clears those fields and the listener again. The
 * one-argument constructor looks the views up under the activity window's decor view. Each
 * required lookup throws an exception naming the field if the id is missing or the view has
 * another type, so the layout must contain all five views.
 */
package ba.pujanpujari.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUp_ViewBinding implements Unbinder {
  private SignUp target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View submitButtonView;

  @UiThread
  public SignUp_ViewBinding(SignUp target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUp_ViewBinding(final SignUp target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.signup_check = Utils.findRequiredViewAsType(source, R.id.signup_check, "field 'signup_check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submit_button' and method 'onButtonClick'");
    target.submit_button = Utils.castView(view, R.id.submit_button, "field 'submit_button'", Button.class);
    submitButtonView = view;
    // The debouncing listener drops repeated taps that arrive together, so a double tap does not
    // send two signup requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.text_termscond = Utils.findRequiredViewAsType(source, R.id.text_termscond, "field 'text_termscond'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUp target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_email = null;
    target.signup_check = null;
    target.submit_button = null;
    target.text_termscond = null;

    // Removing the listener stops the button from holding a reference to the activity through the
    // anonymous listener.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
