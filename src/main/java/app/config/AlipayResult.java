package app.config;

import java.util.Map;

/**
 * The result Alipay hands back after a payment: the string form
 * "resultStatus={9000};result={...};memo={...}" or the Map that payV2 returns. resultStatus
 * "9000" means paid.
 */
public class AlipayResult {

    public static final String KEY_RESULT_STATUS = "resultStatus";
    public static final String KEY_RESULT = "result";
    public static final String KEY_MEMO = "memo";

    public String resultStatus;
    public String result;
    public String memo;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get(KEY_RESULT_STATUS);
        result = rawResult.get(KEY_RESULT);
        memo = rawResult.get(KEY_MEMO);
    }

    public AlipayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = getValue(rawResult, KEY_RESULT_STATUS);
        result = getValue(rawResult, KEY_RESULT);
        memo = getValue(rawResult, KEY_MEMO);
    }

    /**
     * The text between "key={" and the "}" that closes it: the one before the next ";name={"
     * part, or the last "}" of the string. The result part may itself hold ';' and braces.
     */
    private static String getValue(String raw, String key) {
        String open = key + "={";
        int start = raw.startsWith(open) ? 0 : raw.indexOf(";" + open);
        if (start < 0) {
            return null;
        }
        if (start > 0) {
            start++;
        }
        int valueStart = start + open.length();
        int end = raw.length();
        for (String other : new String[]{KEY_RESULT_STATUS, KEY_RESULT, KEY_MEMO}) {
            int next = raw.indexOf(";" + other + "={", valueStart);
            if (next >= 0 && next < end) {
                end = next;
            }
        }
        int close = raw.lastIndexOf('}', end - 1);
        if (close < valueStart) {
            return raw.substring(valueStart, end);
        }
        return raw.substring(valueStart, close);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultInfo() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
