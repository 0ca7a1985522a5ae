package pro.zentarel.mercury.business.data.api;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * Id, type code and inventory number of a case.
 */
@Getter @Setter @AllArgsConstructor
public class CaseHeader {

    /**
     * Each part may be null; in searchInDB a null part matches anything.
     */
    private Long id;
    private String typeCode;
    private String inventoryNumber;
}
