package pro.zentarel.mercury.business.threads.api;

import pro.zentarel.mercury.exceptions.MercuryException;

/**
 * Multi-thread variant: each worker receives an explicit slice of the buffer to process.
 */
public interface IIteratedWorkActionMultiTh extends IIteratedWorkActionTh {

    /**
          * metoda nastavi aktualni zpracovavane rozhrani
          * @param indexPackageOffset <code>int</code> o kolikata aktualne zpracovavana cast je offset
          * @param indexPackageSize <code>int</code> pocet zaznamu v bufferu
          * */
         public void processNextPackage(int indexPackageOffset, int indexPackageSize) throws MercuryException;

}
