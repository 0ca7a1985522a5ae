/*
 * Data logic for BpmBPDInstanceVarsBuffer records with String keys, adding a hasNextPackage check
 * and a no-argument processNextPackage, both declaring MercuryException.
 */
package pro.zentarel.mercury.logic.api.data;

import pro.zentarel.mercury.entities.data.BpmBPDInstanceVarsBuffer;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.logic.MDataLogic;

public interface IBpmBPDInstanceVarsBufferLogic extends MDataLogic<BpmBPDInstanceVarsBuffer, String> {

    public boolean hasNextPackage() throws MercuryException;

    public void processNextPackage() throws MercuryException;
}
