/*
 * View contract for a resorts screen. It receives a possibly null resort response and a request to
 * remove the last selected item, plus inherited progress callbacks.
 */
package app.mvp.views;

import com.ub.onlinetours.di.services.api.models.response.ResortResponce;

import org.jetbrains.annotations.Nullable;

import app.account.BaseProgressView;

public interface ResortsView extends BaseProgressView {
    @Override
    void onHideProgressDialog();

    void onLoadResorts(@Nullable ResortResponce searchParams);

    void onRemoveLastSelectedItem();

    @Override
    void onShowProgressDialog();

    @Override
    void updateFavoritesCounter(int count);
}
