package com.ub.onlinetours.di.modules;

import com.ralvovio.plugins.network.PlutoNetworkPlugin;

/**
 * Each field is created once, when this holder class is first loaded, so every reader shares the
 * same instance.
 */
public abstract class AppModule_ProvideTourDataServiceFactory$InstanceHolder {
    public static final MainModule INSTANCE = new MainModule(5);
    public static final PlutoNetworkPlugin INSTANCE$1 = new PlutoNetworkPlugin(4);
    public static final MainModule INSTANCE$1_2 = new MainModule(6);
    public static final PlutoNetworkPlugin INSTANCE$2 = new PlutoNetworkPlugin(5);
    public static final MainModule INSTANCE$2_2 = new MainModule(7);
    public static final PlutoNetworkPlugin INSTANCE_2 = new PlutoNetworkPlugin(6);
    public static final MainModule INSTANCE$3 = new MainModule(8);
    public static final PlutoNetworkPlugin INSTANCE$3_2 = new PlutoNetworkPlugin(7);
}
