/*
 * Serves a fixed number of identical placeholder rows. a returns itemCount and c returns the same
 * viewType for every position. i inflates a wrapper layout and then inflates the viewType layout
 * into it. g hands the shared shimmerConfig to each holder's ShimmerFrameLayout through a and then
 * calls c, ignoring position.
 */
package app.ui.shimmer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.facebook.shimmer.Shimmer;

public final class ShimmerAdapter extends Adapter {

    
    public int itemCount;

    // 0 makes each placeholder wrap its content width
    public int wrapWidth;

    
    public int viewType;

    public Shimmer shimmerConfig;

    
    @Override
    public int a()
    {
        return itemCount;
    }

    
    @Override
    public int c(int position)
    {
        return viewType;
    }

    
    @Override
    public void g(ViewHolder holder, int position) {
        ShimmerViewHolder shimmerHolder = (ShimmerViewHolder) holder;
        ShimmerFrameLayout shimmerLayout = shimmerHolder.shimmerLayout;
        shimmerLayout.a(shimmerConfig);
        shimmerLayout.c();
    }

    
    @Override
    public ViewHolder i(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(2131558760, parent, false);
        if (wrapWidth == 0)
            v.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With attachToRoot set to true, inflate returns the parent v rather than the new child,
        // so the cast holds only if the wrapper is a ShimmerFrameLayout, and viewType must be a
        // layout resource id.
        return new ShimmerViewHolder((ShimmerFrameLayout) inflater.inflate(viewType, (ShimmerFrameLayout) v, true));
    }

}
