/*
 * Data logic for BpmBPDInstanceBuffer records with String keys. It adds hasNextPackage and an
 * offset-and-size processNextPackage for working in slices, with a package size read and set
 * through the accessors.
 */
package pro.zentarel.mercury.logic.api.data;

import pro.zentarel.mercury.entities.data.BpmBPDInstanceBuffer;
import pro.zentarel.mercury.exceptions.MercuryException;
import pro.zentarel.mercury.logic.MDataLogic;

/**
 * Tato trida se pouzivaji k indexaci instanci procesu ve storu
 */
public interface IBpmBPDInstanceBufferLogic extends MDataLogic<BpmBPDInstanceBuffer, String> {

    public static final String PROCESS_CHANGE_CASE_STATUS_N_MSG_CODE = "MB004";

    public boolean hasNextPackage() throws MercuryException;

    public void processNextPackage(int indexPackageOffset, int indexPackageSize) throws MercuryException;

    public Integer getIndexPackageSize();

    public void setIndexPackageSize(Integer size);

    /**
     * Takes separate normal and error status ids alongside the SCN number, and returns an int.
     */
    public int updateScnNumber(Long id, Integer scnNumber, int statusId, int errorStatusId) throws MercuryException;
}
