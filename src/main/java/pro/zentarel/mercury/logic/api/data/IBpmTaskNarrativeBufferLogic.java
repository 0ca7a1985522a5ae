/*
 * Data logic for BpmTaskNarrativeBuffer records with String keys, adding a hasNextPackage check
 * and a no-argument processNextPackage, both declaring MercuryException.
 */
package pro.zentarel.mercury.logic.api.data;

import pro.zentarel.mercury.entities.data.BpmTaskNarrativeBuffer;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.logic.MDataLogic;

public interface IBpmTaskNarrativeBufferLogic extends MDataLogic<BpmTaskNarrativeBuffer, String> {

    public boolean hasNextPackage() throws MercuryException;

    public void processNextPackage() throws MercuryException;
}
