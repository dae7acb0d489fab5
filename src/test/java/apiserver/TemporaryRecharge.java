package apiserver;

import app.config.ApiConstants;

import org.json.JSONObject;

import java.util.Locale;

/**
 * TEMPORARY, for the bill tests of this branch only (the lead drops it once RechargeEndpoints is
 * merged): a minimal recharge endpoint with the same debit rule, which hands the paid bill on to
 * BillEndpoints.payBill. It registers only where no recharge endpoint exists.
 */
public final class TemporaryRecharge {

    private TemporaryRecharge() {
    }

    public static void register(ApiServer server) {
        if (server.endpoints.containsKey("recharge")) {
            return;
        }
        server.add("recharge", params -> {
            JSONObject user = server.userByToken(params.get(ApiConstants.apiTokenKey));
            double amount = Double.parseDouble(params.get(ApiConstants.amountKey));
            double balance = Double.parseDouble(user.getString("balance"));
            if (amount > balance) {
                return new JSONObject().put("status", "FAILED").put("remark", "Insufficient balance.").toString();
            }
            user.put("balance", String.format(Locale.ROOT, "%.2f", balance - amount));
            BillEndpoints.payBill(server, user, params);
            return new JSONObject().put("status", "SUCCESS").put("remark", "Paid " + amount + " to " + params.get(ApiConstants.opKey))
                    .put("balance", user.getString("balance")).toString();
        });
    }
}
