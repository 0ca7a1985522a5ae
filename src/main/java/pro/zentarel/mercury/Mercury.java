package pro.zentarel.mercury;

import lombok.Getter;
import pro.zentarel.mercury.business.data.CaseBusiness;
import pro.zentarel.mercury.business.data.api.ICaseBusiness;

/**
 * The start of Mercury: creates the case business and hands it out.
 */
@Getter
public class Mercury {

    /**
     * One case business per Mercury; every caller of getCaseBusiness shares its in-memory store.
     */
    private final ICaseBusiness caseBusiness = new CaseBusiness();

    /** Starts the secretary managers; this build has none yet. */
    public void start() {
    }

    /** Ends the secretary managers. */
    public void stop() {
    }
}
