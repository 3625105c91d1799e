/*
 * Screen where the user types, or receives by SMS, a one-time code for the phone number passed in
 * the "number" extra, and exchanges it with the server for a login. onCreate builds the network
 * provider and progress driver, registers an SmsReceiver with the Play services SMS Retriever so
 * an arriving code is written into the field, and turns the tail of the resend text into a link.
 * Pressing the button locks the input and calls submitOtp. Its callback either saves the user's
 * details to preferences and opens MainActivity, hands an unknown number to SignUp, or unlocks the
 * form. The submit and resend flows both drive btnSignIn's label and progress state.
 */
package ba.pujanpujari.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ba.pujanpujari.R;
import ba.pujanpujari.activity.MainActivity;
import ba.pujanpujari.activity.SignUp;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.UserDetailsModel;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;
import ba.pujanpujari.services.SmsReceiver;
import ba.pujanpujari.splash.SplashScreen;
import ba.pujanpujari.utility.PreferenceName;
import ba.pujanpujari.utility.ProgressGenerator;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd.processbutton.iml.ActionProcessButton;
import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Acts as the progress driver's completion listener and as the SMS receiver's listener, so a
 * received code, an error or a timeout is reported back to this screen.
 */
public class VerifyOtp extends BaseActivity implements ProgressGenerator.OnCompleteListener, SmsReceiver.OTPReceiveListener {

    @BindView(R.id.et_otp)
    EditText et_otp;
    @BindView(R.id.btnSignIn)
    ActionProcessButton btnSignIn;
    @BindView(R.id.tv_resend)
    TextView tv_resend;

    /**
     * Created in onCreate. Submit and resend both start and complete it on btnSignIn, so whichever
     * request finishes last decides the button's final state.
     */
    private ProgressGenerator progressGenerator;
    private RetrofitDataProvider dataProvider;
    /**
     * Non-null only while registered. onOTPReceived clears it after unregistering, so onDestroy
     * does not unregister it a second time, which would throw for a receiver that is no longer
     * registered.
     */
    private SmsReceiver smsReceiver;

