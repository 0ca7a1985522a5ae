package pro.zentarel.mercury.exceptions;

/**
 * A job that could not be done.
 */
public class MercuryException extends Exception {

    /**
     * Carries only a message; the not-found errors put the id in it.
     */
    public MercuryException(String message) {
        super(message);
    }
}
