package app.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.messaging.o;

/**
 * Temporary snackbar that supports accessibility.
 */
public final class AccessibleSnackbar extends BaseSnackbar {
    // Style attributes that decide which snackbar layout is inflated
    public static final int[] ATTRS = {
            2130969860,
            2130969862,
    };
    /**
     * Taken from the parent's context in the constructor. It is used only to turn durations into
     * accessibility-recommended timeouts.
     */
    public final AccessibilityManager accessibilityManager;

    /**
     * Constructor for the snackbar.
     *
     * @param context   The context to use to create the snackbar
     * @param parent    The parent ViewGroup that this snackbar should be added to
     * @param content   The message content of the snackbar
     * @param callback  The callback interface
     */
    public AccessibleSnackbar(
            Context context,
            ViewGroup parent,
            SnackbarContentLayout content,
            SnackbarContentLayout callback) {
        super(context, parent, content, callback);
        this.accessibilityManager =
                (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * Walks up from view and picks the first CoordinatorLayout. Failing that, it takes the
     * android.R.id.content FrameLayout, and failing that, the highest other FrameLayout it passed.
     * A null view, or a chain with none of these, throws IllegalArgumentException.
     */
    public static AccessibleSnackbar makeSnackbar(View view) {
        ViewGroup parent = null;
        View viewToSearch = view;

        // Loop until we find a suitable parent, or we reach to the top
        do {
            // First we will check the view itself
            if (viewToSearch instanceof CoordinatorLayout) {
                parent = (ViewGroup) viewToSearch;
                break;
            } else if (viewToSearch instanceof FrameLayout) {
                if (viewToSearch.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    parent = (ViewGroup) viewToSearch;
                    break;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    parent = (ViewGroup) viewToSearch;
                }
            }

            // Else, we will loop and crawl up the view hierarchy and try to find a parent
            if (viewToSearch != null) {
                final ViewParent p = viewToSearch.getParent();
                // A parent that is not a View ends the walk.
                viewToSearch = p instanceof View ? (View) p : null;
            }
        } while (viewToSearch != null);

        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. " + "Please provide a valid view.");
        }

        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        int snackbarStyleResID = a.getResourceId(/* index= */ 0, /* defValue= */ -1);
        int snackbarTextViewStyleResID = a.getResourceId(/* index= */ 1, /* defValue= */ -1);
        a.recycle();
        // The alternate layout is used only when both style attributes resolve. If either is
        // missing (-1), the other layout is inflated.
        boolean hasCustomStyle = snackbarStyleResID != -1 && snackbarTextViewStyleResID != -1;
        int layoutId = hasCustomStyle ? 2131558727 : 2131558466;
        // The parent is passed only so layout params resolve; attachToRoot false leaves the view
        // unattached here.
        final SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(layoutId, parent, false);

        // The same content layout serves as both the content and the callback argument.
        final AccessibleSnackbar snackbar = new AccessibleSnackbar(context, parent, content, content);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText("");
        snackbar.duration = 0;

        return snackbar;
    }

    /*
     * Shows the snackbar, or updates the duration of its record if it is already current or
     * queued next. A duration of -2 is passed on unchanged; any other duration is replaced by
     * the accessibility-recommended timeout.
     */
    public final void scheduleTimeout() {
        o manager = o.h();
        // Flag 3 is FLAG_CONTENT_ICONS | FLAG_CONTENT_TEXT. The system returns the given value
        // unless the user has set a longer accessibility timeout.
        int duration = this.duration == -2 ? -2 : accessibilityManager.getRecommendedTimeoutMillis(this.duration, 3);
        AppBarOffsetListener callback = this.callback;
        Object lock = manager.b;
        // The checks and updates of manager.d and manager.e below happen as one step while holding
        // manager.b.
        synchronized ((Object) lock) {
            if (manager.l(callback)) {
                // The record is the current one, so let's update the duration without cancelling
                SnackbarRecord current = (SnackbarRecord) manager.d;
                current.duration = duration;

                // Remove any previously scheduled timeouts for this record and schedule it again
                ((Handler) manager.c).removeCallbacksAndMessages(current);
                // Callbacks are removed first so the record never has two timeouts pending.
                manager.p((SnackbarRecord) manager.d);
            } else {
                SnackbarRecord next = (SnackbarRecord) manager.e;
                // The match is by identity against the weakly held content. A cleared reference or
                // a null callback never matches, so a new record is made.
                if (next != null && callback != null && next.contentRef.get() == callback) {
                    // The record is the next record, to which we're about to transition, so let's
                    // update it
                    ((SnackbarRecord) manager.e).duration = duration;
                } else {
                    // The record is neither the current nor the next one, so let's give it a new
                    // one
                    manager.e = new SnackbarRecord(duration, callback);
                }

                // Unless the current record is being dismissed, show the next one right away
                SnackbarRecord current = (SnackbarRecord) manager.d;
                if (current == null || !manager.a(current, 4)) {
                    manager.d = null;
                    manager.q();
                }
            }
        }
    }
}
