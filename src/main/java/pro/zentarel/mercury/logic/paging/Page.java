package pro.zentarel.mercury.logic.paging;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A page given by offset and size.
 */
@Getter @AllArgsConstructor
public class Page implements IPage {

    /**
     * Page(1, 1) gives only the second match.
     */
    private final int offset;
    private final int size;
}
