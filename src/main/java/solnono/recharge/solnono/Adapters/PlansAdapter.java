/*
 * Fills rofferlayout rows with recharge plan offers, each showing a description, a rupee price
 * and, for most plan kinds, a validity line. onBindViewHolder and getItemCount test the nine
 * candidate lists for null in one shared order, so the row count and the bound rows come from the
 * same list. The RDATum branch differs from the other eight: it reads getOfrtext and getPrice and
 * hides the validity line, while the rest read getDesc, getRs and getValidity. A price tap only
 * reports the amount through rofferInterface, and what happens next is left to that callback.
 */
package solnono.recharge.solnono.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.R;
import solnono.recharge.solnono.RofferInterface;
import solnono.recharge.solnono.pojo.COMBO;
import solnono.recharge.solnono.pojo.FRC;
import solnono.recharge.solnono.pojo.FULLTT;
import solnono.recharge.solnono.pojo.RATECUTTER;
import solnono.recharge.solnono.pojo.RDATum;
import solnono.recharge.solnono.pojo.Romaing;
import solnono.recharge.solnono.pojo.SM;
import solnono.recharge.solnono.pojo.TOPUP;
import solnono.recharge.solnono.pojo._3G4G;

/**
 * Shows one plan list at a time from up to nine candidates. The first non-null list wins, in this
 * order: list, then fullttList through frcList. Tapping a price passes that plan's
 * price to RofferInterface.price.
 */
