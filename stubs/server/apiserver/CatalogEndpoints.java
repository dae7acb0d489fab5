package apiserver;

import org.json.JSONObject;

/**
 * The catalogue the home screen loads and the recharge and bill screens read: the operators
 * (billers) with their form settings, the provider types with their wallet and PIN rules, and the
 * operators that have plans.
 */
final class CatalogEndpoints {

    static void register(ApiServer server) {
        server.add("operators", params -> server.data.getJSONArray("operators").toString());
        server.add("provider_types", params -> success(server, "providertypes"));
        server.add("offer_data", params -> success(server, "planoperators"));
    }

    /**
     * A SUCCESS reply carrying one array of the seed as its data, for a signed-in user.
     */
    static String success(ApiServer server, String key) throws Exception {
        return new JSONObject().put("statuscode", "SUCCESS").put("status", "OK")
                .put("data", server.data.getJSONArray(key)).toString();
    }
}
