/*
 * Data logic for BpmTaskBuffer records with String keys. It pairs hasNextPackage with two
 * processNextPackage forms, one taking an offset and size and one without arguments, plus
 * updateScnNumber, which takes status and error status ids.
 */
package pro.zentarel.mercury.logic.api.data;

import pro.zentarel.mercury.entities.data.BpmTaskBuffer;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.logic.MDataLogic;

public interface IBpmTaskBufferLogic extends MDataLogic<BpmTaskBuffer, String> {

    public boolean hasNextPackage() throws MercuryException;

    public void processNextPackage(int indexPackageOffset, int indexPackageSize) throws MercuryException;

    public int updateScnNumber(Long id, Integer scnNumber, int statusId, int errorStatus) throws MercuryException;

    public void processNextPackage() throws MercuryException;
}
