/*
 * A Moxy view contract for showing and hiding a progress dialog and updating a favourites count.
 */
package app.account;

import moxy.MvpView;

public interface BaseProgressView extends MvpView {
    void onShowProgressDialog();

    void onHideProgressDialog();

    void updateFavoritesCounter(int count);
}
