/*
 * Lists the FRC plans passed in its arguments and hands the picked one to the recharge screen. The
 * "frcs" list goes to PlansAdapter with a callback. On a pick, the callback opens
 * MobileRechargeActivity with the plan's price and the number, operator code and spinner position
 * the caller stored here.
 */
package solnono.recharge.solnono.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.Adapters.PlansAdapter;
import solnono.recharge.solnono.R;
import solnono.recharge.solnono.RofferInterface;
import solnono.recharge.solnono.pojo.FRC;

public class SelectFRC extends Fragment {
    PlansAdapter plansAdapter;
    RecyclerView recyclerView;
    /**
     * The caller sets these static fields before a plan is picked; only the callback reads them.
     */
    public static String opretorcode = "";
    public static String mobilenumber = "";
    public static int spinnerPosition;
    ArrayList<FRC> frcList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_frc, container, false);
        recyclerView = view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        RofferInterface rofferInterface = new RofferInterface() {
            @Override
            public void price(String value) {
                Intent it = new Intent(getActivity(), MobileRechargeActivity.class);
                // startActivity returns before the new screen is created, so the static fields
                // assigned next are in place when it starts. The hosting activity is then
                // finished.
                startActivity(it);
                MobileRechargeActivity.mobilenumber_str = mobilenumber;
                // The price text is passed as given, unrounded; a null value becomes "null".
                MobileRechargeActivity.amount_str = String.valueOf(value);
                MobileRechargeActivity.opcode = opretorcode;
                MobileRechargeActivity.spinnerPosition = spinnerPosition;
                getActivity().finish();
            }
        };
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The fragment must be created with arguments holding an ArrayList of FRC under "frcs".
        frcList = (ArrayList<FRC>) getArguments().getSerializable("frcs");
        // FRC plans go in the adapter's eleventh and last argument, and every other list slot is
        // null. The dialog opens and closes within this method because nothing is fetched.
        plansAdapter = new PlansAdapter(getActivity(), null, rofferInterface, null, null, null, null, null, null, null, frcList);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);
        dialog.dismiss();
        return view;
    }
}
