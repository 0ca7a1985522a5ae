package pro.zentarel.mercury.business.data.api;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * Base object of the Mrc model: id, type code and named params in insertion order.
 */
@Getter @Setter
public class MrcObject {

    private Long id;
    private String typeCode;
    /**
     * Never null by default; the insertion order is kept in samples and param answers.
     */
    private Map<String, String> params = new LinkedHashMap<>();
}
