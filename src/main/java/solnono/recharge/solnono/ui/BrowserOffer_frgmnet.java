/*
 * Shows the FULLTT list handed over by the host under the "fulltts" argument in a RecyclerView
 * through PlansAdapter. The adapter gets an anonymous RofferInterface; when its price is called
 * with a value, it starts MobileRechargeActivity, fills that activity's static fields from this
 * class's static mobilenumber, opretorcode and spinnerPosition plus the chosen value, and finishes
 * the host activity.
 */
package solnono.recharge.solnono.ui;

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
import solnono.recharge.solnono.pojo.FULLTT;

public class BrowserOffer_frgmnet extends Fragment implements RofferInterface {
    PlansAdapter plansAdapter;
    RecyclerView recyclerView;
    ArrayList<FULLTT> fullttList;
    /**
     * Read when a plan's price is chosen, not when the fragment is created, so they must hold the
     * right values by then.
     */
    public static String mobilenumber = "";
    public static String opretorcode = "";
    public static int spinnerPosition = 0;

    /**
     * Fragments are recreated through this no-argument constructor, so it must stay public and
     * empty.
     */
    public BrowserOffer_frgmnet() {
        // Required empty public constructor
    }

    /**
     * Left empty; the adapter receives the anonymous callback below, not this fragment.
     */
    @Override
    public void price(String value) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_browser_offer_frgmnet, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        RofferInterface rofferInterface = new RofferInterface() {
            @Override
            public void price(String value) {
                // startActivity returns before the new activity is created, so the static fields
                // assigned just after are in place when it starts.
                Intent it = new Intent(getActivity(), MobileRechargeActivity.class);
                startActivity(it);

                MobileRechargeActivity.mobilenumber_str = mobilenumber;
                // String.valueOf passes a String through as is and turns null into the text
                // "null".
                MobileRechargeActivity.amount_str = String.valueOf(value);
                MobileRechargeActivity.opcode = opretorcode;
                MobileRechargeActivity.spinnerPosition = spinnerPosition;
                // Closes the host activity so going back from the recharge screen does not return
                // to the plan list.
                getActivity().finish();
            }
        };

        // Unchecked cast of the list the host stored under "fulltts"; it is null if the response
        // carried no such list.
        fullttList = (ArrayList<FULLTT>) getArguments().getSerializable("fulltts");
        // The list goes in the fourth list slot; every other list slot gets null.
        plansAdapter = new PlansAdapter(getActivity(), null, rofferInterface, fullttList, null, null, null, null, null, null, null);
        plansAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(plansAdapter);
        return view;
    }


}
