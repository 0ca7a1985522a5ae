package pro.zentarel.mercury.business.data.api;

import lombok.Getter;
import lombok.Setter;

/**
 * A comment on a case: its author and, when asked, the author's full name.
 */
@Getter @Setter
public class MrcComment extends MrcObject {

    private String author;
    /**
     * Filled from the author's last known full name only when asked; otherwise null.
     */
    private String authorName;
}
