/*
 * Shows today's figures in a RecyclerView, one row per UserdataPojo.TodayDataBean, with a name,
 * success amount, success count, recharge commission and an image loaded through Glide. Binding
 * stores the row's image path in the imgurl field and then calls pic() with that row's ImageView.
 * Those two steps must stay together and in that order.
 */
package solnono.recharge.solnono.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.UserdataPojo;

public class UserDayBookAdapter extends RecyclerView.Adapter<UserDayBookAdapter.MyViewHolder> {
    Context applicationContext;
    ArrayList<UserdataPojo.TodayDataBean> list;
    String imgurl;

    public UserDayBookAdapter(Context applicationContext, ArrayList<UserdataPojo.TodayDataBean> list) {
        this.applicationContext = applicationContext;
        this.list = list;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.day_book, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        UserdataPojo.TodayDataBean userdata = list.get(position);
        holder.name.setText(userdata.getName());
        // These getter values go straight to setText, so they must be text; an int here would be
        // read as a string resource id.
        holder.seamt.setText(userdata.getSuccessAmount());
        holder.suceesscount.setText(userdata.getSuccessCount());
        holder.rechrgecomm.setText(userdata.getRecharge_Commision());
      // A null image reaches pic(), which shows the operator icon. imgurl is shared by all rows
      // and is overwritten on each bind just before it is used.
      imgurl = userdata.getImages();
        pic(holder.image);


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (list != null)
            return list.size();
        return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, seamt, suceesscount, rechrgecomm;
        ImageView image;
        Animation fade;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            seamt = (TextView) itemView.findViewById(R.id.seamt);
            suceesscount = (TextView) itemView.findViewById(R.id.suceesscount);
            rechrgecomm = (TextView) itemView.findViewById(R.id.rechrgecomm);
            image = (ImageView) itemView.findViewById(R.id.image);
            // The fade is loaded and started once when the holder is created, so it plays when a
            // holder is first made, not on each rebind.
            fade = AnimationUtils.loadAnimation(applicationContext, R.anim.fade);
            image.startAnimation(fade);

        }
    }
    /**
     * Removes every '~' from the path and appends the rest to a fixed host prefix, e.g.
     * '~/img/u.png' becomes '/img/u.png'. Unlike the operator spinner, no placeholder shows while
     * a remote image loads, and pic() writes the trimmed path back into imgurl.
     */
    private void pic(ImageView image) {

        if(imgurl!=null)
        {
            imgurl = imgurl.replace("~", "");
            String picurl = "http://recharge.example".concat(imgurl);
            Glide.with(applicationContext).load(picurl).into(image);
        }
        else {

            Glide.with(applicationContext).load(R.drawable.operatoricon).placeholder(R.drawable.operatoricon).into(image);
        }
    }

}
