package pro.zentarel.mercury.logic.api.data;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A participant (user name) of a case and the role held in it.
 */
@Getter @Setter @AllArgsConstructor @EqualsAndHashCode
public class GroupCase2ParticipantParticipant2Role {

    /**
     * Equal by participant and role, so containsAll in searches compares the value pairs.
     */
    private String participant;
    private String role;
}
