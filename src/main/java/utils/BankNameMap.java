package utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Short names of the most used banks, by nick; these banks are listed first.
 */
public class BankNameMap {
    /**
     * LinkedHashMap keeps the insertion order below, which is the order these banks are put first.
     * Keys are lower-case nicks.
     */
    public static final Map<String, String> BanksWithNames = new LinkedHashMap<>();

    static {
        BanksWithNames.put("sbi", "SBI");
        BanksWithNames.put("hdfc", "HDFC");
        BanksWithNames.put("icici", "ICICI");
        BanksWithNames.put("axis", "Axis");
        BanksWithNames.put("kotak", "Kotak");
    }
}
