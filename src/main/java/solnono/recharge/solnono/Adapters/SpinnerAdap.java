/*
 * Feeds a spinner with operators, each row showing the operator's name and its logo loaded through
 * Glide. getView inflates a fresh row, stores its image view and image path in fields, then calls
 * pic(), which reads those fields. The fields therefore only ever hold the row being built, and
 * pic() must run right after they are set.
 */
package solnono.recharge.solnono.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.OpretorsPojo;

public class SpinnerAdap extends BaseAdapter {
    String imgurl;



    Context applicationContext;
    ArrayList<OpretorsPojo.OperatorBean> operatorList;
    LayoutInflater inflater=null;
TextView textView;
ImageView imageView ;

    public SpinnerAdap(Context applicationContext, ArrayList<OpretorsPojo.OperatorBean> operatorList) {
        this.applicationContext = applicationContext;

        this.operatorList = operatorList;
        inflater=LayoutInflater.from(applicationContext);
    }


    @Override
    public int getCount() {
        if(operatorList!=null) {
            return operatorList.size();
        }else return 0;
    }

    @Override
    public Object getItem(int position) {
        // Callers get back an Integer position and must index operatorList themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is ignored; with a null parent the
        // root layout params of spin_item are not applied against the spinner.
        View view = inflater.inflate(R.layout.spin_item, null);
        imageView = (ImageView) view.findViewById(R.id.spinimg);
        textView = (TextView) view.findViewById(R.id.spintxt);
        if(operatorList!=null) {
            OpretorsPojo.OperatorBean postpaidSpinner = operatorList.get(position);

            // an operator without an image falls back to the placeholder
            imgurl = null;
            if(postpaidSpinner.getOperator_img()!=null) {
                imgurl =postpaidSpinner.getOperator_img().toString();
            }

            // A null name leaves the text the layout itself gives the view.
            if(postpaidSpinner.getOperatorname()!=null) {
                textView.setText(postpaidSpinner.getOperatorname());
            }
            pic();



        }
        return view;

    }

    /**
     * Builds the URL by removing every '~' and appending the rest to a fixed host prefix, e.g.
     * '~/op/a.png' becomes '/op/a.png'. The operator icon shows while the image loads, and is
     * loaded directly when there is no image path.
     */
    private void pic() {

        if(imgurl!=null)
        {
            imgurl = imgurl.replace("~", "");
            String picurl = "http://recharge.example".concat(imgurl);
            Glide.with(applicationContext).load(picurl).placeholder(R.drawable.operatoricon).into(imageView);
        }
        else {

            Glide.with(applicationContext).load(R.drawable.operatoricon).placeholder(R.drawable.operatoricon).into(imageView);
        }
    }


}