    /**
     * Makes the last part of the "we sent you a code" text a tappable, underlined, accent-coloured
     * link that asks the server to send a new code.
     */
    private void setupResendLink() {
        String textwesend = getResources().getString(R.string.text_wesentuotp);

        SpannableString ss = new SpannableString(textwesend);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Reuses the submit button as the progress indicator for the resend request.
                // resendOtp resets its label when the call ends.
                progressGenerator.start(btnSignIn);
                btnSignIn.setText("Resending");
                resendOtp();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.colorAccent));
            }
        };
        // The last six characters of the text act as the resend link
        ss.setSpan(clickableSpan, textwesend.length() - 6, textwesend.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_resend.setText(ss);
        tv_resend.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent background and highlight colour keep the link from flashing a selection
        // box when LinkMovementMethod handles the tap.
        tv_resend.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        tv_resend.setHighlightColor(getResources().getColor(R.color.colorTransparent));
    }

    /**
     * Registers the receiver for SMS_RETRIEVED_ACTION before starting the retriever client, so the
     * broadcast for the code message has somewhere to go. Success and failure of starting are
     * ignored.
     */
    private void startSmsRetrieval() {
        try {
            smsReceiver = new SmsReceiver();
            smsReceiver.setOTPListener(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            registerReceiver(smsReceiver, intentFilter);
            Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                }
            });
        } catch (Exception e) {
            // If anything here throws, the screen still works, but the code must then be typed by
            // hand.
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply the font configured in onCreate to
        // inflated text views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Validates the typed code and starts verification. Every path that does not leave the screen
     * re-enables the button and the field.
     */
    @OnClick(R.id.btnSignIn)
    void onButtonClick() {
        // Locks both controls so the code cannot be edited or submitted twice while a request is
        // in flight.
        btnSignIn.setEnabled(false);
        et_otp.setEnabled(false);
        String fromSignUp = null;
        try {
            // The "data" extra selects the branch; only the exact value "true" takes the first
            // one.
            fromSignUp = getIntent().getStringExtra("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fromSignUp.equals("true")) {
            // Input passes only when trimming changes nothing. For example "123456" is submitted,
            // while " 123456" shows a warning and unlocks the form.
            if (et_otp.getText().toString().equals(et_otp.getText().toString().trim())) {
                progressGenerator.start(btnSignIn);
                submitOtp(et_otp.getText().toString().trim());
            } else {
                Utilz.amazingMessage(this, getResources().getString(R.string.text_correctotp), PreferenceName.WARNING_MESSAGE);
                btnSignIn.setEnabled(true);
                et_otp.setEnabled(true);
                progressGenerator.complete();
                btnSignIn.setText(getResources().getString(R.string.text_submit));
            }

        } else {
            if (et_otp.getText().toString().equals(et_otp.getText().toString().trim())) {
                progressGenerator.start(btnSignIn);
                submitOtp(et_otp.getText().toString().trim());
            } else {
                Utilz.amazingMessage(this, getResources().getString(R.string.text_correctotp), PreferenceName.WARNING_MESSAGE);
                btnSignIn.setEnabled(true);
                et_otp.setEnabled(true);
                progressGenerator.complete();
                btnSignIn.setText(getResources().getString(R.string.text_submit));
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifyotp);
        ButterKnife.bind(this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Celias.otf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        dataProvider = new RetrofitDataProvider(this);
        progressGenerator = new ProgressGenerator(this);
        // The receiver is registered before the button and the link are set up, so a code message
        // that arrives early is not missed.
        startSmsRetrieval();
        configureButton();
        setupResendLink();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null once a code has already arrived and the receiver was unregistered in onOTPReceived.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }

    @Override
    public void onOTPReceived(String otp) {
        // Shows the received code and fills the field, but does not submit it; the user still
        // presses the button.
        Toast.makeText(this, "" + otp, Toast.LENGTH_SHORT).show();
        et_otp.setText(otp);

        // One code per screen is enough, so the receiver is dropped straight away instead of
        // waiting for onDestroy.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @Override
    public void onOTPReceivedError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOTPTimeOut() {
        Toast.makeText(this, "OTP Time out", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the stored device token, the "number" extra, the code and the fixed role "customer" to
     * the server, then branches on the reply.
     */
    private void submitOtp(String otp) {
        String devicetoken = ClsGeneral.getPreferences(this, "device_token");
        btnSignIn.setText(getResources().getString(R.string.verifying));
        progressGenerator.start(btnSignIn);
        dataProvider.verifyOtp(getIntent().getStringExtra("number"), otp, "customer", devicetoken, new DownlodableCallback<UserDetailsModel>() {
            @Override
            public void onSuccess(UserDetailsModel aamarModelLogin) {
                progressGenerator.complete();
                btnSignIn.setText(getResources().getString(R.string.verified));
                // A substring check, so any status containing "true" counts as a verified login.
                if (aamarModelLogin.getApiStatus().contains("true")) {
                    ClsGeneral.setPreferences(VerifyOtp.this, "id", aamarModelLogin.getUser().getId());
                    ClsGeneral.setPreferences(VerifyOtp.this, "mobile", aamarModelLogin.getUser().getMobile_number());
                    // A failure reading or storing either token is logged and skipped, so the
                    // remaining user fields are still saved.
                    try {
                        ClsGeneral.setPreferences(VerifyOtp.this, "token", aamarModelLogin.getToken());
                        ClsGeneral.setPreferences(VerifyOtp.this, "sessiontoken", aamarModelLogin.getUser().getSession_token());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ClsGeneral.setPreferences(VerifyOtp.this, "email", aamarModelLogin.getUser().getEmail());
                    ClsGeneral.setPreferences(VerifyOtp.this, "name", aamarModelLogin.getUser().getUser_name());
                    ClsGeneral.setPreferences(VerifyOtp.this, "address", aamarModelLogin.getUser().getAddress());
                    ClsGeneral.setPreferences(VerifyOtp.this, "image", aamarModelLogin.getUser().getProfile_image());
                    startActivity(new Intent(VerifyOtp.this, MainActivity.class));
                    // Finishing keeps Back from returning to the code screen after login.
                    finish();
                } else if ("true".equals(aamarModelLogin.getNewUser())) {
                    // The server took the code for a number it has no user for: sign-up comes next.
                    Intent intentObj = new Intent(VerifyOtp.this, SignUp.class);
                    intentObj.putExtra("number", getIntent().getStringExtra("number"));
                    startActivity(intentObj);
                    finish();
                } else {
                    // Covers a rejected code: the server neither logged in an existing user nor
                    // reported a new one.
                    progressGenerator.complete();
                    btnSignIn.setText(getResources().getString(R.string.text_submit));
                    btnSignIn.setEnabled(true);
                    et_otp.setEnabled(true);
                    progressGenerator.complete();
                }
            }

            @Override
            public void onFailure(String message) {
                // Shows the server's message and unlocks the form so the user can try again.
                progressGenerator.complete();
                Utilz.amazingMessage(VerifyOtp.this, message, PreferenceName.WARNING_MESSAGE);
                btnSignIn.setText(getResources().getString(R.string.text_submit));
                btnSignIn.setEnabled(true);
                et_otp.setEnabled(true);
                progressGenerator.complete();
            }

            @Override
            public void onUnauthorized(int errorCode) {
                // Signs out of FirebaseUI and clears the stored id, then restarts at the splash
                // screen once sign-out completes.
                AuthUI.getInstance().signOut(VerifyOtp.this).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        ClsGeneral.setPreferences(VerifyOtp.this, "id", "");
                        startActivity(new Intent(VerifyOtp.this, SplashScreen.class));
                        finish();
                    }
                });
            }
        });
    }

    private void resendOtp() {
        // Calls login again with the same number and role. Every outcome only resets the button
        // label; the reply is not otherwise used.
        dataProvider.login(getIntent().getStringExtra("number"), "customer",new DownlodableCallback<UserDetailsModel>() {
            @Override
            public void onSuccess(UserDetailsModel aamarModelLogin) {
                progressGenerator.complete();
                btnSignIn.setText(getResources().getString(R.string.text_submit));
                if (aamarModelLogin.getApiStatus().contains("true")) {
                } else {
                    progressGenerator.complete();
                    btnSignIn.setText(getResources().getString(R.string.text_submit));
                }
            }

            @Override
            public void onFailure(String message) {
                progressGenerator.complete();
                btnSignIn.setText(getResources().getString(R.string.text_submit));

            }

            @Override
            public void onUnauthorized(int errorCode) {
                AuthUI.getInstance().signOut(VerifyOtp.this).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        ClsGeneral.setPreferences(VerifyOtp.this, "id", "");
                        startActivity(new Intent(VerifyOtp.this, SplashScreen.class));
                        finish();
                    }
                });
            }
        });
    }

    private void configureButton() {
        // Endless mode gives an indeterminate progress animation while a request runs.
        btnSignIn.setMode(ActionProcessButton.Mode.ENDLESS);
    }

    @Override
    public void onComplete() {

    }
}
