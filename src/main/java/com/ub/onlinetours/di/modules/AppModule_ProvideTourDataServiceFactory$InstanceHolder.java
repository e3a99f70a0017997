/*
 * Holds eight shared instances, alternating MainModule and AppModuleFactory built with the integer
 * arguments 4 to 8. The JVM creates all of them together when this abstract holder class is first
 * initialized.
 */
package com.ub.onlinetours.di.modules;

public abstract class AppModule_ProvideTourDataServiceFactory$InstanceHolder {
    public static final MainModule INSTANCE = new MainModule(5);
    public static final AppModuleFactory INSTANCE$1 = new AppModuleFactory(4);
    public static final MainModule INSTANCE$1_2 = new MainModule(6);
    public static final AppModuleFactory INSTANCE$2 = new AppModuleFactory(5);
    public static final MainModule INSTANCE$2_2 = new MainModule(7);
    public static final AppModuleFactory INSTANCE_2 = new AppModuleFactory(6);
    public static final MainModule INSTANCE$3 = new MainModule(8);
    public static final AppModuleFactory INSTANCE$3_2 = new AppModuleFactory(7);
}
