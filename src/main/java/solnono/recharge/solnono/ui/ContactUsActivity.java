/*
 * Shows a contact screen. It fetches contact details from the server once on creation and fills
 * the text views from the reply, and a tap on the animated call image opens the dialer with the
 * fetched phone number. While the request runs, a chain of delayed handler posts reveals the four
 * layout blocks and then the contact text, one after another. The phone number is kept in a static
 * field that both the request callback and the click listener use, so the dialer gets whatever
 * number the latest successful reply stored.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.ContactPojo;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsActivity extends AppCompatActivity {
    private static final int STEP_ONE_COMPLETE = 0;
    private static final int STEP_TWO_COMPLETE = 1;
    /**
     * Main-thread handler that runs the staggered reveal; each step posts the next one, so the
     * delays add up.
     */
    Handler handler = new Handler();
    RelativeLayout hangout_Relativelayout1, hangout_Relativelayout2, hangout_Relativelayout3, hangout_Relativelayout4;
    TextView contact_text, hangeoutid, companyname, address, supporttime, supportemaile, customersupport;
    ImageView back, logovalue;
    Animation fadeAnim, bottomanim;
    PackageInfo pInfo = null;
    String versionCode = "";
    GifImageView calldata;
    /**
     * Static, so it is shared by every instance of this activity and outlives it. It stays empty
     * until a successful reply sets it, and the call button dials whatever it holds at tap time.
     */
    private static String mobilenumberdata = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(pInfo.versionCode);
        hangout_Relativelayout1 = (RelativeLayout) findViewById(R.id.hangout_layout);
        hangout_Relativelayout2 = (RelativeLayout) findViewById(R.id.hangout_layout2);
        hangout_Relativelayout3 = (RelativeLayout) findViewById(R.id.hangout_layout3);
        hangout_Relativelayout4 = (RelativeLayout) findViewById(R.id.hangout_layout4);
        contact_text = (TextView) findViewById(R.id.contacttext);
        hangeoutid = (TextView) findViewById(R.id.hangeoutid);
        companyname = (TextView) findViewById(R.id.companyname);
        address = (TextView) findViewById(R.id.address);
        supporttime = (TextView) findViewById(R.id.supporttime);
        supportemaile = (TextView) findViewById(R.id.supportemaile);
        customersupport = (TextView) findViewById(R.id.customersupport);
        calldata = (GifImageView) findViewById(R.id.calldata);
        calldata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // places the call; Uri.fromParts builds the tel: URI from the raw number.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mobilenumberdata, null));
                startActivity(intent1);
            }
        });
        logovalue = (ImageView) findViewById(R.id.logovalue);
        // The request starts once the views are bound, because the callback writes into these text
        // views. An empty string is sent as the first request argument.
        contactdetaile("");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        bottomanim = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top);
        hangout_Relativelayout1.startAnimation(bottomanim);
        hangout_Relativelayout2.setVisibility(View.INVISIBLE);
        hangout_Relativelayout3.setVisibility(View.INVISIBLE);
        hangout_Relativelayout4.setVisibility(View.INVISIBLE);
        contact_text.setVisibility(View.INVISIBLE);
        // Reveal the remaining blocks one after another, 400 ms apart
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hangout_Relativelayout2.setVisibility(View.VISIBLE);
                // A fresh Animation is loaded for each block instead of reusing the instance still
                // playing on the previous block.
                bottomanim = AnimationUtils.loadAnimation(ContactUsActivity.this, R.anim.bottom_to_top);
                hangout_Relativelayout2.startAnimation(bottomanim);
                anim3();
            }
        }, 400);
    }

    /**
     * Reached only from the previous step's runnable; calling it from anywhere else would start
     * block 3 out of order.
     */
    private void anim3() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hangout_Relativelayout3.setVisibility(View.VISIBLE);
                bottomanim = AnimationUtils.loadAnimation(ContactUsActivity.this, R.anim.bottom_to_top);
                hangout_Relativelayout3.startAnimation(bottomanim);
                anim4();
            }
        }, 400);
    }

    private void anim4() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hangout_Relativelayout4.setVisibility(View.VISIBLE);
                bottomanim = AnimationUtils.loadAnimation(ContactUsActivity.this, R.anim.bottom_to_top);
                hangout_Relativelayout4.startAnimation(bottomanim);
                textanim();
            }
        }, 400);
    }

    /**
     * Last link of the chain: the text fades in with its duration forced to 1000 ms, which
     * overrides whatever the fade resource sets.
     */
    private void textanim() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeAnim = AnimationUtils.loadAnimation(ContactUsActivity.this, R.anim.fade);
                contact_text.setVisibility(View.VISIBLE);
                fadeAnim.setDuration(1000);
                contact_text.startAnimation(fadeAnim);
            }
        }, 400);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sends the contact request asynchronously with the version code while a progress dialog is
     * shown; both onResponse and onFailure dismiss it. Only a non-null body is handled, so a null
     * body or a failure just closes the dialog.
     */
    private void contactdetaile(String value) {
        final ProgressDialog progressDialog = Dilog.dialog(ContactUsActivity.this);
        progressDialog.show();
        Call<ContactPojo> call = Api.getClint().contactdetail(value, versionCode);
        call.enqueue(new Callback<ContactPojo>() {
            @Override
            public void onResponse(Call<ContactPojo> call, Response<ContactPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    // ERROR "0" is the success path. Each entry in details overwrites the same
                    // views and phone number, so with several entries the last one stays shown,
                    // and with none the views keep their layout text.
                    if (response.body().getERROR().equals("0")) {
                        for (int i = 0; i < response.body().getDetails().size(); i++) {
                            String CompanyName = response.body().getDetails().get(i).getCompanyName();
                            String supportId = response.body().getDetails().get(i).getSupportId();
                            String phon = response.body().getDetails().get(i).getPhoneno();
                            String officeAddress = response.body().getDetails().get(i).getOfficeAddress();
                            String HangoutId = response.body().getDetails().get(i).getHangoutId();
                            response.body().getDetails().get(i).getImage();

                            mobilenumberdata = phon;
                            companyname.setText(CompanyName);
                            address.setText(officeAddress);
                            hangeoutid.setText(HangoutId);
                            customersupport.setText(phon);
                            supportemaile.setText(supportId);
                        }
                    } else if (response.body().getERROR().equals("9")) {
                        // Code "9" passes the server message and this activity to
                        // Dilog.authdialog; any other code only shows the message as a toast.
                        Dilog.authdialog(ContactUsActivity.this, response.body().getMESSAGE(), ContactUsActivity.this);
                    } else {
                        Toast.makeText(ContactUsActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ContactPojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}
