package com.ub.onlinetours.ui.base;

import app.account.BaseProgressView;

/**
 * The earlier name of BaseProgressView; views that extend it are progress views too.
 */
public interface BaseView extends BaseProgressView {
}
