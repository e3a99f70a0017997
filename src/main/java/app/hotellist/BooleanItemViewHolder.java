package app.hotellist;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ub.onlinetours.R;

/**
 * A single-choice row of a filter list (item_bool_element): the title, the radio mark, the info icon
 * with its hint anchor. {@link #itemId} is the id chosen in the list; the row shows checked when it
 * equals the row's item id, and a click on the row changes it.
 */
public class BooleanItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView checkIcon;
    public final ImageView iconInfo;
    public final Space space;
    public final Drawable checkedDrawable;
    public final Drawable uncheckedDrawable;
    public String itemId;

    public BooleanItemViewHolder(@NonNull View view, String selectedId) {
        super(view);
        titleView = view.requireViewById(R.id.title);
        checkIcon = view.requireViewById(R.id.checkbox);
        iconInfo = view.requireViewById(R.id.icon_info);
        space = view.requireViewById(R.id.space);
        checkedDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.radio_on);
        uncheckedDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.radio_off);
        itemId = selectedId;
    }

    public String getSelectedId() {
        return itemId;
    }

    public void setSelectedId(String selectedId) {
        itemId = selectedId;
    }
}
