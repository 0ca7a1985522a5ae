package pro.zentarel.mercury.business.data.api;

import lombok.Getter;
import lombok.Setter;

/**
 * One page of a search: the objects of the page and the total count of matches.
 */
@Getter @Setter
public class MrcPagedResult extends MrcList {

    /**
     * Counts matches before paging, so it can exceed the number of items held.
     */
    private long total;
}
