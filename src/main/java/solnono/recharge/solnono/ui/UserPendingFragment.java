/*
 * Shows the signed-in user's pending payment requests in a list, loaded from one of two server
 * endpoints. onCreateView reads the app version code and the saved token, sets up the
 * RecyclerView, then picks a loader from the shared static status value. Each loader shows a
 * blocking progress dialog and enqueues a Retrofit call. On reply it keeps only rows whose status
 * is PENDING and turns them into PaymentStatusModel items for its own adapter. In both loaders
 * ERROR "9" opens Dilog.authdialog, ERROR "0" is read as data, and any other code has its message
 * shown in a Snackbar.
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

public class UserPendingFragment extends Fragment {
    SharedPreferences sharedPreferences;
    String token;
    FrameLayout frameLayout;
    RecyclerView recyclerView;
    /**
     * Static, so it is shared by every instance and keeps its last value. onCreateView reads it
     * once per view creation to choose the loader, and with the initial empty string the user
     * request list is loaded.
     */
    public static String status="";
    /**
     * Both loaders clear this list before they fill it, so a load again in the same instance shows
     * each row once.
     */
    ArrayList<PaymentStatusModel> paymentStatusModels=new ArrayList<>();
    /**
     * Replaced by a new adapter on each pass of the PENDINGrequest loop; userpendingrequsetlist
     * uses a local adapter instead.
     */
    PaymentRequsetAdapter paymentRequsetAdapter = null;
    /**
     * Sent with the token on every request; it stays empty until onCreateView reads the package
     * info.
     */
    String  versionCode="";
    PackageInfo pInfo = null;
    public UserPendingFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_user_pending, container, false);

        try {
            // Flags of 0 ask only for basic package info, which is enough to read versionCode.
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode =  String.valueOf(pInfo.versionCode);

         frameLayout = view.findViewById(R.id.frameback);
        sharedPreferences = getActivity().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // Null when no token has been saved; it is passed as is to both API calls.
        token = sharedPreferences.getString("token", null);
        recyclerView = view.findViewById(R.id.credit_recycle);
        // Tells the RecyclerView that adapter changes won't alter its own size, so it can skip
        // relayout of the parent.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);

        // The match ignores case, so "payment status" also loads the fund list; any other value,
        // including the default empty string, loads the user request list.
        if (status.equalsIgnoreCase("Payment Status")){
            PENDINGrequest();
        }else{
            userpendingrequsetlist();
        }

        return view;
    }

    private void PENDINGrequest() {
        recyclerView.setVisibility(View.VISIBLE);
        // Grey backdrop while data is shown; the empty case below swaps it for the empty_data_set
        // drawable.
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        // Touches outside don't close it; only the two callbacks dismiss it, on success and on
        // failure.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<FundRequesPojo> fundListCall = Api.getClint().fund_list_callback(token,versionCode);
        fundListCall.enqueue(new Callback<FundRequesPojo>() {
            @Override
            public void onResponse(Call<FundRequesPojo> call, Response<FundRequesPojo> response) {
                // Dismissed before the isAdded check, so the dialog closes even if the fragment
                // was detached while waiting.
                dialog.dismiss();
                // isAdded guards every getActivity use below, so a reply that arrives after the
                // fragment has left its activity is dropped. An unsuccessful HTTP status is
                // dropped too, with no message.
                if (response.isSuccessful() && isAdded()) {
                    FundRequesPojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(getActivity(),response.body().getMESSAGE(),getActivity());
                    }
                    else if (report.getERROR().equals("0")){
                         // Only a null list counts as empty here; a list with no PENDING rows
                         // takes the else branch and leaves the RecyclerView with no rows.
                         if (response.body().getFUNDLIST()==null){
                             recyclerView.setVisibility(View.GONE);
                             frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.empty_data_set));

                         }else {
                             paymentStatusModels.clear();
                             for (int i = 0; i < response.body().getFUNDLIST().size(); i++) {
                                 String Txn_Date = response.body().getFUNDLIST().get(i).getAddedDate();
                                 String ID = String.valueOf(response.body().getFUNDLIST().get(i).getID());
                                 String MemberType = response.body().getFUNDLIST().get(i).getMemberType();
                                 String amount = String.valueOf(response.body().getFUNDLIST().get(i).getAmount());
                                 String paymentmode = response.body().getFUNDLIST().get(i).getMode();
                                 String Bank = response.body().getFUNDLIST().get(i).getBankname();
                                 String Referenceno = response.body().getFUNDLIST().get(i).getChequeno();
                                 // The fund-list model gets empty message, balance and KYC fields.
                                 String mess = "";
                                 String Bal = "";
                                 String Kyc = "";
                                 // Only rows whose status_type is PENDING, in any case, are kept;
                                 // for example, a list of PENDING, SUCCESS and pending yields two
                                 // rows.
                                 if (response.body().getFUNDLIST().get(i).getStatus_type().equalsIgnoreCase("PENDING")) {
                                     paymentStatusModels.add(new PaymentStatusModel(Txn_Date, MemberType, Bank, amount, paymentmode, Referenceno, mess, Bal, Kyc));
                                 }
                                 // The adapter is rebuilt and attached on each pass, so after the
                                 // last pass the attached one holds the whole filtered list.
                                 paymentRequsetAdapter = new PaymentRequsetAdapter(getActivity(), paymentStatusModels);
                                 recyclerView.setAdapter(paymentRequsetAdapter);
                                 paymentRequsetAdapter.notifyDataSetChanged();
                             }
                         }
                    }else {
                        Snackbar.make(frameLayout,report.getMESSAGE(),Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<FundRequesPojo> call, Throwable t) {
                dialog.dismiss();
                if (isAdded()) {
                    // Any network failure, not only a timeout, shows this same text.
                    Toast.makeText(getActivity(),"Connection Time OUT!",Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    private void userpendingrequsetlist() {
        recyclerView.setVisibility(View.VISIBLE);
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Uses the userpaymentrequset endpoint, whose items carry user id, request id and full
        // name in place of member type and bank.
        Call<UserpaymentrequestPojo> fundListCall = Api.getClint().userpaymentrequset(token,versionCode);
        fundListCall.enqueue(new Callback<UserpaymentrequestPojo>() {
            @Override
            public void onResponse(Call<UserpaymentrequestPojo> call, Response<UserpaymentrequestPojo> response) {
                // Closed first, whether or not the fragment is still added, so the dialog never
                // outlives the call.
                dialog.dismiss();

                if (response.isSuccessful() && isAdded()) {
                    UserpaymentrequestPojo report = response.body();
                    if (report.getERROR().equals("9")) {
                        Dilog.authdialog(getActivity(),response.body().getMESSAGE(),getActivity());
                    }
                    else if (report.getERROR().equals("0")){
                        // As in PENDINGrequest, only a null list shows the empty-data drawable.
                        if (response.body().getDetails()==null) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.empty_data_set));
                        }else {
                            paymentStatusModels.clear();
                            for (int i = 0; i < response.body().getDetails().size(); i++) {

                                String Txn_Date = response.body().getDetails().get(i).getAddeddate();
                                String Userid = String.valueOf(response.body().getDetails().get(i).getUserid());
                                String requsetid = String.valueOf(response.body().getDetails().get(i).getId());
                                String amount = String.valueOf(response.body().getDetails().get(i).getAmount());
                                String paymentmode = response.body().getDetails().get(i).getTxnType();
                                String by = response.body().getDetails().get(i).getFullName();
                                String Referenceno = response.body().getDetails().get(i).getChequeno();


                                // Filters on getStatus rather than getStatus_type. The model is
                                // built with the seven-argument constructor holding request id,
                                // user id and requester name.
                                if (response.body().getDetails().get(i).getStatus().equalsIgnoreCase("PENDING")) {
                                    paymentStatusModels.add(new PaymentStatusModel(Txn_Date, requsetid, Userid, by, amount, paymentmode, Referenceno));
                                }
                                // A fresh local adapter is attached on each pass, so the last one
                                // attached holds every pending row.
                                UserPaymentRequsetAdapter userpaymentRequsetAdapter = new UserPaymentRequsetAdapter(getActivity(), paymentStatusModels);
                                recyclerView.setAdapter(userpaymentRequsetAdapter);
                                userpaymentRequsetAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    else {
                        Snackbar.make(frameLayout,report.getMESSAGE(),Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserpaymentrequestPojo> call, Throwable t) {
                dialog.dismiss();
                if (isAdded()) {
                    Toast.makeText(getActivity(),"Connection Time OUT!",Toast.LENGTH_LONG).show();
                }
            }
        });
    }


}
