/*
 * A concrete BaseFieldViewHolder for a plain view, passing 0 as the base's second argument.
 */
package app.ui.listeners;

import android.view.View;

public final class ViewHolder extends BaseFieldViewHolder {
    public ViewHolder(View view) {
        super(view, 0);
    }
}
