package listeners;

import com.ub.onlinetours.views.switches.SwitchView;

/** Told when a {@link SwitchView} is switched by a touch. */
public interface OnCheckedChangeListener {
    void onCheckedChanged(SwitchView view, boolean isChecked);
}
