/*
 * Collects a name and an email, checks them, and registers a customer account through
 * RetrofitDataProvider using the phone number passed in the launching intent's "number" extra.
 * onCreate must bind the views and create dataProvider before any tap reaches onButtonClick,
 * because registerUser calls dataProvider. A response whose apiStatus contains "true" has its user
 * fields copied into preferences through ClsGeneral, and the screen is then replaced by
 * MainActivity. An unauthorized response signs out through FirebaseUI, clears the stored "id" and
 * returns to SplashScreen.
 */
package ba.pujanpujari.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ba.pujanpujari.R;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.UserDetailsModel;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;
import ba.pujanpujari.splash.SplashScreen;
import ba.pujanpujari.utility.PreferenceName;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SignUp extends BaseActivity {

    /**
     * Created in onCreate and stays null before then, so registerUser can only run after onCreate.
     */
    private RetrofitDataProvider dataProvider;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.signup_check)
    CheckBox signup_check;
    @BindView(R.id.submit_button)
    Button submit_button;
    @BindView(R.id.text_termscond)
    TextView text_termscond;

    @OnClick(R.id.submit_button)
    public void onButtonClick(View view) {
        // The checks run in a fixed order and stop at the first one that fails, so only one
        // message appears; for example, an empty name with a malformed email shows only the name
        // message.
        if (!Utilz.validateField(this, et_name.getText().toString().trim())) {
            Utilz.amazingMessage(this, getResources().getString(R.string.entername), PreferenceName.WARNING_MESSAGE);
        } else if (!Utilz.validateField(this, et_email.getText().toString().trim())) {
            Utilz.amazingMessage(this, getResources().getString(R.string.enteremail), PreferenceName.WARNING_MESSAGE);
        } else if (!Utilz.isValidEmail1(et_email.getText().toString().trim())) {
            Utilz.amazingMessage(this, getResources().getString(R.string.entercorrectemail), PreferenceName.WARNING_MESSAGE);
        } else if (!Utilz.isInternetAvailable(this)) {
            Utilz.amazingMessage(this, getResources().getString(R.string.nointernet), PreferenceName.ERROR_MESSAGE);
        } else {
            // Validation used trimmed text, but the name and email are sent as typed; the phone
            // number comes from the intent extra "number", not from preferences.
            registerUser(et_name.getText().toString(), et_email.getText().toString(), getIntent().getStringExtra("number"));
        }
    }

    /**
     * Reads the stored device token, shows the wait dialog and sends the signup with the fixed
     * role "customer"; each callback path closes that dialog itself.
     */
    private void registerUser(String name, String email, String number) {
        String deviceToken = ClsGeneral.getPreferences(this, "device_token");
        showDailog(SignUp.this, getResources().getString(R.string.pleaseWait));
        dataProvider.signup(name, "customer", email, number, deviceToken, new DownlodableCallback<UserDetailsModel>() {
            @Override
            public void onSuccess(UserDetailsModel model) {
                closeDialog();
                // This is a substring test, so any status text containing "true" counts as
                // success; any other status closes the dialog and leaves the user on the form with
                // no message.
                if (model.getApiStatus().contains("true")) {
                    ClsGeneral.setPreferences(SignUp.this, "id", model.getUser().getId());
                    ClsGeneral.setPreferences(SignUp.this, "mobile", model.getUser().getMobile_number());
                    // If reading the token or the session token throws, the exception is printed
                    // and the email, name, address and image are still stored.
                    try {
                        ClsGeneral.setPreferences(SignUp.this, "token", model.getToken());
                        ClsGeneral.setPreferences(SignUp.this, "sessiontoken", model.getUser().getSession_token());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ClsGeneral.setPreferences(SignUp.this, "email", model.getUser().getEmail());
                    ClsGeneral.setPreferences(SignUp.this, "name", model.getUser().getUser_name());
                    ClsGeneral.setPreferences(SignUp.this, "address", model.getUser().getAddress());
                    ClsGeneral.setPreferences(SignUp.this, "image", model.getUser().getProfile_image());
                    // finish() removes SignUp from the back stack, so pressing back in
                    // MainActivity does not return to the form.
                    startActivity(new Intent(SignUp.this, MainActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(String message) {
                // An empty failure text shows no message, but the dialog is still closed.
                if (message.length() > 0)
                    Utilz.amazingMessage(SignUp.this, message, PreferenceName.WARNING_MESSAGE);
                closeDialog();
            }

            @Override
            public void onUnauthorized(int status) {
                // signOut completes asynchronously, so clearing "id" and moving to SplashScreen
                // wait for its completion listener.
                AuthUI.getInstance().signOut(SignUp.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();
                                ClsGeneral.setPreferences(SignUp.this, "id", "");
                                startActivity(new Intent(SignUp.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply font attributes to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        // Binding must come before setupTermsText, which reads text_termscond.
        ButterKnife.bind(this);
        dataProvider = new RetrofitDataProvider(this);
        setupTermsText();
    }

    private void setupTermsText() {
        // Only part of this string is made clickable; the rest stays plain text.
        SpannableString ss = new SpannableString(getResources().getString(R.string.terms_condition));

        // Tapping the span shows a short "success" toast.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Toast.makeText(getApplicationContext(), "success", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(true); // set to false to remove underline
                // Drawing state is applied on every redraw: underline on and the accent colour.
                ds.setColor(getResources().getColor(R.color.colorAccent));
            }
        };

        // The span covers indices 12 to 16, because the end index is exclusive; the string must be
        // at least 17 characters long or setSpan throws IndexOutOfBoundsException.
        ss.setSpan(clickableSpan, 12, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text_termscond.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        text_termscond.setMovementMethod(LinkMovementMethod.getInstance());
        text_termscond.setBackgroundColor(getResources().getColor(R.color.transparent));
        // A transparent highlight keeps the span from flashing the default selection colour when
        // it is tapped.
        text_termscond.setHighlightColor(getResources().getColor(R.color.transparent));
    }
}
