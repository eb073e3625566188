/*
 * Shows a list of SMS plans that arrives in the fragment arguments and forwards the chosen price
 * to MobileRechargeActivity. onCreateView builds a vertical RecyclerView, reads the list stored
 * under "sms" and passes it to PlansAdapter with a RofferInterface listener. When price is called,
 * the listener launches MobileRechargeActivity, writes the price plus this class's static number,
 * operator code and spinner position into that activity's static fields, and finishes the host
 * activity.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.Adapters.PlansAdapter;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.RofferInterface;
import solnono.recharge.solnono.pojo.SM;

public class SelectSms extends Fragment {
    ArrayList<SM> smsList;
    PlansAdapter plansAdapter;
    RecyclerView recyclerView;
    /**
     * Static and shared by all instances; they must be assigned before a plan is picked, or empty
     * strings and 0 are passed on.
     */
    public static String mobilenumber = "";
    public static String opretorcode = "";
    public static int spinnerPosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_sms, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Receives the price of the tapped plan; the recharge screen reads its inputs from static
        // fields rather than from the Intent.
        RofferInterface offerListener = new RofferInterface() {
            @Override
            public void price(String price) {
                Intent i = new Intent(getActivity(), MobileRechargeActivity.class);
                // The launch is only queued here, so the static fields set below are in place
                // before the new activity starts.
                startActivity(i);
                MobileRechargeActivity.mobilenumber_str = mobilenumber;
                MobileRechargeActivity.amount_str = String.valueOf(price);
                MobileRechargeActivity.opcode = opretorcode;
                MobileRechargeActivity.spinnerPosition = spinnerPosition;
                // Finishing the host activity keeps Back from reopening this plan list.
                getActivity().finish();
            }
        };
        // Shown and then dismissed in the same call, since the data is already in the arguments.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Reads the list stored under "sms"; the key and the ArrayList of SM type must match what
        // the caller put into the arguments.
        smsList = (ArrayList<SM>) getArguments().getSerializable("sms");
        // The SMS list takes the eighth argument; all arguments except the context, the listener
        // and this list are null.
        plansAdapter = new PlansAdapter(getActivity(), null, offerListener, null, null, null, null, smsList, null, null, null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);
        progressDialog.dismiss();
        return view;
    }

}
