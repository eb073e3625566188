/*
 * Shows a list of Admin_Pojo.ListBean entries in a RecyclerView, one admin_layout row per entry
 * with role name, full name, email and mobile number. RecyclerView calls onCreateViewHolder to
 * inflate a row, and that row's holder looks up its four TextViews once. onBindViewHolder then
 * copies the entry at the given position into those views, so each recycled row only needs new
 * text.
 */
package solnono.recharge.solnono.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.Admin_Pojo;

public class AdminReportAdapter extends RecyclerView.Adapter<AdminReportAdapter.MyViewHolder> {
    View itemView;
    Context applicationContext;
     ArrayList<Admin_Pojo.ListBean> list;

    public AdminReportAdapter(Context applicationContext, ArrayList<Admin_Pojo.ListBean> list) {
        this.applicationContext = applicationContext;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each inflation overwrites itemView, so this field only holds the most recently created
        // row. Each holder keeps a reference to its own view.
        this.itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_layout, viewGroup, false);
        return new MyViewHolder(this.itemView);
    }

    public void onBindViewHolder( MyViewHolder myViewHolder, int i) {
        Admin_Pojo.ListBean admin = this.list.get(i);
       myViewHolder.rollname.setText(admin.getRolename());
        myViewHolder.fullname.setText(admin.getFullName());
        myViewHolder.email.setText(admin.getEmail());
        myViewHolder.mobilenumber.setText(admin.getMobileNumber());
    }

    /**
     * A null list counts as empty, so the RecyclerView shows no rows instead of failing on size().
     */
    public int getItemCount() {
        ArrayList<Admin_Pojo.ListBean> arrayList = this.list;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView rollname;
        TextView fullname;
        TextView email;
        TextView mobilenumber;

        public MyViewHolder(View view) {
            super(view);
            rollname = (TextView) view.findViewById(R.id.rollname);
            fullname = (TextView) view.findViewById(R.id.fullname);
            email = (TextView) view.findViewById(R.id.email);
            mobilenumber = (TextView) view.findViewById(R.id.mobilenumber);
        }
    }
}
