package apiserver;

/**
 * Registers the endpoints of every area of the app: one line per area, each area's class adding
 * its own endpoints.
 */
final class Areas {

    static void register(ApiServer server) {
        LoginEndpoints.register(server);
        CatalogEndpoints.register(server);
        RechargeEndpoints.register(server);
        DmrEndpoints.register(server);
        HomeEndpoints.register(server);
        PayEndpoints.register(server);
        BillEndpoints.register(server);
        AccountEndpoints.register(server);
    }
}
