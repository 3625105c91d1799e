/*
 * Binds Login's btnSignIn and et_mobile to views found under a root view and routes btnSignIn
 * clicks to onButtonClick. unbind clears those references and the click listener, and may be
 * called only once.
 */
package ba.pujanpujari.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  private View btnSignInView;

  @UiThread
  public Login_ViewBinding(Login target) {
    // The one-argument form uses the activity window's decor view as the root, so any view in the
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'onButtonClick'");
    // castView throws with this description if the view found under btnSignIn is not an
    // ActionProcessButton.
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", ActionProcessButton.class);
    btnSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClick();
      }
    });
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Login target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSignIn = null;
    target.et_mobile = null;

    // Removing the listener breaks the reference from the button back to the activity held by the
    // click handler.
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
  }
}
