/*
 * Hosts a three-tab view of payment requests. Pending, approved and cancelled buttons each put a
 * fragment into the credit_frame container and set shared static fields that the fragments and
 * PaymentRequsetAdapter read. onCreate shows the pending fragment first. Each click then restyles
 * all three buttons so that only the chosen one is highlighted, replaces the fragment and rewrites
 * the shared state.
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

import solnono.recharge.solnono.Adapters.PaymentRequsetAdapter;
import solnono.recharge.solnono.R;

public class PaymentSatusActivity extends AppCompatActivity {
    Button userApproved, userCancel, userPending;
    FragmentManager fragmentManager;
    /**
     * Holds the fragment most recently placed in credit_frame; each click replaces it with a new
     * instance rather than reusing one.
     */
    Fragment fragment;
    FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_satus);
        userPending = findViewById(R.id.reqPending);
        userApproved = findViewById(R.id.reqApproved);
        userCancel = findViewById(R.id.reqCancel);

        //inflating Fragment
        fragment = new UserPendingFragment();
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment sits in credit_frame, so only one tab's content is
        // present at a time; every tab uses the same tag "a".
        fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
        // commit schedules the transaction rather than running it at once, so the static values
        // assigned just below are already set when the fragment's lifecycle runs.
        fragmentTransaction.commit();

        // The adapter's state field is static and shared by all tabs, so each switch must rewrite
        // it; the tabs use the exact strings pending, Approved and Cancel.
        PaymentRequsetAdapter.states = "pending";
        UserPendingFragment.status = "Payment Status";



        userPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Highlights the pending button with the yellow shape and white text and resets
                // the other two to the border look. Each handler restyles all three buttons, so no
                // earlier highlight is left behind.
                userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.yellow_button_shape));
                userPending.setTextColor(getResources().getColor(R.color.whit));

                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.radio_border));
                userApproved.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.radio_border));
                userCancel.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));
                // Each click creates a fresh fragment, so returning to this tab starts from a new
                // instance.
                fragment = new UserPendingFragment();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();
                // Repeats the onCreate defaults, so choosing Pending again after another tab
                // restores the pending state.
                PaymentRequsetAdapter.states = "pending";
                UserPendingFragment.status = "Payment Status";
            }
        });

        userApproved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approved uses the green shape. The order matches the other handlers: restyle,
                // swap the fragment, then set the statics.
                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.green_button_shape));
                userApproved.setTextColor(getResources().getColor(R.color.whit));

                userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.radio_border));
                userPending.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.radio_border));
                userCancel.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));
                fragment = new UserApprovedFragment();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();
                // Only the approved fragment's status is set here; the pending and cancel
                // fragments keep whatever value they last had.
                PaymentRequsetAdapter.states = "Approved";
                UserApprovedFragment.status = "Payment Status";

            }
        });
        userCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel uses the red shape and otherwise mirrors the other two handlers.
                userCancel.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.red_button_shape));
                userCancel.setTextColor(getResources().getColor(R.color.whit));

                userPending.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.radio_border));
                userPending.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));


                userApproved.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.radio_border));
                userApproved.setTextColor(getResources().getColor(R.color.black_semi_transparent_60));

                fragment = new UserCancelFragment();
                fragmentManager = getSupportFragmentManager();
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.credit_frame, fragment, "a");
                fragmentTransaction.commit();
                PaymentRequsetAdapter.states = "Cancel";
                UserCancelFragment.status = "Payment Status";
            }
        });
    }

    /**
     * Takes a single View parameter, the form used by layout click attributes, and goes back the
     * same way the system back action does.
     */
    public void back_satus(View view) {
        onBackPressed();
    }
}
