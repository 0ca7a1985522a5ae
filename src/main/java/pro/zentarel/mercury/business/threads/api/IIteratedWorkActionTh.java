package pro.zentarel.mercury.business.threads.api;

import pro.zentarel.mercury.exceptions.MercuryException;

/**
 * Contract for package-based workers: call hasNextPackage, then processNextPackage while it
 * returns true.
 */
public interface IIteratedWorkActionTh {

    /** Defaultni velikost setu pro zpracovani indexu*/
    public static Integer DEFAUTL_PACKAGE_SIZE = 1000;

    /**
     * Metoda overi, zda jsou jeste data pri indexaci k dispozici.
     * ci zda uz se vyckavaji na nove pridane/aktualizovane zaznamy z instanci procesu
     * @return <code>boolean</code>
     * */
    public boolean hasNextPackage() throws MercuryException;


    /**
     * metoda nastavi aktualni zpracovavane rozhrani
     * */
    public void processNextPackage() throws MercuryException;
}