public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.MyViewHolder> {
    FragmentActivity roffer;
    /**
     * Receives the price of the plan whose price text is tapped. It must be set whenever a price
     * can be tapped, because the listeners call it without a null check.
     */
    RofferInterface rofferInterface;
    /**
     * When non-null, this list wins even if it is empty. For example, with list empty and
     * fullttList holding 5 plans, getItemCount returns 0 and no rows appear.
     */
    ArrayList<RDATum> list;
    ArrayList<FULLTT> fullttList;
    ArrayList<TOPUP> topupList;
    ArrayList<_3G4G> threeGFourGList;
    ArrayList<RATECUTTER> rateCutterList;
    ArrayList<SM> smsList;
    ArrayList<Romaing> romaingList;
    ArrayList<COMBO> comboList;
    ArrayList<FRC> frcList;
    /**
     * The parameter order differs from the field order: the RDATum list comes before
     * rofferInterface, and the eight category lists follow it.
     */
    public PlansAdapter(FragmentActivity activity, ArrayList<RDATum> list,RofferInterface rofferInterface, ArrayList<FULLTT> fullttList, ArrayList<TOPUP> topupList, ArrayList<_3G4G> threeGFourGList, ArrayList<RATECUTTER> rateCutterList, ArrayList<SM> smsList, ArrayList<Romaing> romaingList, ArrayList<COMBO> comboList, ArrayList<FRC> frcList) {
        this.roffer=activity;
        this.list=list;
        this.rofferInterface=rofferInterface;
        this.fullttList=fullttList;
        this.topupList=topupList;
        this.threeGFourGList=threeGFourGList;
        this.rateCutterList=rateCutterList;
        this.smsList=smsList;
        this.romaingList=romaingList;
        this.comboList=comboList;
        this.frcList=frcList;

    }

    @Override
    public PlansAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rofferlayout,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PlansAdapter.MyViewHolder myViewHolder, int position) {



        // This order of null checks must match getItemCount. If the two picked different lists,
        // position could exceed the bound list's size and get would throw
        // IndexOutOfBoundsException.
        if(list!=null)
        {

            // Only this branch hides validity, and no branch makes it visible again. That works
            // because one adapter binds every row through the same branch, so a recycled row never
            // switches branch.
            myViewHolder.validity.setVisibility(View.GONE);

            final RDATum rdaTum=list.get(position);
            myViewHolder.decription.setText(rdaTum.getOfrtext());
            myViewHolder.value.setText("₹"+rdaTum.getPrice());
            // A fresh listener on each bind replaces the one on a recycled view. It captures the
            // final local, so a tap reports the plan bound at this position now.
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(rdaTum.getPrice());
                }
            });

        }
        else if(fullttList!=null){
            final FULLTT fulltt=fullttList.get(position);
            myViewHolder.decription.setText(fulltt.getDesc());
            myViewHolder.value.setText("₹"+fulltt.getRs());
            // The validity text gets a label prefix; for example, a validity of "28 days" shows as
            // "Validity : 28 days".
            myViewHolder.validity.setText("Validity : "+fulltt.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(fulltt.getRs());
                }
            });

        }
        else if(topupList!=null) {
            final TOPUP topup=topupList.get(position);
            myViewHolder.decription.setText(topup.getDesc());
            myViewHolder.value.setText("₹"+topup.getRs());
            myViewHolder.validity.setText("Validity : "+topup.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(topup.getRs());
                }
            });

        }

        else if(threeGFourGList!=null){
            final   _3G4G g4G=threeGFourGList.get(position);
            myViewHolder.decription.setText(g4G.getDesc());
            myViewHolder.value.setText("₹"+g4G.getRs());
            myViewHolder.validity.setText("Validity : "+g4G.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(g4G.getRs());
                }
            });

        }

        else if(rateCutterList!=null)
        {
            // Each remaining branch repeats the FULLTT pattern with its own element type, and all
            // of them rely on getDesc, getRs and getValidity.
            final RATECUTTER ratecutter=rateCutterList.get(position);
            myViewHolder.decription.setText(ratecutter.getDesc());
            myViewHolder.value.setText("₹"+ratecutter.getRs());
            myViewHolder.validity.setText("Validity : "+ratecutter.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(ratecutter.getRs());

                }
            });



        }
        else if(smsList!=null){
            // Declared final so the click listener below can capture it.
            final SM sm=smsList.get(position);

            myViewHolder.decription.setText(sm.getDesc());
            myViewHolder.value.setText("₹"+sm.getRs());
            myViewHolder.validity.setText("Validity : "+sm.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(sm.getRs());
                }
            });



        }
        else if (romaingList!=null){
            final Romaing romaing=romaingList.get(position);

            myViewHolder.decription.setText(romaing.getDesc());
            myViewHolder.value.setText("₹"+romaing.getRs());
            myViewHolder.validity.setText("Validity : "+romaing.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(romaing.getRs());
                }
            });

        }
        else if (comboList!=null){
            final COMBO combo=comboList.get(position);

            myViewHolder.decription.setText(combo.getDesc());
            myViewHolder.value.setText("₹"+combo.getRs());
            myViewHolder.validity.setText("Validity : "+combo.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(combo.getRs());

                }
            });

        }
        else if (frcList!=null){
            // Last candidate. If all nine lists are null, getItemCount returns 0, so this method
            // is never called and no branch runs.
            final FRC frc=frcList.get(position);

            myViewHolder.decription.setText(frc.getDesc());
            myViewHolder.value.setText("₹"+frc.getRs());
            myViewHolder.validity.setText("Validity : "+frc.getValidity());
            myViewHolder.value.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rofferInterface.price(frc.getRs());

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Checks the lists in the same order as onBindViewHolder and returns the size of the first
        // non-null one.
        if (list != null) {
            return list.size();
        }
        if (fullttList != null) {
            return fullttList.size();
        }
        if(topupList!=null)
            return topupList.size();
        if(threeGFourGList!=null)
            return threeGFourGList.size();
        if(rateCutterList!=null)
            return rateCutterList.size();
        if(smsList!=null)
            return smsList.size();
        if(romaingList!=null)
            return romaingList.size();
        if(comboList!=null)
            return comboList.size();
        if(frcList!=null)
            return frcList.size();
        // No list was supplied, so there are no rows.
        return 0;
    }

    /**
     * Holds the three views that every branch writes to, found once per inflated row by the ids
     * offtxt, price and validate.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView  decription,value,validity;
        public MyViewHolder(View itemView) {
            super(itemView);
            decription =itemView.findViewById(R.id.offtxt);
            value =itemView.findViewById(R.id.price);
            validity =itemView.findViewById(R.id.validate);

        }

    }
}
