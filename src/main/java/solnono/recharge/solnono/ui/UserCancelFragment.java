/*
 * Shows the user's cancelled payment requests in a list. onCreateView reads the app version code
 * and the saved token, then picks one of two loaders based on the static status field. Both
 * loaders make an async Retrofit call with a blocking progress dialog and keep only the rows whose
 * status reads Cancelled. Results go into the shared paymentStatusModels list, which is shown
 * through one of two adapters; a null list from the server shows an empty-data drawable instead.
 * Server error "9" opens the auth dialog, and any other non-zero code shows the server message.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import solnono.recharge.solnono.Adapters.PaymentRequsetAdapter;
import solnono.recharge.solnono.Adapters.UserPaymentRequsetAdapter;
import solnono.recharge.solnono.Api;
import solnono.recharge.solnono.Dilog;
import solnono.recharge.solnono.Model.PaymentStatusModel;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.FundRequesPojo;
import solnono.recharge.solnono.pojo.UserpaymentrequestPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCancelFragment extends Fragment {
    RecyclerView recyclerView;
    /**
     * Read once in onCreateView to pick the data source: "Payment Status" (case ignored) loads the
     * fund list, and any other value, including the empty default, loads the user payment
     * requests. It is static, so a value set for one instance holds for every later one until it
     * is changed.
     */
    public static String status = "";
    /**
     * Shared by both loaders, and each clears it before refilling, so a second load replaces the
     * rows rather than adding to them.
     */
    ArrayList<PaymentStatusModel> paymentStatusModels = new ArrayList<>();
    PaymentRequsetAdapter paymentRequsetAdapter = null;
    FrameLayout frameLayout;
    SharedPreferences sharedPreferences;
    String token;

    /**
     * Sent with the token on every request; it holds this app's integer versionCode as text.
     */
    String versionCode = "";

    PackageInfo pInfo = null;

    public UserCancelFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_user_cancel, container, false);

        try {
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionCode = String.valueOf(pInfo.versionCode);

        frameLayout = view.findViewById(R.id.frameback);

        // The token stored under "token" in the "tokenvalue" preferences, or null if none was
        // saved; it is passed to the calls as it is.
        sharedPreferences = getActivity().getSharedPreferences("tokenvalue",
                Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);

        recyclerView = (RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The choice is made only when the view is created, so changing status later has no effect
        // until the view is made again.
        if(status.equalsIgnoreCase("Payment Status")){
            canclerequest();
        }else{
            userCancelledlist();
        }



        return view;

    }

    /**
     * Loads the fund list and keeps only the entries whose status type is Cancelled, shown through
     * PaymentRequsetAdapter. A null FUNDLIST with ERROR "0" hides the list and puts the empty-data
     * drawable on the frame instead.
     */
    private void canclerequest() {
        recyclerView.setVisibility(View.VISIBLE);
        // Sets the frame to a plain grey, so an empty-data drawable from an earlier load does not
        // stay behind the list.
        frameLayout.setBackgroundColor(Color.parseColor(("#ecebeb")));
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        // Touching outside cannot close the dialog, and both callbacks dismiss it, so it stays up
        // until the call ends either way.
        dialog.show();
        Call<FundRequesPojo> fundListCall = Api.getClint().fund_list_callback(token, versionCode);
        fundListCall.enqueue(new Callback<FundRequesPojo>() {
            @Override
            public void onResponse(@NonNull Call<FundRequesPojo> call, @NonNull Response<FundRequesPojo> response) {
                dialog.dismiss();
                // The isAdded check covers every getActivity use below, so a result arriving after
                // the fragment is detached is dropped. A non-2xx response shows nothing.
                if (response.isSuccessful() && isAdded()) {
                    FundRequesPojo report = response.body();
                    // Error codes: "9" opens the auth dialog with the server message, "0" means
                    // data follows, and any other code shows the message in a Snackbar.
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());

                    } else if (report.getERROR().equals("0")) {
                        if (response.body().getFUNDLIST() == null) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        } else {

                            paymentStatusModels.clear();
                            for (int i = 0; i < response.body().getFUNDLIST().size(); i++) {

                                // memberType fills the Userid slot and the bank name fills the
                                // "by" slot; remark and the last two constructor arguments are
                                // empty strings.
                                String Txn_Date = response.body().getFUNDLIST().get(i).getAddedDate();
                                String requsetid = String.valueOf(response.body().getFUNDLIST().get(i).getID());
                                String Userid = response.body().getFUNDLIST().get(i).getMemberType();
                                String amount = String.valueOf(response.body().getFUNDLIST().get(i).getAmount());
                                String paymentmode = response.body().getFUNDLIST().get(i).getMode();
                                String by = response.body().getFUNDLIST().get(i).getBankname();
                                String Referenceno = response.body().getFUNDLIST().get(i).getChequeno();
                                String remark = "";


                                // Entries with any other status are skipped. Matching ones are
                                // appended to paymentStatusModels, cleared before the loop.
                                if (response.body().getFUNDLIST().get(i).getStatus_type().equalsIgnoreCase("Cancelled")) {
                                    // Example: entries with statuses "Cancelled", "Pending" and
                                    // "CANCELLED" give two rows, because the match ignores case.
                                    paymentStatusModels.add(new PaymentStatusModel(
                                            Txn_Date, Userid, by, amount, paymentmode, Referenceno, remark, "", ""));
                                }
                                // A new adapter is built and attached on each pass of the loop, so
                                // the last pass leaves one that holds every matching row. With an
                                // empty FUNDLIST the loop never runs and no adapter is set.
                                paymentRequsetAdapter = new PaymentRequsetAdapter(getActivity(), paymentStatusModels);
                                recyclerView.setAdapter(paymentRequsetAdapter);
                                paymentRequsetAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<FundRequesPojo> call, @NonNull Throwable t) {
                dialog.dismiss();
                // Every failure shows this message, whatever its cause, while the fragment is shown.
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Loads the user payment requests and keeps those whose status is Cancelled, shown through
     * UserPaymentRequsetAdapter. Error and empty-list handling match canclerequest, but the frame
     * background is not reset before the call.
     */
    private void userCancelledlist() {
        recyclerView.setVisibility(View.VISIBLE);
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<UserpaymentrequestPojo> fundListCall = Api.getClint().userpaymentrequset(token, versionCode);
        fundListCall.enqueue(new Callback<UserpaymentrequestPojo>() {
            @Override
            public void onResponse(@NonNull Call<UserpaymentrequestPojo> call, @NonNull Response<UserpaymentrequestPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful() && isAdded()) {
                    UserpaymentrequestPojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());

                    } else if (report.getERROR().equals("0")) {
                        if (response.body().getDetails() == null) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));

                        } else {

                            paymentStatusModels.clear();
                            for (int i = 0; i < response.body().getDetails().size(); i++) {

                                String Txn_Date = response.body().getDetails().get(i).getAddeddate();
                                // Unlike canclerequest, this path passes the request id and user
                                // id, and the full name fills the "by" slot, using the
                                // seven-argument PaymentStatusModel constructor.
                                String Userid = String.valueOf(response.body().getDetails().get(i).getUserid());
                                String requsetid = String.valueOf(response.body().getDetails().get(i).getId());
                                String amount = String.valueOf(response.body().getDetails().get(i).getAmount());
                                String paymentmode = response.body().getDetails().get(i).getTxnType();
                                String by = response.body().getDetails().get(i).getFullName();
                                String Referenceno = response.body().getDetails().get(i).getChequeno();


                                // Example: four details with statuses Approved, Cancelled, pending
                                // and cancelled give two rows, kept in server order.
                                if (response.body().getDetails().get(i).getStatus().equalsIgnoreCase("Cancelled")) {
                                    paymentStatusModels.add(new PaymentStatusModel(
                                            Txn_Date, requsetid, Userid, by, amount, paymentmode, Referenceno));
                                }
                            }
                            // The adapter is built once after the loop, so an empty details list
                            // still sets an adapter with no rows.
                            UserPaymentRequsetAdapter userPaymentRequsetAdapter = new UserPaymentRequsetAdapter(getActivity(), paymentStatusModels);
                            recyclerView.setAdapter(userPaymentRequsetAdapter);
                            userPaymentRequsetAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserpaymentrequestPojo> call, @NonNull Throwable t) {
                dialog.dismiss();
                // getActivity returns null once the fragment is detached, so the Toast is shown
                // only while it is still added.
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

}
