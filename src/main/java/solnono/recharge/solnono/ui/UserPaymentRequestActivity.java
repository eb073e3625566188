/*
 * Hosts three tabs for the user's payment requests (pending, approved and cancelled), starting on
 * pending. Each tap on a tab button swaps a fresh fragment into credit_frame. Before each swap it
 * writes two static fields: UserPaymentRequsetAdapter.states and the new fragment's status.
 * Setting them just after commit still reaches the new fragment, because commit only schedules the
 * transaction and the fragment's view is built later on the main thread. The tapped button gets
 * its coloured shape and white text, and the other two return to the bordered, grey-text style.
 */
package solnono.recharge.solnono.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import solnono.recharge.solnono.Adapters.UserPaymentRequsetAdapter;
import solnono.recharge.solnono.R;

public class UserPaymentRequestActivity extends AppCompatActivity {

    /**
     * Holds only the most recently created fragment; each replace into credit_frame removes the
     * fragment shown there before.
     */
    Fragment fragment;

    Button userPending, userApproved, userCancel;


    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_payment_request);


        userPending = findViewById(R.id.reqPending);
        userApproved = findViewById(R.id.reqApproved);
        userCancel = findViewById(R.id.reqCancel);

        fragment = new UserPendingFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        // replace removes whatever fragment is in credit_frame, so only one tab's fragment exists
        // at a time, always under the tag "a".
        fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
        fragmentTransaction.commit();

        UserPaymentRequsetAdapter.states = "pending";
        UserPendingFragment.status = "User Payment Request";

        userPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userPending.setBackgroundDrawable(ContextCompat.getDrawable(UserPaymentRequestActivity.this.getApplicationContext(), R.drawable.yellow_button_shape));
                userPending.setTextColor(getResources().getColor(R.color.whit));

                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(UserPaymentRequestActivity.this.getApplicationContext(), R.drawable.radio_border));
                userApproved.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(UserPaymentRequestActivity.this.getApplicationContext(), R.drawable.radio_border));
                userCancel.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                // states is a static field, so this value holds for every adapter instance until
                // another tab changes it; the three tabs use "pending", "Approved" and "Cancel"
                // with this exact case.
                UserPaymentRequsetAdapter.states = "pending";
                UserPendingFragment.status = "User Payment Request";

                // A new fragment is made on every tap, even on the tab already shown, so its data
                // is fetched again.
                fragment = new UserPendingFragment();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();
            }
        });

        userApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(UserPaymentRequestActivity.this.getApplicationContext(), R.drawable.green_button_shape));
                userApproved.setTextColor(getResources().getColor(R.color.whit));

                userPending.setBackgroundDrawable(ContextCompat.getDrawable(UserPaymentRequestActivity.this.getApplicationContext(), R.drawable.radio_border));
                userPending.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(UserPaymentRequestActivity.this.getApplicationContext(), R.drawable.radio_border));
                userCancel.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                UserPaymentRequsetAdapter.states = "Approved";
                UserApprovedFragment.status = "User Payment Request";

                fragment = new UserApprovedFragment();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();
            }
        });

        userCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Red marks the cancel tab as chosen, as green does for approved and yellow for
                // pending.
                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(UserPaymentRequestActivity.this.getApplicationContext(), R.drawable.red_button_shape));
                userCancel.setTextColor(getResources().getColor(R.color.whit));

                userPending.setBackgroundDrawable(ContextCompat.getDrawable(UserPaymentRequestActivity.this.getApplicationContext(), R.drawable.radio_border));
                userPending.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(UserPaymentRequestActivity.this.getApplicationContext(), R.drawable.radio_border));
                userApproved.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                UserPaymentRequsetAdapter.states = "Cancel";
                // With this value UserCancelFragment takes its userCancelledlist path, because
                // only "Payment Status" selects the fund list.
                UserCancelFragment.status = "User Payment Request";

                fragment = new UserCancelFragment();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();
            }
        });
    }

    /**
     * Has the same public void(View) form an XML android:onClick handler needs, and acts like the
     * Back action.
     */
    public void back_satus(View view) {
        onBackPressed();
    }
}
