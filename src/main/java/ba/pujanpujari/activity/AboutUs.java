/*
 * Shows the about text, or the contact details when the "name" extra the home screen's drawer puts
 * is "contact". The toolbar's navigation button closes the screen.
 */
package ba.pujanpujari.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.common.BaseActivity;

public class AboutUs extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        TextView text_about = findViewById(R.id.text_about);
        setSupportActionBar(myToolbar);

        if ("contact".equals(getIntent().getStringExtra("name"))) {
            setTitle(R.string.title_contactus);
            text_about.setText(R.string.contactus_text);
        } else {
            setTitle(R.string.title_aboutus);
            text_about.setText(R.string.aboutus_text);
        }

        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
