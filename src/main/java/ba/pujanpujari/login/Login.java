/*
 * Collects a mobile number and requests a login for it. A click with an empty field shows a
 * message; otherwise the button and field are disabled, and submitMobileNumber checks for exactly
 * ten characters before starting the endless button progress. It then calls the login endpoint
 * with a prefixed number and the role "customer". On a "true" status it hands the new-user flag
 * and full number to VerifyOtp and finishes, while the other outcomes re-enable the inputs for
 * another try.
 */
package ba.pujanpujari.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.Toast;

import ba.pujanpujari.R;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.model.UserDetailsModel;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;
import ba.pujanpujari.utility.PreferenceName;
import ba.pujanpujari.utility.ProgressGenerator;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd.processbutton.iml.ActionProcessButton;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Login extends BaseActivity implements ProgressGenerator.OnCompleteListener {
    @BindView (R.id.btnSignIn)
    ActionProcessButton btnSignIn;

    @BindView (R.id.et_mobile)
    EditText et_mobile;

    private ProgressGenerator progressGenerator;
    private RetrofitDataProvider dataProvider;
    @Override
    protected void attachBaseContext (Context newBase) {
        // Wraps the base context with Calligraphy so the default font configured in onCreate can
        // be applied to inflated views.
        super.attachBaseContext (CalligraphyContextWrapper.wrap (newBase));
    }

    @Override
    public void onComplete () {

    }

    @OnClick (R.id.btnSignIn)
    void onButtonClick () {
        // Only an exactly empty string is caught here; text made of spaces passes on to the length
        // check.
        if (et_mobile.getText ().toString ().equals ("")) {
            Utilz.amazingMessage (Login.this,getResources().getString(R.string.text_entermobilenumber),PreferenceName.WARNING_MESSAGE);
        } else {
            // Inputs are disabled before the request to block repeated submissions.
            btnSignIn.setEnabled (false);
            et_mobile.setEnabled (false);
            submitMobileNumber ();
        }
    }

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {

        super.onCreate (savedInstanceState);

        setContentView (R.layout.activity_login);

        ButterKnife.bind (this);

        CalligraphyConfig.initDefault (new CalligraphyConfig.Builder ()

                .setDefaultFontPath ("fonts/Celias.otf")

                .setFontAttrId (R.attr.fontPath)

                .build ());

        dataProvider = new RetrofitDataProvider (this);

        progressGenerator = new ProgressGenerator (this);

        initSignInButton ();
    }


    private void initSignInButton () {
        btnSignIn.setMode (ActionProcessButton.Mode.ENDLESS);
    }


    private void submitMobileNumber () {
        // The check counts characters, not digits, so any ten-character entry passes while nine or
        // eleven fall through to the toast below.
        if (et_mobile.getText ().toString ().length () == 10) {
            progressGenerator.start (btnSignIn);
            // The number sent is "91" followed by the field text, so a ten-character entry becomes
            // twelve characters; the same value goes to VerifyOtp as "number".
            dataProvider.login ("91" + et_mobile.getText ().toString (), "customer", new DownlodableCallback<UserDetailsModel> () {
                @Override
                public void onSuccess (UserDetailsModel model) {
                    progressGenerator.complete ();
                    if (model.getApiStatus ().contains ("true")) {
                        startActivity (new Intent (Login.this, VerifyOtp.class).putExtra ("data", model.getNewUser ()).putExtra ("number", "91" + et_mobile.getText ().toString ()));
                        finish ();
                    } else {
                        progressGenerator.complete ();

                        // Resetting the text restores the submit label on the button after its
                        // progress state.
                        btnSignIn.setText (getResources ().getString (R.string.text_submit));
                        btnSignIn.setEnabled (true);
                        et_mobile.setEnabled (true);
                    }
                }

                @Override
                public void onFailure (String error) {
                    // A failed request restores the submit label and re-enables both inputs before
                    // telling the user to retry.
                    btnSignIn.setText (getResources().getString (R.string.text_submit));
                    btnSignIn.setEnabled (true);
                    et_mobile.setEnabled (true);

                    Toast.makeText(getApplicationContext(),"Please check internetConection,Try again later", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onUnauthorized (int responseCode) {

                }
            });
        } else {
            Toast.makeText(getApplicationContext(),"Please enter valid 10 digit phone number", Toast.LENGTH_SHORT).show();
            btnSignIn.setEnabled (true);
            et_mobile.setEnabled (true);
        }
    }


}
