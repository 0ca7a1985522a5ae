package pro.zentarel.mercury.context;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * The caller of a job: user name and full name.
 */
@Getter @Setter @AllArgsConstructor
public class Context {

    /**
     * The key for participants, authors and the full-name map.
     */
    private String userName;
    private String fullName;
}
