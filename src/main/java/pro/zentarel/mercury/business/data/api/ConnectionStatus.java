package pro.zentarel.mercury.business.data.api;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * Answer of echoStatus: the token sent and the caller's user name.
 */
@Getter @Setter @AllArgsConstructor
public class ConnectionStatus {

    /**
     * The token is returned as the caller sent it.
     */
    private String token;
    private String userName;
}
