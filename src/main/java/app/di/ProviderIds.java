/*
 * Holds one shared ServiceFactory per id from 0 to 8, created once when the class loads. Each
 * field name matches the module method that its id selects in ServiceFactory.get(), so changing an
 * id here changes which object that field provides.
 */
package app.di;

public abstract class ProviderIds {
    public static final ServiceFactory appsFlyerLibFactory = new ServiceFactory(0);
    public static final ServiceFactory appMetricaFactory = new ServiceFactory(1);
    public static final ServiceFactory talnoTroFactory = new ServiceFactory(2);
    public static final ServiceFactory cancellationFactory = new ServiceFactory(3);
    public static final ServiceFactory cardInfoFactory = new ServiceFactory(4);
    public static final ServiceFactory moshiFactory = new ServiceFactory(5);
    public static final ServiceFactory reviewFactory = new ServiceFactory(6);
    public static final ServiceFactory tourDataFactory = new ServiceFactory(7);

    public static final ServiceFactory loggingInterceptorFactory = new ServiceFactory(8);
}
