package pro.zentarel.mercury.business.data.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Case id to that case's params.
 */
public class MrcSimplePropertyMapGroupedByCaseId extends LinkedHashMap<Long, Map<String, String>> {
}
