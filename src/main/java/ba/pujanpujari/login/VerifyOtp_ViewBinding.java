/*
 * Connects VerifyOtp's annotated fields to views found under a root view, and routes clicks on
 * btnSignIn to onButtonClick. unbind undoes both and can be called once.
 */
package ba.pujanpujari.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.processbutton.iml.ActionProcessButton;

public class VerifyOtp_ViewBinding implements Unbinder {
    private VerifyOtp target;

    private View viewBtnSignIn;

    /**
     * Uses the activity window's decor view as the root for finding views.
     */
    @UiThread
    public VerifyOtp_ViewBinding(VerifyOtp target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyOtp_ViewBinding(final VerifyOtp target, View source) {
        this.target = target;

        View view;
        target.et_otp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'et_otp'", EditText.class);
        // Missing views fail at once with the quoted description instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'onButtonClick'");
        target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", ActionProcessButton.class);
        // Kept so unbind can detach the click listener after the target's fields are cleared.
        viewBtnSignIn = view;
        // The debouncing listener drops a second click that arrives in the same frame, so one tap
        // runs onButtonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick();
            }
        });
        target.tv_resend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'tv_resend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyOtp target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_otp = null;
        target.btnSignIn = null;
        target.tv_resend = null;

        viewBtnSignIn.setOnClickListener(null);
        viewBtnSignIn = null;
    }
}
