/*
 * Text watcher in which only afterTextChanged acts. It casts target according to kind: 0 is a
 * Function1 callback, 1 a SearchSelectorDialog, 2 an ArrivalFragment, 3 a
 * DepartureSearchBottomSheetFragment, 4 an InputText and anything else an InputTextArea. A
 * mismatched target fails with ClassCastException on the first edit.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.ub.onlinetours.ui.booking.dialogs.passport.model.Variant;
import com.ub.onlinetours.ui.booking.dialogs.searchselector.SearchSelectorDialog;
import com.ub.onlinetours.ui.searchparams.fragments.ArrivalFragment;
import com.ub.onlinetours.ui.searchparams.fragments.DepartureSearchBottomSheetFragment;
import com.ub.onlinetours.ui.searchparams.presenters.DeparturePresenter;
import com.ub.onlinetours.views.inputs.InputText;
import com.ub.onlinetours.views.inputs.InputTextArea;
import com.ub.utils.SimpleTextWatcher;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

/* Reacts to text changes; kind selects what the target is and how it is updated. */
public final class SearchTextWatcher extends SimpleTextWatcher {

    public final int kind;
    /**
     * The target's runtime type must match the kind chosen at construction, because each branch
     * casts it without checking.
     */
    public final Object target;

    public SearchTextWatcher(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreBeforeTextChanged(int start, int count, int after, CharSequence text) {}

    private final void ignoreOnTextChanged(int start, int count, int after, CharSequence text) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                {
                    ((Function1) this.target).invoke(editable);
                    return;
                }
            case 1:
                {
                    SearchSelectorDialog dialog = (SearchSelectorDialog) this.target;
                    List list = dialog.variantList;
                    // A null variantList is treated as empty. String.valueOf turns a null Editable
                    // into the query "null".
                    List<Variant> filtered = dialog.filterByName(list == null ? EmptyList.INSTANCE : list, String.valueOf(editable));
                    // In the empty branch the adapter keeps its previous items but is hidden
                    // behind emptyView.
                    if (filtered.isEmpty()) {
                        dialog.getBinding().emptyView.setVisibility(View.VISIBLE);
                        dialog.getBinding().recyclerView.setVisibility(View.GONE);
                    } else {
                        // initial is copied to the adapter before setItems, and
                        // notifyDataSetChanged then redraws the whole list.
                        dialog.getAdapter().initial = dialog.initial;
                        dialog.getAdapter().setItems(filtered);
                        dialog.getAdapter().notifyDataSetChanged();
                        dialog.getBinding().emptyView.setVisibility(View.GONE);
                        dialog.getBinding().recyclerView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
            case 2:
                ((ArrivalFragment) this.target).getPresenter()
                        .searchArrivalByQuery(editable != null ? editable.toString() : null, 1, 1);
                return;
            case 3:
                {
                    DeparturePresenter presenter = ((DepartureSearchBottomSheetFragment) this.target).getPresenter();
                    // A null Editable skips filtering, so the previous filter result stays shown.
                    if (editable != null) {
                        String text = editable.toString();
                        if (text != null) {
                            presenter.filterDepartureList(text);
                        }
                    }
                    return;
                }
            case 4:
                {
                    InputText inputText = (InputText) this.target;
                    // The end icon is managed only when the default right icon is shown. It
                    // becomes visible when the text is non-empty, so clearing the field to length
                    // 0 hides it.
                    if (!inputText.getUseCustomRightIcon() && inputText.getShowRightIcon()) {
                        TextInputLayout textField = inputText.getTextField();
                        if (textField != null) {
                            textField.setEndIconVisible(editable != null && editable.length() > 0);
                        }
                    }
                    return;
                }
            default:
                {
                    InputTextArea inputTextArea = (InputTextArea) this.target;
                    // Same rule as kind 4, applied to InputTextArea.
                    if (!inputTextArea.getUseCustomRightIcon() && inputTextArea.getShowRightIcon()) {
                        TextInputLayout textField = inputTextArea.getTextField();
                        if (textField != null) {
                            textField.setEndIconVisible(editable != null && editable.length() > 0);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        int kind = this.kind;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        int kind = this.kind;
    }
}
