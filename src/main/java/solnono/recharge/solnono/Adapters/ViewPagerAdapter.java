/*
 * Supplies a ViewPager with one page per slider entry. getCount sizes the pager from the list.
 * instantiateItem inflates slider_layout, fills its image and description from the entry at that
 * position, and adds the page to the container; destroyItem removes it again. The inflated view
 * itself is the page key, which isViewFromObject matches by identity.
 */
package solnono.recharge.solnono.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import solnono.recharge.solnono.R;
import solnono.recharge.solnono.pojo.slider_pojo;

/**
 * Home-screen image slider, one page per slide showing its image.
 */
public class ViewPagerAdapter extends PagerAdapter {
    Context applicationContext;
    ArrayList<slider_pojo.AppSilderlistBean> list;
    LayoutInflater inflater;

    public ViewPagerAdapter(Context applicationContext, ArrayList<slider_pojo.AppSilderlistBean> list) {
        this.applicationContext = applicationContext;
        this.list = list;
        inflater = LayoutInflater.from(applicationContext);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false, so the view is attached only once, by the explicit addView below.
        View view = inflater.inflate(R.layout.slider_layout, container, false);
        ImageView imageView = view.findViewById(R.id.slider_image);
        slider_pojo.AppSilderlistBean slide = list.get(position);
        imageView.setContentDescription(slide.getTitle());
        // Glide shows the noimage drawable while the image URL is loading.
        Glide.with(applicationContext).load(slide.getImageUrl()).placeholder(R.drawable.noimage).into(imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
