/*
 * Base activity that wraps each context with Calligraphy, sets Roboto as the default font and
 * plays slide animations on entry and return. A single static ProgressDialog is shared by all
 * activities through showDailog and closeDialog. checkStatusCode shows messages for some response
 * codes and forwards those codes to the caller's OnCheckStatusCode.
 */
package ba.pujanpujari.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import ba.pujanpujari.R;
import ba.pujanpujari.allinterface.OnCheckStatusCode;
import ba.pujanpujari.utility.PreferenceName;
import ba.pujanpujari.utility.Utilz;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {

    /**
     * 0 before onCreate, 1 after a fresh create, 2 after a restore or after the first onStart;
     * onStart reads it to choose the return animation.
     */
    int transitionState = 0;
   static ProgressDialog progressDialog;
    private void setupTransition(Bundle savedInstanceState) {
        transitionState = 1;
        //check to avoid triggering on restore
        if (savedInstanceState == null) {
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }else {
            transitionState = 2;
        }
    }

    /**
     * Does nothing if no dialog was ever shown.
     */
    public static void closeDialog(){
        if(progressDialog!=null){
            progressDialog.cancel();
        }
    }
  /**
   * Each call creates a new dialog and overwrites the shared reference, so closeDialog reaches
   * only the most recent one; touching outside it does not dismiss it.
   */
  public static void showDailog(Context context, String message){
      progressDialog=new ProgressDialog(context);
      progressDialog.setCanceledOnTouchOutside(false);
      progressDialog.setMessage(message);
      progressDialog.show();
  }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply fontPath attributes to the views
        // inflated in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Code 200 goes straight to the listener. Codes 400, 404 and 500 first pass their string
     * resource to Utilz.amazingMessage. Any other code never reaches the listener.
     */
    public void checkStatusCode(final Context ctx, int responcecode, String responcemsg, OnCheckStatusCode listener){

        if(responcecode==200){
            listener.statuscode(responcecode);
        }
         else if(responcecode==400){
               Utilz.amazingMessage(ctx,ctx.getResources().getString(R.string.responsecode_400),PreferenceName.ERROR_MESSAGE);
            listener.statuscode(responcecode);
        }
        else if(responcecode==404){
              Utilz.amazingMessage(ctx,ctx.getResources().getString(R.string.responsecode_404),PreferenceName.ERROR_MESSAGE);
            listener.statuscode(responcecode);
        }
        else if(responcecode==500){
              Utilz.amazingMessage(ctx,ctx.getResources().getString(R.string.responsecode_500),PreferenceName.ERROR_MESSAGE);
            listener.statuscode(responcecode);
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nointer_connection);
        // Resets the process-wide Calligraphy default on every create; a fontPath attribute on a
        // view overrides the Roboto default.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        setupTransition(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Trace: a fresh create sets 1, and the first onStart raises it to 2 with no override.
        // Every later onStart then plays the right-slide pair. After a restore the value is
        // already 2, so even the first onStart slides right.
        if (transitionState > 1) {
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        } else if (transitionState == 1) {
            transitionState++;
        }
    }
}
