/*
 * Lists approved payment requests, choosing between two endpoints by the static status string. A
 * status of "Payment Status" (in any case) loads the fund list; any other value loads user payment
 * requests. Each loader keeps only entries marked Approved, sends the saved token and the app
 * version code, and shows a blocking progress dialog. ERROR "9" opens the session dialog, "0"
 * carries data, and any other code shows MESSAGE in a snackbar. A null list field shows the
 * empty-state image, and callbacks act only while the fragment is still added.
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

public class UserApprovedFragment extends Fragment {
    FrameLayout frameLayout;
    RecyclerView recyclerView;
    /**
     * Being static, it is shared by all instances and must be set before onCreateView runs; it
     * keeps its last value afterwards.
     */
    public static String status = "";
    /**
     * Cleared before each load fills it, so a load again in the same instance shows each row once.
     */
    ArrayList<PaymentStatusModel> paymentStatusModels = new ArrayList<>();
    SharedPreferences sharedPreferences;

    String token;
    /**
     * Only Approvedrequest assigns this; userapprovelist uses a local adapter instead.
     */
    PaymentRequsetAdapter paymentRequsetAdapter = null;

    String versionCode = "";
    PackageInfo pInfo = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_approved, container, false);
        try {
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // This version code is sent with both requests.
        versionCode = String.valueOf(pInfo.versionCode);
        frameLayout = view.findViewById(R.id.frameback);
        sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // The token is null when none was saved, and it is passed to the API unchanged.
        token = sharedPreferences.getString("token", null);
        recyclerView = view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Status is read once, when the view is created, so a later change takes effect only when
        // a new view is built.
        if (status.equalsIgnoreCase("Payment Status")) {
            Approvedrequest();
        } else {
            userapprovelist();
        }
        return view;
    }

    private void Approvedrequest() {
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<FundRequesPojo> fundListCall = Api.getClint().fund_list_callback(token, versionCode);
        fundListCall.enqueue(new Callback<FundRequesPojo>() {
            @Override
            public void onResponse(Call<FundRequesPojo> call, Response<FundRequesPojo> response) {
                dialog.dismiss();
                // Responses that arrive after the fragment is detached are dropped, because
                // getActivity would then be null for the dialog, the drawable and the adapter.
                if (response.isSuccessful() && isAdded()) {
                    final FundRequesPojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());
                    } else if (report.getERROR().equals("0")) {
                        // A null FUNDLIST counts as no records. An empty list instead keeps the
                        // recycler visible with no rows.
                        if (response.body().getFUNDLIST() == null) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        } else {
                            paymentStatusModels.clear();
                            for (int i = 0; i < response.body().getFUNDLIST().size(); i++) {
                                String Txn_Date = response.body().getFUNDLIST().get(i).getAddedDate();
                                String txid = String.valueOf(response.body().getFUNDLIST().get(i).getID());
                                String MemberType = response.body().getFUNDLIST().get(i).getMemberType();
                                String amount = String.valueOf(response.body().getFUNDLIST().get(i).getAmount());
                                String paymentmode = response.body().getFUNDLIST().get(i).getMode();
                                String Bank = response.body().getFUNDLIST().get(i).getBankname();
                                String Referenceno = response.body().getFUNDLIST().get(i).getChequeno();
                                // Entries with any other status type are skipped. For example, 5
                                // entries of which 2 are Approved produce 2 rows.
                                if (response.body().getFUNDLIST().get(i).getStatus_type().equalsIgnoreCase("Approved")) {
                                    // The last three constructor fields are passed as empty
                                    // strings.
                                    paymentStatusModels.add(new PaymentStatusModel(Txn_Date, MemberType, Bank, amount, paymentmode, Referenceno, "", "", ""));
                                }
                                // The adapter is rebuilt and set on every loop pass, so the one
                                // built after the last entry stays shown.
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
            public void onFailure(Call<FundRequesPojo> call, Throwable t) {
                dialog.dismiss();
                // The dialog is dismissed either way; the toast appears only while the fragment is
                // attached.
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Fetches user payment requests and shows those whose status is Approved, replacing any
     * earlier rows.
     */
    private void userapprovelist() {
        recyclerView.setVisibility(View.VISIBLE);
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<UserpaymentrequestPojo> fundListCall = Api.getClint().userpaymentrequset(token, versionCode);
        fundListCall.enqueue(new Callback<UserpaymentrequestPojo>() {
            @Override
            public void onResponse(Call<UserpaymentrequestPojo> call, Response<UserpaymentrequestPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful() && isAdded()) {
                    final UserpaymentrequestPojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(getActivity(), response.body().getMESSAGE(), getActivity());
                    } else if (report.getERROR().equals("0")) {
                        // A null Details list counts as no records and shows the empty-state
                        // image.
                        if (response.body().getDetails() == null) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.empty_data_set));
                        } else {
                            paymentStatusModels.clear();
                            for (int i = 0; i < response.body().getDetails().size(); i++) {
                                String Txn_Date = response.body().getDetails().get(i).getAddeddate();
                                String Userid = String.valueOf(response.body().getDetails().get(i).getUserid());
                                String requsetid = String.valueOf(response.body().getDetails().get(i).getId());
                                String amount = String.valueOf(response.body().getDetails().get(i).getAmount());
                                String paymentmode = response.body().getDetails().get(i).getTxnType();
                                String by = response.body().getDetails().get(i).getFullName();
                                String Referenceno = response.body().getDetails().get(i).getChequeno();
                                // This filter reads getStatus, whereas the fund list filter reads
                                // getStatus_type.
                                if (response.body().getDetails().get(i).getStatus().equalsIgnoreCase("Approved")) {
                                    // This is the seven-argument constructor, taking the request
                                    // id, user id and name in place of the fund list's member type
                                    // and bank.
                                    paymentStatusModels.add(new PaymentStatusModel(Txn_Date, requsetid, Userid, by, amount, paymentmode, Referenceno));
                                }
                            }
                            // Unlike Approvedrequest, the adapter here is built once, after all
                            // rows have been added.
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
            public void onFailure(Call<UserpaymentrequestPojo> call, Throwable t) {
                dialog.dismiss();
                if (isAdded()) {
                    // A failure shows the same timeout toast whatever the cause, and the list is
                    // left as it was.
                    Toast.makeText(getActivity(), "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }

            }
        });
    }
}
