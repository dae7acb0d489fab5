/*
 * Joins a map's entries into a query string in the map's own iteration order.
 */
package util;

import java.util.Map;

/**
 * Writes request parameters as "?key=value&..." for the debug log.
 */
public class QueryBuilder {

    public static String toQueryString(Map params) {
        StringBuilder query = new StringBuilder();
        for (Object entry : params.entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            // For {a=1, b=2} this gives "?a=1&b=2", and an empty map gives "". Keys and values go
            // in as their toString text.
            query.append(query.length() == 0 ? "?" : "&").append(pair.getKey()).append("=").append(pair.getValue());
        }
        return query.toString();
    }

    public static String build(Map params) {
        return toQueryString(params);
    }
}
